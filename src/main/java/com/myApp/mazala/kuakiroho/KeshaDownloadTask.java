package com.myApp.mazala.kuakiroho;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;

/**
 * Runs the yearly download in three asynchronous stages: the titles document, then one state check
 * per month, then one request per day. Each stage starts only from the callbacks of the stage
 * before it, so the work continues after run() returns. Any failure saves download state 102.
 */
public class KeshaDownloadTask implements Runnable {

    // Instance variables
    private final long mTaskIdentifier;
    private final Context mContext;
    /**
     * Set by the first failing callback, so the terminal state and message are reported once, not
     * once per failing request. It is also checked before every insert.
     */
    private boolean taskTerminated;
    /**
     * Keyed by calendar month (1 to 12). get() returns false for a month that has no entry, so a
     * month whose check threw before storing a result counts as not eligible.
     */
    private final SparseBooleanArray monthDownloadEligibility = new SparseBooleanArray();
    private int[] monthsForDownload;
    private SQLiteDatabase localDatabase;
    private FirebaseFirestore cloudDatabase;
    /**
     * Counts finished month-check callbacks, whether they succeeded or failed. The eligibility
     * decision runs only when this equals monthsForDownload.length.
     */
    private int fetchCount;
    /**
     * Running row numbers per semester, assigned when each day is requested rather than when it
     * arrives, so rows keep calendar order. For example, January takes 1 to 31 and 1 February gets
     * 32.
     */
    private int semesterOneIndex, semesterTwoIndex;

    KeshaDownloadTask(Context context, long taskIdentifier) {
        mTaskIdentifier = taskIdentifier;
        taskTerminated = false;
        mContext = context;
    }

    public void setTaskTerminated(boolean terminated) {
        taskTerminated = terminated;
    }

    @Override
    public void run() {
        // Create a FireStore instance for fetching data from the server database
        cloudDatabase = FirebaseFirestore.getInstance();

        // Create an instance of the local database for storing data
        databaseForKeshaHelper databaseHelper = new databaseForKeshaHelper(mContext);
        localDatabase = databaseHelper.getWritableDatabase();

        // Begin the process of fetching available titles for the notes
        fetchTitles();
    }

