/*
 * Runs a full-screen download screen for either lesson quarters or morning devotion days, and
 * drives the download from connectivity broadcasts. onCreateView reads the arguments into static
 * fields, prepares the matching task, saves PENDING and registers NetworkReceiverDownload. The
 * state (PENDING, RUNNING, SUCCESS or FAILED) lives in the SharedPreferences file chosen by
 * sessionForDownload. When the network is up the receiver animates to a loading layout, signs in
 * to Firebase anonymously if needed, and performDownload saves RUNNING and runs the task. The
 * static progress callbacks count items, and at 100 % they save SUCCESS and call
 * animateTerminalState. Because most fields are static, only one screen's session and progress are
 * held at a time, and taskId ties each callback to the fragment that started it.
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
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

/**
 * Most members are static so that download tasks and retry actions can reach the state without
 * holding a fragment reference; a new fragment overwrites the values of the previous one.
 */
public class DownloadFragment extends Fragment {

    /**
     * State codes stored under DOWNLOAD_STATE_KEY; getStateString turns them into labels for
     * logging.
     */
    public static final int DOWNLOAD_SUCCESS = 101;
    public static final int DOWNLOAD_FAILED = 102;
    public static final int DOWNLOAD_RUNNING = 103;
    public static final int DOWNLOAD_PENDING = 104;
    /**
     * Session codes compared against sessionForDownload; anything other than lessonSession is
     * handled as a devotions session when choosing the preferences file and building the task.
     */
    public static final int lessonSession = 111;
    public static final int devotionsSession = 222;
    /**
     * Values for the downloadType argument; this class only stores them in mDownloadType and
     * returns them from getDownloadType.
     */
    public static final int continuousDownload = 333;
    public static final int firstTimeDownload = 444;
    public static final String DOWNLOAD_STATE_KEY = "downloadState";
    private static final String TAG = "tag";
    /**
     * Set from the arguments in onCreateView; every static state method reads it to pick between
     * the "lessonData" and "keshaData" preference files.
     */
    private static int sessionForDownload;
    private static int mDownloadType;
    /**
     * Denominator for the percentage: 156 for lessons, or the day count from
     * getTotalNumberOfDevotionDays for devotions.
     */
    private static int totalItemsForDownload;

    /**
     * Stays -1 until setQuarterForDownload is called; showRetrySnackBar uses it to pick the
     * quarter table to clear.
     */
    private static int quarterForDownload = -1;
    private static int requiredLessonQuarter;
    /**
     * Registered in onCreateView and unregistered in onDestroy. The retry snackbars also call its
     * onReceive directly with a null intent, which works because onReceive never reads the intent.
     */
    private final NetworkReceiverDownload networkReceiver = new NetworkReceiverDownload();
    /**
     * Items reported so far. It is reset to 0 in onCreateView and before each retry, and
     * incremented on the caller's thread before the UI update is posted.
     */
    public static int progress;
    /**
     * True between onResume and onStop; the UI callbacks skip view work while it is false, but
     * progress keeps counting.
     */
    private static boolean fragmentIsResumed;
    private View layout;
    private TextView internetText;
    private Activity mActivity;
    /**
     * Wall-clock milliseconds taken when the view is created and handed to the task. Callbacks
     * carrying an older id belong to an earlier fragment's task and leave the screen alone.
     */
    private static long taskId;
    /**
     * Opened read-only for devotion sessions, queried by getTotalNumberOfDevotionDays, and closed
     * in onDestroy.
     */
    public static SQLiteDatabase devotionsDatabase;
    private KeshaDownloadTask keshaDownloadTask;
    private LessonDownloadTask lessonDownloadTask;

    /**
     * Packs the arguments under the keys "session", "downloadType" and "QuarterIndex" that
     * onCreateView reads back; QuarterIndex is only used for lesson sessions.
     */
    public static DownloadFragment newInstance(int session, int downloadType, int reqLessonQuarter) {
        Bundle args = new Bundle();
        args.putInt("session", session);
        args.putInt("downloadType", downloadType);
        args.putInt("QuarterIndex", reqLessonQuarter);
        DownloadFragment downloadFragment = new DownloadFragment();
        downloadFragment.setArguments(args);
        return downloadFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enters along the Y axis moving forward and returns moving backward.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        // Keeps the host activity for view setup, preference access and receiver registration in
        // the later callbacks.
        if (getActivity() != null) {
            mActivity = getActivity();
        }
    }

