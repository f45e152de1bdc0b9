/*
 * Runs one lesson or morning-devotion download screen, showing connection status, a percentage and
 * a success or failure end state. onCreate reads the session and quarter from the intent, sets the
 * item total, stores PENDING and registers a connectivity receiver. When a connection appears, the
 * receiver animates the loading layout in, signs in to Firebase anonymously if needed and calls
 * performDownload, which stores RUNNING. Each call to updateUIProgressForData counts one item and
 * stores SUCCESS when the count reaches the total; sign-in errors or a 20 s timeout store FAILED
 * and offer a retry. The state lives in the "lessonData" or "keshaData" preferences chosen by the
 * static session field, and the static progress and total fields are shared with onDestroy, which
 * removes partial data when the activity ends before success.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class Downloader extends AppCompatActivity {
    private static final String TAG = "tag";
    private TextView internetText;
    private LessonDownloadTask lessonDownloadTask;
    /**
     * Session codes passed in the "session" extra. The literal 111 in getDownloadState equals
     * lessonSession, and any other value selects the devotions preferences.
     */
    public static final int lessonSession = 111;
    public static final int devotionsSession = 222;
    /**
     * Static so the static helpers can choose the preference file without an instance. It keeps
     * its value across activity instances and is only assigned when onCreate finds extras.
     */
    private static int sessionForDownload;
    public static ProgressViewModel progressViewModel;
    public static SQLiteDatabase devotionsDatabase;

    private NetworkReceiverDownload networkReceiver;
    /**
     * Set in onResume and cleared in onPause. animateTerminalState checks it on the UI thread and
     * skips the whole animation while it is false.
     */
    public static boolean isActivityResumed;
    /**
     * Count of items reported so far, incremented by updateUIProgressForData. onCreate and the
     * retry action reset it to 0, and onDestroy treats a non-zero value as a download stopped
     * partway.
     */
    public static int progress;

    /**
     * The receiver is created with the activity so that onCreate registers, and onDestroy
     * unregisters, the same instance.
     */
    public Downloader() {
        networkReceiver = new NetworkReceiverDownload();
    }

    /**
     * Denominator for the percentage. The lesson path fixes it at 156, and the devotions path
     * takes it from getTotalNumberOfDevotionDays.
     */
    private static int totalItemsForDownload;
    /**
     * -1 means no quarter was requested, so onDestroy skips the preference reset. It is only
     * assigned in lesson sessions and, being static, keeps its value from an earlier one.
     */
    private static int requiredLessonQuarter = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_download);

        internetText = findViewById(R.id.internetText);
        TextView header = findViewById(R.id.header);
        progress = 0;
        Log.e(TAG, "onCreate: savedInstanceState != null == " + (savedInstanceState != null));

        // Opened before the total is computed because getTotalNumberOfDevotionDays queries it;
        // onDestroy closes it.
        devotionsDatabase = new databaseForKeshaHelper(this).getReadableDatabase();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Must be set before saveDownloadState below, because that method picks the preference
            // file from this field.
            sessionForDownload = bundle.getInt("session");

            if (sessionForDownload == lessonSession) {
                requiredLessonQuarter = bundle.getInt("QuarterIndex");
                totalItemsForDownload = 156;
                header.setText(R.string.lesoni);
            } else {
                totalItemsForDownload = getTotalNumberOfDevotionDays();
                header.setText(R.string.kesha);
            }
        }

        //Save the state as PENDING when this activity is created
        saveDownloadState(this, DOWNLOAD_PENDING);

        //REGISTER A BROADCAST RECEIVER TO LISTEN FOR CHANGES IN NETWORK CONNECTION
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Each connectivity broadcast re-runs onReceive, which either starts the loading flow or
        // shows the offline state.
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * The result becomes totalItemsForDownload, so it must equal the number of
     * updateUIProgressForData calls the devotions download makes; otherwise the exact 100 check
     * there is never met.
     */
    int getTotalNumberOfDevotionDays() {
        int totalNoOfDays = 0;
        int currYear = MethodUtils.getCurrYear();

        if (KeshaDownloadTask.isInFirstSemester()) { //Check whether the current date is in first semester
            //if it is, only the first six months are counted
            for (int i = 1; i <= 6; i++) {
                totalNoOfDays += MethodUtils.getNoOfDays(i, currYear);
            }
        } else {
            //If the first semester table isn't empty, its devotions are available locally,
            //so only the second semester dates are counted.
            //If it is empty, the devotions for the whole year SHOULD be downloaded.
            String[] projection = {
                    "dateToday",
                    "title",
                    "bibleText",
                    "bibleTextReference",
                    "content"
            };
            // Only the row count is used; none of the projected columns are read.
            Cursor cursor = devotionsDatabase.query("semester1", projection,
                    null, null, null, null, null);

            if (cursor.getCount() != 0) {
                for (int i = 7; i <= 12; i++) { //Add 7 to 12 only
                    totalNoOfDays += MethodUtils.getNoOfDays(i, currYear);
                }
            } else {//IF IT IS EMPTY, DOWNLOAD THE WHOLE YEAR
                for (int i = 1; i <= 12; i++) {
                    totalNoOfDays += MethodUtils.getNoOfDays(i, currYear);
                }
            }

            cursor.close();
        }

        Log.e(TAG, "getTotalNumberOfDevotionDays: == " + totalNoOfDays);
        return totalNoOfDays;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;

        int downloadState = getDownloadState(this);
        Log.e(TAG, "onResume: state == " + getStateString(downloadState));

        //If the download already finished, show its terminal state.
        if (internetText.getTranslationY() != 0) {
            // A non-zero translation means the loading layout was shown, either by the connect
            // animation or by the RUNNING restore. Without it nothing has started, so there is no
            // end state to replay.
            if (downloadState == DOWNLOAD_SUCCESS) {
                // SUCCESS means the count already reached the total, so the label is set straight
                // to 100 %.
                int percent = 100;
                String value = String.format(Locale.ENGLISH, "%d %%", percent);

                TextView percentText = findViewById(R.id.percentText);
                percentText.setText(value);

                // The 1500 ms delay is the same one updateUIProgressForData uses before this
                // animation.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Lessons get the default success text from animateTerminalState;
                        // devotions pass their own message.
                        if (sessionForDownload == lessonSession)
                            animateTerminalState(Downloader.this, true, null);
                        else
                            animateTerminalState(Downloader.this, true, "Kesha la asubuhi liko tayari");
                    }
                }, 1500);
            } else if (downloadState == DOWNLOAD_FAILED) {
                // The replay passes null, so the default error text is shown rather than any
                // specific message passed when the failure happened.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTerminalState(Downloader.this, false, null);
                    }
                }, 1500);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While false, end-state animations triggered from callbacks are skipped, and onResume
        // replays them later.
        isActivityResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the static handle opened in onCreate. The cleanup below opens its own
        // connections.
        devotionsDatabase.close();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences mainPrefs = getSharedPreferences("lessonData", 0);

        if (networkReceiver != null) unregisterReceiver(networkReceiver);

        //CHECK DOWNLOAD STATE AND TEACHER-LESSON ENTRIES IN SHARED PREFERENCES
        //CORRECT THEM IF NECESSARY
        //THIS IS IN CASE THE DOWNLOAD WAS CANCELLED BY THE USER BEFORE IT SUCCEEDED
        Log.e(TAG, "onDestroy: progress == " + progress);
        Log.e(TAG, "onDestroy: getDownloadState == " + getStateString(getDownloadState(this)));

        if (getDownloadState(this) != DOWNLOAD_SUCCESS) {
            //DOWNLOAD HAS NOT YET SUCCEEDED
            if (progress != 0) { //SHOULD ONLY ERASE DATA WHEN DOWNLOAD WAS CANCELLED HALFWAY

                if (sessionForDownload == lessonSession) { //LESSON SHOULD BE DELETED

                    // Flags the held lesson task as terminated, when one is held, before its
                    // tables are cleared.
                    if (lessonDownloadTask != null) lessonDownloadTask.setTaskTerminated(true);

                    if (requiredLessonQuarter != -1) {
                        Log.e(TAG, "onDestroy: QuarterTitle is erased");
                        // commit() writes synchronously, so the reset is stored before the
                        // activity is gone. The quarter's start date becomes null and its title
                        // becomes the notYet text.
                        mainPrefs.edit().putString("QuarterStartDate" + requiredLessonQuarter, null).commit();
                        mainPrefs.edit().putString("QuarterTitle" + requiredLessonQuarter, getString(R.string.notYet)).commit();
                    }

                    try {
                        // Inside the try, so an exception from the name lookup, opening or
                        // deleting is only printed and does not stop onDestroy.
                        String quarterTableName = Lesson.getQuarterTableName(requiredLessonQuarter);
                        SQLiteDatabase teachersDatabase = new databaseForTeachersLessonHelper(this).getWritableDatabase();
                        SQLiteDatabase studentsDatabase = new databaseForLessonHelper(this).getWritableDatabase();

                        //This statement will DELETE all the records that were stored
                        //in the teachers database, it also has the same effect to the studentsDatabase.
                        teachersDatabase.delete(quarterTableName, null, null);
                        // The quarter's table has the same name in both databases, so the same
                        // call clears each.
                        studentsDatabase.delete(quarterTableName, null, null);

                        //Closing the databases
                        teachersDatabase.close();
                        studentsDatabase.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else { //KESHA YA ASUBUHI SHOULD BE DELETED

                    // This local writable connection shadows the static field, which was already
                    // closed above.
                    SQLiteDatabase devotionsDatabase = new databaseForKeshaHelper(this).getWritableDatabase();

                    //DELETE ONLY FIRST SEMESTER DEVOTIONS
                    if (KeshaDownloadTask.isInFirstSemester()) {
                        try {
                            // In the first semester only months 1 to 6 are counted for download,
                            // so only semester1 is cleared and semester2 is left as it is.
                            devotionsDatabase.delete("semester1", null, null);

                            // After the rows are deleted, the helper's creation statement for the
                            // table is run. An exception in either step is printed and the
                            // remaining steps of this try are skipped.
                            String createSemesterOneTableStatement = databaseForKeshaHelper.createDevotionalTableSqlStatement("semester1");
                            devotionsDatabase.execSQL(createSemesterOneTableStatement);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //DELETE BOTH FIRST AND SECOND SEMESTER DEVOTIONS
                        try {
                            // Outside the first semester both tables are cleared, matching the
                            // second-half or whole-year count chosen in
                            // getTotalNumberOfDevotionDays.
                            devotionsDatabase.delete("semester1", null, null);
                            devotionsDatabase.delete("semester2", null, null);

                            String createSemesterOneTableStatement = databaseForKeshaHelper.createDevotionalTableSqlStatement("semester1");
                            String createSemesterTwoTableStatement = databaseForKeshaHelper.createDevotionalTableSqlStatement("semester2");

                            devotionsDatabase.execSQL(createSemesterOneTableStatement);
                            devotionsDatabase.execSQL(createSemesterTwoTableStatement);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    devotionsDatabase.close();

                }
            }
        }
    }

    /**
     * Back is refused with a snackbar while the state is RUNNING. In any other state the caller
     * gets the stored state and the requested quarter in the result intent.
     */
    @Override
    public void onBackPressed() {
        if (getDownloadState(this) == DOWNLOAD_RUNNING) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), "Lesoni bado inapakuliwa", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.teal));
            snackbar.show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("downloadState", getDownloadState(this));
            // For a devotions session this is -1, or whatever quarter an earlier lesson session
            // left in the static field.
            intent.putExtra("quarterRequested", requiredLessonQuarter);

            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    /**
     * The states are stored under this key in the session's preference file. PENDING is also the
     * value read back when nothing has been stored.
     */
    public static final String DOWNLOAD_STATE_KEY = "downloadState";
    public static final int DOWNLOAD_FAILED = 102;
    public static final int DOWNLOAD_PENDING = 104;
    public static final int DOWNLOAD_SUCCESS = 101;
    public static final int DOWNLOAD_RUNNING = 103;

    //save state preferences here..
    public static void saveDownloadState(Context context, int state) {
        // Lessons use "lessonData" and every other session uses "keshaData", so each download type
        // keeps its own state. apply() writes to disk asynchronously, but the new value is visible
        // to getDownloadState at once.
        SharedPreferences downloadStatePrefs = sessionForDownload == lessonSession ?
                context.getSharedPreferences("lessonData", 0) :
                context.getSharedPreferences("keshaData", 0);
        downloadStatePrefs.edit().putInt(DOWNLOAD_STATE_KEY, state).apply();
    }

    /**
     * Reads the same file that saveDownloadState chooses and returns PENDING when no state is
     * saved.
     */
    public static int getDownloadState(Context context) {
        SharedPreferences downloadStatePrefs = sessionForDownload == 111 ?
                context.getSharedPreferences("lessonData", 0) :
                context.getSharedPreferences("keshaData", 0);

        return downloadStatePrefs.getInt(DOWNLOAD_STATE_KEY, DOWNLOAD_PENDING);
    }

    /**
     * RUNNING is stored first. This also ends the authentication timeout loop, which only reposts
     * itself while the state is PENDING.
     */
    void performDownload(Context context) {
        saveDownloadState(context, DOWNLOAD_RUNNING);

        new ThreadExecutor();
    }

    /**
     * Moves the loading layout to its end state. On the UI thread and only while resumed, it
     * raises internetText and fades the bar, swaps in the given message or a default success or
     * failure text, then fades in the check or denial icon.
     */
    static void animateTerminalState(Context context, final boolean success, final String message) {
        final Activity activity = (Activity) context;
        Log.e(TAG, "animateTerminalState: isActivityResumed == " + isActivityResumed);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted runnable, so a pause between posting and running also
                // skips the animation; onResume replays it.
                if (isActivityResumed) {
                    String terminalMessage = null;
                    if (success) terminalMessage = (message != null ? message : "Lesoni iko tayari.");
                    else
                        terminalMessage = (message != null ? message : "Kuna hitilafu imetokea wakati Lesoni inapakuliwa");

                    // The same offset the connect animation lowers internetText by, so the text
                    // returns to its resting translation of 0.
                    final float transY = MethodUtils.screenDensityScale(activity) * 112;
                    final ImageView check = activity.findViewById(R.id.check);
                    final TextView internetText = activity.findViewById(R.id.internetText);

                    final LinearLayout loadingBar = activity.findViewById(R.id.loadingBar);

                    final String finalTerminalMessage = terminalMessage;

                    AnimatorSet terminalAnimatorSet = new AnimatorSet();
                    AnimatorSet animatorSet = new AnimatorSet();

                    ObjectAnimator loadingTextAlphaTo0 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1.0f, 0.0f);
                    ObjectAnimator loadingTextAlphaTo1 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0.0f, 1.0f);

                    loadingTextAlphaTo0.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The text is swapped while fully transparent, between the fade out
                            // and the fade in.
                            internetText.setText(finalTerminalMessage);
                        }
                    });

                    animatorSet.play(loadingTextAlphaTo0).before(loadingTextAlphaTo1);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

                    // One fraction drives both views. At 0.5 the text sits at half of transY and
                    // the bar has alpha 0.5; at 1 the text is at 0 and the bar is invisible.
                    final ValueAnimator loadingBarEscapingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    loadingBarEscapingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float multiplier = (float) animation.getAnimatedValue();
                            internetText.setTranslationY(transY - (transY * multiplier));
                            loadingBar.setAlpha(1.0f - multiplier);
                        }
                    });

                    loadingBarEscapingAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Set to GONE after the fade so the hidden bar no longer takes layout
                            // space.
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
                    loadingBarEscapingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    // Order: the bar fades while the text rises, then the text fades out, changes
                    // and fades in. The icon animation starts from this set's end listener.
                    terminalAnimatorSet.play(loadingBarEscapingAnimator).before(animatorSet);

                    terminalAnimatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            ObjectAnimator doneIconAnimator = ObjectAnimator.ofFloat(check, View.ALPHA, 0.0f, 1.0f);
                            doneIconAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                            doneIconAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // The check view starts with the success drawable. Failures
                                    // swap it here, and the retry in timeOutError swaps it back.
                                    if (!success)
                                        check.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_denial));

                                    check.setVisibility(View.VISIBLE);
                                }
                            });
                            doneIconAnimator.setDuration(300);
                            doneIconAnimator.start();
                        }
                    });

                    // Sets 300 ms on each child animation, not on the set as a whole.
                    terminalAnimatorSet.setDuration(300);
                    terminalAnimatorSet.start();
                }
            }
        });
    }

    /**
     * Blocks the calling thread on the future until WorkManager answers. An empty list or any
     * exception gives false, and BLOCKED or CANCELLED count as not scheduled.
     */
    static boolean isDownloadRequestScheduled(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);

        ListenableFuture<List<WorkInfo>> workInfos = workManager.getWorkInfosByTag("lessonDownload");

        try {
            List<WorkInfo> workInfoList = workInfos.get();

            //Only the state of the last work info decides the result
            boolean scheduled = false;
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State workState = workInfo.getState();

                // Example: states [ENQUEUED, CANCELLED] give false, and [CANCELLED, SUCCEEDED]
                // give true.
                scheduled = workState == WorkInfo.State.ENQUEUED ||
                        workState == WorkInfo.State.RUNNING ||
                        workState == WorkInfo.State.SUCCEEDED ||
                        workState == WorkInfo.State.FAILED;
            }
            return scheduled;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same blocking query as isDownloadRequestScheduled, but only ENQUEUED or RUNNING count, so
     * finished work gives false.
     */
    static boolean isDownloadRequestRunning(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);

        ListenableFuture<List<WorkInfo>> workInfos = workManager.getWorkInfosByTag("lessonDownload");

        try {
            List<WorkInfo> workInfoList = workInfos.get();

            //Only the state of the last work info decides the result
            boolean running = false;
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State workState = workInfo.getState();

                running = workState == WorkInfo.State.ENQUEUED || workState == WorkInfo.State.RUNNING;
            }
            return running;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counts one item on the caller's thread, then draws the percentage and checks for completion
     * on the UI thread.
     */
    static void updateUIProgressForData(final Context context) {
        final Activity activity = (Activity) context;
        // The count is incremented before the runnable is posted, so quick successive calls may
        // each read a later count when their runnables run.
        progress++;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // UI Changes.
                TextView percentText = activity.findViewById(R.id.percentText);

                Log.e(TAG, "onChanged: increment value == " + progress);

                // Example: with 156 items, progress 39 gives 0.25 and shows "25 %". The int cast
                // truncates, so 155 of 156 (99.36) shows "99 %".
                float progressValue = (float) progress / totalItemsForDownload;
                progressValue = progressValue * 100;

                percentText.setText(String.format(Locale.ENGLISH, "%d %%", (int) progressValue));

                Log.d(TAG, "onChanged: progress value == " + progressValue);
                // Exact equality: only progress equal to totalItemsForDownload yields 1.0 × 100 =
                // 100.
                if (progressValue == 100) {

                    // SUCCESS is stored before the animation so that onBackPressed and onDestroy
                    // see a finished download and keep its data.
                    saveDownloadState(activity, DOWNLOAD_SUCCESS);

                    ThreadExecutor threadExecutor = new ThreadExecutor();
                    threadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            //LOAD THE KESHA WHEN AVAILABLE, ONCE DEVOTIONS ARE DOWNLOADED
                            LauncherActivity.devotionBundle = KeshaActivity.loadAllMorningDevotions(context);
                        }
                    });

                    // Created inside the UI runnable, so the delayed animation runs on the main
                    // looper. This path always passes the devotions message, whatever the session.
                    Handler mainHandler = new Handler();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateTerminalState(activity, true, "Kesha la asubuhi liko tayari");
                        }
                    }, 1500);
                }
            }
        });
    }

    /**
     * An inner, non-static class, so timeOutError reaches it through the activity instance. It
     * also records sign-in success for the timeout loop.
     */
    public class NetworkReceiverDownload extends BroadcastReceiver {
        /**
         * Set only by a successful anonymous sign-in. While it is false and the state stays
         * PENDING, the timeout loop keeps counting.
         */
        private boolean authenticationSuccessful = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is never read, which lets timeOutError call this with null to re-run the
            // check.
            if (MethodUtils.isNetworkConnected(context)) {
                //check authentication status, if not, authenticate and then
                //start the download.
                executeNetworkOperationWithUIChanges(context);
            } else {
                noInternetDoUIChanges(context);
            }

            Log.e(TAG, "onReceive: receiver execution");
            Log.e(TAG, "onResume: state == " + getStateString(getDownloadState(context)));
        }

        /**
         * In PENDING or FAILED it animates the loading layout in and only then authenticates. In
         * RUNNING it restores the layout at once. In SUCCESS only the connection icon changes.
         */
        void executeNetworkOperationWithUIChanges(final Context context) {
            Activity activity = (Activity) context;
            final TextView internetText = activity.findViewById(R.id.internetText);
            final LinearLayout loadingBar = activity.findViewById(R.id.loadingBar);
            final ImageView connection = activity.findViewById(R.id.connection);
            connection.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone_connection_on));
            float transY = MethodUtils.screenDensityScale(context) * 112;

            //Only act while the download hasn't succeeded yet.
            if (getDownloadState(context) == DOWNLOAD_PENDING
                    || getDownloadState(context) == DOWNLOAD_FAILED
                    || getDownloadState(context) == DOWNLOAD_RUNNING) {

                if (getDownloadState(context) == DOWNLOAD_RUNNING) {
                    //To prevent possible errors with animation, we use this to avoid it.
                    loadingBar.setVisibility(View.VISIBLE);
                    // Puts the text straight at the lowered position where the connect animation
                    // would leave it.
                    internetText.setTranslationY(transY);

                    TextView percentText = activity.findViewById(R.id.percentText);
                    // This local float shadows the static counter. Example: 78 of 156 gives 0.5,
                    // shown as "50 %".
                    float progress = (float) Downloader.progress / totalItemsForDownload;
                    percentText.setText(String.format(Locale.ENGLISH, "%d %%", (int) (progress * 100)));
                } else {
                    AnimatorSet fadeAnim = new AnimatorSet(), mainAnim = new AnimatorSet();

                    ObjectAnimator loadingTextAlphaTo0 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1.0f, 0.0f);
                    ObjectAnimator loadingTextAlphaTo1 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0.0f, 1.0f);
                    // Moves the text from 0 down to transY.
                    ObjectAnimator loadingTransYTo0 = ObjectAnimator.ofFloat(internetText, View.TRANSLATION_Y, 0.0f, transY);

                    loadingTextAlphaTo0.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            internetText.setText(context.getString(R.string.loading));
                        }
                    });

                    loadingTransYTo0.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            loadingBar.setVisibility(View.VISIBLE);
                            loadingBar.setAlpha(1.0f);

                            // Sign-in and the download start only after the text has finished
                            // sliding down and the bar is visible.
                            AuthenticateAndInitiateDownload((Activity) context);
                        }
                    });

                    fadeAnim.play(loadingTextAlphaTo0).before(loadingTextAlphaTo1);
                    fadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                    loadingTransYTo0.setInterpolator(new AccelerateDecelerateInterpolator());
                    // Order: fade out, text change, fade in, then slide down, with 400 ms on each
                    // child.
                    mainAnim.play(fadeAnim).before(loadingTransYTo0);

                    mainAnim.setDuration(400);
                    mainAnim.start();
                }
            }
        }

        /**
         * Acts only in PENDING with the text lowered, meaning the connect animation ran but the
         * state never reached RUNNING, and reverses that layout. Other states only change the
         * connection icon.
         */
        void noInternetDoUIChanges(final Context context) {
            Activity activity = (Activity) context;
            final TextView internetText = activity.findViewById(R.id.internetText);
            final LinearLayout loadingBar = activity.findViewById(R.id.loadingBar);
            ImageView connection = activity.findViewById(R.id.connection);
            connection.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone_connection_lost));
            float transY = MethodUtils.screenDensityScale(context) * 112;

            Log.e(TAG, "onReceive: internetText.getTranslationY() == " + internetText.getTranslationY());
            if (getDownloadState(context) == DOWNLOAD_PENDING && internetText.getTranslationY() != 0) {
                AnimatorSet fadeAnim = new AnimatorSet(), mainAnim = new AnimatorSet();

                ObjectAnimator loadingTextAlphaTo0 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator loadingTextAlphaTo1 = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0.0f, 1.0f);
                ObjectAnimator loadingTransYTo0 = ObjectAnimator.ofFloat(internetText, View.TRANSLATION_Y, transY, 0.0f);

                loadingTextAlphaTo0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        internetText.setText(context.getString(R.string.lessonConnectionLost));
                    }
                });
                loadingTransYTo0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        loadingBar.setVisibility(View.GONE);
                    }
                });
                fadeAnim.play(loadingTextAlphaTo0).before(loadingTextAlphaTo1);
                fadeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                loadingTransYTo0.setInterpolator(new AccelerateDecelerateInterpolator());
                // Reverse order of the connect animation: the text slides up first, then its
                // message is swapped.
                mainAnim.play(loadingTransYTo0).before(fadeAnim);

                mainAnim.setDuration(400);
                mainAnim.start();
            }
        }

        /**
         * Reuses an existing Firebase user or signs in anonymously, then calls performDownload.
         * Alongside this, a 1 s polling loop fails the download if the state is still PENDING
         * without sign-in after 20 s.
         */
        private void AuthenticateAndInitiateDownload(final Activity activity) {
            //AUTHENTICATION (ANONYMOUS)

            FirebaseUser firebaseUser = null;
            // An exception while reading the current user is printed and treated as no user, which
            // leads to an anonymous sign-in.
            try {
                firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (firebaseUser == null) {//SIGN IN ONLY WHEN A USER ISN'T YET AUTHENTICATED
                FirebaseAuth.getInstance().signInAnonymously()
                        .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                // The listener is bound to the activity, so Play services removes
                                // it when the activity stops.
                                if (task.isSuccessful()) {
                                    authenticationSuccessful = true;

                                    // A FAILED state, for example one set by the timeout loop,
                                    // blocks the download even after a late successful sign-in.
                                    if (getDownloadState(activity) != DOWNLOAD_FAILED) {
                                        performDownload(activity);
                                    }
                                } else {
                                    // The failure is stored and animated only if the state is not
                                    // FAILED already, so a timeout that came first is not
                                    // repeated.
                                    if (getDownloadState(activity) != DOWNLOAD_FAILED) {
                                        saveDownloadState(activity, DOWNLOAD_FAILED);
                                        String errorMessage = "Mawasiliano kati ya Programu na watoa huduma hayakufanikiwa," +
                                                " kuna hitilafu ya kimawasiliano imetokea";
                                        animateTerminalState(activity, false, errorMessage);
                                    }
                                }
                            }
                        });
            } else {
                // An already signed-in user goes straight to RUNNING, which ends the timeout loop
                // at its first tick.
                performDownload(activity);
            }

            // Each tick reposts itself only while the state is PENDING and sign-in has not
            // succeeded, so any other state ends the loop.
            final Handler waitForInternetTimeOut = new Handler();
            waitForInternetTimeOut.postDelayed(new Runnable() {
                int timeLapse = 0;

                @Override
                public void run() {
                    // Example: ticks 1 to 9 repost; tick 10 (10000) shows the toast and reposts;
                    // tick 20 (20000) throws into the catch, which fails the download.
                    timeLapse += 1000;

                    Log.e(TAG, "run: " + timeLapse);

                    Log.e(TAG, "run: authenticationSuccessful == " + authenticationSuccessful);
                    Log.e(TAG, "run: download state == " + getStateString(getDownloadState(activity)));

                    if (getDownloadState(activity) == DOWNLOAD_PENDING && !authenticationSuccessful) {

                        Log.e(TAG, "run: passed for scheduling");

                        try {
                            if (timeLapse == 10000) {
                                Log.e(TAG, "run: passed for scheduling at line == "+2);
                                Toast.makeText(activity, "Mtandao uko chini, tafadhali subiri...", Toast.LENGTH_LONG).show();
                                waitForInternetTimeOut.postDelayed(this, 1000);
                            } else if (timeLapse == 20000) {
                                Log.e(TAG, "run: passed for scheduling at line == "+3);
                                // Thrown only to reach the shared failure handling in the catch
                                // block.
                                throw new TimeoutException("The process took too long to perform a network operation");
                            } else {
                                Log.e(TAG, "run: passed for scheduling at line == "+1);
                                waitForInternetTimeOut.postDelayed(this, 1000);
                            }
                        } catch (Exception e) {

                            saveDownloadState(activity, DOWNLOAD_FAILED);
                            String message = "Programu imechukua muda mrefu kufanya mawasiliano ya kimtandao" +
                                    " na haikufanikiwa kupakua chochote. Mtandao uko chini.";

                            animateTerminalState(activity, false, message);

                            // timeOutError runs 600 ms later, after the end-state animation above
                            // has started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeOutError(activity);
                                }
                            }, 600);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Shows an indefinite snackbar. Its retry action resets the icon, the data for lessons, the
     * progress and the state, then re-runs the connectivity check.
     */
    static void timeOutError(Context context) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.coordinator), "Mtandao uko chini.", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(activity.getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        final ImageView check = activity.findViewById(R.id.check);
                        ObjectAnimator takeOffCheck = ObjectAnimator.ofFloat(check, View.ALPHA,  1.0f, 0.0f);
                        takeOffCheck.setInterpolator(new AccelerateDecelerateInterpolator());
                        takeOffCheck.setDuration(300);
                        takeOffCheck.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                check.setVisibility(View.GONE);
                                // Restores the success drawable that a failure replaced, so the
                                // next end-state animation starts from it.
                                check.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle));

                                if (sessionForDownload == lessonSession) {
                                    // A lesson retry clears the quarter's partial rows first; a
                                    // devotions retry leaves its tables as they are.
                                    String questionSheetTableName = Lesson.getQuarterTableName(requiredLessonQuarter);

                                    //Remove all entries and then start loading the questions from the internet.
                                    SQLiteDatabase teachersDatabase = new databaseForTeachersLessonHelper(activity).getWritableDatabase();
                                    SQLiteDatabase studentsDatabase = new databaseForLessonHelper(activity).getWritableDatabase();
                                    // Clears the requested quarter's table in both databases before the
                                    // state returns to PENDING.
                                    teachersDatabase.delete(questionSheetTableName, null, null);
                                    studentsDatabase.delete(questionSheetTableName, null, null);
                                    teachersDatabase.close();
                                    studentsDatabase.close();
                                }

                                // Progress and state go back to their starting values before
                                // onReceive runs, so it takes the PENDING path again.
                                progress = 0;
                                saveDownloadState(v.getContext(), DOWNLOAD_PENDING);
                                ((Downloader) activity).networkReceiver.onReceive(activity, null);
                            }
                        });
                        takeOffCheck.start();
                    }
                });
                snackbar.show();
            }
        });
    }

    /**
     * Label for logs. Any value other than the three listed maps to DOWNLOAD_PENDING.
     */
    static String getStateString(int state) {
        if (state == DOWNLOAD_SUCCESS) return "DOWNLOAD_SUCCESS";
        else if (state == DOWNLOAD_FAILED) return "DOWNLOAD_FAILED";
        else if (state == DOWNLOAD_RUNNING) return "DOWNLOAD_RUNNING";
        else return "DOWNLOAD_PENDING";
    }

    /**
     * True when any work info is FAILED; a null or empty list gives false.
     */
    boolean isWorkerFailed(List<WorkInfo> workInfos) {
        if (workInfos != null && !workInfos.isEmpty()) {
            for (WorkInfo workInfo : workInfos) {
                if (workInfo.getState() == WorkInfo.State.FAILED) return true;
            }
        }
        return false;
    }

}