    private void fetchTitles() {
        // Fetch the titles of the devotional notes from the server.
        cloudDatabase.collection("Kesha").document("Titles").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        try {
                            // Check if the task was successful
                            if (!task.isSuccessful())
                                throw new Exception("The title validation data was not fetched successfully");

                            // If successful, fetch the DocumentSnapshot object
                            DocumentSnapshot titleDocument = task.getResult();
                            Log.d("Kesha", "onComplete: The document == null, " + (titleDocument == null));

                            // Validate the fetched document snapshot
                            if (titleDocument == null || !titleDocument.exists())
                                throw new NullPointerException("The document requested was not found in the database");

                            // Check if the fetched document is valid.
                            // Will validate this by checking the value of the field 'year' against data from the system clock (local)
                            String docState = titleDocument.getString("year");
                            // The year is compared as text, so the "year" field must hold the year
                            // as a string. A numeric field reads as null here and ends the
                            // download.
                            String currentYear = String.valueOf(MethodUtils.getCurrYear());
                            Log.d("Kesha", "onComplete: The docState == null, " + (docState == null));

                            Log.e("Kesha", "onComplete: docState == " + docState);
                            if (docState != null) {
                                if (docState.equalsIgnoreCase(currentYear)) {
                                    // The state of the document fetched is valid, begin title extraction for all semesters
                                    Log.e("Kesha", "onComplete: Title state is valid");
                                    String title1 = titleDocument.getString("semester 1");
                                    String title2 = titleDocument.getString("semester 2");

                                    // Invoke the method for performing state validation and setting the appropriate semester data needed to fetch.
                                    performMonthStateVerification(title1, title2);
                                } else {
                                    Log.e("Kesha", "onComplete: Title state is not valid");
                                    throw new IllegalStateException("The title state is not valid");
                                }
                            } else {
                                throw new NullPointerException("The field for which data is requested does not exist");
                            }
                        } catch (NullPointerException e) {
                            // The document or its 'year' field is missing.
                            // Update the download state to reflect a terminal state(102 => terminal state)
                            DownloadFragment.saveDownloadState(mContext, 102);

                            // Animate the UI on the main thread to notify the user of this default.
                            DownloadFragment.animateTerminalState(mContext, false, "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari");
                            e.printStackTrace();
                            fetchCount = 0;
                        } catch (IllegalStateException e) {
                            // The document's 'year' field does not match the current year.
                            // Update the download state to reflect a terminal state(102 => terminal state)
                            DownloadFragment.saveDownloadState(mContext, 102);

                            // Animate the UI on the main thread to notify the user of this default.
                            DownloadFragment.animateTerminalState(mContext, false, "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari");
                            e.printStackTrace();
                            fetchCount = 0;
                        } catch (Exception e) {
                            // Something unexpected occurred.
                            // Update the download state to reflect a terminal state(102 => terminal state).
                            // Animate the UI on the main thread to notify the user of this default.
                            DownloadFragment.saveDownloadState(mContext, 102);
                            DownloadFragment.animateTerminalState(mContext, false, "Taarifa ya kesha inayoifahamisha programu kuwa kesha liko tayari au bado, haikupakuliwa. Kuna hitilafu ya kimtandao imetokea.");
                            e.printStackTrace();
                            fetchCount = 0;
                        }
                    }
                });
    }

    /**
     * Chooses which months to download, stores the semester titles, then checks every chosen month
     * document before any day is fetched.
     */
    private void performMonthStateVerification(String title1, String title2){
        // Set appropriate semester data to fetch
        SharedPreferences.Editor editor = mContext.getSharedPreferences("keshaData", Context.MODE_PRIVATE).edit();
        editor.apply();

        Log.e("Kesha", "performMonthStateVerification: title1 == " + title1);
        Log.e("Kesha", "performMonthStateVerification: title2 == " + title2);
        // Inside the first semester only months 1 to 6 are fetched, and both tables are emptied so
        // nothing from an earlier year remains.
        if (isInFirstSemester()) {
            // We might be at the beginning of a new year, therefore beginning the process of downloading
            // the devotional notes for which this is the first day to be offered remotely
            // Set App to download data for semester 1 onward
            Log.e("Kesha", "run: first semester download");
            monthsForDownload = new int[]{1, 2, 3, 4, 5, 6};
            editor.putString("semesterOneTitle", title1).commit();
            editor.putString("semesterTwoTitle", mContext.getString(R.string.notYet)).commit();

            // Reset local databases for both semesters to a null state incase data that exists is out-dated
            try {
                // Each table has its own try, so a failure on one still lets the other be cleared
                // and the month checks run.
                localDatabase.delete("semester1", null, null);
                String query = databaseForKeshaHelper.createDevotionalTableSqlStatement("semester1");
                localDatabase.execSQL(query);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This could either be the first or the second semester. Further verification is necessary
            // On verification, we might have to begin a full-scale download for all the devotional notes or just the second semester's;
            Log.e("Kesha", "run: second semester download");
            // Rows already in semester1 mean only months 7 to 12 are needed. An empty table, or
            // any exception such as a missing table, leads to a full 12-month download.
            try {
                String[] selectionColumn = new String[]{"dateToday", "title", "bibleText", "bibleTextReference", "content"};
                Cursor cursor = DownloadFragment.devotionsDatabase.query("semester1", selectionColumn, null, null, null, null, null);
                if (cursor.getCount() != 0) {
                    // If first semester data exists, this is a normal download for the second semester
                    monthsForDownload = new int[]{7, 8, 9, 10, 11, 12};
                    Log.e("Kesha", "run: 1st semester available, this is a continuous download");

                    editor.putString("semesterTwoTitle", title2).commit();
                } else {
                    // No first semester data is stored, so both semesters have to be downloaded.
                    monthsForDownload = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
                    Log.e("Kesha", "run: This is a full download of all 2 semesters");

                    editor.putString("semesterOneTitle", title1).commit();
                    editor.putString("semesterTwoTitle", title2).commit();
                }
                cursor.close();
            } catch (Exception e) {
                // This indicates that there is no data on first semester because either the table doesn't
                // exist or there was an exception, in both cases
                //  we need to do a whole download
                monthsForDownload = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
                Log.e("Kesha", "run: This is a full download of all 2 semesters");

                editor.putString("semesterOneTitle", title1).commit();
                editor.putString("semesterTwoTitle", title2).commit();
                e.printStackTrace();
            }
        }

        // Both cases empty the second semester table: in the first semester it may hold an earlier
        // year, and otherwise months 7 to 12 are downloaded into it now.
        try {
            localDatabase.delete("semester2", null, null);
            String query = databaseForKeshaHelper.createDevotionalTableSqlStatement("semester2");
            localDatabase.execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Verify the state of each month document scheduled for download
        for (int i = 0; i < monthsForDownload.length; i++) {
            final int calMonth = monthsForDownload[i];
            Log.e("Kesha", "run: month scheduled for download == " + calMonth);

            final String monthName = LauncherActivity.getMonth(calMonth);

            String monthDocument;
            // Month ids are zero-padded to two digits: month 3 gives "03 " plus the name, month 11
            // gives "11 " plus the name.
            if (calMonth < 10)
                monthDocument = "0" + calMonth + " " + monthName;
            else
                monthDocument = calMonth + " " + monthName;

            Log.e("Kesha", "run: monthDocument == " + monthDocument);

            cloudDatabase.collection("Kesha").document(monthDocument).get()
                    .addOnCompleteListener(new documentStateFetchListener(calMonth));
        }
    }

    /*
    Method for verifying whether the client app is running on a new year, not necessarily the
    first day of the first semester but during the first semester.
     */
    static boolean isInFirstSemester(){
        // Only the date fields are replaced here, so currentDate keeps the current time of day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, MethodUtils.getCurrYear());
        cal.set(Calendar.MONTH, MethodUtils.getCurrMonth() - 1);
        cal.set(Calendar.DATE, MethodUtils.getCurrDate());
        long currentDate = cal.getTimeInMillis();

        long[] semesterOneInterval = new long[2];
        // clear() zeroes seconds and milliseconds, so the start bound is exactly midnight on 1
        // January.
        cal.clear();
        cal.set(Calendar.YEAR, MethodUtils.getCurrYear());
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        semesterOneInterval[0] = cal.getTimeInMillis();

        cal.clear();
        cal.set(Calendar.YEAR, MethodUtils.getCurrYear());
        cal.set(Calendar.MONTH, Calendar.JUNE);
        cal.set(Calendar.DATE, 30);
        // Calendar is lenient, so 30 June at hour 24 rolls over to 1 July 00:00. The first
        // semester therefore runs from just after midnight on 1 January to the end of June, the
        // months its download holds.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        semesterOneInterval[1] = cal.getTimeInMillis();

        // The start bound is exclusive: exactly 00:00:00.000 on 1 January is not treated as first
        // semester.
        boolean firstSemester = currentDate > semesterOneInterval[0] && currentDate <= semesterOneInterval[1];
        Log.e("Kesha", "isInFirstSemester: == " + (firstSemester));
        return currentDate > semesterOneInterval[0] && currentDate <= semesterOneInterval[1];
    }

    /**
     * Checks one month document. monthIndex is the calendar month, not a position in
     * monthsForDownload.
     */
    class documentStateFetchListener implements OnCompleteListener<DocumentSnapshot>{
        private int monthIndex;
        documentStateFetchListener(int index){
            monthIndex = index;
        }

        @Override
        public void onComplete(Task<DocumentSnapshot> task) {
            // Incremented before anything can throw, so failed checks still count and the final
            // comparison can be reached.
            fetchCount++;
            try {
                // Check if the task was successful
                if (!task.isSuccessful()) {
                    throw new Exception("The Month validation data was not fetched successfully");
                }

                DocumentSnapshot snapshot = task.getResult();
                if (snapshot.exists()) {
                    String docState = snapshot.getString("year");
                    String currentYear = String.valueOf(MethodUtils.getCurrYear());

                    Log.d("Kesha", "onComplete: The docState == null, " + (docState == null));
                    Log.e("Kesha", "onComplete: docState == " + docState);
                    Log.e("Kesha", "onComplete: monthIndex == " + monthIndex);
                    if (docState == null) {
                        throw new NullPointerException("The field for which data is requested does not exist");
                    }
                    if (docState.equalsIgnoreCase(currentYear)) {
                        Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", is valid");
                        monthDownloadEligibility.put(monthIndex, true);
                    } else {
                        Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", is not valid");
                        monthDownloadEligibility.put(monthIndex, false);
                    }
                } else {
                    Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", was not found");
                    monthDownloadEligibility.put(monthIndex, false);
                }

                        /*
                    Only continue fetching data from the server when you are sure that all the month documents
                    required for the download exist and are valid.
                        */
                if (fetchCount == monthsForDownload.length) {
                    // The first ineligible month reports the terminal state and stops the loop.
                    // performDataFetch runs only after the last month has also passed.
                    for (int i = 0; i < monthsForDownload.length; i++) {
                        if (!monthDownloadEligibility.get(monthsForDownload[i])) {
                            DownloadFragment.saveDownloadState(mContext, 102);
                            DownloadFragment.animateTerminalState(mContext, false, "Kesha la asubuhi haliko tayari, bado linaandaliwa. Utaweza kulipakua likishakuwa tayari");
                            break;
                        } else if (i == (monthsForDownload.length - 1)) {
                            performDataFetch(monthsForDownload);
                        }
                    }
                }
            } catch (NullPointerException e) {
                // The month document has no 'year' field.
                // Update the download state to reflect a terminal state(102 => terminal state)
                // Animate the UI on the main thread to notify the user of this default.
                if (!taskTerminated) {
                    taskTerminated = true;
                    DownloadFragment.saveDownloadState(mContext, 102);
                    DownloadFragment.animateTerminalState(mContext, false, "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari");
                    e.printStackTrace();
                    fetchCount = 0;
                }
            } catch (Exception e) {
                // Something unexpected occurred.
                // Update the download state to reflect a terminal state(102 => terminal state).
                // Animate the UI on the main thread to notify the user of this default.
                if (!taskTerminated) {
                    taskTerminated = true;
                    DownloadFragment.saveDownloadState(mContext, 102);
                    DownloadFragment.animateTerminalState(mContext, false, "Taarifa ya kesha inayoifahamisha programu kuwa kesha liko tayari au bado, haikupakuliwa. Kuna hitilafu ya kimtandao imetokea.");
                    e.printStackTrace();
                    fetchCount = 0;
                }
            }
        }
    }

    /*
        After all the validation processes for the titles and months availability have been completed,
        and appropriate data configured for download, proceed with fetching data from the server database.
         */

    private void performDataFetch(int[] months) {
        // One request per day. February's length depends on the current year, so a leap year asks
        // for 29 documents.
        for (final int month : months) {
            final String monthName = LauncherActivity.getMonth(month);
            int noOfDays = MethodUtils.getNoOfDays(month, MethodUtils.getCurrYear());

            String folderName = null;
            if (month < 10) {
                folderName = "0" + month + " " + monthName;
            } else {
                folderName = month + " " + monthName;
            }

            for (int dayNo = 1; dayNo <= noOfDays; dayNo++) {

                String documentName;
                // Day ids are the month name plus a two-digit day, e.g. day 7 becomes "_07".
                if (dayNo < 10)
                    documentName = monthName + "_0" + dayNo;
                else
                    documentName = monthName + "_" + dayNo;

                // Months 1 to 6 go to the semester one counter and table, months 7 to 12 to
                // semester two.
                if (month <= 6) {
                    // Data will be stored in the first semester database
                    DocumentReference parallelDataDocument = cloudDatabase.collection("Kesha").document(folderName).collection("data").document(documentName);
                    semesterOneIndex++;

                    // Fetch the day's document asynchronously
                    parallelDataDocument.get().addOnCompleteListener(new dataItemFetchCompleteListener(month, semesterOneIndex));

                } else {
                    //  Data will be stored in the second semester database
                    DocumentReference parallelDataDocument = cloudDatabase.collection("Kesha").document(folderName).collection("data").document(documentName);
                    semesterTwoIndex++;

                    // Fetch the day's document asynchronously
                    parallelDataDocument.get().addOnCompleteListener(new dataItemFetchCompleteListener(month, semesterTwoIndex));
                }
            }
        }
    }

    /**
     * Stores one day's document. Fields "a" to "d" map to title, bible text, reference and
     * content.
     */
    class dataItemFetchCompleteListener implements OnCompleteListener<DocumentSnapshot>{
        private final int mDatabaseIndex, monthIndex;
        dataItemFetchCompleteListener(int monthNumber, int databaseIndex){
            mDatabaseIndex = databaseIndex;
            monthIndex = monthNumber;
        }

        @Override
        public void onComplete(Task<DocumentSnapshot> task) {
            try {
                if (!task.isSuccessful()) throw new Exception("There was an error while fetching data from server");

                DocumentSnapshot snapshot = task.getResult();
                if (snapshot.exists()) {
                    String title = snapshot.getString("a");
                    String bibleText = snapshot.getString("b");
                    String bibleTextReference = snapshot.getString("c");
                    String content = snapshot.getString("d");
                    String date = snapshot.getString("date");
                    // This order must match the indices read in saveDataToLocalDatabase.
                    String[] arrSnapshot = new String[]{title, bibleText, bibleTextReference, content, date};

                    if (monthIndex <= 6) {
                        // Data will be stored in the first semester database
                        saveDataToLocalDatabase(arrSnapshot, "semester1", mDatabaseIndex);
                        DownloadFragment.updateUIProgressForData(mTaskIdentifier, mContext);
                    } else {
                        //  Data will be stored in the second semester database
                        saveDataToLocalDatabase(arrSnapshot, "semester2", mDatabaseIndex);
                        DownloadFragment.updateUIProgressForData(mTaskIdentifier, mContext);
                    }
                } else {
                    // A single missing day document ends the whole download, reported once.
                    if (!taskTerminated) {
                        taskTerminated = true;
                        DownloadFragment.saveDownloadState(mContext, 102);
                        DownloadFragment.animateTerminalState(mContext, false, "Kuna hitilafu ya kimawasiliano imetokea wakati kesha likipakuliwa.");
                    }
                }
            } catch (Exception e) {
                if (!taskTerminated) {
                    taskTerminated = true;
                    DownloadFragment.saveDownloadState(mContext, 102);
                    DownloadFragment.animateTerminalState(mContext, false, null);
                }
            }
        }
    }

    /**
     * Refuses to write when the array is null, the task is terminated, or a newer task has
     * replaced this one. The exception is caught by the calling listener.
     */
    private void saveDataToLocalDatabase(String[] data, String tableName, int dayNumber) {
        // Verify data before writing to the database; incase some data is missing

        if (data == null || DownloadFragment.getTaskId() != mTaskIdentifier || taskTerminated) {
            throw new NullPointerException("Attempt is made to get data from a null array object");
        }

        ContentValues values = new ContentValues();
        values.put("title", data[0]);
        values.put("bibleText", data[1]);
        values.put("bibleTextReference", data[2]);
        values.put("content", data[3]);
        values.put("dateToday", data[4]);
        // The running semester index, not the day of the month.
        values.put("number", dayNumber);

        localDatabase.insert(tableName, null, values);
    }
}