    public static void setQuarterForDownload(int quarterForDownload) {
        DownloadFragment.quarterForDownload = quarterForDownload;
    }

    public static int getQuarterForDownload() {
        return quarterForDownload;
    }

    public static int getSessionForDownload() {
        return sessionForDownload;
    }

    public static int getDownloadType() {
        return mDownloadType;
    }

    public static int getRequiredLessonQuarter() {
        return requiredLessonQuarter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.activity_lesson_download, container, false);
        // Pads top and bottom by the bar heights stored on LauncherActivity.
        layout.setPadding(0, LauncherActivity.statusBarHeight, 0, LauncherActivity.bottomBarHeight);
        internetText = layout.findViewById(R.id.internetText);
        TextView header = layout.findViewById(R.id.header);
        // A clickable root consumes touches, so they do not reach views behind this fragment.
        layout.setClickable(true);
        // The counter is static and may still hold a count from an earlier download screen.
        progress = 0;

        // Without arguments, the session, type and task fields keep whatever an earlier fragment
        // left in them.
        if (getArguments() != null) {
            sessionForDownload = getArguments().getInt("session");
            mDownloadType = getArguments().getInt("downloadType");
            taskId = Calendar.getInstance().getTimeInMillis();
            if (sessionForDownload == lessonSession) {
                requiredLessonQuarter = getArguments().getInt("QuarterIndex");
                lessonDownloadTask = new LessonDownloadTask(requiredLessonQuarter, mActivity, taskId);
                // Fixed item count for a lesson download; updateUIProgressIfVisible also divides
                // by 156 directly, so the two must stay in step.
                totalItemsForDownload = 156;
                header.setText(R.string.lesoni);
            } else {
                // The database must be open before getTotalNumberOfDevotionDays, which queries it.
                devotionsDatabase = new databaseForKeshaHelper(mActivity).getReadableDatabase();
                keshaDownloadTask = new KeshaDownloadTask(mActivity, taskId);

                totalItemsForDownload = getTotalNumberOfDevotionDays();
                internetText.setText(getString(R.string.connectionLost));
                header.setText(R.string.kesha);
            }
        }

