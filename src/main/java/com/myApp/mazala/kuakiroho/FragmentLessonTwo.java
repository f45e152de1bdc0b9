/*
 * Shows the four quarter titles kept in the "lessonData" preferences, and lets a tap on each
 * quarter row open that quarter's lessons or a download screen. onCreate opens a readable lesson
 * database; the click listener queries it and onDestroy closes it. onCreateView inflates the
 * layout and wires the rows, then compares today with the current quarter's stored start date.
 * When a fourth quarter is over, or a first quarter has begun while a "firstQuarterTitle" is
 * pending, it deletes the quarter tables, clears their preference keys and moves the pending title
 * into the current quarter's slot. The static showCasePreviousQuarters relabels the views of
 * quarters whose last generated date has passed.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentLessonTwo extends Fragment{
    private View layout;
    /**
     * Shared by onCreateView, the background deletion thread and the click listener. The single
     * editor below is reused for every write, and each write is followed by commit.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Captured only in onCreate. onCreateView and the listener use it without a null check, so the
     * fragment must have been attached when onCreate ran.
     */
    private Activity mActivity;
    /**
     * Readable handle used only by openPreviousLesson to count a quarter's rows. It stays null if
     * onCreate ran without an activity.
     */
    private SQLiteDatabase lessonDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            lessonDatabase = new databaseForLessonHelper(getActivity()).getReadableDatabase();
            mActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.main_fragment_lesson_two, container, false);
        // Both fields are set here, before any listener or thread that writes through them can
        // run.
        prefs = mActivity.getSharedPreferences("lessonData", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        final TextView quarterTitle1 = layout.findViewById(R.id.quarter1);
        final TextView quarterTitle2 = layout.findViewById(R.id.quarter2);
        final TextView quarterTitle3 = layout.findViewById(R.id.quarter3);
        final TextView quarterTitle4 = layout.findViewById(R.id.quarter4);
        LinearLayout previous1 = layout.findViewById(R.id.qLayout1);
        LinearLayout previous2 = layout.findViewById(R.id.qLayout2);
        LinearLayout previous3 = layout.findViewById(R.id.qLayout3);
        LinearLayout previous4 = layout.findViewById(R.id.qLayout4);

        // Each listener carries the quarter number 1 to 4. That number matches the quarterTitleN
        // view and the "QuarterTitleN" and "QuarterStartDateN" keys.
        previous1.setOnClickListener(new openPreviousLesson(1));
        previous2.setOnClickListener(new openPreviousLesson(2));
        previous3.setOnClickListener(new openPreviousLesson(3));
        previous4.setOnClickListener(new openPreviousLesson(4));

        Log.e(Lesson.TAG, "onCreateView: page setUp is complete" );
        // A key that is missing, or was removed by storing null, falls back to the notYet string.
        quarterTitle1.setText(prefs.getString("QuarterTitle1", getString(R.string.notYet)));
        quarterTitle2.setText(prefs.getString("QuarterTitle2", getString(R.string.notYet)));
        quarterTitle3.setText(prefs.getString("QuarterTitle3", getString(R.string.notYet)));
        quarterTitle4.setText(prefs.getString("QuarterTitle4", getString(R.string.notYet)));

        final int currQuarter = Lesson.getCurrentQuarterIndex(mActivity);
        final String startDateString = prefs.getString("QuarterStartDate" + currQuarter,null);

        // currMonth is treated as 1-based: one is subtracted before it goes into Calendar.MONTH.
        // Months parsed by getMonthAndDateIndicesFromString are used directly as Calendar months,
        // which is why startMonth + 1 is passed to generateDatesForThisQuarter.
        final int currDate = MethodUtils.getCurrDate();
        final int currMonth = MethodUtils.getCurrMonth();
        final int currYear = MethodUtils.getCurrYear();
        // A dayIndex of 0 is read as "today lies outside the current quarter's dates". Any other
        // value is read as inside.
        final int dayIndex = Lesson.getLessonPageIndexForDate(mActivity,currQuarter,currMonth,currDate,currYear);
        Log.d(Lesson.TAG, "onCreateView: dayIndex == "+dayIndex);

        if (dayIndex == 0){
            Log.i(Lesson.TAG, "onCreateView: the date today is out of range of dates for this quarter");
            final String startDate = prefs.getString("QuarterStartDate" + currQuarter,null);
            // With no stored start date, nothing below is attempted and the titles are only
            // refreshed at the end.
            if (startDate != null) {
                int[] dateNumbers = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                int startMonth = dateNumbers[0];
                int startDateInt = dateNumbers[1];
                int startYear = dateNumbers[2];

                // The last generated date is taken as the quarter's final day, so the list must
                // not be empty.
                ArrayList<String> generatedDates = Lesson.generateDatesForThisQuarter(currQuarter,
                        startMonth + 1, startDateInt, startYear);

                int[] lastDateNumbers = MethodUtils.getMonthAndDateIndicesFromString(
                        generatedDates.get(generatedDates.size() - 1));
                int lastMonth = lastDateNumbers[0];
                int lastDate = lastDateNumbers[1];

                Log.e(Lesson.TAG, "onCreateView: The date is out of range. " +
                        "probably wrong date or lesson is over \n" +
                        "should prompt user for lesson download.");
                Log.e(Lesson.TAG, "onCreateView: lastMonth == "+ (lastMonth+1));
                Log.e(Lesson.TAG, "onCreateView: lastDate == "+ lastDate);

                // The quarter ends at hour 18 of its last day. The minutes and seconds keep their
                // current values, as does the whole time of day in currDateCalender. So on the
                // last day itself the comparison turns true at about 18:00 local time.
                Calendar lastQDateCalender = Calendar.getInstance();
                lastQDateCalender.set(Calendar.MONTH,lastMonth);
                lastQDateCalender.set(Calendar.DAY_OF_MONTH,lastDate);
                lastQDateCalender.set(Calendar.YEAR,lastDateNumbers[2]);
                lastQDateCalender.set(Calendar.HOUR_OF_DAY,18);
                long lastQuarterTime = lastQDateCalender.getTimeInMillis();

                Calendar currDateCalender = Calendar.getInstance();
                currDateCalender.set(Calendar.MONTH,currMonth-1);
                currDateCalender.set(Calendar.DAY_OF_MONTH,currDate);
                currDateCalender.set(Calendar.YEAR,currYear);
                long currTime = currDateCalender.getTimeInMillis();

                Log.e(Lesson.TAG, "onCreateView: month in the variable == "+currMonth);
                Log.e(Lesson.TAG, "onCreateView: month from calculation == "+MethodUtils.getCurrMonth());
                Log.e(Lesson.TAG, "onCreateView: year in the variable == "+currYear);
                Log.e(Lesson.TAG, "onCreateView: year from calculation == "+MethodUtils.getCurrYear());

                if (currTime>lastQuarterTime){
                    final String TAG = Lesson.TAG;
                    Log.i(TAG, "onCreateView: the current date is over the quarter. Here we know the quarter is over");

                    if (currQuarter == 4){
                        // The wipe threshold is hour 18 of the day after the last date. Calendar
                        // is lenient by default, so lastDate + 1 past the end of a month rolls
                        // over: a last date of March 31 gives April 1.
                        final Calendar deleteCal = Calendar.getInstance();
                        deleteCal.set(Calendar.MONTH,lastMonth);
                        deleteCal.set(Calendar.DAY_OF_MONTH,lastDate + 1);
                        deleteCal.set(Calendar.YEAR,lastDateNumbers[2]);
                        deleteCal.set(Calendar.HOUR_OF_DAY,18);
                        final long deleteOldLessonTime = deleteCal.getTimeInMillis();

                        Log.e(TAG, "onCreateView: currMonth == "+currDateCalender.get(Calendar.MONTH));
                        Log.e(TAG, "onCreateView: currDay == "+currDateCalender.get(Calendar.DAY_OF_MONTH));
                        Log.e(TAG, "onCreateView: currYear == "+currDateCalender.get(Calendar.YEAR));
                        Log.e(TAG, "onCreateView: currHour == "+currDateCalender.get(Calendar.HOUR_OF_DAY));

                        Log.e(TAG, "onCreateView: deleteMonth == "+deleteCal.get(Calendar.MONTH));
                        Log.e(TAG, "onCreateView: deleteDay == "+deleteCal.get(Calendar.DAY_OF_MONTH));
                        Log.e(TAG, "onCreateView: deleteYear == "+deleteCal.get(Calendar.YEAR));
                        Log.e(TAG, "onCreateView: deleteHour == "+deleteCal.get(Calendar.HOUR_OF_DAY));

                        Log.e(TAG, "onCreateView: currTime == "+currTime);
                        Log.e(TAG, "onCreateView: deleteOldLessonTime == "+deleteOldLessonTime);

                        if (currTime > deleteOldLessonTime){
                            Log.i(TAG, "onCreateView: the current time is over the deleteOldLessonTime." +
                                    "At this point the previous quarters can be deleted if we are heading to a new year");
                            // The deletes and the synchronous commit calls run off the main
                            // thread. The title views are then updated through runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each pass opens fresh writable handles to both databases,
                                    // deletes every row of that quarter's table (a null where
                                    // clause) and closes the handles. An exception is printed and
                                    // the loop goes on. Because the teacher delete comes first, a
                                    // failure there leaves that quarter's lesson table as it was.
                                    for (int i = 1; i <= 4; i++) {
                                        Log.i(TAG, "run: the quarter index : " + i + "has been deleted.");
                                        String tableName = Lesson.getQuarterTableName(i);
                                        SQLiteDatabase lessonSQLiteDatabase = new databaseForLessonHelper(mActivity).getWritableDatabase();
                                        SQLiteDatabase teacherDatabase = new databaseForTeachersLessonHelper(mActivity).getWritableDatabase();

                                        try {
                                            teacherDatabase.delete(tableName, null, null);
                                            lessonSQLiteDatabase.delete(tableName, null, null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        final String TAG = Lesson.TAG;
                                        Log.e(TAG, "onCreateView: old lesson was deleted");
                                        teacherDatabase.close();
                                        lessonSQLiteDatabase.close();

                                        // Storing null removes the key, so later reads return the
                                        // notYet default.
                                        prefsEditor.putString("QuarterStartDate" + i, null).commit();
                                        prefsEditor.putString("QuarterTitle" + i, null).commit();

                                        // This is posted once, after the last pass has cleared
                                        // all four quarters, so the pending title is moved into
                                        // the current quarter's title key and is not overwritten.
                                        if (i == 4) mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // When no pending title exists, the notYet text
                                                // itself is written as the current quarter's title.
                                                // This runs through the fragment's getString, so the
                                                // fragment must still be attached when it executes.
                                                String pendingTitle = prefs.getString("firstQuarterTitle", getString(R.string.notYet));
                                                prefsEditor.putString("QuarterTitle" + currQuarter, pendingTitle).commit();
                                                prefsEditor.putString("firstQuarterTitle", null).commit();
                                                Log.e(TAG, "run: pendingTitle == " + pendingTitle);

                                                // The views are refreshed here because the final
                                                // refresh in onCreateView has usually already run
                                                // before this thread finishes.
                                                quarterTitle1.setText(prefs.getString("QuarterTitle1", getString(R.string.notYet)));
                                                quarterTitle2.setText(prefs.getString("QuarterTitle2", getString(R.string.notYet)));
                                                quarterTitle3.setText(prefs.getString("QuarterTitle3", getString(R.string.notYet)));
                                                quarterTitle4.setText(prefs.getString("QuarterTitle4", getString(R.string.notYet)));
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    }
                }
            }

        }else{
            Log.i(Lesson.TAG, "onCreateView: the date today is within the range of dates for this quarter");
            final String TAG = Lesson.TAG;

            Log.e(TAG, "onCreateView: dayIndex == "+dayIndex);

            if (startDateString != null){
                // The wipe below is reached only when today is inside the first quarter and that
                // quarter has a stored start date.
                if (currQuarter == 1){
                    int[] dateNumbers = MethodUtils.getMonthAndDateIndicesFromString(startDateString);
                    int startMonth = dateNumbers[0];
                    int startDate = dateNumbers[1];
                    int startYear = dateNumbers[2];
                    Log.e(TAG, "onCreateView: startMonth == "+(startMonth+1));
                    Log.e(TAG, "onCreateView: startDate == "+startDate);

                    Log.e(TAG, "onCreateView: currMonth == "+currMonth);
                    Log.e(TAG, "onCreateView: currDate == "+currDate);
                    Log.e(TAG, "onCreateView: currYear == "+currYear);

                    // Only the month and day are set, so the year and the time of day stay at
                    // now's values.
                    Calendar currDateCalender = Calendar.getInstance();
                    currDateCalender.set(Calendar.MONTH,currMonth-1);
                    currDateCalender.set(Calendar.DAY_OF_MONTH,currDate);
                    long currTime = currDateCalender.getTimeInMillis();

                    // The threshold is hour 18 of the first quarter's start date. For example, a
                    // start of January 5 allows the wipe from about 18:00 that evening, but only
                    // while a pending title exists.
                    Calendar startCalender = Calendar.getInstance();
                    startCalender.set(Calendar.MONTH,startMonth);
                    startCalender.set(Calendar.DAY_OF_MONTH,startDate);
                    startCalender.set(Calendar.YEAR,startYear);
                    startCalender.set(Calendar.HOUR_OF_DAY,18);
                    long deleteOldLessonTime = startCalender.getTimeInMillis();

                    // A null pending title means no new first-quarter title is waiting, and
                    // nothing is deleted. The title is cleared after the wipe, so the wipe runs
                    // once per pending title.
                    String pendingTitle = prefs.getString("firstQuarterTitle",null);
                    Log.e(TAG, "run: pendingTitle == "+pendingTitle);

                    if (currTime>deleteOldLessonTime && pendingTitle != null){
                        Log.i(TAG, "onCreateView: the current time is over the deleteOldLessonTime." +
                                "At this point the previous quarters can be deleted if its a new year");

                        // Unlike the fourth-quarter path, this deletion runs synchronously on the
                        // calling thread.
                        final SQLiteDatabase lessonSQLiteDatabase =
                                new databaseForLessonHelper(mActivity).getWritableDatabase();
                        final SQLiteDatabase teacherDatabase =
                                new databaseForTeachersLessonHelper(mActivity).getWritableDatabase();

                        for (int i = 2; i<=4; i++) {
                                Log.e(TAG, "run: iteration == " +i);
                        }
                        // Only quarters 2 to 4 are cleared. Quarter 1's table and start date are
                        // kept, and its title is replaced by the pending one just below.
                        for (int i = 2; i<=4; i++) {
                            Log.i(TAG, "onCreateView: the quarter index : " +i+"has been deleted.");
                            String tableName = Lesson.getQuarterTableName(i);
                            try {
                                teacherDatabase.delete(tableName,null,null);
                                lessonSQLiteDatabase.delete(tableName,null,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            prefsEditor.putString("QuarterStartDate"+i,null).commit();
                            prefsEditor.putString("QuarterTitle"+i,null).commit();

                        }
                        prefsEditor.putString("QuarterTitle"+currQuarter,pendingTitle).commit();

                        quarterTitle1.setText(prefs.getString("QuarterTitle1", getString(R.string.notYet)));
                        quarterTitle2.setText(prefs.getString("QuarterTitle2", getString(R.string.notYet)));
                        quarterTitle3.setText(prefs.getString("QuarterTitle3", getString(R.string.notYet)));
                        quarterTitle4.setText(prefs.getString("QuarterTitle4", getString(R.string.notYet)));

                        prefsEditor.putString("firstQuarterTitle",null).commit();

                        teacherDatabase.close();
                        lessonSQLiteDatabase.close();

                        }else{
                        final String tag = Lesson.TAG;
                        Log.i(tag, "onCreateView: The deleteOldLessonTime is not yet. The previous quarters do still exist");
                    }

                }
            }
        }

        // This final refresh covers the paths that changed nothing. The background thread may
        // update the same views again later.
        quarterTitle1.setText(prefs.getString("QuarterTitle1", getString(R.string.notYet)));
        quarterTitle2.setText(prefs.getString("QuarterTitle2", getString(R.string.notYet)));
        quarterTitle3.setText(prefs.getString("QuarterTitle3", getString(R.string.notYet)));
        quarterTitle4.setText(prefs.getString("QuarterTitle4", getString(R.string.notYet)));

        return layout;
    }

    /**
     * Click handler for one quarter row. It chooses between opening the Lesson activity, showing
     * the download fragment, or showing a toast.
     */
    class openPreviousLesson implements View.OnClickListener{

        private final int quarterIndex;

        openPreviousLesson(int quarterIndex) {
            this.quarterIndex = quarterIndex;
        }

        @Override
        public void onClick(View v) {
            final int currQuarter = Lesson.getCurrentQuarterIndex(v.getContext());

            final int currDate = MethodUtils.getCurrDate();
            final int currMonth = MethodUtils.getCurrMonth();
            final int currYear = MethodUtils.getCurrYear();
            // The day index is computed for the tapped quarter, not for the current one.
            final int dayIndex = Lesson.getLessonPageIndexForDate(mActivity, quarterIndex, currMonth, currDate, currYear);
            final String firstQuarterTitle = prefs.getString("firstQuarterTitle", null);

            // The query is used only for its row count. If the query throws, the count stays 0 and
            // the tap leads to the download screen.
            final String[] columns = {"number"};
            Cursor cursor = null;
            Log.e(Lesson.TAG, "onClick: currQuarter == "+currQuarter );
            Log.e(Lesson.TAG, "onClick: quarterIndex to open == "+quarterIndex );

            int cursorCount = 0;
            try {
                cursor = lessonDatabase.query(Lesson.getQuarterTableName(quarterIndex), columns,
                        null, null, null, null, null);
                cursorCount = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.getLogger().e("onClick: cursor for quarter " + quarterIndex + " == " + cursorCount);
            Log.e(Lesson.TAG, "onClick: cursor for quarter " + quarterIndex + " == " + cursorCount);

            // A current index of -1 opens any quarter directly. For a later quarter, a pending
            // firstQuarterTitle is required, otherwise a toast is shown. An earlier quarter, or
            // the current one when dayIndex is 0, opens as usual. Example: with current quarter 2,
            // tapping 3 with no pending title shows the toast, while tapping 1 with zero rows
            // opens the download fragment.
            if (currQuarter == -1){
                if (cursorCount != 0) {
                    // The Lesson activity learns which quarter to show from the "QuarterIndex"
                    // extra.
                    Intent intent = new Intent(mActivity, Lesson.class);
                    intent.putExtra("QuarterIndex", quarterIndex);
                    mActivity.startActivity(intent);
                } else {
                    // Uses the static LauncherActivity.fm to replace contentFrame. The transaction
                    // is added to the back stack, so Back returns to this list.
                    FragmentTransaction ft = LauncherActivity.fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.replace(R.id.contentFrame, DownloadFragment.newInstance(111, 444, quarterIndex),
                            "downloadFragment");
                    ft.addToBackStack("downloadFragment");
                    ft.commit();
                }
            }else if (currQuarter != quarterIndex || dayIndex == 0){
                    if (currQuarter<quarterIndex){
                        if (firstQuarterTitle != null){
                            if (cursorCount != 0) {
                                Intent intent = new Intent(mActivity, Lesson.class);
                                intent.putExtra("QuarterIndex", quarterIndex);
                                mActivity.startActivity(intent);
                            } else {
                                FragmentTransaction ft = LauncherActivity.fm.beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                ft.replace(R.id.contentFrame, DownloadFragment.newInstance(111, 444, quarterIndex),
                                        "downloadFragment");
                                ft.addToBackStack("downloadFragment");
                                ft.commit();
                            }
                        }else{
                            Toast.makeText(v.getContext(), "Robo ya " + quarterIndex + " bado haijafika", Toast.LENGTH_SHORT).show();
                            }
                        }
                    else {
                        if (cursorCount != 0) {
                            Intent intent = new Intent(mActivity, Lesson.class);
                            intent.putExtra("QuarterIndex", quarterIndex);
                            mActivity.startActivity(intent);
                        } else {
                            FragmentTransaction ft = LauncherActivity.fm.beginTransaction();
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            ft.replace(R.id.contentFrame, DownloadFragment.newInstance(111, 444, quarterIndex),
                                    "downloadFragment");
                            ft.addToBackStack("downloadFragment");
                            ft.commit();
                        }
                            }

                    }
                    else {
                        // This is reached only when the tapped quarter is the current one and
                        // today falls within its dates.
                        Toast.makeText(v.getContext(), "Robo ya " + quarterIndex + " ni toleo la sasa, siyo la zamani", Toast.LENGTH_SHORT).show();
                    }
            }
    }

    /**
     * For each quarter 1 to 4 with a stored start date, this finds the quarter's last date the
     * same way onCreateView does. If now is past that day's end, views[i-1] is relabelled with the
     * quarter's number. views must hold at least four entries, and views[0] must be non-null.
     * Quarters without a start date, or not yet over, keep their text.
     */
    static void showCasePreviousQuarters(SharedPreferences prefs, TextView[] views){
        final TextView textView = views[0];
        final Context context = textView.getContext();

        final int currDate = MethodUtils.getCurrDate();
        final int currMonth = MethodUtils.getCurrMonth();
        final int currYear = MethodUtils.getCurrYear();

        for (int i = 1; i<=4; i++){
            String startDate = prefs.getString("QuarterStartDate" + i,null);
            if (startDate != null) {
                int[] dateNumbers = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                int startMonth = dateNumbers[0];
                int startDateInt = dateNumbers[1];
                int startYear = dateNumbers[2];

                ArrayList<String> generatedDates = Lesson.generateDatesForThisQuarter(i,
                        startMonth + 1, startDateInt, startYear);

                int[] lastDateNumbers = MethodUtils.getMonthAndDateIndicesFromString(
                        generatedDates.get(generatedDates.size() - 1));
                int lastMonth = lastDateNumbers[0];
                int lastDate = lastDateNumbers[1];

                Log.e(Lesson.TAG, "onCreateView: lastMonth == "+ (lastMonth+1));
                Log.e(Lesson.TAG, "onCreateView: lastDate == "+ lastDate);

                Calendar lastQDateCalender = Calendar.getInstance();
                lastQDateCalender.set(Calendar.MONTH,lastMonth);
                lastQDateCalender.set(Calendar.DAY_OF_MONTH,lastDate);
                lastQDateCalender.set(Calendar.YEAR,lastDateNumbers[2]);
                lastQDateCalender.set(Calendar.HOUR_OF_DAY,18);
                // Minute is set to 0 here, so the threshold is 18:00 of the last day. Seconds and
                // milliseconds keep now's values. Example: on the last day at 18:30, the quarter
                // counts as past.
                lastQDateCalender.set(Calendar.MINUTE,0);
                long lastQuarterTime = lastQDateCalender.getTimeInMillis();

                Calendar currDateCalender = Calendar.getInstance();
                currDateCalender.set(Calendar.MONTH,currMonth-1);
                currDateCalender.set(Calendar.DAY_OF_MONTH,currDate);
                currDateCalender.set(Calendar.YEAR,currYear);
                long currTime = currDateCalender.getTimeInMillis();

                if (currTime>lastQuarterTime){
                    final String TAG = Lesson.TAG;
                    Log.e(TAG, "showCasePreviousQuarters: currTime > lastQuarterTime for quarter == "+i );
                    String quarterTitle = "Robo ya "+i;
                    views[i-1].setText(quarterTitle);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the handle opened in onCreate. It assumes onCreate found an activity;
        // otherwise the field is null.
        lessonDatabase.close();
    }
}
