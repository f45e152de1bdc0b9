/*
 * Downloads one quarter of daily lessons and the matching weekly teachers' notes from the
 * Firestore collection "Lesoni" into two local SQLite tables, and reports progress and failures
 * through DownloadFragment. run() starts one of two paths. With quarterIndex 0 it reads all four
 * quarter metadata documents, and the fourth reply picks the first quarter of the searched year
 * whose last lesson date is still ahead of today. With quarterIndex 1 to 4 it first checks that
 * the requested quarter carries the current year, then confirms that it comes before the latest
 * quarter. The chosen quarter's tables are created, 91 day reads and 65 notes-page reads are
 * issued in parallel, and a one-second UI-thread poll ends the task if nothing has arrived after
 * twenty ticks. All callbacks share the counters, the quarter maps and the taskTerminated flag.
 * Every insert is skipped once the task is terminated or DownloadFragment holds a different task
 * id.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * run() only starts asynchronous Firestore reads and returns; the real work continues in
 * completion listeners, so nothing is stored when run() finishes.
 */
public class LessonDownloadTask implements Runnable{
    /**
     * Compared with DownloadFragment.getTaskId() before every insert, so replies belonging to a
     * task that DownloadFragment has since replaced write nothing.
     */
    private final long mTaskIdentifier;
    /**
     * Keyed by the week number as a string; each entry is a five-slot array of page texts, filled
     * as pages arrive in any order, and the week is inserted only when all five slots hold text.
     */
    private final Bundle teachersNotes = new Bundle();
    /**
     * Metadata of the quarter documents keyed 1 to 4; a read that succeeds but finds no document
     * still stores an empty QuarterData, so the selection code sees a null state rather than a
     * missing key for it.
     */
    private final SparseArray<QuarterData> quarterInfo = new SparseArray<>();
    /**
     * The quarter metadata that passed the year check; it is handed to
     * DownloadFragment.updateUIProgressIfVisible with every progress update and searched by
     * calculateQuarter.
     */
    private final SparseArray<QuarterData> quarterInfoForSaving = new SparseArray<>();
    /**
     * 0 selects the current-quarter path in run(); 1 to 4 asks for that quarter as an older
     * quarter.
     */
    private final int quarterIndex;
    /**
     * Set by the first guarded failure handler or from outside through setTaskTerminated; once
     * true, inserts stop and the guarded handlers no longer repeat the terminal state.
     */
    private boolean taskTerminated;
    /**
     * quarterFetchCount counts quarter-metadata replies and is reset to 0 when it reaches four or
     * on a failure. fetchedCount counts every day and notes reply, successful or not, and the
     * timeout poll only tests whether it is still 0.
     */
    private int quarterFetchCount, fetchedCount;
    /**
     * Cast to Activity in executeTimerForDelays, so the task has to be built with an Activity
     * context.
     */
    private final Context mContext;
    public static final String collection = "Lesoni";
    /**
     * Assigned in run(); EvaluateAndDownloadValidOldQuarter reads it, so that method can only work
     * after run() has set it.
     */
    private FirebaseFirestore cloudDatabase;
    /**
     * Opened in downloadTheQuarter or proceedToPerformDownload before any read is issued, because
     * the notes listener inserts through it.
     */
    private SQLiteDatabase teachersLocalDatabase;
    /**
     * Opened before the day reads are issued, because addDocumentToLocalDatabase inserts through
     * it.
     */
    private SQLiteDatabase localDatabase;

    /**
     * Only stores its arguments and zeroes the counters; no network or database work happens until
     * run() is called.
     */
    LessonDownloadTask(int quarterIndex, Context context, long taskIdentifier){
        mTaskIdentifier = taskIdentifier;
        this.quarterIndex = quarterIndex;
        taskTerminated = false;
        quarterFetchCount = 0;
        fetchedCount = 0;
        mContext = context;
    }

    /**
     * Filled straight from a quarter document's state, QuarterStartDate and QuarterTitle fields;
     * all three null means the document did not exist. state holds a year and is compared as text
     * with the current or next year.
     */
    static class QuarterData {
        String quarterTitle = null;
        String startDate = null;
        String state = null;
    }