        // Saved only after sessionForDownload is set, so it lands in the right preference file.
        // PENDING makes the first connectivity broadcast start a fresh animated attempt.
        saveDownloadState(mActivity, DOWNLOAD_PENDING);

        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state right
        // after registering and the flow starts without waiting for a network change.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mActivity.registerReceiver(networkReceiver, intentFilter);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentIsResumed = true;
        int state = getDownloadState(mActivity);
        Log.e("tag", "onResume: state == " + getStateString(state));
        // A non-zero offset means the loading animation ran. A download that finished while the
        // screen was paused had its terminal animation skipped by animateTerminalState, so it is
        // replayed here after 1500 ms.
        if (internetText.getTranslationY() != 0) {
            if (state == DOWNLOAD_SUCCESS) {
                // Formats as "100 %"; the success value is set directly because the final progress
                // update may have been skipped while the screen was not resumed.
                String valueSet = String.format(Locale.ENGLISH, "%d %%", 100);
                ((TextView) layout.findViewById(R.id.percentText)).setText(valueSet);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sessionForDownload == lessonSession) {
                            // A null message makes animateTerminalState use its default lesson
                            // success text.
                            animateTerminalState(mActivity, true, null);
                        } else {
                            animateTerminalState(mActivity, true, "Kesha la asubuhi liko tayari");
                        }
                    }
                }, 1500);
            } else if (state == DOWNLOAD_FAILED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTerminalState(mActivity, false, null);
                    }
                }, 1500);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // From here on, progress and terminal callbacks stop touching views until the next
        // onResume.
        fragmentIsResumed = false;
    }

    public static long getTaskId() {
        return taskId;
    }

    @Override
    public void onDestroy() {
        // Must match the registration in onCreateView.
        mActivity.unregisterReceiver(networkReceiver);

        // Flags the running task as terminated before closing the devotions database that was
        // opened for this session.
        if (sessionForDownload == devotionsSession) {
            keshaDownloadTask.setTaskTerminated(true);

            devotionsDatabase.close();
        } else {
            lessonDownloadTask.setTaskTerminated(true);
        }
        Log.e("tag", "onDestroy: progress == " + progress);
        Log.e("tag", "onDestroy: getDownloadState == " + getStateString(getDownloadState(mActivity)));

        // Hands over to LauncherActivity's inconsistency checks for both kinds of download,
        // whichever one this screen ran.
        LauncherActivity.checkForAnyDevotionalDownloadInconsistencies(mActivity);
        LauncherActivity.checkForAnyLessonDownloadInconsistencies(mActivity);
        super.onDestroy();
    }

    /**
     * Mode 0 is MODE_PRIVATE. apply updates the in-memory copy at once, so a following
     * getDownloadState already sees the new state while the disk write finishes in the background.
     */
    public static void saveDownloadState(Context context, int state) {
        SharedPreferences.Editor editor;
        if (sessionForDownload == lessonSession) {
            editor = context.getSharedPreferences("lessonData", 0).edit();
        } else {
            editor = context.getSharedPreferences("keshaData", 0).edit();
        }
        editor.putInt(DOWNLOAD_STATE_KEY, state);
        editor.apply();

    }

    /**
     * Falls back to PENDING when nothing has been saved yet for the current session's file.
     */
    public static int getDownloadState(Context context) {
        SharedPreferences preferences;
        if (sessionForDownload == lessonSession) {
            preferences = context.getSharedPreferences("lessonData", 0);
        } else {
            preferences = context.getSharedPreferences("keshaData", 0);
        }
        return preferences.getInt(DOWNLOAD_STATE_KEY, DOWNLOAD_PENDING);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Network Receiver Implementation
    ///////////////////////////////////////////////////////////////////////////
    public class NetworkReceiverDownload extends BroadcastReceiver {
        /**
         * Set once sign-in succeeds or a user already exists. The timeout poller reads it, and it
         * is never set back to false within this receiver.
         */
        private boolean authenticationSuccessful = false;

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Chooses between the connected flow and the offline flow using MethodUtils'
            // connectivity check.
            if (MethodUtils.isNetworkConnected(context)) {
                executeNetworkOperationWithUIChanges(context);
            } else {
                noInternetDoUIChanges(context);
            }

            Log.e("tag", "onReceive: receiver execution");
            Log.e("tag", "onResume: state == " + getStateString(getDownloadState(context)));

        }

        /**
         * Finds the views through the activity rather than the fragment layout, switches the
         * connection icon to "on", and computes the 112 dp offset used by every animation in this
         * class.
         */
        void executeNetworkOperationWithUIChanges(final Context context) {
            final Activity activity = (Activity) context;
            TextView internetText = activity.findViewById(R.id.internetText);
            LinearLayout tLayout = activity.findViewById(R.id.loadingBarLayout);
            ImageView connection = activity.findViewById(R.id.connection);
            final ImageView check = activity.findViewById(R.id.check);

            connection.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone_connection_on));
            float screenDensity = MethodUtils.screenDensityScale(context);
            final LinearLayout loadingBar = tLayout;
            // 112 dp in pixels, for example 224 px at a density of 2.0. The same value is used by
            // the other animations, and the translation checks in onResume and
            // noInternetDoUIChanges rely on it.
            float translateTargetValue = screenDensity * 112;

            // A visible icon after a failure is faded out and reset to the check circle, since the
            // failure swapped it for ic_denial; a success stays on screen. The state goes back to
            // PENDING so that executeNetworkOperation animates a fresh attempt.
            if (check.getVisibility() == View.VISIBLE && getDownloadState(context) != DOWNLOAD_SUCCESS) {
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(check, View.ALPHA, 1, 0);
                fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeOut.setDuration(300);
                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        check.setVisibility(View.GONE);
                        check.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle));
                        LauncherActivity.checkForAnyLessonDownloadInconsistencies(context);
                        progress = 0;
                        saveDownloadState(context, DOWNLOAD_PENDING);
                        // With the state back at PENDING, the call below takes the animated path
                        // and signs in again.
                        executeNetworkOperation(context, loadingBar, translateTargetValue);
                    }
                });

                fadeOut.start();
            } else {
                executeNetworkOperation(context, loadingBar, translateTargetValue);
            }
        }

        /**
         * Acts only on PENDING, FAILED and RUNNING as this session reports them; SUCCESS leaves the
         * screen as it is. RUNNING jumps straight to the loading layout and restores the
         * percentage, without animating or signing in again.
         */
        void executeNetworkOperation(final Context context, final LinearLayout loadingBar, float translateTargetValue) {

            // Animate a view to Loading state
            if (getDownloadState(context) == DOWNLOAD_PENDING || getDownloadState(context) == DOWNLOAD_FAILED || getDownloadState(context) == DOWNLOAD_RUNNING) {
                // For example, 78 of 156 items restores "50 %"; this path uses the fragment's own
                // internetText field for the offset.
                if (getDownloadState(context) == DOWNLOAD_RUNNING) {
                    loadingBar.setVisibility(View.VISIBLE);
                    internetText.setTranslationY(translateTargetValue);
                    TextView percentText = ((Activity) context).findViewById(R.id.percentText);
                    float progressValue = (float) progress / totalItemsForDownload * 100;
                    percentText.setText(String.format(Locale.ENGLISH, "%d %%", (int) progressValue));
                } else {


                    // Text fades out, switches to the loading string, fades back in, then slides
                    // down; only when the slide ends is the bar shown and authentication started.
                    AnimatorSet textAnimSet = new AnimatorSet();
                    AnimatorSet animSet = new AnimatorSet();

                    final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1, 0);
                    ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0, 1);

                    ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(internetText, View.TRANSLATION_Y, 0, translateTargetValue);

                    fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            internetText.setText(context.getString(R.string.loading));
                        }
                    });
                    translationYAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            loadingBar.setVisibility(View.VISIBLE);
                            loadingBar.setAlpha(1.0f);
                            AuthenticateAndInitiateDownload((Activity) context);
                        }
                    });

                    textAnimSet.play(fadeOutAnim).before(fadeInAnim);
                    textAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());

                    translationYAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animSet.play(textAnimSet).before(translationYAnimation);
                    // Applies to each child animator, so the sequence is 400 + 400 + 400 = 1200 ms
                    // before the download begins.
                    animSet.setDuration(400);
                    animSet.start();
                }
            }
        }

        /**
         * Acts only while PENDING and after the text has been moved down, and undoes the loading
         * animation. In the RUNNING, SUCCESS and FAILED states only the connection icon changes.
         */
        void noInternetDoUIChanges(final Context context) {
            final Activity activity = (Activity) context;
            final TextView internetText = activity.findViewById(R.id.internetText);
            final LinearLayout tLayout = activity.findViewById(R.id.loadingBarLayout);
            ImageView connection = activity.findViewById(R.id.connection);

            connection.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone_connection_lost));

            // Same 112 dp offset as the loading animation, so the slide returns exactly to 0.
            float translateTargetValue = MethodUtils.screenDensityScale(context) * 112;

            Log.e("tag", "onReceive: internetText.getTranslationY() == " + internetText.getTranslationY());
            if (getDownloadState(context) == DOWNLOAD_PENDING) {
                if (internetText.getTranslationY() != 0) {
                    // Display the message
                    AnimatorSet textAnimSet = new AnimatorSet();
                    AnimatorSet animSet = new AnimatorSet();

                    ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1, 0);
                    ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0, 1);

                    ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(internetText, View.TRANSLATION_Y, translateTargetValue, 0);

                    fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The lesson and devotion screens show different connection-lost
                            // messages.
                            if (sessionForDownload == lessonSession) {
                                internetText.setText(getString(R.string.lessonConnectionLost));
                            } else {
                                internetText.setText(getString(R.string.connectionLost));
                            }
                        }
                    });
                    translationYAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The bar is hidden only after the text has slid back over it.
                            tLayout.setVisibility(View.GONE);
                        }
                    });

                    textAnimSet.play(fadeOutAnim).before(fadeInAnim);
                    textAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());

                    translationYAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    // Reverse order of the loading animation: slide up first, then the text swap.
                    animSet.play(translationYAnimation).before(textAnimSet);
                    animSet.setDuration(400);
                    animSet.start();
                }
            }
        }


        /**
         * Starts the download once a Firebase user exists. If none exists it signs in anonymously
         * and, on failure, saves FAILED and shows the error, unless the timeout already did so. A
         * poller checks every second whether authentication has finished and fails the attempt
         * after 20 s.
         */
        private void AuthenticateAndInitiateDownload(final Activity activity) {
            FirebaseAuth mAuth = null;
            FirebaseUser currentUser = null;

            // If obtaining the instance throws, currentUser stays null and the anonymous sign-in
            // path is taken.
            try {
                mAuth = FirebaseAuth.getInstance();
                currentUser = mAuth.getCurrentUser();//getting current user
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (currentUser == null) {
                FirebaseAuth.getInstance().signInAnonymously()
                        .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    authenticationSuccessful = true;

                                    // FAILED at this point means the timeout poller already gave
                                    // up, so a late sign-in does not start a download behind the
                                    // error screen.
                                    if (getDownloadState(activity) == DOWNLOAD_FAILED) {
                                        //Do nothing
                                    } else {
                                        performDownload(activity);
                                    }
                                } else {
                                    if (getDownloadState(activity) == DOWNLOAD_FAILED) {
                                        //Do nothing
                                    } else {
                                        saveDownloadState(activity, DOWNLOAD_FAILED);
                                        animateTerminalState(activity, false, "Mawasiliano kati ya Programu na watoa huduma hayakufanikiwa, kuna hitilafu ya kimawasiliano imetokea");
                                    }

                                }
                            }
                        });
            } else {
                authenticationSuccessful = true;
                performDownload(activity);
            }

            // Poll every second while authentication is pending; warn at 10s and fail at 20s
            Handler handler = new Handler();
            // Runs at 1 s, 2 s and so on, adding 1000 ms each time. It reschedules itself only
            // while the state is PENDING and sign-in has not succeeded. The 10th run shows a
            // warning toast and the 20th gives up. Once performDownload saves RUNNING, the next
            // run does nothing and the chain stops.
            handler.postDelayed(new Runnable() {
                int timeLapse = 0;

                @Override
                public void run() {
                    timeLapse = timeLapse + 1000;
                    Log.e("tag", "run: " + timeLapse);
                    Log.e("tag", "run: authenticationSuccessful == " + authenticationSuccessful);
                    Log.e("tag", "run: download state == " + getStateString(getDownloadState(activity)));

                    if (getDownloadState(activity) == DOWNLOAD_PENDING) {
                        if (!authenticationSuccessful) {
                            Log.e("tag", "run: passed for scheduling");

                            try {
                                if (timeLapse == 10000) {
                                    Log.e("tag", "run: passed for scheduling at line == 2");
                                    Toast.makeText(activity, "Mtandao uko chini, tafadhali subiri...", Toast.LENGTH_LONG).show();
                                    handler.postDelayed(this, 1000);
                                } else if (timeLapse == 20000) {
                                    Log.e("tag", "run: passed for scheduling at line == 3");

                                    // Thrown only to reach the shared failure branch in the catch
                                    // below.
                                    throw new TimeoutException("The process took too long to perform a network operation");
                                } else {
                                    Log.e("tag", "run: passed for scheduling at line == 1");

                                    handler.postDelayed(this, 1000);
                                }
                            } catch (Exception e) {
                                saveDownloadState(activity, DOWNLOAD_FAILED);
                                animateTerminalState(activity, false, "Programu imechukua muda mrefu kufanya mawasiliano ya kimtandao na haikufanikiwa kupakua chochote. Mtandao uko chini.");
                                // The retry snackbar is shown 600 ms after the failure animation
                                // starts.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeOutError(activity);

                                    }
                                }, 600);
                            }
                        }
                    }
                }
            }, 1000);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Perform the actual download task
    ///////////////////////////////////////////////////////////////////////////
    private void performDownload(final Context context) {
        // RUNNING is saved first, which stops the timeout poller and makes later connectivity
        // broadcasts restore the percentage instead of signing in again.
        saveDownloadState(context, DOWNLOAD_RUNNING);

        ThreadExecutor threadExecutor = new ThreadExecutor();

        // Runs whichever task onCreateView prepared for this session on a ThreadExecutor.
        if (sessionForDownload == lessonSession) {
            threadExecutor.execute(lessonDownloadTask);
        } else {
            threadExecutor.execute(keshaDownloadTask);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // Util methods
    ///////////////////////////////////////////////////////////////////////////

    static String getStateString(int downloadState) {
        // Used for logging only; any code other than the first three maps to the PENDING label.
        if (downloadState == DOWNLOAD_SUCCESS) {
            return "DOWNLOAD_SUCCESS";

        } else if (downloadState == DOWNLOAD_FAILED) {
            return "DOWNLOAD_FAILED";
        } else if (downloadState == DOWNLOAD_RUNNING) {
            return "DOWNLOAD_RUNNING";
        } else {
            return "DOWNLOAD_PENDING";
        }
    }

    /**
     * Progress callback for devotion downloads. The count grows even while the screen is hidden,
     * so a later restore shows the true percentage. Completion is only detected by an update that
     * arrives while the screen is resumed and the task id matches.
     */
    static void updateUIProgressForData(final long taskIdentifier, final Context context) {
        final Activity activity = (Activity) context;
        progress++;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragmentIsResumed && taskId == taskIdentifier) {
                    TextView percentText = activity.findViewById(R.id.percentText);
                    Log.e("tag", "onChanged: increment value == " + progress);

                    // For example, with 182 total days and 91 items the value is 50.0, shown as
                    // "50 %"; the cast truncates, so 49.9 shows as 49.
                    float progressValue = (float) progress / totalItemsForDownload * 100;
                    percentText.setText(String.format(Locale.ENGLISH, "%d %%", (int) progressValue));

                    Log.d("tag", "onChanged: progress value == " + progressValue);

                    // Triggers only when the count reaches the total exactly. It then loads all
                    // devotions into LauncherActivity.devotionBundle, saves SUCCESS, and plays the
                    // success animation 1500 ms later.
                    if (progressValue == 100) {

                        LauncherActivity.devotionBundle = KeshaActivity.loadAllMorningDevotions(context);
                        saveDownloadState(activity, DOWNLOAD_SUCCESS);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateTerminalState(activity, true, "Kesha la asubuhi liko tayari");
                            }
                        }, 1500);
                    }

                }
            }
        });
    }

    /**
     * Progress callback for lesson downloads, working like updateUIProgressForData but with a
     * fixed total of 156. On completion it also stores each downloaded quarter's start date and
     * title from dataForSaving in "lessonData" before saving SUCCESS.
     */
    static void updateUIProgressIfVisible(final long taskIdentifier, final Context context, final SparseArray<LessonDownloadTask.QuarterData> dataForSaving) {

        final Activity activity = (Activity) context;
        progress++;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e("tag", "addDocumentToLocalDatabase: task is valid == " + (taskId == taskIdentifier));
                if (fragmentIsResumed && (taskId == taskIdentifier)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                    TextView percentText = activity.findViewById(R.id.percentText);
                    Log.e("tag", "onChanged: increment value == " + progress);

                    // For example, 78 items gives 50.0 and 156 gives exactly 100.0, which triggers
                    // the completion branch.
                    float progressValue = (progress / (float) 156) * 100;
                    percentText.setText(String.format(Locale.ENGLISH, "%d %%", (int) progressValue));


                    Log.d("tag", "onChanged: progress value == " + progressValue);

                    if (progressValue == 100) {

                        SharedPreferences preferences = context.getSharedPreferences("lessonData", 0);

                        Log.e("tag", "updateUIProgressIfVisible: dataForSaving size == " + dataForSaving.size());

                        // Quarter keys run from 1 to 4; a SparseArray returns null for absent
                        // keys, so quarters not in this download are skipped.
                        for (int i = 1; i <= 4; i++) {
                            if (dataForSaving.get(i) != null) {
                                String dateTaken = dataForSaving.get(i).startDate;

                                Log.e("tag", "updateUIProgressIfVisible: data saved for Quarter == " + i);

                                // commit writes synchronously, so the start dates are on disk
                                // before the titles and the SUCCESS state are written.
                                preferences.edit().putString("QuarterStartDate" + i, dateTaken).commit();
                            }
                        }
                        int currQuarterIndex = Lesson.getCurrentQuarterIndex(activity);

                        for (int i = 1; i <= 4; i++) {
                            if (dataForSaving.get(i) != null) {
                                String quarterTitle = dataForSaving.get(i).quarterTitle;
                                // When the current quarter is the first, quarter 1's title goes
                                // under "firstQuarterTitle"; every other quarter uses
                                // "QuarterTitle" plus its number.
                                if (currQuarterIndex == 1 && (i == 1)) {

                                    Log.e("tag", "updateUIProgressIfVisible: first quarter  has been downloaded");
                                    Log.e("tag", "updateUIProgressIfVisible: first quarter Title == " + quarterTitle);

                                    SharedPreferences firstQuarterPreferences = preferences;
                                    firstQuarterPreferences.edit().putString("firstQuarterTitle", quarterTitle).apply();

                                } else {
                                    Log.e("tag", "updateUIProgressIfVisible: QuarterTitle == " + quarterTitle);

                                    preferences.edit().putString("QuarterTitle" + i, quarterTitle).apply();
                                }
                            }
                        }

                        // Written after the quarter data, so anything reading SUCCESS finds the
                        // dates and titles already stored.
                        saveDownloadState(activity, DOWNLOAD_SUCCESS);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateTerminalState(activity, true, null);

                            }
                        }, 1500);
                    }
                }
            }
        });

    }

    /**
     * Plays the end-of-download animation on the UI thread, but only while the screen is resumed;
     * onResume replays it otherwise. A null message picks a default success or failure text. The
     * text slides back up as the loading bar fades, then swaps its text, and finally the check
     * icon, or the denial icon on failure, fades in.
     */
    static void animateTerminalState(final Context context, final boolean success, final String message) {
        final Activity activity = (Activity) context;
        Log.e("tag", "animateTerminalState: fragmentIsResumed == " + fragmentIsResumed);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragmentIsResumed) {
                    final String terminalText;

                    if (success) {
                        // A caller-supplied message overrides the default lesson texts.
                        terminalText = message == null ? "Lesoni iko tayari." : message;
                    } else {
                        terminalText = message == null ? "Kuna hitilafu imetokea wakati Lesoni inapakuliwa" : message;
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            float screenDensity = MethodUtils.screenDensityScale(activity);
                            final float transY = screenDensity * 112;

                            final ImageView check = activity.findViewById(R.id.check);
                            final TextView internetText = activity.findViewById(R.id.internetText);
                            final LinearLayout loadingBar = (LinearLayout) activity.findViewById(R.id.loadingBarLayout);

                            AnimatorSet globalAnimatorSet = new AnimatorSet();
                            AnimatorSet textAnimatorSet = new AnimatorSet();

                            final ObjectAnimator zoomOut = ObjectAnimator.ofFloat(internetText, View.ALPHA, 1, 0);
                            ObjectAnimator zoomIn = ObjectAnimator.ofFloat(internetText, View.ALPHA, 0, 1);
                            zoomOut.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    internetText.setText(terminalText);
                                }
                            });
                            textAnimatorSet.play(zoomOut).before(zoomIn);
                            textAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

                            // A single 0-to-1 value drives two views so the slide and the bar fade
                            // stay in sync.
                            ValueAnimator translationAnimator = ValueAnimator.ofFloat(0, 1);
                            translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    final float value = (float) animation.getAnimatedValue();
                                    // For example, with transY 224 px and value 0.5 the text sits
                                    // at 112 px and the bar is at half opacity.
                                    internetText.setTranslationY(transY - transY * value);
                                    loadingBar.setAlpha(1.0f - value);
                                }
                            });
                            translationAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    loadingBar.setVisibility(View.GONE);
                                }
                            });

                            translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            // Slide back first, then the text swap; the icon appears only after
                            // both have finished.
                            globalAnimatorSet.play(translationAnimator).before(textAnimatorSet);
                            globalAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (success) {
                                        check.setVisibility(View.VISIBLE);
                                        ObjectAnimator fadeInCheck = ObjectAnimator.ofFloat(check, View.ALPHA, 0, 1);
                                        fadeInCheck.setInterpolator(new AccelerateDecelerateInterpolator());
                                        fadeInCheck.setDuration(300);
                                        fadeInCheck.start();
                                    } else {
                                        check.setVisibility(View.VISIBLE);
                                        // The icon keeps ic_denial until a retry path resets it to
                                        // ic_check_circle.
                                        check.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_denial));
                                        ObjectAnimator fadeInCheck = ObjectAnimator.ofFloat(check, View.ALPHA, 0, 1);
                                        fadeInCheck.setInterpolator(new AccelerateDecelerateInterpolator());
                                        fadeInCheck.setDuration(300);
                                        fadeInCheck.start();
                                    }
                                }
                            });

                            // Applies to each child, so the slide, fade-out and fade-in take 300
                            // ms apiece.
                            globalAnimatorSet.setDuration(300);
                            globalAnimatorSet.start();
                        }
                    });


                }
            }
        });
    }

    /**
     * Offers a retry after an authentication timeout. Retry fades out the failure icon, resets it,
     * runs LauncherActivity's lesson inconsistency check, saves PENDING and re-runs the fragment's
     * receiver so that the current connectivity decides what happens next.
     */
    static void timeOutError(final Context context) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View root = activity.findViewById(R.id.fetcherLayout);
                // The snackbar is shown only if a fetcherLayout view exists in the activity;
                // otherwise nothing is shown.
                if (root != null) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.fetcherLayout), "Mtandao uko chini.", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(activity.getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            final ImageView check = activity.findViewById(R.id.check);
                            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(check, View.ALPHA, 1, 0);
                            fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                            fadeOut.setDuration(300);
                            fadeOut.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    check.setVisibility(View.GONE);
                                    check.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle));
                                    LauncherActivity.checkForAnyLessonDownloadInconsistencies(activity);
                                    saveDownloadState(v.getContext(), DOWNLOAD_PENDING);
                                    // The fragment is looked up by the "downloadFragment" tag on
                                    // LauncherActivity.fm; if none is found, the state is reset
                                    // but nothing restarts.
                                    Fragment downloadFragment = LauncherActivity.fm.findFragmentByTag("downloadFragment");
                                    if (downloadFragment != null) {
                                        ((DownloadFragment) downloadFragment).networkReceiver.onReceive(activity, null);
                                    }
                                }
                            });

                            fadeOut.start();
                        }
                    });
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Offers a retry after a failed lesson download. Before restarting, it deletes every row of
     * the current quarter's table in both the lesson and teachers' lesson databases, resets
     * progress and saves PENDING.
     */
    static void showRetrySnackBar(final Activity activity) {

        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.coordinatorLayout), "Lesoni haikuweza kupakuliwa.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(activity.getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ImageView check = activity.findViewById(R.id.check);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(check, View.ALPHA, 1, 0);
                fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeOut.setDuration(300);
                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        check.setVisibility(View.GONE);
                        check.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle));

                        //Delete any Inconsistent documents
                        try {
                            // The table name comes from quarterForDownload. Any error here is
                            // caught and printed, so the retry still continues to the state reset
                            // below.
                            String quarterTitle = Lesson.getQuarterTableName(getQuarterForDownload());
                            SQLiteDatabase tLessonDatabase = new databaseForTeachersLessonHelper(activity).getWritableDatabase();
                            SQLiteDatabase database = new databaseForLessonHelper(activity).getWritableDatabase();

                            try {
                                tLessonDatabase.delete(quarterTitle, null, null);
                                database.delete(quarterTitle, null, null);
                            } finally {
                                tLessonDatabase.close();
                                database.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The counter restarts from zero, so the new attempt's percentage is not
                        // inflated by the failed one.
                        progress = 0;
                        saveDownloadState(v.getContext(), DOWNLOAD_PENDING);
                        Fragment downloadFragment = LauncherActivity.fm.findFragmentByTag("downloadFragment");
                        if (downloadFragment != null) {
                            ((DownloadFragment) downloadFragment).networkReceiver.onReceive(activity, null);
                        }
                    }
                });

                fadeOut.start();

            }
        });
        snackbar.show();
    }

    /**
     * Counts the devotion days to download by summing MethodUtils.getNoOfDays over month indexes
     * of the current year. In the first semester it sums months 1 to 6; otherwise it sums 7 to 12
     * if the "semester1" table already has rows, or 1 to 12 if it is empty.
     */
    int getTotalNumberOfDevotionDays() {
        int totalDays = 0;
        int year = MethodUtils.getCurrYear();

        if (KeshaDownloadTask.isInFirstSemester()) {
            for (int i = 1; i <= 6; i++) {
                totalDays += MethodUtils.getNoOfDays(i, year);
            }
        } else {
            String[] allColumns = new String[]{"dateToday", "title", "bibleText", "bibleTextReference", "content"};
            //query is read only
            Cursor cursor = devotionsDatabase.query("semester1", allColumns, null, null, null, null, null);
            if (cursor.getCount() != 0) {//there are documents in this semester in local database
                for (int i = 7; i <= 12; i++) {
                    totalDays += MethodUtils.getNoOfDays(i, year);
                }
            } else {//there are no downloaded documents

                for (int i = 1; i <= 12; i++) {
                    totalDays += MethodUtils.getNoOfDays(i, year);
                }
            }
            cursor.close();
        }
        Log.e("tag", "getTotalNumberOfDevotionDays: == " + totalDays);
        return totalDays;
    }
}