    /**
     * Sets up a poll on the UI thread. The Handler is created inside runOnUiThread, so it binds to
     * the main looper even when this method is reached from another thread.
     */
    private void executeTimerForDelays(){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    // A field of the anonymous Runnable, so its value builds up across reposts of
                    // the same instance.
                    int timeLapse = 0;
                    @Override
                    public void run() {
                        // Elapsed time is counted as 1000 per tick rather than read from a clock,
                        // so a late tick still adds only 1000.
                        timeLapse += 1000;
                        Log.e(Lesson.TAG, "run: "+timeLapse);
                        // The poll acts only while the saved state is 104 or 103. Any other value,
                        // such as the 102 written by a failure handler, makes the tick do nothing
                        // and not repost, which ends the poll.
                        if(DownloadFragment.getDownloadState(mContext)== 104
                                || DownloadFragment.getDownloadState(mContext)== 103){
                            try {
                                // Once any day or notes reply has arrived, fetchedCount is above
                                // 0, nothing reposts, and the poll stops for good.
                                if(fetchedCount==0) { //Nothing has been fetched
                                    // Example with nothing fetched: ticks 1000 to 9000 only
                                    // repost, tick 10000 shows the network-down toast and reposts,
                                    // and tick 20000 throws, about twenty seconds after the start.
                                    if (timeLapse==10000) {
                                        //Display a toast feedback to user
                                        Toast.makeText(mContext, "Mtandao uko chini ....", Toast.LENGTH_LONG).show();
                                        //schedule another check for 1000ms time, whiles network is expected to normalize
                                        handler.postDelayed(this,1000);
                                    }else if(timeLapse==20000){
                                        //Throw exception to be handled in catch block
                                        throw new TimeoutException("The process took too long to perform a network operation");
                                    }else{
                                        //keep checking until the time limit is reached
                                        handler.postDelayed(this,1000);
                                    }
                                }
                            }catch (Exception e){
                                // Any exception in the tick, including the timeout, marks the
                                // download failed with state 102 and animates the failed terminal
                                // view.
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Programu imechukua muda mrefu kufanya mawasiliano ya kimtandao na haikufanikiwa kupakua chochote. Mtandao uko chini.");
                                // The timeout dialog is posted 600 ms after the terminal animation
                                // is started.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DownloadFragment.timeOutError(mContext);

                                    }
                                },600);


                            }
                        }

                    }
                };
                // The first tick runs 1000 ms after the poll is set up.
                handler.postDelayed(runnable,1000);
            }
        });
    }

    /*------------------------------------------------------------------------------
    The method carries out the task of fetching the lesson quarter contents from the
    firebase cloud database and saving them into the device.
    -------------------------------------------------------------------------------*/
    @Override
    public void run() {
        //Fetching the quarter and saving the lessons for download
        cloudDatabase = FirebaseFirestore.getInstance();
        // Current-quarter path: quarterDataFetchCompleteListener stores each of the four replies,
        // and the fourth one chooses and downloads the quarter.
        if(quarterIndex == 0){ // If zero, the lesson we are going to fetch is the current quarter lesson
            //So we first fetch the four different quarters,
            for(int i = 0; i < 4; i++){
                // Quarter documents are named by their 1-based number; i = 0 reads "Quarter 1".
                int index = i + 1;
                String docName = "Quarter "+index;
                Log.d(Lesson.TAG, "onComplete: Quarter == "+ index);
                //get the quarter data, which will be used to deduce the relevant quarter for current download
                DocumentReference docRef = cloudDatabase.collection(collection).document(docName);
                // The four reads run at once and may finish in any order; each listener stores its
                // reply under its own index.
                docRef.get().addOnCompleteListener(new quarterDataFetchCompleteListener(index));
            }
        }else { //Otherwise, there is a non-zero index value, this is the case for downloading an older quarter
            // get the quarter data for this quarter only
            String docName = "Quarter "+quarterIndex;
            Log.d(Lesson.TAG, "onComplete: Quarter == "+ quarterIndex);
            //Use that quarter data to download the lesson being talked about
            DocumentReference docRef = cloudDatabase.collection(collection).document(docName);
            // Older-quarter path: only the requested quarter's document is read here, and if it
            // qualifies all four are read again by EvaluateAndDownloadValidOldQuarter.
            docRef.get().addOnCompleteListener(
                    /*
                    So we fetch only this specific quarter data
                     */
                    new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            try{
                                // A failed read ends in the general catch with the network-failure
                                // message.
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    // A missing document is reported as a NullPointerException,
                                    // which the matching catch below turns into the
                                    // quarter-not-downloadable message.
                                    if (!document.exists())
                                        throw new NullPointerException("The document requested does not exist");
                                    String docState = document.getString("state");
                                    String quarterStartDate =  document.getString("QuarterStartDate");
                                    String quarterTitle =  document.getString("QuarterTitle");
                                    QuarterData data = new QuarterData();
                                    data.quarterTitle = quarterTitle;
                                    data.startDate = quarterStartDate;
                                    data.state = docState;
                                    Log.e(Lesson.TAG, "onComplete: data added, quarterIndex == "+ quarterIndex);
                                    Log.e(Lesson.TAG, "onComplete: quarterStartDate == "+quarterStartDate );
                                    Log.e(Lesson.TAG, "onComplete: quarterTitle == "+ quarterTitle);
                                    Log.e(Lesson.TAG, "onComplete: docState == "+docState);
                                    // The quarter is accepted only when its state equals the
                                    // current year as text, ignoring case, and it has a start
                                    // date.
                                    String currentYear = String.valueOf(MethodUtils.getCurrYear());
                                    /*
                                    If the state and start date are not null, then we have the information we need on this particular quarter.
                                    We also need the state of this quarter to be the current year.
                                     */
                                    if(docState!=null && quarterStartDate!=null && docState.equalsIgnoreCase(currentYear)){
                                        //keep the quarter data and evaluate whether it is an old quarter before downloading it
                                        quarterInfoForSaving.put(quarterIndex,data);
                                        // The quarter's data is stored for progress updates first;
                                        // then all four quarters are read to check that the
                                        // request comes before the latest quarter.
                                        EvaluateAndDownloadValidOldQuarter();
                                    }else {
                                        // Also thrown when state or QuarterStartDate is missing,
                                        // so a wrong year and absent data end with the same
                                        // message.
                                        throw new IllegalArgumentException("The quarter is not suitable for download");
                                    }
                                } else {
                                    throw new Exception("The fetch task for quarter data was not successful");
                                }

                            }catch (IllegalArgumentException e){
                                e.printStackTrace();
                                // The IllegalArgumentException and NullPointerException cases both
                                // save state 102 and show the message naming the quarter; only the
                                // general catch uses the network-failure text. These handlers do
                                // not read or set taskTerminated.
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Robo ya " + quarterIndex + " ya lesoni haikuweza kupakuliwa. Lesoni zilizopita zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni");

                            }catch (NullPointerException e){
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Robo ya " + quarterIndex + " ya lesoni haikuweza kupakuliwa. Lesoni zilizopita zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni");

                            }catch (Exception e){
                                e.printStackTrace();
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano");

                            }

                        }
                    });
        }

    }

    /*-------------------------------------------------------------------------------
    The method takes part in helping the system acquire lessons from older quarters.
    It fetches the quarter data of all the four quarters, determines the latest
    quarter and, if the requested quarter comes before it, proceeds with the
    download of the requested old quarter.
    -----------------------------------------------------------------------------------*/
    private void EvaluateAndDownloadValidOldQuarter() {
        //For this case, we fetch the data of all the quarterlies
        for(int i=0; i<4; i++){
            // Reads the four quarter documents in parallel; this inline listener counts the
            // replies itself and decides only on the fourth.
            int quarter = i + 1;
            String docName = "Quarter "+quarter;
            Log.d(Lesson.TAG, "onComplete: Quarter == "+ quarter);
            DocumentReference quarterLessonReference = cloudDatabase.collection(collection).document(docName);
            quarterLessonReference.get().addOnCompleteListener(
                    new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            // Counted before the try, so a failed read still counts toward the
                            // four.
                            quarterFetchCount ++;
                            try {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    // A missing document still stores an empty QuarterData, which
                                    // determineLatestQuarterIndex treats as a quarter with no
                                    // state.
                                    if (document.exists()) {
                                        String docState = document.getString("state");
                                        String quarterStartDate =  document.getString("QuarterStartDate");
                                        String quarterTitle =  document.getString("QuarterTitle");
                                        QuarterData data = new QuarterData();
                                        data.quarterTitle = quarterTitle;
                                        data.startDate = quarterStartDate;
                                        data.state = docState;
                                        //Add the quarter data to the array
                                        quarterInfo.put(quarter,data);
                                        Log.e(Lesson.TAG, "onComplete: data added, quarterIndex == "+ quarter);
                                        Log.e(Lesson.TAG, "onComplete: quarterStartDate == "+quarterStartDate );
                                        Log.e(Lesson.TAG, "onComplete: quarterTitle == "+ quarterTitle);
                                        Log.e(Lesson.TAG, "onComplete: docState == "+docState);

                                    } else {
                                        Log.e(Lesson.TAG, "onComplete: no data obtained, quarterIndex == "+ quarter);
                                        QuarterData data = new QuarterData();
                                        quarterInfo.put(quarter, data);
                                    }

                                } else {
                                    throw new Exception("The fetch task for quarter data was not successful");
                                }
                                Log.e(Lesson.TAG, "onComplete: quarterFetchCount == "+ quarterFetchCount);
                                //after getting the data of four fetches of the quarters, then it is time to check, the data
                                if(quarterFetchCount==4){
                                    quarterFetchCount = 0;
                                    int currQuarterForDownload = determineLatestQuarterIndex();
                                    Log.e(Lesson.TAG, "onComplete: currQuarterForDownload == "+ currQuarterForDownload);
                                    // 0 from determineLatestQuarterIndex means no quarter
                                    // qualified at all.
                                    if(currQuarterForDownload==0)
                                        throw new NullPointerException("No quarter was found eligible for download");
                                    // Example: with latest quarter 3, a request for 2 downloads
                                    // quarter 2, while a request for 3 or 4 is rejected as not an
                                    // older quarter.
                                    if(currQuarterForDownload <= quarterIndex)
                                        throw new IllegalArgumentException("The "+quarterIndex+"nd Quarter is not an old quarter for download");
                                    else // This quarter is an old quarter, i.e it comes before the current quarter
                                        downloadTheQuarter(quarterIndex);

                                }
                            }catch (IllegalArgumentException e){
                                // Every failure here saves state 102 and shows a message; none of
                                // these handlers checks taskTerminated.
                                e.printStackTrace();
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Robo ya "+quarterIndex+" ya lesoni siyo toleo lililopita, unaweza kupakua robo zilizopita hapa. Kupakua robo mpya ya lesoni rudi kwenye ukurasa wa lesoni sehemu ya ROBO MPYA");
                            }catch (NullPointerException e){
                                e.printStackTrace();
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Robo ya "+quarterIndex+" ya lesoni haikuweza kupakuliwa. Lesoni zilizopita zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni");
                            }catch (Exception e){
                                e.printStackTrace();
                                DownloadFragment.saveDownloadState(mContext,102);
                                DownloadFragment.animateTerminalState(mContext, false,
                                        "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano");
                            }

                        }
                    });
        }

    }

    /**
     * Chooses the current quarter from quarterInfo without changing any field and returns 1 to 5,
     * or 0. A quarter's end is the 91st date (index 90) of the list
     * Lesson.generateDatesForThisQuarter builds from its start date, taken at 23:59:59. Quarter 4
     * sets the year searched: if its end has passed, quarters 1 to 3 are matched against the next
     * year. If it is still running, quarters 1 to 4 are matched against the current year. The
     * first matching quarter still running is returned; otherwise a fallback is returned.
     */
    private int determineLatestQuarterIndex() {
        Log.i(Lesson.TAG, "determineLatestQuarterIndex: successfully completed quarter data fetch task"+
                "we check if 4th quarter data is relevant");
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 state is not null == "+
                (quarterInfo.get(4).state != null));
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 startDate == "+ quarterInfo.get(4).startDate);
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 state == " +quarterInfo.get(4).state);
        // Quarter 4 is used only with both a state and a start date; otherwise the final branch
        // walks whatever keys quarterInfo holds.
        if(quarterInfo.get(4).state !=null && quarterInfo.get(4).startDate !=null){
            Log.i(Lesson.TAG, "determineLatestQuarterIndex: quarter 4th data is checked and found valid and relevant"+
                    " i.e it was not found to be null. We check if according to data the 4th quarter is outdated");
            //check is the quarter 4 is outdated
            //it is outdated if the date range has passed and the current date has surpassed
            String startDate4 = quarterInfo.get(4).startDate;
            // The parser's month is treated as 0-based: it goes straight into Calendar.MONTH below
            // and is given +1 for generateDatesForThisQuarter. The same shift appears at every
            // later call.
            int [] startDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(startDate4);
            // Taking index 90 requires the generated list to hold at least 91 dates.
            String lastDate4 = Lesson.generateDatesForThisQuarter(4, startDateIndices4[0]+1, startDateIndices4[1], startDateIndices4[2])
                    .get(90);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: startDate4 == "+ startDate4);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastDate4 == "+ lastDate4);
            int [] lastDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(lastDate4);
            Calendar calendar1 = Calendar.getInstance();
            int currMonth = MethodUtils.getCurrMonth();
            int currDate = MethodUtils.getCurrDate();
            // Today is set from MethodUtils' 1-based month minus one and its date, on a Calendar
            // that keeps the current year and time of day.
            calendar1.set(Calendar.MONTH, currMonth-1);
            calendar1.set(Calendar.DATE, currDate);
            long currTime = calendar1.getTimeInMillis();
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currMonth == " + currMonth);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currDate == " + currDate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.MONTH, lastDateIndices4[0]);
            calendar2.set(Calendar.DATE, lastDateIndices4[1]);
            calendar2.set(Calendar.YEAR, lastDateIndices4[2]);
            // The end instant is 23:59:59 of the last date, so the whole last day still counts as
            // inside the quarter.
            calendar2.set(Calendar.HOUR_OF_DAY, 23);
            calendar2.set(Calendar.MINUTE, 59);
            calendar2.set(Calendar.SECOND, 59);
            long lastQuarterTime4 = calendar2.getTimeInMillis();
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterMonth4 == " + (lastDateIndices4[0]+1));
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterDate4 == " + lastDateIndices4[1]);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currTime == " + currTime);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterTime4 == " + lastQuarterTime4);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: (currTime > lastQuarterTime4), == " + (currTime > lastQuarterTime4));
            // Example: quarter 4 ending on 31 December of year Y and checked on 5 January of Y+1
            // is over, so quarters 1 to 3 are searched for state Y+1.
            if(currTime > lastQuarterTime4){ // The fourth quarter is outdated
                Log.i(Lesson.TAG, "determineLatestQuarterIndex: the fourth quarter time frame is over."+
                        "compared to current time. Hence outdated. We should now consider"+
                        "the next quarter data for next year i.e 1st quarter, if it is ready.");
                // The year is read from calendar2 while it still holds quarter 4's end, before the
                // loop clears and reuses it.
                String inQuestionYear = String.valueOf(calendar2.get(Calendar.YEAR)+1);
                Log.e(Lesson.TAG, "determineLatestQuarterIndex: check for quarter which is latest from 1st to 3rd");
                int savedDataCount = 0;
                int lastOutdatedQuarterIndex = 0;
                // Quarter 4 is left out because its stored data is the quarter just found to be
                // over.
                for(int i=0; i<3; i++){
                    int index = i + 1;

                    // A quarter with another year or no state is skipped, but still reaches the
                    // last-index check below.
                    if(quarterInfo.get(index).state != null
                            && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                        String startDate = quarterInfo.get(index).startDate;
                        String quarterTitle = quarterInfo.get(index).quarterTitle;
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: index found == "+ index);
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                        savedDataCount += 1;
                        int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                        String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                .get(90);
                        int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                        // clear() resets every field first, so nothing from the previous end time
                        // carries into the new one.
                        calendar2.clear();
                        calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                        calendar2.set(Calendar.DATE, lastDateIndices[1]);
                        calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                        calendar2.set(Calendar.HOUR_OF_DAY, 23);
                        calendar2.set(Calendar.MINUTE, 59);
                        calendar2.set(Calendar.SECOND, 59);
                        // Quarters are tried in ascending order, so the earliest matching quarter
                        // that is still running is returned.
                        if(calendar2.getTimeInMillis()>currTime){
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                            //Since it is the latest - returning time
                            return index;
                        }
                        // Tracks the highest matching quarter that has already ended, for the
                        // fallback below.
                        lastOutdatedQuarterIndex = index;
                    }
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                    // Example: quarters 1 and 2 of the new year both ended and 3 is not published,
                    // so lastOutdatedQuarterIndex is 2 and 3 is returned; if nothing matched, 1 is
                    // returned.
                    if(index == 3){ //This is the last run, none of the three quarters is still running,
                        // so we return the quarter after the last outdated one, or the 1st if none was found
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: No quarter was found with last quarter date greater than current time. " +
                                "They are all 3 of them outdated. We deduce quarter for download by getting the last outdated and " +
                                "incrementing the count to the next");
                        if(lastOutdatedQuarterIndex != 0)
                            return lastOutdatedQuarterIndex+1;
                        else
                            return 1;

                    }
                }
            }else{ // The fourth quarter is not outdated, we should determine if one is not outdated among 1st to 4th
                // Quarter 4 is still running, so every quarter is matched against the current
                // calendar year.
                String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                Log.i(Lesson.TAG, "determineLatestQuarterIndex: The fourth quarter is not outdated, we check which" +
                        " quarter is earliest from the 1st to the last, 4th quarter");
                int savedDataCount = 0;
                int lastOutdatedQuarterIndex = 0;
                for(int i=0; i<4; i++){
                    int index = i + 1;

                    if(quarterInfo.get(index).state != null
                            && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                        String startDate = quarterInfo.get(index).startDate;
                        String quarterTitle = quarterInfo.get(index).quarterTitle;
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: index found == "+ index);
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                        savedDataCount += 1;
                        int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                        String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                .get(90);
                        int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                        calendar2.clear();
                        calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                        calendar2.set(Calendar.DATE, lastDateIndices[1]);
                        calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                        calendar2.set(Calendar.HOUR_OF_DAY, 23);
                        calendar2.set(Calendar.MINUTE, 59);
                        calendar2.set(Calendar.SECOND, 59);
                        // The same end-of-day comparison as above; the first running quarter of
                        // this year wins.
                        if(calendar2.getTimeInMillis()>currTime){
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                            //Since it is the latest - returning time
                            return index;
                        }
                        // Tracks the highest matching quarter of this year that has ended.
                        lastOutdatedQuarterIndex = index;
                    }
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                    // Example: only quarter 2 matches this year and it has ended, so 3 is
                    // returned; if no quarter matches, 0 is returned and the caller stops the
                    // download.
                    if(index == 4){ //This is the last run, none of the four quarters is still running,
                        // so we return the quarter after the last outdated one, or 0 if none was found
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: No quarter was found with last quarter date greater than current time. " +
                                "They are all outdated. We deduce quarter for download by getting the last outdated and " +
                                "incrementing the count to the next");
                        if(lastOutdatedQuarterIndex != 0)
                            return lastOutdatedQuarterIndex+1;
                        else
                            return 0;

                    }
                }
            }
        }else {
            // Reads keys 1 to size(), so this branch depends on quarterInfo holding consecutive
            // keys starting at 1.
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The fourth quarter was not found");
            // Quarters here are matched against the current calendar year.
            String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            int savedDataCount = 0;
            int latestQuarterIndex = 0;
            for(int i=0; i<quarterInfo.size(); i++){
                int index = i + 1;
                if(quarterInfo.get(index).state != null
                        && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                    String startDate = quarterInfo.get(index).startDate;
                    String quarterTitle = quarterInfo.get(index).quarterTitle;
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterStartDate == "+ startDate);
                    savedDataCount += 1;
                    int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                    String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                            .get(90);
                    int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterDate == "+lastDate );
                    // A new Calendar is used for each quarter; its end time is read out before the
                    // same object is cleared and refilled with today.
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                    calendar2.set(Calendar.DATE, lastDateIndices[1]);
                    calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                    calendar2.set(Calendar.HOUR_OF_DAY, 23);
                    calendar2.set(Calendar.MINUTE, 59);
                    calendar2.set(Calendar.SECOND, 59);
                    long lastQuarterTime = calendar2.getTimeInMillis();
                    // After clear(), today is built at 00:00:00 from MethodUtils' year, month and
                    // date.
                    calendar2.clear();
                    calendar2.set(Calendar.MONTH, MethodUtils.getCurrMonth()-1);
                    calendar2.set(Calendar.DATE, MethodUtils.getCurrDate());
                    calendar2.set(Calendar.YEAR, MethodUtils.getCurrYear());
                    long currTime = calendar2.getTimeInMillis();
                    // Example: a quarter ending on 30 June, checked on 10 June, is returned at
                    // once.
                    if(lastQuarterTime>currTime){
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                        return index;
                    }else{
                        // An ended matching quarter becomes the candidate, and at the last key the
                        // quarter after it is returned.
                        latestQuarterIndex = index;
                        if(i == quarterInfo.size()-1) // It is the end
                            if(latestQuarterIndex != 0)
                                return latestQuarterIndex+1;
                            else
                                return 1;


                    }
                }else if(i == quarterInfo.size()-1)
                    if(latestQuarterIndex != 0)
                        return latestQuarterIndex+1;
                    else
                        return 0;

            }
            // Reached only when the loop runs no iterations, that is, when quarterInfo is empty.
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);

        }
        // 0 tells the callers that no quarter could be chosen.
        return 0;
    }

    /*------------------------------------------------------------------------------
     The method takes quarter data for all the 4 quarters from the SparseArray object
     and checks if the data is still relevant, by checking the state and start date.
     The relevant quarter data is kept for saving, and the index of the quarter
     which is due for download is returned, or 0 if none was found.
     ------------------------------------------------------------------------------*/
    private int determineLatestQuarterIndexAndSaveQuarterInfo() {
        // Makes the same decision as determineLatestQuarterIndex. In addition, each quarter
        // matching the searched year is copied into quarterInfoForSaving as it is visited,
        // including ones that have ended; quarters after the returned one are not visited, so they
        // are not copied.
        Log.i(Lesson.TAG, "determineLatestQuarterIndex: successfully completed quarter data fetch task"+
                "we check if 4th quarter data is relevant");
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 state is not null == "+
                (quarterInfo.get(4).state != null));
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 startDate == "+ quarterInfo.get(4).startDate);
        Log.e(Lesson.TAG, "determineLatestQuarterIndex: quarter4 state == " +quarterInfo.get(4).state);
        if(quarterInfo.get(4).state !=null && quarterInfo.get(4).startDate !=null){
            Log.i(Lesson.TAG, "determineLatestQuarterIndex: quarter 4th data is checked and found valid and relevant"+
                    " i.e it was not found to be null. We check if according to data the 4th quarter is outdated");
            //check is the quarter 4 is outdated
            //it is outdated if the date range has passed and the current date has surpassed
            String startDate4 = quarterInfo.get(4).startDate;
            int [] startDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(startDate4);
            String lastDate4 = Lesson.generateDatesForThisQuarter(4, startDateIndices4[0]+1, startDateIndices4[1], startDateIndices4[2])
                    .get(90);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: startDate4 == "+ startDate4);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastDate4 == "+ lastDate4);
            int [] lastDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(lastDate4);
            // As in determineLatestQuarterIndex, today keeps the current year and time of day,
            // while the quarter end is 23:59:59 of its last date.
            Calendar calendar1 = Calendar.getInstance();
            int currMonth = MethodUtils.getCurrMonth();
            int currDate = MethodUtils.getCurrDate();
            calendar1.set(Calendar.MONTH, currMonth-1);
            calendar1.set(Calendar.DATE, currDate);
            long currTime = calendar1.getTimeInMillis();
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currMonth == " + currMonth);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currDate == " + currDate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.MONTH, lastDateIndices4[0]);
            calendar2.set(Calendar.DATE, lastDateIndices4[1]);
            calendar2.set(Calendar.YEAR, lastDateIndices4[2]);
            calendar2.set(Calendar.HOUR_OF_DAY, 23);
            calendar2.set(Calendar.MINUTE, 59);
            calendar2.set(Calendar.SECOND, 59);
            long lastQuarterTime4 = calendar2.getTimeInMillis();
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterMonth4 == " + (lastDateIndices4[0]+1));
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterDate4 == " + lastDateIndices4[1]);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: currTime == " + currTime);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterTime4 == " + lastQuarterTime4);
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: (currTime > lastQuarterTime4), == " + (currTime > lastQuarterTime4));
            // When quarter 4 has ended, the data for quarters 1 to 3 of the following year is
            // searched and saved.
            if(currTime > lastQuarterTime4){ // The fourth quarter is outdated
                Log.i(Lesson.TAG, "determineLatestQuarterIndex: the fourth quarter time frame is over."+
                        "compared to current time. Hence outdated. We should now consider"+
                        "the next quarter data for next year i.e 1st quarter, if it is ready.");
                // The next year is taken from quarter 4's end year before calendar2 is cleared in
                // the loop.
                String inQuestionYear = String.valueOf(calendar2.get(Calendar.YEAR)+1);
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: check for quarter which is latest from 1st to 3rd");
                int savedDataCount = 0;
                int lastOutdatedQuarterIndex = 0;
                for(int i=0; i<3; i++){
                    int index = i + 1;

                    if(quarterInfo.get(index).state != null
                            && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                        String startDate = quarterInfo.get(index).startDate;
                        String quarterTitle = quarterInfo.get(index).quarterTitle;
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: index found == "+ index);
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                        // Copied before the end-date test, so a matching quarter that has already
                        // ended is saved too.
                        quarterInfoForSaving.put(index,quarterInfo.get(index));
                        savedDataCount += 1;
                        int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                        String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                .get(90);
                        int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                        calendar2.clear();
                        calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                        calendar2.set(Calendar.DATE, lastDateIndices[1]);
                        calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                        calendar2.set(Calendar.HOUR_OF_DAY, 23);
                        calendar2.set(Calendar.MINUTE, 59);
                        calendar2.set(Calendar.SECOND, 59);
                        // The first matching quarter still running is returned, and saving stops
                        // there.
                        if(calendar2.getTimeInMillis()>currTime){
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                            //Since it is the latest - returning time
                            return index;
                        }
                        lastOutdatedQuarterIndex = index;
                    }
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                    // Fallback when no matching quarter is still running: the quarter after the
                    // last ended one, or 1 when none matched.
                    if(index == 3){ //This is the last run, none of the three quarters is still running,
                        // so we return the quarter after the last outdated one, or the 1st if none was found
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: No quarter was found with last quarter date greater than current time. " +
                                "They are all 3 of them outdated. We deduce quarter for download by getting the last outdated and " +
                                "incrementing the count to the next");
                        if(lastOutdatedQuarterIndex != 0)
                            return lastOutdatedQuarterIndex+1;
                        else
                            return 1;

                    }
                }
            }else{ // The fourth quarter is not outdated, we should determine if one is not outdated among 1st to 4th
                // Quarter 4 is still running, so the current calendar year is searched across all
                // four quarters.
                String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                Log.i(Lesson.TAG, "determineLatestQuarterIndex: The fourth quarter is not outdated, we check which" +
                        " quarter is earliest from the 1st to the last, 4th quarter");
                int savedDataCount = 0;
                int lastOutdatedQuarterIndex = 0;
                for(int i=0; i<4; i++){
                    int index = i + 1;

                    if(quarterInfo.get(index).state != null
                            && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                        String startDate = quarterInfo.get(index).startDate;
                        String quarterTitle = quarterInfo.get(index).quarterTitle;
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: index found == "+ index);
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                        // Saved for progress updates even if the end-date test below finds this
                        // quarter over.
                        quarterInfoForSaving.put(index,quarterInfo.get(index));
                        savedDataCount += 1;
                        int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                        String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                .get(90);
                        int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                        calendar2.clear();
                        calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                        calendar2.set(Calendar.DATE, lastDateIndices[1]);
                        calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                        calendar2.set(Calendar.HOUR_OF_DAY, 23);
                        calendar2.set(Calendar.MINUTE, 59);
                        calendar2.set(Calendar.SECOND, 59);
                        if(calendar2.getTimeInMillis()>currTime){
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                            Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                            //Since it is the latest - returning time
                            return index;
                        }
                        lastOutdatedQuarterIndex = index;
                    }
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);
                    // Fallback: the quarter after the last ended match, or 0 when no quarter of
                    // this year exists, which the listener turns into a failure.
                    if(index == 4){ //This is the last run, none of the four quarters is still running,
                        // so we return the quarter after the last outdated one, or 0 if none was found
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: No quarter was found with last quarter date greater than current time. " +
                                "They are all outdated. We deduce quarter for download by getting the last outdated and " +
                                "incrementing the count to the next");
                        if(lastOutdatedQuarterIndex != 0)
                            return lastOutdatedQuarterIndex+1;
                        else
                            return 0;

                    }
                }
            }
        }else {
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The fourth quarter was not found");
            // Quarter 4 is unusable, so keys 1 to size() are matched against the current calendar
            // year.
            String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            int savedDataCount = 0;
            int latestQuarterIndex = 0;
            for(int i=0; i<quarterInfo.size(); i++){
                int index = i + 1;
                if(quarterInfo.get(index).state != null
                        && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                    String startDate = quarterInfo.get(index).startDate;
                    String quarterTitle = quarterInfo.get(index).quarterTitle;
                    // Each matching quarter is saved before its end date is tested.
                    quarterInfoForSaving.put(index,quarterInfo.get(index));
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterTitle == "+ quarterTitle);
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: QuarterStartDate == "+ startDate);
                    savedDataCount += 1;
                    int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                    String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                            .get(90);
                    int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                    Log.e(Lesson.TAG, "determineLatestQuarterIndex: lastQuarterDate == "+lastDate );
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                    calendar2.set(Calendar.DATE, lastDateIndices[1]);
                    calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                    calendar2.set(Calendar.HOUR_OF_DAY, 23);
                    calendar2.set(Calendar.MINUTE, 59);
                    calendar2.set(Calendar.SECOND, 59);
                    long lastQuarterTime = calendar2.getTimeInMillis();
                    calendar2.clear();
                    calendar2.set(Calendar.MONTH, MethodUtils.getCurrMonth()-1);
                    calendar2.set(Calendar.DATE, MethodUtils.getCurrDate());
                    calendar2.set(Calendar.YEAR, MethodUtils.getCurrYear());
                    // Today is taken at midnight after clear(), while the quarter end is 23:59:59.
                    long currTime = calendar2.getTimeInMillis();
                    if(lastQuarterTime>currTime){
                        Log.e(Lesson.TAG, "determineLatestQuarterIndex: the current quarter for download == " + index);
                        return index;
                    }else{
                        latestQuarterIndex = index;
                        // At the last key, an ended match gives the next quarter number.
                        if(i == quarterInfo.size()-1) // It is the end
                            if(latestQuarterIndex != 0)
                                return latestQuarterIndex+1;
                            else
                                return 1;


                    }
                }else if(i == quarterInfo.size()-1)
                    if(latestQuarterIndex != 0)
                        return latestQuarterIndex+1;
                    else
                        return 0;

            }
            Log.e(Lesson.TAG, "determineLatestQuarterIndex: The saved quarter data count == " + savedDataCount);

        }
        // 0 means no quarter could be chosen, which the listener treats as a failure.
        return 0;
    }

    /*--------------------------------------------------------------------
    * The method takes quarter data of the four quarters obtained from the
    * cloud, determines which, if any, is valid for download, keeps the
    * relevant quarter data for saving and proceeds with the download.
    * If none is valid, the download is terminated.
    * -------------------------------------------------------------------*/
    private void saveRelevantQuarterData(SharedPreferences sharedPreferences) {
        // Applies the same selection but starts the download itself through
        // proceedToPerformDownload instead of returning an index. Every no-quarter case becomes an
        // IllegalArgumentException, caught here to show the new-edition-not-found message.
        Log.i(Lesson.TAG, "onComplete: successfully completed quarter data fetch task"+
                "we check if 4th quarter data is relevant");
        Log.e(Lesson.TAG, "onComplete: quarter4 state is not null == "+
                (quarterInfo.get(4).state != null));
        Log.e(Lesson.TAG, "onComplete: quarter4 startDate == "+ quarterInfo.get(4).startDate);
        Log.e(Lesson.TAG, "onComplete: quarter4 state == " +quarterInfo.get(4).state);
        if(quarterInfo.get(4).state !=null && quarterInfo.get(4).startDate !=null){
            Log.i(Lesson.TAG, "onComplete: quarter 4th data is checked and found valid and relevant"+
                    " i.e it was not found to be null. We check if according to data the 4th quarter is outdated");
            //check is the quarter 4 is outdated
            //it is outdated if the date range has passed and the current date has surpassed
            String startDate4 = quarterInfo.get(4).startDate;
            // The quarter 4 end date is computed exactly as in determineLatestQuarterIndex.
            int [] startDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(startDate4);
            String lastDate4 = Lesson.generateDatesForThisQuarter(4, startDateIndices4[0]+1, startDateIndices4[1], startDateIndices4[2])
                    .get(90);
            Log.e(Lesson.TAG, "onComplete: startDate4 == "+ startDate4);
            Log.e(Lesson.TAG, "onComplete: lastDate4 == "+ lastDate4);
            int [] lastDateIndices4 = MethodUtils.getMonthAndDateIndicesFromString(lastDate4);
            Calendar calendar1 = Calendar.getInstance();
            int currMonth = MethodUtils.getCurrMonth();
            int currDate = MethodUtils.getCurrDate();
            calendar1.set(Calendar.MONTH, currMonth-1);
            calendar1.set(Calendar.DATE, currDate);
            long currTime = calendar1.getTimeInMillis();
            Log.e(Lesson.TAG, "saveRelevantQuarterData: currMonth == " + currMonth);
            Log.e(Lesson.TAG, "saveRelevantQuarterData: currDate == " + currDate);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.MONTH, lastDateIndices4[0]);
            calendar2.set(Calendar.DATE, lastDateIndices4[1]);
            calendar2.set(Calendar.YEAR, lastDateIndices4[2]);
            calendar2.set(Calendar.HOUR_OF_DAY, 23);
            calendar2.set(Calendar.MINUTE, 59);
            calendar2.set(Calendar.SECOND, 59);
            long lastQuarterTime4 = calendar2.getTimeInMillis();
            Log.e(Lesson.TAG, "saveRelevantQuarterData: lastQuarterMonth4 == " + (lastDateIndices4[0]+1));
            Log.e(Lesson.TAG, "saveRelevantQuarterData: lastQuarterDate4 == " + lastDateIndices4[1]);
            Log.e(Lesson.TAG, "saveRelevantQuarterData: currTime == " + currTime);
            Log.e(Lesson.TAG, "saveRelevantQuarterData: lastQuarterTime4 == " + lastQuarterTime4);
            Log.e(Lesson.TAG, "saveRelevantQuarterData: (currTime > lastQuarterTime4), == " + (currTime > lastQuarterTime4));
            // Quarter 4 has ended, so the next year's quarters must already be published for a
            // download to start.
            if(currTime > lastQuarterTime4){ // The fourth quarter is outdated
                Log.i(Lesson.TAG, "onComplete: the fourth quarter time frame is over."+
                        "compared to current time. Hence outdated. We should now consider"+
                "the next quarter data for next year i.e 1st quarter, if it is ready.");
                // The next year is derived from quarter 4's end year before calendar2 is reused.
                String inQuestionYear = String.valueOf(calendar2.get(Calendar.YEAR)+1);
                try {
                    // Quarter 1 must already carry the next year; if it does not, the whole branch
                    // fails at once without checking quarters 2 and 3.
                    if(quarterInfo.get(1).state != null
                            && quarterInfo.get(1).state.equalsIgnoreCase(inQuestionYear)){
                        Log.i(Lesson.TAG, "onComplete: the 1st quarter has an up to date data."+
                                "check if there are more quarters with a state of this next year."+
                                "and save the relevant data into the device.");
                        int savedDataCount = 0;
                        for(int i=0; i<3; i++){
                            int index = i + 1;
                            if(quarterInfo.get(index).state != null
                                    && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                                String startDate = quarterInfo.get(index).startDate;
                                String quarterTitle = quarterInfo.get(index).quarterTitle;
                                Log.e(Lesson.TAG, "saveRelevantQuarterData: index found == "+ index);
                                Log.e(Lesson.TAG, "saveRelevantQuarterData: QuarterTitle == "+ quarterTitle);
                                // Saved before the end-date test, so ended quarters of the next
                                // year are kept as well.
                                quarterInfoForSaving.put(index,quarterInfo.get(index));
                                savedDataCount += 1;
                                int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                                String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                        .get(90);
                                int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                                calendar2.clear();
                                calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                                calendar2.set(Calendar.DATE, lastDateIndices[1]);
                                calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                                calendar2.set(Calendar.HOUR_OF_DAY, 23);
                                calendar2.set(Calendar.MINUTE, 59);
                                calendar2.set(Calendar.SECOND, 59);
                                // The download starts with the first matching quarter still
                                // running, and the loop stops, so later quarters are not saved.
                                if(calendar2.getTimeInMillis()>currTime){
                                    Log.e(Lesson.TAG, "saveRelevantQuarterData: " +
                                            "the current quarter for download == " + index);
                                    proceedToPerformDownload(index);
                                    Log.i(Lesson.TAG, "onComplete: The saved "+
                                            "quarter data count == " + savedDataCount);
                                    break;
                                }
                                // A matching quarter 3 that has ended also fails, because none of
                                // quarters 1 to 3 is still running.
                                if(index == 3){ //This is the last run, to show that the next quarter
                                    // is not yet reached,
                                    //we throw exception
                                    throw new IllegalArgumentException("The next quarter has not yet being updated. ");
                                }
                            }else if(index == 3){
                                throw new IllegalArgumentException("The next quarter has not yet being updated. ");
                            }
                        }

                    }else{
                        throw new IllegalArgumentException("The 1st quarter has not yet being updated. It has illegal state arguments");
                    }
                } catch (Exception e) {
                    // Only this branch checks and sets taskTerminated, so its message is shown at
                    // most once.
                    if (!taskTerminated) {
                        taskTerminated = true;
                        DownloadFragment.saveDownloadState(mContext,102);
                        DownloadFragment.animateTerminalState(mContext, false,
                                "Toleo jipya la lesoni halikupatikana, huenda liko kwenye maandalizi. Unaweza kujaribu kupakua tena baadae");

                    }
                }
            }else{ // The fourth quarter is not outdated, we should determine if one is not outdated among 1st to 4th
                String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                Log.i(Lesson.TAG, "onComplete: The fourth quarter is not outdated, we check which" +
                        " quarter is earliest from the 1st to the last, 4th quarter");
                int savedDataCount = 0;
                try {
                    // Quarters 1 to 4 are searched in order for the current year.
                    for(int i=0; i<4; i++){
                        int index = i+1;
                        if(quarterInfo.get(index).state != null
                                && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                            String startDate = quarterInfo.get(index).startDate;
                            String quarterTitle = quarterInfo.get(index).quarterTitle;
                            Log.e(Lesson.TAG, "saveRelevantQuarterData: index found == "+ index);
                            Log.e(Lesson.TAG, "saveRelevantQuarterData: QuarterTitle == "+ quarterTitle);
                            quarterInfoForSaving.put(index,quarterInfo.get(index));
                            savedDataCount += 1;
                            int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                            String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                    .get(90);
                            int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                            calendar2.clear();
                            calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                            calendar2.set(Calendar.DATE, lastDateIndices[1]);
                            calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                            calendar2.set(Calendar.HOUR_OF_DAY, 23);
                            calendar2.set(Calendar.MINUTE, 59);
                            calendar2.set(Calendar.SECOND, 59);
                            // The first quarter of this year still running is downloaded, and the
                            // loop ends.
                            if(calendar2.getTimeInMillis()>currTime){
                                Log.e(Lesson.TAG, "saveRelevantQuarterData: the current quarter for download == " + index);
                                proceedToPerformDownload(index);
                                Log.i(Lesson.TAG, "onComplete: The saved quarter data count == " + savedDataCount);
                                break;
                            }
                            // Quarter 4 matching but ended means every quarter of this year has
                            // ended, so the download fails.
                            if(index == 4){ //This is the last run, to show that all valid quarters are outdated,
                                //hence throw an exception
                                throw new IllegalArgumentException("No quarter was found for download");
                            }
                        }else if(index == 4){ //This is the last run, to show that no quarter of this inQuestionYear was found,
                            //hence throw an exception
                            throw new IllegalArgumentException("No quarter was found for download");
                        }
                    }
                } catch (Exception e) {
                    // This handler saves state 102 without checking taskTerminated.
                    DownloadFragment.saveDownloadState(mContext,102);
                    DownloadFragment.animateTerminalState(mContext, false,
                            "Toleo jipya la lesoni halikupatikana, huenda liko kwenye maandalizi. Unaweza kujaribu kupakua tena baadae");
                }
            }
        }else {
            Log.i(Lesson.TAG, "onComplete: The fourth quarter was not found");
            try {
                String inQuestionYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                int savedDataCount = 0;
                // Keys are read as 1 to size(), as in the other selection methods.
                for(int i=0; i<quarterInfo.size(); i++){
                    int index = i + 1;
                    if(quarterInfo.get(index).state != null
                            && quarterInfo.get(index).state.equalsIgnoreCase(inQuestionYear)){
                        String startDate = quarterInfo.get(index).startDate;
                        String quarterTitle = quarterInfo.get(index).quarterTitle;
                        quarterInfoForSaving.put(index,quarterInfo.get(index));
                        Log.e(Lesson.TAG, "saveRelevantQuarterData: QuarterTitle == "+ quarterTitle);
                        Log.e(Lesson.TAG, "saveRelevantQuarterData: QuarterStartDate == "+ startDate);
                        savedDataCount += 1;
                        int [] startDateIndices = MethodUtils.getMonthAndDateIndicesFromString(startDate);
                        String lastDate = Lesson.generateDatesForThisQuarter(index, startDateIndices[0]+1, startDateIndices[1], startDateIndices[2])
                                .get(90);
                        int [] lastDateIndices = MethodUtils.getMonthAndDateIndicesFromString(lastDate);
                        Log.e(Lesson.TAG, "saveRelevantQuarterData: lastQuarterDate == "+lastDate );
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(Calendar.MONTH, lastDateIndices[0]);
                        calendar2.set(Calendar.DATE, lastDateIndices[1]);
                        calendar2.set(Calendar.YEAR, lastDateIndices[2]);
                        calendar2.set(Calendar.HOUR_OF_DAY, 23);
                        calendar2.set(Calendar.MINUTE, 59);
                        calendar2.set(Calendar.SECOND, 59);
                        long lastQuarterTime = calendar2.getTimeInMillis();
                        calendar2.clear();
                        calendar2.set(Calendar.MONTH, MethodUtils.getCurrMonth()-1);
                        calendar2.set(Calendar.DATE, MethodUtils.getCurrDate());
                        calendar2.set(Calendar.YEAR, MethodUtils.getCurrYear());
                        // Today at midnight is compared with the quarter's end at 23:59:59.
                        long currTime = calendar2.getTimeInMillis();
                        // The first running quarter is downloaded and the loop stops.
                        if(lastQuarterTime>currTime){
                            Log.e(Lesson.TAG, "saveRelevantQuarterData: the current quarter for download == " + index);
                            proceedToPerformDownload(index);
                            break;
                        }else{
                            //This is the last run, to show that no quarter of this inQuestionYear is valid,
                            //hence throw an exception

                            if(i == quarterInfo.size()-1) // It is the end
                                throw new IllegalArgumentException("No quarter was found for download");

                        }
                    }else if(i == quarterInfo.size()-1)
                        throw new IllegalArgumentException("No quarter was found for download");

                }
                // Also reached when quarterInfo is empty, because the loop then throws nothing and
                // starts no download.
                Log.i(Lesson.TAG, "onComplete: The saved quarter data count == " + savedDataCount);
            } catch (Exception e) {
                // The no-quarter failures from this branch end here with state 102.
                DownloadFragment.saveDownloadState(mContext,102);
                DownloadFragment.animateTerminalState(mContext, false,
                        "Toleo jipya la lesoni halikupatikana, huenda liko kwenye maandalizi. Unaweza kujaribu kupakua tena baadae");
            }
        }
    }

    /**
     * Lets the owner stop the task: replies already in flight still arrive, but inserts and the
     * guarded failure messages are skipped once it is true.
     */
    public void setTaskTerminated(boolean taskTerminated){this.taskTerminated=taskTerminated;}

    /*==================================================================
    The method computes the current date into a string and searches in
    the saved quarters for the one whose 91 days period includes today's
    date. It then returns that quarter. If no quarter was found, it
    returns -1 when no quarter data is available, otherwise the count of
    quarters with a start date.
    ------------------------------------------------------------------*/
    private int calculateQuarter(){

        //generate the dates of each quarter and compare them with today's date
        int date = MethodUtils.getCurrDate();
        // Today's date is built as "MonthName, d, yyyy" with names from
        // LauncherActivity.loadMonths(), and compared case-insensitively with each generated
        // quarter date, so both must use the same layout.
        int month = MethodUtils.getCurrMonth();
        int year = MethodUtils.getCurrYear();
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: month == " + month);
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: date == " + date);
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: year == " + year);
        List<String> months = LauncherActivity.loadMonths();
        String monthName = "";
        int index = 0;
        // Walks the list with a 1-based counter; month 3 takes months.get(2), and a month outside
        // the list leaves monthName empty.
        while(index < months.size()){
            index ++;
            if(month == index){
                monthName = months.get(index-1);
            }
        }
        String fullDateString = monthName+", "+date+", "+year;
        int quarterIndex = 0;
        int latestQuarterAvailable = 0;
        // index now holds the result, with -1 meaning today was found in no quarter.
        index = -1;
        // Quarters 1 to 4 are checked in order; the break leaves only the inner loop, so if today
        // falls in two quarters the later one wins.
        while(quarterIndex < 4){
                quarterIndex ++;
                if(quarterInfoForSaving.get(quarterIndex)!=null){
                    String startDateString = quarterInfoForSaving.get(quarterIndex).startDate; // return a string which we can format
                    Log.e(Lesson.TAG, "getCurrentQuarterIndex: (startDateString != null) == "+(startDateString != null));
                    Log.e(Lesson.TAG, "getCurrentQuarterIndex: startDateString == "+ startDateString);
                    if(startDateString != null) {
                        // Counts quarters that have a start date rather than recording the highest
                        // index; data for quarters 1 and 3 gives 2.
                        latestQuarterAvailable ++;
                        int[] dateInfo = MethodUtils.getMonthAndDateIndicesFromString(startDateString);
                        List<String> dates = Lesson.generateDatesForThisQuarter(quarterIndex,
                                dateInfo[0] + 1, dateInfo[1], dateInfo[2]);
                        for (String d : dates) {
                            if (d.equalsIgnoreCase(fullDateString)) {
                                index = quarterIndex;
                                break; // break the inner loop
                            }

                        }
                    }

                }
            }
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: latestQuarterAvailable == "+latestQuarterAvailable);
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: quarter == " + index);
        // Example: two dated quarters with today in neither returns 2; no dated quarter returns
        // -1; today inside quarter 3 returns 3.
        if(latestQuarterAvailable == 0 || index != -1){
            latestQuarterAvailable = index;
        }
        Log.e(Lesson.TAG, "getCurrentQuarterIndex: published quarter == " + latestQuarterAvailable);
        return latestQuarterAvailable;

    }

    /*==========================================================================
    The method facilitate the download of lesson, depending on the quarter of the lesson
    Pass the chosen quarter
    ---------------------------------------------------------------------------*/
    private void downloadTheQuarter(int quarter) {
        // Creates the lesson and teachers-notes tables for the quarter and keeps both writable
        // databases in fields. It then records the quarter in DownloadFragment and starts the
        // reads and the poll. The fields must be set before any listener inserts.
        String tableName = Lesson.getQuarterTableName(quarter);
        databaseForLessonHelper helper = new databaseForLessonHelper(mContext);
        localDatabase = helper.getWritableDatabase();
        localDatabase.execSQL(databaseForLessonHelper.createLessonTableSqlStatement(tableName));
        databaseForTeachersLessonHelper helperForTeachersNotes = new databaseForTeachersLessonHelper(mContext);
        teachersLocalDatabase = helperForTeachersNotes.getWritableDatabase();
        teachersLocalDatabase.execSQL(databaseForTeachersLessonHelper.createTeachersLessonTableSqlStatement(tableName));
        DownloadFragment.setQuarterForDownload(quarter);
        // All 156 reads are issued without waiting; inserts happen later in the listeners.
        performLessonFetch(quarter);
        // The poll is started after the reads are issued and stops as soon as fetchedCount leaves
        // 0.
        executeTimerForDelays();
    }

    /**
     * Does the same setup as downloadTheQuarter, but refuses when the chosen quarter equals
     * Lesson.getCurrentQuarterIndex(mContext) and shows a quarter-not-found message instead.
     */
    private void proceedToPerformDownload(int quarter){
        try{
            int latestQuarter = Lesson.getCurrentQuarterIndex(mContext);
            if(latestQuarter == quarter){
                // NullPointerException signals the refusal; any other NullPointerException raised
                // during the setup below reaches the same handler and shows the same message.
                throw new NullPointerException("The next quarter which is "+(latestQuarter+1)+" is not available for download");
            }else {
                // Unlike downloadTheQuarter, the quarter is recorded in DownloadFragment before
                // the tables are created.
                DownloadFragment.setQuarterForDownload(quarter);
                String tableName = Lesson.getQuarterTableName(quarter);
                databaseForLessonHelper helper = new databaseForLessonHelper(mContext);
                localDatabase = helper.getWritableDatabase();
                localDatabase.execSQL(databaseForLessonHelper.createLessonTableSqlStatement(tableName));
                databaseForTeachersLessonHelper helper2 = new databaseForTeachersLessonHelper(mContext);
                teachersLocalDatabase = helper2.getWritableDatabase();
                teachersLocalDatabase.execSQL(databaseForTeachersLessonHelper.createTeachersLessonTableSqlStatement(tableName));
                performLessonFetch(quarter);
                executeTimerForDelays();
            }
        }catch (NullPointerException e){
            DownloadFragment.saveDownloadState(mContext,102);
            DownloadFragment.animateTerminalState(mContext, false,
                    "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni. Inawezekana bado iko kwenye maandalizi");
            e.printStackTrace();
        }
    }

    /*=====================================================================
    The method, fetch the lessons from firebase storage (cloud database)..
    ---------------------------------------------------------------------*/
    private void performLessonFetch(int quarter) {
        // Reads documents under "Quarter N/data" for the days and under "Quarter
        // N/notes/week_XX/pages" for the notes. Each reply goes to a listener that carries its
        // table name and its day index or week and page.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String currentTableName = Lesson.getQuarterTableName(quarter);
        Log.e(Lesson.TAG, "performLessonFetch: quarterIndex == "+ quarter);
        Log.e(Lesson.TAG, "performLessonFetch: currentTableName == "+currentTableName );
        String day;
        // 91 day documents are requested, matching the 91 dates generated per quarter.
        for(int i=0; i<91; i++){
            // Day 81 (i = 80) uses the literal name day_81; every other day is named with
            // MethodUtils.convertIntegerToZeroBased(i + 1).
            if(i==80){
                day = "day_81";
            } else{
                day = "day_" + MethodUtils.convertIntegerToZeroBased(i+1);
            }
            DocumentReference docRef = db.collection(collection)
                    .document("Quarter "+quarter)
                    .collection("data").document(day);
            Log.d(Lesson.TAG, "onComplete: day == "+ day);
            Log.d(Lesson.TAG, "onComplete: fetchedCount == "+ i );
            // The 0-based loop counter becomes the row's number column, so rows can be ordered
            // however the replies arrive.
            docRef.get().addOnCompleteListener(new completeListener(currentTableName,i));
        }
        //get teachers notes
        for(int i=0; i<13; i++) {
            // Thirteen weeks with five pages each; the week is padded to two digits, so week 3
            // reads week_03 and week 12 stays week_12.
            int week = i + 1;
            String weekIndex;
            if (week < 10) {
                weekIndex = "0" + week;
            } else {
                weekIndex = String.valueOf(week);
            }
            for(int x=0; x<5; x++){
                int page = x + 1;
                // Page documents are named page.1 to page.5, and the page number later picks the
                // array slot.
                String pageIndex = "page.".concat(String.valueOf(page));
                DocumentReference docRef = db.collection(collection)
                        .document("Quarter "+quarter)
                        .collection("notes")
                        .document("week_"+weekIndex)
                        .collection("pages").document(pageIndex);

                Log.d(Lesson.TAG, "onComplete: index == "+ weekIndex );
                docRef.get().addOnCompleteListener(new teachersNotesCompleteListener(currentTableName,week,page));
            }
        }
    }

    /*=============================================================
    This method takes in the teacher's bundle content that have been
    downloaded for the week, creates a content value and adds the
    notes into local database.
    --------------------------------------------------------------*/
    private void addTeachersNotesToLocalDatabase(String tableName, int index) {
        // Writes nothing if the task was terminated or DownloadFragment now runs a different task
        // id. The week's array must exist; otherwise a NullPointerException goes back to the notes
        // listener, which ends the task.
        if(!taskTerminated && DownloadFragment.getTaskId() == mTaskIdentifier) {
            String[] bundleStrings = teachersNotes.getStringArray(String.valueOf(index));
            if (bundleStrings != null) {
                ContentValues values = new ContentValues();
                values.put("page1", bundleStrings[0]);
                values.put("page2", bundleStrings[1]);
                values.put("page3", bundleStrings[2]);
                values.put("page4", bundleStrings[3]);
                values.put("page5", bundleStrings[4]);
                // number holds the week, 1 to 13, while the page texts fill page1 to page5.
                values.put("number", index);
                teachersLocalDatabase.insert(tableName, null, values);
            } else {
                throw new NullPointerException("Attempt is made to get data from a null array object");
            }
        }

    }

    /*===================================================================
    This method takes in the particular document which has been fetched from
    the cloud online database and proceeds to extract the required
    information from it and adds it into the device's database.
    -----------------------------------------------------------------*/
    private void addDocumentToLocalDatabase(DocumentSnapshot doc, String nameOfQuarterTable, int index){
        // Uses the same termination and task-id guard as the notes insert, so replies from a
        // replaced task are dropped.
        if(!taskTerminated && DownloadFragment.getTaskId() == mTaskIdentifier) {
            Log.e(Lesson.TAG, "addDocumentToLocalDatabase: DownloadFragment.getTaskId() == "+DownloadFragment.getTaskId());
            Log.e(Lesson.TAG, "addDocumentToLocalDatabase: mTaskIdentifier == "+mTaskIdentifier);
            // A day document without a date field is skipped without any error.
            String dateToday = doc.getString("date");
            if(dateToday != null){
                int [] monthAndDate = MethodUtils.getMonthAndDateIndicesFromString(dateToday);
                // The weekday index chooses which field keys are read: 7 uses the s keys, 6 uses
                // the f keys, and any other value uses the o keys.
                int dayOfWeek = MethodUtils.getDayOfTheWeekIndex(monthAndDate[0],monthAndDate[1],monthAndDate[2]);
                Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[0] == "+monthAndDate[0]);
                Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[1] == "+monthAndDate[1]);
                Log.d(Lesson.TAG, "addDocumentToLocalDatabase: monthAndDate[2] == "+monthAndDate[2]);
                Log.d(Lesson.TAG, "addDocumentToLocalDatabase: dayOfWeek == "+dayOfWeek);
                ContentValues values;
                // Example: a date giving index 7 stores title, sabbathText, memoryText and content
                // from sKey1 to sKey4, and leaves finalText unset.
                if(dayOfWeek == 7) { // it is sabbath
                    values = new ContentValues();
                    values.put("title", doc.getString("sKey1"));
                    values.put("sabbathText", doc.getString("sKey2"));
                    values.put("memoryText", doc.getString("sKey3"));
                    values.put("content", doc.getString("sKey4"));
                    values.put("dateToday", dateToday);
                    values.put("number", index);
                } else if(dayOfWeek == 6){ //friday
                    values = new ContentValues();
                    values.put("title", doc.getString("fKey1"));
                    values.put("content", doc.getString("fKey2"));
                    values.put("finalText", doc.getString("fKey3"));
                    values.put("dateToday", dateToday);
                    values.put("number", index);
                }else {
                    values = new ContentValues();
                    values.put("title", doc.getString("oKey1"));
                    values.put("content", doc.getString("oKey2"));
                    values.put("finalText", doc.getString("oKey3"));
                    values.put("dateToday", dateToday);
                    values.put("number", index);
                }
                // One row per day, inserted in reply order; the 0-based number column keeps the
                // day order.
                localDatabase.insert(nameOfQuarterTable,null,values);
            }
        }
    }


    /*=======================================================================
    This method actually lists down all the data that has been inserted into the device
    record
    -----------------------------------------------------------------------*/
    private void checkContentsInserted(SQLiteDatabase db, String table){
        // Logs the number, dateToday and title of every row in the given table, ordered by number.
        String[] projection = {"number", "dateToday",
                "title", "sabbathText",
                "memoryText", "finalText",
                "content"
        };
        // How you want the results sorted in the resulting Cursor
        String sortOrder = "number ASC";

        Cursor cursor = db.query(
                table,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );
        // Holds column positions rather than values: the first row adds the positions of number,
        // dateToday and title, which are then read back as entries 0, 1 and 2.
        List itemName = new ArrayList<>();
        Log.d(Lesson.TAG, "onClick: cursor size == "+cursor.getCount());
        Log.d(Lesson.TAG, "onClick: arrayDataIDs size == "+itemName.size());
        for(int k=0; k<itemName.size(); k++){
            Log.d(Lesson.TAG, "onClick: ID == "+itemName.get(k));
        }
        int currentID1;
        while (cursor.moveToNext()) {
            // Column positions are looked up only once, on the first row, because they are the
            // same for every row of the cursor.
            if(cursor.getPosition()==0) {
                currentID1 = cursor.getColumnIndexOrThrow("number");
                itemName.add(currentID1);
                currentID1 = cursor.getColumnIndexOrThrow("dateToday");
                itemName.add(currentID1);
                currentID1 = cursor.getColumnIndexOrThrow("title");
                itemName.add(currentID1);
            }
            currentID1 = (int) itemName.get(0);
            Log.d(Lesson.TAG, "checkContentsInserted: INDEX_NO == "+
                    cursor.getInt(currentID1));
            currentID1 = (int) itemName.get(1);
            Log.d(Lesson.TAG, "checkContentsInserted: DATE_TODAY == "+
                    cursor.getString(currentID1));
            currentID1 = (int) itemName.get(2);
            Log.d(Lesson.TAG, "checkContentsInserted: TITLE == "+
                    cursor.getString(currentID1));
            Log.d(Lesson.TAG, "checkContentsInserted:  ===================== ");

        }

        // The cursor is closed after all rows are logged.
        cursor.close();

    }

    /*=========================================================================
    It is the listener which listens for feedback on the progress of downloading each document within the cloud online database
    --------------------------------------------------------------------------*/
    class completeListener implements OnCompleteListener<DocumentSnapshot> {
        /**
         * The day's 0-based position, written to the number column of its row.
         */
        private final int docIndex;
        String mTableName;

        completeListener(String tableName, int index) {
            mTableName = tableName;
            docIndex = index;
        }

        @Override
        public void onComplete(Task<DocumentSnapshot> task) {
            Log.d(Lesson.TAG, "onComplete: fetch was successful == " + task.isSuccessful());
            // Counted for every reply, success or failure, so the timeout poll stops as soon as
            // any read returns.
            fetchedCount ++;
            try {
                if (task.isSuccessful()) {
                    // Get document obtained
                    DocumentSnapshot document = task.getResult();
                    Log.d(Lesson.TAG, "onComplete: The document exists == " + document.exists());
                    Log.d(Lesson.TAG, "onComplete: ============ no." + docIndex);

                    if (document.exists()) {
                        // Progress is reported after each day is handled, passing the saved
                        // quarter metadata.
                        addDocumentToLocalDatabase(document, mTableName, docIndex);
                        DownloadFragment.updateUIProgressIfVisible(mTaskIdentifier, mContext, quarterInfoForSaving);
                    } else {
                        //Displays prompt message of document being used not found!
                        throw new NullPointerException("The document referred for, day - " + docIndex + "was not found at fireBase cloud");
                    }

                } else { //failed to compete the fetch
                    Log.d("tag", "get failed with ", task.getException());
                    //Sometimes it will be no network while the internet is still on, the timer will handle this
                    //if the internet is not there, then here the failure is handled
                    if (!taskTerminated) {
                        taskTerminated = true;
                        DownloadFragment.saveDownloadState(mContext,102);
                        DownloadFragment.animateTerminalState(mContext, false,
                                "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.");
                    }

                }
            } catch (Exception e) {
                if (!taskTerminated) {
                    taskTerminated = true;
                    DownloadFragment.saveDownloadState(mContext,102);
                    // The failure raised inside the try ends the task with a null message instead
                    // of the network text.
                    DownloadFragment.animateTerminalState(mContext, false, null);

                }
                e.printStackTrace();
            }

        }
    }

    /*=========================================================================
    It is the listener which listens for feedback on the progress of downloading each teachers notes page within the cloud online database
    --------------------------------------------------------------------------*/
    class teachersNotesCompleteListener implements OnCompleteListener<DocumentSnapshot> {
        /**
         * docIndex is the 1-based page number (1 to 5), and week is the 1-based week (1 to 13).
         */
        private int docIndex, week;
        String mTableName;

        teachersNotesCompleteListener(String tableName, int week, int pageIndex) {
            mTableName = tableName;
            docIndex = pageIndex;
            this.week = week;
        }

        @Override
        public void onComplete(Task<DocumentSnapshot> task) {
            Log.d(Lesson.TAG, "onComplete: teachersNotes: fetch was successful == " + task.isSuccessful());
            // Notes replies share fetchedCount with the day replies, so any one of them stops the
            // timeout poll.
            fetchedCount ++;
            Log.d(Lesson.TAG, "onComplete: teachersNotes: The document referred for, week - " + week + ", page." + docIndex);
            try {
                if (task.isSuccessful()) {
                    // Get document obtained
                    DocumentSnapshot document = task.getResult();
                    Log.d(Lesson.TAG, "onComplete: The document exists == " + document.exists());
                    if (document.exists()) {
                        // Pages of a week arrive in any order; the first arrival creates the
                        // five-slot array, and later ones fill their own slot.
                        String[] weekNotes = teachersNotes.getStringArray(String.valueOf(week));
                        if (weekNotes == null) {
                            //Since this is unique for week, we add the page into the week's array
                            String pageNote = document.getString("notes");
                            weekNotes = new String[5];
                            // Page p goes into slot p - 1, so page.1 fills slot 0.
                            weekNotes[docIndex - 1] = pageNote;
                            teachersNotes.putStringArray(String.valueOf(week), weekNotes);
                        } else {
                            String pageNote = document.getString("notes");
                            weekNotes[docIndex - 1] = pageNote;
                            // Scans the slots from the start: a null stops the scan, and the
                            // insert happens only when the last slot is reached with every earlier
                            // slot filled. Example: slot 2 still null stops the scan there and
                            // nothing is written yet.
                            for (int i = 0; i < weekNotes.length; i++) {
                                if (weekNotes[i] != null) {
                                    if (i == weekNotes.length - 1) {
                                        //when all the pages of the week are obtained
                                        addTeachersNotesToLocalDatabase(mTableName, week);
                                    } else {
                                        continue;
                                    }
                                } else {
                                    break;
                                }

                            }

                        }
                        // Progress is updated for every stored page, not only when a week is
                        // complete.
                        DownloadFragment.updateUIProgressIfVisible(mTaskIdentifier, mContext, quarterInfoForSaving);
                    } else {
                        //Displays prompt message of document being used not found!
                        throw new NullPointerException("The document referred for, week - " + week +
                                ", page." + docIndex + ", was not found at fireBase cloud");
                    }

                } else { //failed to compete the fetch
                    Log.e("tag", "get failed with ", task.getException());
                    //Sometimes it will be no network while the internet is still on, the timer will handle this
                    //if the internet is not there, then here the failure is handled
                    if (!taskTerminated) {
                        // As for day replies, only the first failure is shown.
                        taskTerminated = true;
                        DownloadFragment.saveDownloadState(mContext,102);
                        DownloadFragment.animateTerminalState(mContext, false,
                                "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.");
                    }

                }
            } catch (Exception e) {
                if (!taskTerminated) {
                    taskTerminated = true;
                    DownloadFragment.saveDownloadState(mContext,102);
                    // Any exception, including a missing page or a missing week array in the
                    // insert, ends the task once with a null message.
                    DownloadFragment.animateTerminalState(mContext, false, null);

                }
                e.printStackTrace();
            }

        }
    }

    /*----------------------------------------------------------------
    The listener listens for feedback from the server when fetching
    the quarter information data.
    ---------------------------------------------------------------*/
    class quarterDataFetchCompleteListener implements OnCompleteListener<DocumentSnapshot> {

        /**
         * This listener's own quarter number (1 to 4) hides the task's field, so each reply is
         * stored under the quarter that was read.
         */
        private int quarterIndex;

        quarterDataFetchCompleteListener(int quarterIndex){
            this.quarterIndex = quarterIndex;
        }

        @Override
        public void onComplete(Task<DocumentSnapshot> task) {

            mContext.getSharedPreferences("lessonData", Context.MODE_PRIVATE);
            // Counted before the try, so a failed read still counts.
            quarterFetchCount++;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        Log.d(Lesson.TAG, "onComplete: The document != null, " + (document != null) );
                        // A missing document stores an empty QuarterData, which the selection
                        // treats as a quarter with no state.
                        if (document.exists()) {
                            String docState = document.getString("state");
                            String quarterStartDate =  document.getString("QuarterStartDate");
                            String quarterTitle =  document.getString("QuarterTitle");
                            //Place it in an array, so as that it will be easily accessible.
                            //First, save it into an object.
                            QuarterData data = new QuarterData();
                            data.quarterTitle = quarterTitle;
                            data.startDate = quarterStartDate;
                            data.state = docState;
                            //Add the quarter data to the array
                            quarterInfo.put(quarterIndex,data);
                            Log.e(Lesson.TAG, "onComplete: data added, quarterIndex == "+ quarterIndex);
                            Log.e(Lesson.TAG, "onComplete: quarterStartDate == "+quarterStartDate );
                            Log.e(Lesson.TAG, "onComplete: quarterTitle == "+ quarterTitle);
                            Log.e(Lesson.TAG, "onComplete: docState == "+docState);

                        }else {
                            Log.e(Lesson.TAG, "onComplete: no data obtained, quarterIndex == "+ quarterIndex);
                            QuarterData data = new QuarterData();
                            quarterInfo.put(quarterIndex, data);
                        }
                    } else {
                        throw new Exception("The fetch task for quarter data was not successful");
                    }
                    Log.e(Lesson.TAG, "onComplete: quarterFetchCount == "+ quarterFetchCount);
                    //after getting the data of four fetches of the quarters, then it is time to start the download
                   if(quarterFetchCount==4){
                       // Only the fourth reply chooses and starts the download; the reset lets a
                       // later round count from zero.
                       quarterFetchCount = 0;
                       //identify the quarter that is applicable for download and then initialize download of that quarter lesson
                       int currQuarterForDownload = determineLatestQuarterIndexAndSaveQuarterInfo();
                       Log.e(Lesson.TAG, "onComplete: currQuarterForDownload == "+ currQuarterForDownload);
                       // 0 from the selection is turned into an exception, and the catch below
                       // shows the failure message.
                       if(currQuarterForDownload==0)
                           throw new NullPointerException("No quarter was found eligible for download");

                       // Started directly with downloadTheQuarter, without
                       // proceedToPerformDownload's comparison against
                       // Lesson.getCurrentQuarterIndex.
                       downloadTheQuarter(currQuarterForDownload);
                   }
                }
                catch(Exception e){
                    // Any failure, including an exception thrown during selection or setup, saves
                    // state 102 and shows the quarter-information failure message.
                    DownloadFragment.saveDownloadState(mContext,102);
                    DownloadFragment.animateTerminalState(mContext, false, "Taarifa ya lesoni kuhusu robo mpya haikupakuliwa." +
                            " Taarifa hii huijulisha programu kuwa inaenda kupakua lesoni ya robo gani. Hili halikuwezekana kwasababu ya hitilafu ya kimtandao");
                    // The reset on failure means the other replies of the same round can no longer
                    // reach four, so no download starts after a failed read.
                    quarterFetchCount = 0;
                    e.printStackTrace();
                }

            }
        }

}
