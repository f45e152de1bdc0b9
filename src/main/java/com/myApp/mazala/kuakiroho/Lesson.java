/*
 * Shows one quarter of daily lessons, in a normal or a teachers edition, as pager pages, with
 * title search, week and date jumps, clipboard copies, Firestore uploads and ads. onCreate picks
 * the quarter and loads a Bundle whose numeric keys each hold one page's string list; pager
 * position p shows key p - 1, between a cover page and an end page. Date logic expands a stored
 * start date into 91 date texts, which other methods search. Overlays are MotionLayout transitions
 * timed by Handler delays, and static flags route touches and back presses. Static state shared
 * with the nested fragments and static helpers is set in onCreate, which must run first.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* Lesson class displays lessons either the one in use by the public or the one to be used only
* by teachers. The lesson is displayed as a Viewpager using FragmentStatePagerAdapter
* */

public class Lesson extends AppCompatActivity implements Filterable {

    private static int FIRST_QUARTER = 1, SECOND_QUARTER = 2,
                      THIRD_QUARTER = 3, FOURTH_QUARTER = 4;
    /**
     * requiredLessonQuarter is the quarter being shown. currentQuarter is the quarter whose
     * generated dates contain today, or -1 when none does. Static helpers such as
     * getAppropriateLessonBundle and FirstFragment read both, so onCreate sets them before any
     * content is loaded.
     */
    static int requiredLessonQuarter, currentQuarter;

    /**
     * Month-range texts from resources, indexed by quarter minus one in FirstFragment.
     */
    public static String[] quarterMonths;
    /**
     * Support fragment manager kept statically so lessonNativeAdFragment can pop the back stack
     * from its dismiss button.
     */
    public static FragmentManager fManager;
    /**
     * Maps a day page's bundle key to its lesson title. getTitlesForQuarter fills it and
     * TitlesFilter scans it.
     */
    public static Bundle titlesBundle = new Bundle();
    public static List<String> months = new ArrayList<>();

    static String TAG = "lessonTag";

    private Activity mActivity;
    private Toolbar toolbar;
    private FrameLayout transitFrame;
    private TitlesFilter titlesFilter;

    private LessonSearchAdapter searchAdapter;
    private ViewPager viewPager;

    /**
     * Main-thread handler created in onCreate and shared by the static helpers: dismissFabDialog,
     * incrementAdShowCountToThreshold, AdDisplayTimer and the native ad retries. They need
     * onCreate to have run first.
     */
    private static Handler handler;

    /**
     * Each overlay flag is true while its overlay is open. onBackPressed and the MotionLayout
     * touch listener check them in turn to decide what to close. lessonAdIsShownByThreshold is set
     * when the open counter reaches three and an interstitial is ready.
     */
    static boolean
            infoIsActivated = false,
            searchIsActivated, lessonAdIsShownByThreshold;

    /**
     * toolbarDistance is the measured toolbar height in pixels, and translationY1/2 are how far
     * fab1/fab2 drop when hidden. currConstraintSet is the end constraint set of the open options
     * dialog. scrollState is the pager's last scroll state, which AdDisplayTimer polls.
     */
    static int toolbarDistance, translationY1, translationY2,
                                currConstraintSet,scrollState;

    /*
    * The transitionIsDisrupted flag tracks whether a fab or lesson info
    * transition is in progress
    * */
    static boolean transitionIsDisrupted = false, fabIsActivated;

    /*fab1 at the bottom of the screen triggers the display of the
     lesson info, fab2 the lesson options*/
    private CardView fab1, fab2;
    /**
     * Container in the MotionLayout that receives the inflated options, date and copy dialogs;
     * animateFabContentOut empties it after fading.
     */
    private FrameLayout fabFrame;
    /**
     * Same "lessonData" preferences that other methods open by name; held statically for
     * incrementAdShowCountToThreshold.
     */
    private static SharedPreferences lessonPrefs;
    private static final String LESSON_AD_THRESHOLD_COUNTER = "lessonAdThresholdCount";


    /**
     * Keys into the content Bundle and the "lessonData" preferences. NORMAL_EDITION and
     * TEACHERS_EDITION name the two sub-bundles built by loadQuarterForIndex, and TEACHERS_EDITION
     * is also the preference flag. In preferences, QUARTER_START_DATE and QUARTER_TITLE get the
     * quarter number appended, e.g. QUARTER_START_DATE + 3.
     */
    public static final String NORMAL_EDITION = "normalEdition",
                        TEACHERS_EDITION = "teachersEdition",
                        LESSON_TYPE = "lessonType",
                        QUARTER_TITLE = "QuarterTitle",
                        QUARTER_START_DATE = "QuarterStartDate",
                        QUARTER_GENERATED_DATES = "QuarterGeneratedDates",
                        QUARTER_INDEX = "QuarterIndex";

    /**
     * Milliseconds a snackbar stays up before dismissSnackBar slides it away.
     */
    static int DURATION_LONG = 2500;
    static int DURATION_SHORT = 1500;

    /**
     * Native ad shared by loadLessonNativeAd and lessonNativeAdFragment; onAdLoaded compares
     * against it to ignore a stale load.
     */
    private static NativeAd lessonNativeAd;
    static InterstitialAd lessonInterstitialAd;

    /**
     * Pager page count: the numbered page entries plus a cover and an end page. getItem, the page
     * listener and dismissSnackBar test positions 0 and totalNoOfPages - 1 against it.
     */
    private static int totalNoOfPages;

    /**
     * Content of the shown quarter and edition. The numeric keys "0", "1" and so on each hold one
     * page's string list: size 2 for a teachers notes page, 4 or 5 for a day. Five metadata
     * entries sit beside them.
     */
    public static Bundle contentBundle;

    /**
     * Writable databases opened in onCreate and closed in onDestroy. lessonDatabase holds daily
     * content and teachersNotesDatabase the weekly notes pages.
     */
    SQLiteDatabase lessonDatabase;
    SQLiteDatabase teachersNotesDatabase;

    /**
     * Sets shared static state, picks the quarter, loads its content and wires the pager, overlays
     * and search. The order matters: currentQuarter and requiredLessonQuarter must be set before
     * getAppropriateLessonBundle, which reads them. contentBundle must exist before
     * totalNoOfPages, the adapter and getTitlesForQuarter. A null bundle finishes the activity at
     * once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Shared with the static ad counter; other methods reopen the same file by name.
        lessonPrefs = getSharedPreferences("lessonData",MODE_PRIVATE);

        //converting 136 dp to pixels to be used in determining translation
        translationY1  = (int) (136* MethodUtils.screenDensityScale(this));
        // Both fabs drop by the same 136 dp. At a density scale of 2.0 that is 272 px, the
        // distance the page listener scales by the swipe offset.
        translationY2 = (int)  (136*MethodUtils.screenDensityScale(this));

        quarterMonths = getResources().getStringArray(R.array.quarterMonths);

        // Kept open for the activity's lifetime and closed in onDestroy;
        // getAppropriateLessonBundle opens its own readable copies.
        lessonDatabase = new databaseForLessonHelper(this).getWritableDatabase();
        teachersNotesDatabase = new databaseForTeachersLessonHelper(this).getWritableDatabase();

        months = LauncherActivity.loadMonths();

        fManager = getSupportFragmentManager();
        // Reset on each launch; only incrementAdShowCountToThreshold sets it again.
        lessonAdIsShownByThreshold = false;

        handler = new Handler();
        mActivity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
        }

        Bundle receivedBundle = getIntent().getExtras();

        // Quarter containing today by its generated dates, or -1 if none. setUpContentForToday
        // seeks today's page only when this equals the shown quarter.
        currentQuarter = Lesson.getCurrentQuarterIndex(this);

        // A recreated activity keeps the quarter saved in onSaveInstanceState. Otherwise the
        // launching intent's QUARTER_INDEX is used (0 if absent), and with no extras at all,
        // today's quarter.
        if(savedInstanceState!=null){
            requiredLessonQuarter = savedInstanceState.getInt("requiredLessonQuarter",0);
        } else if(receivedBundle!=null){
            requiredLessonQuarter = receivedBundle.getInt(QUARTER_INDEX);
        } else {
            requiredLessonQuarter = getCurrentQuarterIndex(this);
        }

        Log.e(TAG, "onCreate: requiredLessonQuarter == "+requiredLessonQuarter);
        Log.e(TAG, "onCreate: currentQuarter == "+currentQuarter);

        // The normal edition is returned only when showing today's quarter with the teachers
        // edition off; every other case gets the teachers edition.
        contentBundle = getAppropriateLessonBundle(requiredLessonQuarter, this);

        // Null when loadQuarterForIndex stored no editions: no start date, an index outside 1 to
        // 4, or a load error. There is then nothing to page through.
        if(contentBundle == null){
            finish();
            return;
        }

        // Read once; the fab2 listener uses it to choose the taller dialog set and to show the
        // copy-page option.
        final boolean isTeachersLessonPreferred = isTeachersEditionPreferred(mActivity);


        /*
        * The 5 quarter info entries of the bundle are not pages,
        * the additional 2 pages are for the cover page and the end page
        * */

        totalNoOfPages = contentBundle.size() - 5 + 2;

        // Example: a 91-day normal edition has size 96, so 93 pages: cover 0, days 1 to 91, end
        // 92. The teachers edition adds 5 notes pages after each of 13 weekday-6 days, giving 65
        // more and 158 pages.
        Log.e("tag", "onCreate: isTeachersLessonPreferred == "+isTeachersLessonPreferred);
        Log.e("tag", "onCreate: contentBundle.size() == "+contentBundle.size());
        Log.e("tag", "onCreate: bundle name == "+contentBundle.getString(LESSON_TYPE));

        /*
        * Toolbar config
        * */
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The default title stays for the normal edition; only a teachers bundle changes it to the
        // lesson2 string.
        if(getSupportActionBar()!=null){

            String lessonTypeName = contentBundle.getString(LESSON_TYPE);

            if(lessonTypeName!=null) {
                if (lessonTypeName.equalsIgnoreCase(TEACHERS_EDITION)) {
                    getSupportActionBar().setTitle(getString(R.string.lesson2));
                }
            }
        }

        // Posted so it runs after layout, when the toolbar has a height, and after
        // setUpContentForToday has chosen the start page. The cover and end pages start with the
        // toolbar hidden, matching the page listener's rest state.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                toolbarDistance = toolbar.getHeight();

                final int selectedpageIndex = viewPager.getCurrentItem();
                if(selectedpageIndex == 0 || selectedpageIndex == totalNoOfPages - 1){
                    toolbar.setTranslationY(-toolbarDistance);
                }
            }
        });

        transitFrame = findViewById(R.id.transitFrame);
        /*
        * Pagerview config
        * */

        pagerAdapter pAdapter = new pagerAdapter(getSupportFragmentManager(),this);
        viewPager = this.findViewById(R.id.viewPager);
        viewPager.setAdapter(pAdapter);

        // Opens on today's page when the shown quarter is today's, otherwise on the cover.
        setUpContentForToday(viewPager, requiredLessonQuarter);

        final MotionLayout motionLayout = this.findViewById(R.id.motionParent);
        fabFrame = this.findViewById(R.id.fabFrame);

        fab1 = this.findViewById(R.id.fabLayout1);
        fab2 = this.findViewById(R.id.fabLayout2);

        // fab1 opens the lesson info overlay through showLessonInfo.
        fab1.setOnClickListener(new showLessonInfo());
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame starts transparent so animateFabContentIn can fade the options in once
                // they are added.
                fabFrame.setAlpha((float) 0);
                Log.d("tag", "onClick: fab 2 is clicked");

                // The Pro set makes room for the extra copy-page option. Recording the end set
                // lets dismissFabDialog, searchDate and showCopyOptions animate back from the
                // right state.
                if (isTeachersLessonPreferred) {
                    motionLayout.setTransition(R.id.dialogSet1, R.id.dialogSet2Pro);
                    setCurrConstraintSet(R.id.dialogSet2Pro);
                } else {
                    motionLayout.setTransition(R.id.dialogSet1, R.id.dialogSet2);
                    setCurrConstraintSet(R.id.dialogSet2);
                }

                // TransitionFab receives this transition's callbacks. searchDate and
                // showCopyOptions clear the listener while they swap dialogs, and dismissFabDialog
                // sets it again.
                motionLayout.setTransitionListener(new TransitionFab(mActivity));
                motionLayout.setTransitionDuration(400);
                motionLayout.transitionToEnd();
                // Waits the same 400 ms as the transition, so the options are added only after the
                // card has expanded.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final View dialogView = View.inflate(mActivity, R.layout.lesson_dialog_options, null);

                        final View searchDateView = dialogView.findViewById(R.id.tafutaTarehe);
                        final View copyCurrentDate = dialogView.findViewById(R.id.nakalaLeo);
                        final View copyCurrentPage;
                        searchDateView.setOnClickListener(new searchDate());
                        copyCurrentDate.setOnClickListener(new copyLessonToday());


                        // The copy-page option is in the layout for both editions but is wired
                        // only for the teachers edition; otherwise it is hidden.
                        if(isTeachersLessonPreferred){
                            copyCurrentPage = dialogView.findViewById(R.id.nakalaUkurasa);
                            copyCurrentPage.setOnClickListener(new copyLessonPage());
                        } else {
                            copyCurrentPage = dialogView.findViewById(R.id.nakalaUkurasa);
                            copyCurrentPage.setVisibility(View.GONE);
                        }

                        fabFrame.addView(dialogView);
                        /*
                         * after the dialog is fully expanded to the required
                         * frame layout, fade in the content layout for the dialog
                         *
                         * */
                        animateFabContentIn(fabFrame);
                        // Set only now, so a touch during the expansion does not dismiss a
                        // half-open dialog.
                        fabIsActivated = true;
                        handler.removeCallbacks(this);
                    }
                },400);

                // Both fabs stay disabled until dismissFabDialog re-enables them, so a second tap
                // cannot stack another dialog.
                fab2.setEnabled(false);
                fab1.setEnabled(false);
            }
        });

        motionLayout.setTransitionListener(new TransitionFab(mActivity));

        // While an overlay is open, the MotionLayout swallows every touch and closes the overlay
        // on finger-up, so the pages underneath get no input. With no overlay open it returns
        // false and touches pass through.
        motionLayout.setOnTouchListener(new View.OnTouchListener() {
            private int event;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();
                Log.d("tag", "onTouch: motionLayout.getProgress() == "+motionLayout.getProgress());

                if(fabIsActivated){
                    if(action == MotionEvent.ACTION_UP){
                        Log.d("tag", "onTouch: transitionIsDisrupted, "
                                + transitionIsDisrupted);
                        dismissFabDialog(mActivity);
                    }
                    Log.d("tag", "onTouch: layout touch is executed");
                    return true;
                }
                else if (infoIsActivated){

                    if(action == MotionEvent.ACTION_UP){
                        Log.d("tag", "onTouch: transitionIsDisrupted, "
                                + transitionIsDisrupted);
                        dismissLessonInfo();
                    }

                    return true;
                }

                return false;
            }
        });

        viewPager.addOnPageChangeListener(new lessonPageChangeListener(this));

        RecyclerView recyclerView = findViewById(R.id.searchRecycler);
        final EditText inputEditText = findViewById(R.id.inputText);

        // Every keystroke refilters the titles. Clearing the text, as dismissLessonSearch does
        // with setText(null), filters with an empty constraint, which empties the results.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the keyboard whenever the field loses focus, for example when the results list
        // starts a drag and calls clearFocus.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
        });

        // Must come after contentBundle is loaded, since the titles come from its day lists.
        titlesBundle = getTitlesForQuarter();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        searchAdapter = new LessonSearchAdapter(this, titlesBundle);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchAdapter);

        // A click on the list area itself goes through onBackPressed, which closes the search
        // while searchIsActivated is true.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Dragging the results drops focus, which the focus listener turns into hiding the
                // keyboard.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    inputEditText.clearFocus();
                }
            }
        });
     }

    /**
     * End constraint set of the currently expanded options dialog, as last recorded by
     * setCurrConstraintSet.
     */
    public static int getCurrConstraintSet() {
        return currConstraintSet;
    }


    public static void setCurrConstraintSet(int currConstraintSet) {
        Lesson.currConstraintSet = currConstraintSet;
    }


    /**
     * Fades the dialog frame from transparent to opaque over 300 ms; callers add the dialog view
     * first.
     */
    public static void animateFabContentIn(final FrameLayout fabFrame){

        ObjectAnimator animator = ObjectAnimator.ofFloat(fabFrame,View.ALPHA, 0 ,1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }


    /**
     * Grows the view from half to full size while fading it from 0 to 1 over 200 ms; at fraction
     * 0.5 the scale is 0.75.
     */
    void animateBounce(final View view){

        ValueAnimator animator = ValueAnimator.ofFloat(0,1);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                view.setScaleX(0.5f+fraction*0.5f);
                view.setScaleY(0.5f+fraction*0.5f);
                view.setAlpha(fraction);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Fades the frame out over 300 ms and removes all its children at the end. A dialog added more
     * than 300 ms later, as searchDate and showCopyOptions do at 700 ms, is therefore not removed
     * with them.
     */
    public static void animateFabContentOut(final FrameLayout fabFrame){

        ObjectAnimator animator = ObjectAnimator.ofFloat(fabFrame,View.ALPHA, 1 ,0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fabFrame.removeAllViews();
            }
        });
    }

    /**
     * Moves the pager without animation to today's page when the given quarter is today's.
     * getLessonPageIndexForDate returns 0 when today is missing and 1 for the first day; both open
     * on the cover, so day one is reached by swiping. Example: today is the 20th generated date of
     * the normal edition, so position 20 is shown.
     */
    public static void setUpContentForToday(ViewPager pager, int quarterOfTheYear){
        final int day = MethodUtils.getCurrDate();
        final int month = MethodUtils.getCurrMonth();
        final int year = MethodUtils.getCurrYear();

        /* only the current quarter can contain today's page,
         * every other quarter opens on the cover page */

        if(currentQuarter == quarterOfTheYear) {

            int position = getLessonPageIndexForDate(pager.getContext(), quarterOfTheYear, month, day, year);

            if(position == 1 || position == 0){
                pager.setCurrentItem(0,false);
            } else {
                pager.setCurrentItem(position, false);
            }

        } else {
            pager.setCurrentItem(0,false);
        }
    }


    /**
     * Writes edited day text into the shown quarter's table, in the row whose number equals
     * pageIndex. The columns depend on the weekday of date. Weekday 7 sets sabbathText and
     * content. Weekday 6 sets content and finalText even when finalText is null. Other weekdays
     * set content, and finalText only when it is non-null. When no row matches, update changes
     * nothing and adds nothing.
     */
    private void addDocumentToLocalDatabase(String sabbathText, String content,
                                            String SabbathDayFinalTextOrFridayFinalText, String date, String pageIndex){


        String tableName = getQuarterTableName(requiredLessonQuarter);
        String[] titleArg = new String[] {pageIndex};

        // Index 0 holds a zero-based month, the form getDayOfTheWeekIndex takes.
        int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(date);
        int dayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                resultDateArray[0],resultDateArray[1],resultDateArray[2]);

        Log.d(TAG, "addDocumentToLocalDatabase: monthAndDate[0] == "+resultDateArray[0]);
        Log.d(TAG, "addDocumentToLocalDatabase: monthAndDate[1] == "+resultDateArray[1]);
        Log.d(TAG, "addDocumentToLocalDatabase: monthAndDate[2] == "+resultDateArray[2]);
        Log.d(TAG, "addDocumentToLocalDatabase: dayOfWeek == "+dayOfTheWeek);

        Log.d(TAG, "addDocumentToLocalDatabase: index == "+pageIndex);

        /* Set Content values */
        ContentValues contentValues = new ContentValues();

        if(dayOfTheWeek == 7) {

            contentValues.put("sabbathText",sabbathText);

            contentValues.put("content",content);

        } else if(dayOfTheWeek == 6) {

            contentValues.put("content",content);

            contentValues.put("finalText",SabbathDayFinalTextOrFridayFinalText);

        } else {

            contentValues.put("content",content);

            if(SabbathDayFinalTextOrFridayFinalText!=null)
                contentValues.put("finalText",SabbathDayFinalTextOrFridayFinalText);
        }

        /* perform the update */
        lessonDatabase.update(tableName, contentValues, "number=?", titleArg);
    }

    /*
    * Uploads the current page, signing in anonymously first if needed
    * */
    public class uploader implements View.OnClickListener {

        /**
         * Any exception from FirebaseAuth counts as no user. Without a user it signs in
         * anonymously and uploads only if that succeeds, otherwise showing a toast. With a user it
         * uploads at once.
         */
        @Override
        public void onClick(View v) {

            FirebaseUser currUser;

            try {
                 currUser = FirebaseAuth.getInstance().getCurrentUser();
            } catch (Exception e){
                e.printStackTrace();
                currUser = null;
            }


            if(currUser == null) {

                FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {

                        if (task.isSuccessful()) {

                            executeUpload();

                        } else {

                            Toast.makeText(mActivity, "Authentication failed.",
                                    Toast.LENGTH_LONG).show();

                            Log.e(TAG, "onComplete: "+task.getException().getMessage());

                        }
                    }
                });

            } else {
                executeUpload();
            }
        }
    }

    /**
     * Uploads the page on screen, reading its list from key position - 1. The cover and end pages
     * have no such key and get a toast. In the teachers edition a size-2 list is a notes page and
     * goes to uploadTeachersNotes with its week and label. Any other list, in either edition, is
     * routed by the weekday of the date text at index 0.
     */
    public void executeUpload(){
        final int pageIndex = viewPager.getCurrentItem();
        ArrayList<String> contentsArray = contentBundle.getStringArrayList(String.valueOf(pageIndex-1));

        if(isTeachersEditionPreferred(this)) {

            if (contentsArray != null) {
                if (contentsArray.size() == 2) {

                    // Week from the pager position at 12 pages per week; e.g. position 20 gives
                    // week 2.
                    final int weekName = getCurrentWeek(this, pageIndex);
                    String teachersNotesTextContent = contentsArray.get(0);
                    String pageLabel = contentsArray.get(1);

                    uploadTeachersNotes(teachersNotesTextContent, requiredLessonQuarter, weekName, pageLabel);

                } else {

                    int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(contentsArray.get(0));
                    int DayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                            resultDateArray[0],resultDateArray[1],resultDateArray[2]);

                    if (DayOfTheWeek == 7) {
                        uploadSabbathContent(pageIndex, contentsArray);
                    } else if (DayOfTheWeek == 6) {
                        uploadFriday(pageIndex, contentsArray);
                    } else {
                        uploadDay(pageIndex, contentsArray);
                    }

                }
            }  else {

             Toast.makeText(mActivity, "Content is null, Upload failed.",
             Toast.LENGTH_LONG).show();
             }

        } else {

            if (contentsArray != null) {
                int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(contentsArray.get(0));
                int DayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                        resultDateArray[0],resultDateArray[1],resultDateArray[2]);

                if (DayOfTheWeek == 7) {
                    uploadSabbathContent(pageIndex, contentsArray);
                } else if (DayOfTheWeek == 6) {
                    uploadFriday(pageIndex, contentsArray);
                } else {
                    uploadDay(pageIndex, contentsArray);
                }


            }   else {
        Toast.makeText(mActivity, "Content is null, Upload failed.",
                Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Replaces the Firestore document Lesoni/Quarter <n>/data/day_NN with the page's date and four
     * texts. For a weekday-7 list these are title, sabbath text, memory text and content, in
     * loadQuarterForIndex's order. Positions below 10 are zero-padded: position 7 becomes day_07
     * and 12 becomes day_12. On success a snackbar appears after 300 ms; on failure it logs and
     * shows a toast.
     */
    public void uploadSabbathContent(int pageIndex,ArrayList<String> contentsArray){

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String,Object> data =  new HashMap<>();

        data.put("date",          contentsArray.get(0));
        data.put("sKey1",          contentsArray.get(1));
        data.put("sKey2",          contentsArray.get(2));
        data.put("sKey3",          contentsArray.get(3));
        data.put("sKey4",          contentsArray.get(4));


        String dayName;

        if(pageIndex < 10){
            dayName = "day_0"+String.valueOf(pageIndex);
        } else {
            dayName = "day_"+pageIndex;
        }

        Log.d(TAG, "onClick: path == "+dayName);

        DocumentReference quarterReference = db.collection("Lesoni").
                document("Quarter " + requiredLessonQuarter);


        quarterReference.collection("data").document(dayName)
                .set(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackBar(mActivity,"upload successful",DURATION_SHORT);

                            }
                        },300);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Log.d(TAG, "onFailure: "+e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mActivity, "Upload failed.",
                                Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Same document path and naming as uploadSabbathContent, with fKey1 to fKey3 taken from
     * indices 1 to 3: title, content and final text of a 4-item list. set replaces any fields
     * written before.
     */
    public void uploadFriday(int pageIndex,ArrayList<String> contentsArray){

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String,Object> data =  new HashMap<>();

        data.put("date",          contentsArray.get(0));
        data.put("fKey1",          contentsArray.get(1));
        data.put("fKey2",          contentsArray.get(2));
        data.put("fKey3",          contentsArray.get(3));


        String dayName;

        if(pageIndex < 10){
            dayName = "day_0"+String.valueOf(pageIndex);
        } else {
            dayName = "day_"+pageIndex;
        }

        Log.d(TAG, "onClick: path == "+dayName);

        DocumentReference quarterReference = db.collection("Lesoni").
                document("Quarter " + requiredLessonQuarter);

        quarterReference.collection("data").document(dayName)
                .set(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackBar(mActivity," upload successful",DURATION_SHORT);

                            }
                        },300);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Log.d(TAG, "onFailure: "+e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mActivity, "Upload failed.",
                                Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Same as uploadFriday, but stores the texts under oKey1 to oKey3 for the remaining weekdays.
     */
    public void uploadDay(int pageIndex,ArrayList<String> contentsArray){

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String,Object> data =  new HashMap<>();

        data.put("date",          contentsArray.get(0));
        data.put("oKey1",          contentsArray.get(1));
        data.put("oKey2",          contentsArray.get(2));
        data.put("oKey3",          contentsArray.get(3));


        String DayName;

        if(pageIndex < 10){
            DayName = "day_0"+String.valueOf(pageIndex);
        } else {
            DayName = "day_"+pageIndex;
        }

        Log.d(TAG, "onClick: path == "+DayName);

        DocumentReference quarterReference = db.collection("Lesoni").
                document("Quarter " + requiredLessonQuarter);

        quarterReference.collection("data").document(DayName)
                .set(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackBar(mActivity," upload successful",DURATION_SHORT);

                            }
                        },300);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Log.d(TAG, "onFailure: "+e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mActivity, "Upload failed.",
                                Toast.LENGTH_LONG).show();
                    }
                });

    }


    /**
     * Returns the four calendar months (1 to 12) starting at month, wrapping past December.
     * Example: month 11 gives 11, 12, 13, 14, which become 11, 12, 1, 2.
     */
    static int[] computeMonthsIndices(int month){

        int[] monthsIndices = new int[4];
        //determine range
        for (int i = 0; i < 4; i++) {
            monthsIndices[i] = month + i;
        }

        //make sure the range doesn't exceed 12, set the latter months to start from January i.e. 1
        for (int i = 0; i < 4; i++) {
            if (monthsIndices[i] > 12){
                monthsIndices[i] = monthsIndices[i] - 12;
            }
        }

        return monthsIndices;
    }

    /**
     * Example: a start of 28 December in quarter 1 gives months 12, 1, 2, 3. December supplies 31
     * - 28 + 1 = 4 days and January 31 (total 35). February of the next year has 28 days in a
     * common year, fewer than the 56 still needed, so all 28 are taken (total 63). March supplies
     * the last 28.
     */
    static ArrayList<String> generateDatesForThisQuarter(
            int quarterIndex, int month, int day, int year){

        /*
        *  Generates the 91 dates of a quarter as "Month, day, year" texts:
        *
        *  1. Determine the months included in this quarter.
        *
        *  2. Compute the number of days taken from every month, the
        *     starting month counting only from the start day on.
        *
        *  3. Generate the dates month by month.
        */


        //determine range
        int[] monthIndices = computeMonthsIndices(month);
        // Month names for the texts. getCurrentQuarterIndex and performIndexSearch build today's
        // text the same way and compare ignoring case.
        List<String> months = MethodUtils.getMonths();

        List<ArrayList<String>> lessonDates = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        List<Integer> daysPerMonth = new ArrayList<>();

        int daysPerQuarter = 0;

        for (int i = 0; i < 4; i++) {

            if(i == 0) {

                // In quarter 1, months before April count as the next year, so December stays in
                // the start year and January moves on.
                int month1YearCounted = getAppropriateYearForDate(quarterIndex, monthIndices[0], year);

                //days from the start day up to the end of the first month
                daysPerMonth.add(
                        MethodUtils.getNoOfDays(monthIndices[0], month1YearCounted) - day + 1);
                daysPerQuarter += daysPerMonth.get(0);

            } else if(i == 1) {

                int month2YearCounted = getAppropriateYearForDate(quarterIndex, monthIndices[1], year);

                //add number of days for each month in this quarter
                daysPerMonth.add(
                        MethodUtils.getNoOfDays(monthIndices[1], month2YearCounted));
                daysPerQuarter += daysPerMonth.get(1);

            } else if(i == 2) {

                int month3YearCounted = getAppropriateYearForDate(quarterIndex, monthIndices[2], year);

                int noOfDaysOnThirdMonth = MethodUtils.getNoOfDays(monthIndices[2],month3YearCounted);
                // If the third month covers what is left, it is the last month and the loop stops
                // with three entries; e.g. a 1 July start needs 29 of September's 30 days.
                int daysRequired = (91 - daysPerQuarter);

                if(daysRequired <= noOfDaysOnThirdMonth){

                    daysPerMonth.add(91 - daysPerQuarter);
                    daysPerQuarter += daysPerMonth.get(2);
                    break;
                }

                daysPerMonth.add(MethodUtils.getNoOfDays(monthIndices[2], month3YearCounted));
                daysPerQuarter += daysPerMonth.get(2);

            } else {

                //numberOfDaysInLastMonthOfTheQuarter
                daysPerMonth.add(91 - daysPerQuarter);
                // The fourth month takes the remainder, bringing the total to 91.
                daysPerQuarter += daysPerMonth.get(3);

            }
        }

        // In the first month the texts count up from the start day; later months count from 1.
        for (int i = 0; i < daysPerMonth.size(); i++) {

            int appropriateLessonYear = getAppropriateYearForDate(quarterIndex, monthIndices[i], year);

            ArrayList<String> datesIn = new ArrayList<>();
            int limit = daysPerMonth.get(i);

            String monthText = months.get(monthIndices[i] - 1);

            for (int l = 0; l < limit; l++) {

                String date;
                if(i == 0){
                    date = monthText + ", " + (l + day) + ", " + appropriateLessonYear;
                } else {
                    date = monthText + ", " + (l + 1) + ", " + appropriateLessonYear;
                }

                datesIn.add(date);
            }

            lessonDates.add(datesIn);
        }

        // Joining the month lists in order gives the dates in calendar order, with index 0 being
        // the start date.
        for (int j = 0; j < lessonDates.size(); j++) {
            ArrayList<String> lessonDate = lessonDates.get(j);

            for (int r = 0; r < lessonDate.size(); r++) {
                dates.add(lessonDate.get(r));
            }
        }

        return dates;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lesson_menu, menu);

        return true;
    }


    /**
     * The search item opens the blurred title search; the overflow item shows the week picker
     * popup.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.tafutaSomo) {
            performLessonSearch();
            return true;
        } else if(item.getItemId() == R.id.overFlowMenu){

            showPopUpWindow();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the shown quarter across recreation; onCreate reads it before the intent extras.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("requiredLessonQuarter",requiredLessonQuarter);
    }


    /**
     * Back closes the topmost overlay first, in the order options dialog, search, info. With none
     * open, it shows an IronSource interstitial when one is ready instead of leaving. Only when no
     * ad is ready does the activity go back.
     */
    @Override
    public void onBackPressed() {

        if(fabIsActivated){

            dismissFabDialog(this);

        } else if(searchIsActivated) {

            dismissLessonSearch(this,null);

        } else if(infoIsActivated){

            dismissLessonInfo();

        } else {

            if(IronSource.isInterstitialReady()){
                IronSource.showInterstitial("L\u2014placement");
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Closes the two databases opened in onCreate and releases the interstitial.
     */
    @Override
    protected void onDestroy() {

        lessonDatabase.close();
        teachersNotesDatabase.close();
        if(lessonInterstitialAd!=null){
            lessonInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Counts lesson openings in preferences toward an interstitial. Each call adds one. At 3, if a
     * valid interstitial exists, the count resets to 0 and AdDisplayTimer starts in 500 ms. If
     * none is ready at 3, nothing is saved, so the stored 2 stays and the next call tries again.
     */
    static void incrementAdShowCountToThreshold(){
        int count = lessonPrefs.getInt(LESSON_AD_THRESHOLD_COUNTER,0);

        count++;

        if(count == 3){
            if (lessonInterstitialAd!=null
                    && !lessonInterstitialAd.isAdInvalidated()) {

                lessonPrefs.edit().putInt(LESSON_AD_THRESHOLD_COUNTER, 0).apply();
                lessonAdIsShownByThreshold = true;

                handler.postDelayed(new AdDisplayTimer(), 500);
            }

        } else if (count < 3){
            lessonPrefs.edit().putInt(LESSON_AD_THRESHOLD_COUNTER, count).apply();
        }
    }

    /**
     * Requests the Audience Network native ad into the static lessonNativeAd. Network errors retry
     * after 10 s and no-fill errors after 15 s, by calling this method again through the static
     * handler; other errors are not retried. Each call replaces lessonNativeAd, so a late callback
     * for an earlier object fails the identity check in onAdLoaded.
     */
    static void loadLessonNativeAd(final Context context){

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("tag", "onMediaDownloaded: lesson nativeAd media has been downloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load
                Log.d("tag", "onError: lesson nativeAd errorCode == "+adError.getErrorCode());
                Log.d("tag", "onError: lesson nativeAd errorMessage == "+adError.getErrorMessage());

                if(adError.getErrorCode()==AdError.NETWORK_ERROR_CODE){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLessonNativeAd(context);
                        }
                    },10000);

                } else if (adError.getErrorCode()==AdError.NO_FILL_ERROR_CODE){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLessonNativeAd(context);
                        }
                    },15000);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("tag", "onAdLoaded: lesson Native ad is loaded successfully");
                if (lessonNativeAd == null ||
                        lessonNativeAd != ad) {
                    // Race condition, ad loaded but native ad object no longer exists or
                    // no longer the same instance, do not show the ad.
                    return;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("tag", "lesson nativeAd impression logged");
            }
        };

        /*
        * Audience Network placement id:
        */
        lessonNativeAd = new NativeAd(context,
                "YOUR_PLACEMENT_ID");

        // Request an ad
        NativeAdBase.NativeLoadAdConfig config =
                lessonNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        lessonNativeAd.loadAd(config);
    }

    /**
     * Case-insensitive substring search over titlesBundle keys 0 to 155, which covers the 156 page
     * keys of a 13-week teachers edition. The result is the matching titles as a String[] in key
     * order, and an empty constraint gives null, which clears the list. performFiltering runs on
     * the Filter's worker thread and publishResults on the main thread.
     */
    private class TitlesFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults filterResults = new FilterResults();
            // Passes the raw text on to the adapter before any matching.
            searchAdapter.setSearchText(constraint.toString());

            if(constraint!=null && constraint.length()!=0){

                List<String> filters = new ArrayList<>();

                for (int i = 0; i < 156; i++) {

                    String title = titlesBundle.getString(String.valueOf(i));

                    if(title!=null && title.toUpperCase().contains(constraint.toString().toUpperCase())){
                        filters.add(title);
                        Log.d("tag", "performFiltering: title == "+title);
                    }
                }

                String[] searchList = new String[filters.size()];

                for (int i = 0; i < filters.size(); i++) {
                    searchList[i] = filters.get(i);
                }

                filterResults.values = searchList;
                filterResults.count = filters.size();

            } else {
                filterResults.values = null;
                filterResults.count = 0;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Only a String[] replaces the adapter data, and null results clear it. The adapter is
            // refreshed either way.
            if(results.values!=null) {

                Log.d("tag", "publishResults: filterResults.count == " + results.count);

                if(results.values instanceof String[]) {

                    searchAdapter.mData = (String[]) results.values;

                }
            } else {
                searchAdapter.mData = null;
            }

            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One filter is created lazily and reused for every keystroke.
     */
    @Override
    public Filter getFilter() {
        if(titlesFilter == null){
            titlesFilter = new TitlesFilter();
        }

        return titlesFilter;
    }

    /**
     * Maps each day page's key to its title at index 1. Size-2 notes pages are skipped, so they
     * never appear in search. The loop bound is the bundle size, which includes the five metadata
     * entries, so the last few keys read nothing and fall to the null check.
     */
    Bundle getTitlesForQuarter(){

        Bundle titlesBundle = new Bundle();

        for (int i = 0; i < contentBundle.size(); i++) {
            //noinspection unchecked
            ArrayList<String> content = contentBundle.getStringArrayList(String.valueOf(i));

            if(content!=null && content.size()!=2) {
                titlesBundle.putString(
                        String.valueOf(i), content.get(1));
            }
        }

        // Debug logging of the static titlesBundle; it changes nothing.
        for (int j = 0; j < 12*13; j++) {
            Log.e(TAG, "getTitlesForQuarter: title == "+Lesson.titlesBundle.getString(String.valueOf(j)));
            Log.e(TAG, "getTitlesForQuarter: key == "+j);
            Log.e(TAG, "getTitlesForQuarter: ===============");
        }

        return titlesBundle;
    }

    /**
     * Builds one fragment per pager position from contentBundle. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    class pagerAdapter extends FragmentStatePagerAdapter {

        private Activity mActivity;

        pagerAdapter(FragmentManager fm, Activity activity){
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mActivity = activity;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            //cover page
            if(position == 0){
                return FirstFragment.newInstance(requiredLessonQuarter);
            }

            //end page
            if(position == totalNoOfPages - 1){
                return LastFragment.newInstance(getString(R.string.endLesson));
            }

            // Position p shows key p - 1 because position 0 is the cover; e.g. position 1 is the
            // first day, key "0".
            ArrayList<String> content = contentBundle.getStringArrayList(String.valueOf(position-1));

            //teachers notes pages hold only the notes and the page label
            if(content!=null && content.size()==2){
                return TeachersNotesFragment.newInstance(content, position);
            }

            // Day pages receive position + 1, while notes pages receive the position itself.
            return LessonFragment.newInstance(content, position+1);
        }

        @Override
        public int getCount() {
            return totalNoOfPages;
        }
    }

    /**
     * Slides the fabs and toolbar out while swiping onto the cover or end page, and back in when
     * leaving them, driven by the swipe offset. When a swipe settles, it fixes their positions and
     * enabled state.
     */
    class lessonPageChangeListener implements ViewPager.OnPageChangeListener {

        private float currentTotalOffset = 0;

        lessonPageChangeListener(Context mContext){}

        /* The fab and toolbar slide out while scrolling between the cover page and
         * the first lesson page, and between the last lesson page and the end page */

        @Override
        public void onPageScrolled(final int position, final float positionOffset, int positionOffsetPixels) {

            // Only swipes touching positions 0, 1, totalNoOfPages - 2 and totalNoOfPages - 1 are
            // handled, so the rest of the pager leaves the bars alone.
            if(position == totalNoOfPages - 2||
                    position == totalNoOfPages - 1 ||
                    position == 0 ||
                            position == 1){

                Log.d("tag", "onPageScrolled: case 1 == "+(position == totalNoOfPages - 2));
                Log.d("tag", "onPageScrolled: position == "+position);
                Log.d("tag", "onPageScrolled: positionOffset == "+positionOffset);

                currentTotalOffset = position + positionOffset;

                // Moving from the last lesson page toward the end page, the translation grows with
                // the offset. With translationY at 272 px and offset 0.5, the fabs drop 136 px and
                // the toolbar rises half its height.
                if( (totalNoOfPages - 2) < currentTotalOffset &&
                        currentTotalOffset < (totalNoOfPages - 1)){

                    fab2.setTranslationY(positionOffset * translationY2);
                    fab1.setTranslationY(positionOffset * translationY1);
                    toolbar.setTranslationY(positionOffset * -toolbarDistance);

                    Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");

                } else if (1 > currentTotalOffset && currentTotalOffset > 0){

                    // Leaving the cover toward page 1 is the reverse: fully hidden at offset 0 and
                    // back in place at 1. At offset 0.25 the fabs sit at 272 - 0.25 × 272 = 204
                    // px.
                    fab2.setTranslationY(translationY2 - (positionOffset * translationY2) );
                    fab1.setTranslationY(translationY1 - (positionOffset * translationY1) );
                    toolbar.setTranslationY(-toolbarDistance
                            - ( positionOffset * -toolbarDistance));

                    Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                }

                // Offset 0 means the pager has settled. Snapping clears any partial translation
                // left by a fast swipe, and the fabs are disabled on the cover and end pages,
                // where they are hidden.
                if(positionOffset == 0){

                    Log.d("tag", "onPageScrolled: fab translationY == "+fab2.getTranslationY());

                    currentTotalOffset = 0;

                    if(position == 0 || position == totalNoOfPages - 1) {

                        toolbar.setTranslationY(-toolbarDistance);
                        fab2.setTranslationY(translationY2);
                        fab1.setTranslationY(translationY1);

                        fab2.setEnabled(false);
                        fab1.setEnabled(false);

                    } else if (position == 1 || position == totalNoOfPages - 2) {

                        toolbar.setTranslationY(0);
                        fab2.setTranslationY(0);
                        fab1.setTranslationY(0);

                        fab2.setEnabled(true);
                        fab1.setEnabled(true);

                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        /**
         * Stored for AdDisplayTimer, which shows the interstitial only while this is 0, the idle
         * state.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

            scrollState = state;
        }
    }

    class showLessonInfo implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            showLessonInfo(v);
        }
    }

    /**
     * Copies the page on screen to the clipboard as plain text; for a size-2 notes page it swaps
     * to the copy options dialog instead. The text is a header with the date and an uppercase
     * label, then the page body built by weekday, then a fixed footer. Bold markers and every '#'
     * are stripped before the header is added.
     */
    class copyLessonPage implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(CLIPBOARD_SERVICE);

            String title,date,info="",label;

            int pageIndex = viewPager.getCurrentItem();

            //noinspection unchecked
            ArrayList<String> contentTextArray = contentBundle.getStringArrayList(String.valueOf(pageIndex-1));

            Log.e(TAG, "copyLesson: dayIndex for sept 18 == "+pageIndex);
            Log.e(TAG, "copyLesson: dayIndex for currPage == "+(pageIndex));

            if(contentTextArray!=null){
                if(contentTextArray.size()==2){
                    showCopyOptions(pageIndex);
                } else {
                    int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(contentTextArray.get(0));
                    int DayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                            resultDateArray[0],resultDateArray[1],resultDateArray[2]);
                    // getMonth takes a one-based month, hence + 1 on the zero-based index.
                    String monthName = LauncherActivity.getMonth(resultDateArray[0]+1);

                    //required date for a lesson
                    date = monthName + " " + resultDateArray[1];

                    title = contentTextArray.get(1);

                    if (DayOfTheWeek == 7) {

                        // Weekday-7 lists are [date, title, sabbath text, memory text, content];
                        // indices 2, 3 and 4 follow resource headings.
                        label = "SOMO: "+title;

                        String funguHiliHalisi = getString(R.string.sabatoMchana);
                        String somoHiliNiLaJuma = getString(R.string.somoLaJumaHili);
                        String funguLaKukariri = getString(R.string.funguLaKukariri);
                        String content1 = contentTextArray.get(2);
                        String content2 = contentTextArray.get(3);

                        Log.d("tag", "onCreateView: content[2] == "+contentTextArray.get(2));

                        info = funguHiliHalisi + "\n\n\n"
                                + somoHiliNiLaJuma + " " + content1 + "\n\n\n"
                                + funguLaKukariri + " " + content2 + "\n\n\n\n"
                                + contentTextArray.get(4);

                    } else if (DayOfTheWeek == 6) {

                        label = getString(R.string.jifunzeZaidi).toUpperCase();
                        String key1;
                        String key2;

                        // Text around each illustration marker is kept, and a fixed note is
                        // appended after every segment but the last; e.g. "A/#illustration#B"
                        // yields A plus the note, then B.
                        if (contentTextArray.get(2).contains("/#illustration#")) {

                            //illustrations can't be copied, a note replaces each of them

                            String[] lessonTextArray = contentTextArray.get(2).split("/#illustration#");

                            for (int z = 0; z < lessonTextArray.length; z++) {

                                if (z != lessonTextArray.length-1) {
                                    key1 = lessonTextArray[z];

                                    key1 = key1.concat("\n\n");
                                    key1 = key1.concat(
                                            "Mchoro unaweza kuonekana kupitia programu tumishi ya Kua Kiroho. Kama hauna programu hii unaweza kuipakua kupitia linki iliyopo  chini kabisa ya nakala hii.");
                                    info = info.concat(key1).concat("\n\n\n\n");
                                } else {
                                    key2  = lessonTextArray[lessonTextArray.length-1];
                                    info = info.concat(key2).concat("\n\n\n\n");
                                }

                            }

                        } else {
                            key1 = contentTextArray.get(2);
                            info = info.concat(key1).concat("\n\n\n\n");
                        }

                        // The last item is the final text; a value equal to the nulled string
                        // means there is none.
                        if(!contentTextArray.get(contentTextArray.size()-1).equals(getString(R.string.nulled))){
                            String questionText = contentTextArray.get(contentTextArray.size()-1);
                            String[] questionSplitArray = questionText.split("@@@");

                            String furtherData;

                            Log.d(TAG, "copyLesson: questionsArray.length == 1), "
                                    + (questionSplitArray.length ==1 ));

                            // The heading is singular for one question and plural otherwise.
                            if (questionSplitArray.length == 1){
                                furtherData = getString(R.string.swaliLaKujadili);
                            } else {
                                furtherData = getString(R.string.maswaliYaKujadili);
                            }

                            Log.d(TAG, "copyLesson: furtherData == "+furtherData);

                            String content = "";

                            // Questions are joined with three newlines after the first and two
                            // between the rest, so "A@@@B@@@C" becomes A, three newlines, B, two
                            // newlines, C.
                            for (int j = 0; j< questionSplitArray.length; j++){

                                if ( j == 0){
                                    content = questionSplitArray[j]+"\n\n\n";
                                } else if(j != questionSplitArray.length-1){
                                    content = content.concat(questionSplitArray[j]) +"\n\n";
                                } else {
                                    content = content.concat(questionSplitArray[j]);
                                }
                            }

                            info = info.concat(furtherData) .concat("\n\n") .concat(content);
                        }

                    } else {

                        // Other weekdays use the same illustration handling, but the note follows
                        // each segment with no blank line and the final text is appended unsplit.
                        label = "SOMO: "+title;

                        String key1;
                        if (contentTextArray.get(2).contains("/#illustration#")) {

                            //illustrations can't be copied, a note replaces each of them

                            String[] lessonTextArray = contentTextArray.get(2).split("/#illustration#");

                            for (int z = 0; z < lessonTextArray.length; z++) {

                                if(z != lessonTextArray.length-1) {

                                    key1 = lessonTextArray[z];

                                    key1 =
                                            key1.concat(
                                                    "Mchoro unaweza kuonekana kupitia programu tumishi ya Kua Kiroho. Kama hauna programu hii unaweza kuipakua kupitia linki iliyopo  chini kabisa ya nakala hii.");

                                    info = info.concat(key1).concat("\n\n\n\n");
                                } else {
                                    info = info.concat(lessonTextArray[lessonTextArray.length-1])
                                            .concat("\n\n\n\n");
                                }
                            }
                        }  else {
                            key1 = contentTextArray.get(2);
                            info = info.concat(key1).concat("\n\n\n\n");
                        }

                        if(!contentTextArray.get(contentTextArray.size()-1).equals(getString(R.string.nulled))){
                            String questionText = contentTextArray.get(contentTextArray.size()-1);
                            info = info.concat(questionText);
                        }
                    }

                    String itemUrl = "https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho";

                    // Markers are removed only after the body is assembled, so the header and
                    // footer added next keep their text.
                    info = MethodUtils.removeTextBoldMarkers(info);

                    info = info.replaceAll("#","");

                    Log.d("tag", "onClick: info == "+ info);

                    info = info.concat(
                            "\n\n\n\nNakala hii imenakiliwa kutoka kwenye programu tumishi ya Kua Kiroho." +
                                    "Unaweza kupakua programu hii kupitia linki ifuatayo: "+
                                    itemUrl);

                    info = "LESONI, " +date.toUpperCase()+"\n"+"\n"+
                            label.toUpperCase()+"\n"+"\n"+"\n"+"\n" + info + "\n"+"\n"+
                            "\n"+" ";

                    // The date text doubles as the clip's label.
                    ClipData clip = ClipData.newPlainText(date,info);
                    clipboard.setPrimaryClip(clip);

                    // Fades the dialog content, collapses the dialog, and confirms after 600 ms,
                    // once the 350 ms collapse has finished.
                    animateFabContentOut(fabFrame);
                    dismissFabDialog(mActivity);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showSnackBar(mActivity,"Ukurasa huu umenakiliwa kwenye ubao",DURATION_SHORT);
                            handler.removeCallbacks(this);
                        }
                    }, 600);
                }
            }
        }
    }

    /**
     * Copies today's lesson from the shown quarter, jumps the pager to it and confirms with a
     * snackbar. When today is not in the quarter, it only closes the dialog and says so. The
     * branch is chosen by today's weekday, which matches the page because the page is found by
     * today's date.
     */
    class copyLessonToday implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            int dateOfTheMonth = MethodUtils.getCurrDate();
            int monthOfTheYear = MethodUtils.getCurrMonth();
            int currentYear = MethodUtils.getCurrYear();
            int dayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                    monthOfTheYear-1, dateOfTheMonth, currentYear);

            String monthName = LauncherActivity.getMonth(monthOfTheYear);

            // Already a pager position: in the teachers edition it includes the notes pages of
            // earlier weeks. For example, day 10 becomes 15 and is read from key 14.
            int dayIndex = getLessonPageIndexForDate(v.getContext(),
                    requiredLessonQuarter,monthOfTheYear, dateOfTheMonth, currentYear);

            final Handler handler = new Handler();

            //show snackbar for copy interaction

            if (dayIndex != 0) {

                String date = monthName + " " + (dateOfTheMonth);

                String label;
                String info = "";

                Log.e(TAG, "copyLesson: dayIndex today == " + (dayIndex));

                //noinspection unchecked
                ArrayList<String> contentTextArray = contentBundle.getStringArrayList(String.valueOf(
                        dayIndex - 1));

                if (contentTextArray != null) {

                    String title = contentTextArray.get(1);

                    if (dayOfTheWeek == 7) {

                        label = "SOMO: " + title;

                        String funguLaKukariri = getString(R.string.funguLaKukariri);
                        String funguHiliHalisi = getString(R.string.sabatoMchana);
                        String somoHiliNiLaJuma = getString(R.string.somoLaJumaHili);
                        String content1 = contentTextArray.get(2);
                        String content2 = contentTextArray.get(3);

                        Log.d("tag", "onCreateView: content[2] == " + contentTextArray.get(2));

                        String content3 = contentTextArray.get(4);
                        info = funguHiliHalisi + "\n\n\n"
                                + somoHiliNiLaJuma + " " + content1 + "\n\n\n"
                                + funguLaKukariri + " " + content2 + "\n\n\n\n"
                                + content3;

                    } else if (dayOfTheWeek == 6) {

                        String key1, key2;
                        info = "";

                        label = getString(R.string.jifunzeZaidi).toUpperCase();

                        if (contentTextArray.get(2).contains("/#illustration#")) {

                            //illustrations can't be copied, a note replaces each of them

                            String[] lessonTextArray = contentTextArray.get(2).split("/#illustration#");

                            for (int i = 0; i < lessonTextArray.length; i++) {

                                if(i != lessonTextArray.length-1) {
                                    key1 = lessonTextArray[i];
                                    key1 = key1.concat("\n\n");
                                    key1 =
                                            key1.concat("Mchoro unaweza kuonekana kupitia programu tumishi ya Kua Kiroho." +
                                                    " Kama hauna programu hii unaweza kuipakua kupitia linki" +
                                                    " iliyopo  chini kabisa ya nakala hii.");
                                    info = info +key1 + "\n\n\n\n";
                                } else {
                                    key2  = lessonTextArray[lessonTextArray.length-1];
                                    info = info + key2 + "\n\n\n\n";
                                }

                            }

                        } else {
                            key1 = contentTextArray.get(2);
                            info = info + key1 + "\n\n\n\n";
                        }

                        if(!contentTextArray.get(contentTextArray.size()-1).equals(getString(R.string.nulled))){
                            String questionText = contentTextArray.get(contentTextArray.size()-1);
                            String[] questionSplitArray = questionText.split("@@@");

                            String furtherData;

                            Log.d(TAG, "copyLesson: questionsArray.length == 1), "
                                    + (questionSplitArray.length ==1 ));

                            if (questionSplitArray.length == 1){
                                furtherData = getString(R.string.swaliLaKujadili);
                            } else {
                                furtherData = getString(R.string.maswaliYaKujadili);
                            }

                            Log.d(TAG, "copyLesson: furtherData == "+furtherData);

                            String content = "";

                            for (int i = 0; i< questionSplitArray.length; i++){

                                if ( i == 0){
                                    content = questionSplitArray[i]+"\n\n\n";
                                } else if(i != questionSplitArray.length-1){
                                    content = content.concat(questionSplitArray[i]) +"\n\n";
                                } else {
                                    content = content.concat(questionSplitArray[i]);
                                }
                            }

                            info = info.concat(furtherData) .concat("\n\n") .concat(content);
                        }

                    } else {

                        label = "SOMO: " + title;

                        String key1, key2;
                        info = "";
                        if (contentTextArray.get(2).contains("/#illustration#")) {

                            //illustrations can't be copied, a note replaces each of them

                            String[] lessonTextArray = contentTextArray.get(2).split("/#illustration#");

                            for (int i = 0; i < lessonTextArray.length; i++) {

                                if(i != lessonTextArray.length-1) {
                                    key1 = lessonTextArray[i];
                                    //noinspection StringConcatenationInLoop
                                    key1 =
                                            key1.concat("Mchoro unaweza kuonekana " +
                                                    "kupitia programu tumishi ya Kua Kiroho." +
                                                    " Kama hauna programu hii unaweza kuipakua kupitia linki" +
                                                    " iliyopo  chini kabisa ya nakala hii.");
                                    info = info.concat(key1).concat("\n\n\n\n");
                                } else {
                                    key2  = lessonTextArray[lessonTextArray.length-1];
                                    info = info.concat(key2).concat("\n\n\n\n");
                                }


                            }

                        } else {
                            key1 = contentTextArray.get(2);
                            info = info.concat(key1).concat("\n\n\n\n");
                        }

                        if(!contentTextArray.get(contentTextArray.size()-1).equals(getString(R.string.nulled))){
                            String questionText = contentTextArray.get(contentTextArray.size()-1);
                            info = info + questionText;
                        }
                    }

                } else {
                    // Without a list, the label and body are empty, but the header and footer are
                    // still copied.
                    label = "";
                }
                String ItemUrl = "https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho";

                info = MethodUtils.removeTextBoldMarkers(info);

                info = info.replaceAll("#","");

                Log.d("tag", "onClick: info == "+ info);

                info = info.concat(
                        "\n\n\n\n Nakala hii imenakiliwa kutoka kwenye programu tumishi ya Kua Kiroho." +
                                "Unaweza kupakua programu hii kupitia linki ifuatayo: "+
                                ItemUrl);

                info = "LESONI, " + date.toUpperCase() + "\n\n" +
                        label.toUpperCase() + "\n\n\n\n" + info;

                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(date, info);

                // With no clipboard service the text is not copied, but the pager still moves and
                // the snackbar still appears.
                if(clipboard!=null) {

                    clipboard.setPrimaryClip(clip);
                } else {
                    Toast.makeText(v.getContext(),
                            "nakala haikuweza kunakiliwa", Toast.LENGTH_SHORT)
                            .show();
                }

                // Jumps without animation, so the dialog closes over the target page.
                viewPager.setCurrentItem(dayIndex , false);
                animateFabContentOut(fabFrame);
                dismissFabDialog(mActivity);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        showSnackBar(mActivity,"Somo la Leo limenakiliwa kwenye ubao",DURATION_SHORT);
                        handler.removeCallbacks(this);
                    }
                }, 600);

            } else {
                animateFabContentOut(fabFrame);
                dismissFabDialog(mActivity);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSnackBar(mActivity,"Somo la leo halikupatikana ndani ya robo hii ya lesoni",
                                DURATION_LONG);
                        handler.removeCallbacks(this);
                    }
                }, 600);
            }
        }
    }

    class searchDate implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            searchDate(v);
        }
    }

    /**
     * Swaps the options dialog for the date dialog in two MotionLayout steps. First it collapses
     * from the recorded set to dialogCollapse while the old content fades. After 350 ms it expands
     * to dialogSet3, and after another 350 ms it adds the new view and fades it in. Clearing the
     * transition listener keeps TransitionFab callbacks out of the swap, and dialogSet3 is
     * recorded so dismissFabDialog reverses from it.
     */
    public void searchDate(View view) {


        final View dialogView = LessonDialogDate.getDialogView(this);

        final MotionLayout motionLayout = findViewById(R.id.motionParent);

        // collapse the current dialog first, then expand it into dialogSet3
        motionLayout.setTransition(getCurrConstraintSet(), R.id.dialogCollapse);
        motionLayout.setTransitionListener(null);
        motionLayout.setTransitionDuration(350);

        animateFabContentOut(fabFrame);

        motionLayout.transitionToEnd();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrConstraintSet(R.id.dialogSet3);

                motionLayout.setTransition(R.id.dialogCollapse, R.id.dialogSet3);

                motionLayout.setTransitionDuration(350);
                motionLayout.transitionToEnd();
                handler.removeCallbacks(this);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fabFrame.addView(dialogView);
                        animateFabContentIn(fabFrame);
                    }
                },350);
            }
        },350);
    }


    /**
     * Reads the teachers edition flag from "lessonData"; false when it was never set.
     */
    static boolean isTeachersEditionPreferred(Context context){
        SharedPreferences dataPrefs = context.getSharedPreferences(
                "lessonData",MODE_PRIVATE);
        return dataPrefs.getBoolean(Lesson.TEACHERS_EDITION, false);

    }

    /**
     * Returns the week label, memory text and title for the week containing the current pager
     * position, which is previousPosition + 1. Of the 12 (teachers) or 7 (normal) positions
     * starting at pageIndex, exactly one is a multiple of the week length, and subtracting one
     * week gives the key of that week's first day. Example, teachers edition: position 13 reaches
     * 24 at i = 11, giving key 12, the first day of week 2. The cover yields key -12, no list, and
     * an array of nulls.
     */
    String[] getLessonInfoForPage(int previousPosition){

        int pageIndex = previousPosition +1;

        int weekName = getCurrentWeek(this,pageIndex);
        ArrayList<String> content = null;

        if(isTeachersEditionPreferred(this)){
            for (int i = 0; i < 12; i++) {

                {
                    int dayOfTheLesson = pageIndex + i;

                    if (dayOfTheLesson % 12 == 0) {

                        content = contentBundle.getStringArrayList(String.valueOf(
                                dayOfTheLesson - 12));
                        Log.d(TAG, "onCreateView: sabbath dayIndex == "+dayOfTheLesson);
                    }
                }
            }

        } else {
            for (int i = 0; i < 7; i++) {

                {
                    int dayOfTheLesson = pageIndex + i;

                    if (dayOfTheLesson % 7 == 0) {
                        content = contentBundle.getStringArrayList(String.valueOf(
                                dayOfTheLesson - 7
                        ));
                    }
                }
            }
        }

        String[] infoTextArray = new String[3];

        if(content!=null){

            // In a weekday-7 list from loadQuarterForIndex, index 3 is the memory text and index 1
            // the title.
            String memoryText =
                    getString(R.string.funguLaKukariri)+" "+content.get(3);

            String lessonTitle = content.get(1);

            Log.e(TAG, "onCreateView: headerText == "+content.get(1));
            Log.e(TAG, "onCreateView: data size == "+content.size());

            infoTextArray[0] = "Somo la "+weekName;
            infoTextArray[1] = memoryText;
            infoTextArray[2] = lessonTitle;
        }

        return infoTextArray;
    }

    /**
     * Uses the same two-step collapse and expand as searchDate, ending with the copy options
     * dialog for pageIndex in dialogSet3.
     */
    public void showCopyOptions(int pageIndex){

        final MotionLayout motionLayout = findViewById(R.id.motionParent);

        final View dialogView = LessonDialogCopyOptions
                .getDialogView(this,pageIndex);

        motionLayout.setTransition(getCurrConstraintSet(), R.id.dialogCollapse);

        motionLayout.setTransitionListener(null);
        motionLayout.setTransitionDuration(350);

        animateFabContentOut(fabFrame);

        motionLayout.transitionToEnd();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrConstraintSet(R.id.dialogSet3);

                motionLayout.setTransition(R.id.dialogCollapse, R.id.dialogSet3);

                motionLayout.setTransitionDuration(350);
                motionLayout.transitionToEnd();
                handler.removeCallbacks(this);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fabFrame.addView(dialogView);
                        animateFabContentIn(fabFrame);
                    }
                },350);
            }
        },350);

    }

    /**
     * Opens the lesson info in two 250 ms steps. First set1 goes to set2 with the fabs disabled.
     * Then the info view is built and added to mfabLayout, and set2 goes to set3 with
     * TransitionInfo. infoIsActivated turns true only after the second step, so the touch listener
     * cannot dismiss the overlay mid-animation.
     */
    public void showLessonInfo (View view) {

        final MotionLayout motionLayout = this.findViewById(R.id.motionParent);
        final FrameLayout frameLayout = findViewById(R.id.mfabLayout);

        motionLayout.setTransition(R.id.set1, R.id.set2);
        motionLayout.setTransitionListener(null);
        motionLayout.setTransitionDuration(250);

        fab2.setEnabled(false);
        fab1.setEnabled(false);

        motionLayout.transitionToEnd();
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final View dialogView = View.inflate(mActivity,
                        R.layout.lesson_text_info, null);

                TextView infoText = dialogView.findViewById(R.id.infoText1);
                TextView Title = dialogView.findViewById(R.id.ltext);
                TextView contentText = dialogView.findViewById(R.id.qText);

                // getLessonInfoForPage adds the 1 back, so it looks at the current position.
                int pageIndex = viewPager.getCurrentItem() -1;

                String[] infoTextArray = getLessonInfoForPage(pageIndex);

                String information = "Kichwa cha Somo la juma, kwa tarehe uliyopo sasa " +
                        "linasema: "+infoTextArray[2] + "\n\n" +"Kwa sasa uko:";

                SpannableString spannableString = new SpannableString(information);

                // Bolds the title inside the sentence by locating its first occurrence.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        information.indexOf(infoTextArray[2]),
                information.indexOf(infoTextArray[2])+infoTextArray[2].length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                infoText.setText(spannableString);
                Title.setText(infoTextArray[0]);

                contentText.setText(infoTextArray[1]);
                frameLayout.addView(dialogView);

                motionLayout.setTransition(R.id.set2, R.id.set3);
                motionLayout.setTransitionListener(new TransitionInfo(mActivity));
                motionLayout.setTransitionDuration(250);
                motionLayout.transitionToEnd();

                handler.removeCallbacks(this);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        infoIsActivated = true;
                    }
                },250);

            }
        },250);
    }

    /**
     * Reverses showLessonInfo: from set3 back to set2, then after 250 ms it removes the info view
     * and returns to set1. The flag and fabs are reset at once, before the animations finish.
     */
    public void dismissLessonInfo() {

        final MotionLayout motionLayout = this.findViewById(R.id.motionParent);
        final FrameLayout frameLayout = findViewById(R.id.mfabLayout);

        motionLayout.setTransition(R.id.set2, R.id.set3);
        motionLayout.setTransitionDuration(250);
        motionLayout.setProgress(1);
        motionLayout.transitionToStart();

        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the second child of mfabLayout, the slot the info view takes when it is
                // appended after one existing view.
                frameLayout.removeView(frameLayout.getChildAt(1));

                motionLayout.setTransition(R.id.set2, R.id.set1);

                motionLayout.setTransitionListener(null);
                motionLayout.setTransitionDuration(250);
                motionLayout.transitionToEnd();
                handler.removeCallbacks(this);
            }
        },250);

        infoIsActivated = false;
        fab2.setEnabled(true);
        fab1.setEnabled(true);
    }

    /**
     * Blurs a snapshot of the pager (radius 15) onto transitFrame's foreground and runs the search
     * transition with TransitionSearch, so the blurred image stands behind the search panel.
     */
    public void performLessonSearch(){

        final MotionLayout motionLayout = this.findViewById(R.id.motionParent);

        final Bitmap bitmap = MethodUtils.getViewBitmap(viewPager);
        BitmapDrawable blurredBitmap = MethodUtils.BlurProcessor(this,bitmap,15f);

        transitFrame.setForeground(blurredBitmap);
        motionLayout.setTransition(R.id.startSearch, R.id.dismissSearch);
        motionLayout.setTransitionListener(new TransitionSearch(this));
        motionLayout.setTransitionDuration(200);
        motionLayout.transitionToEnd();

        searchIsActivated = true;
    }

    /**
     * Closes the search. It hides the keyboard if the keyboard is attached to the field, clears
     * the text (which refilters to nothing) and drops focus at once, then reverses the transition
     * 200 ms later. A non-null titleSelected is shown as a snackbar 400 ms after that; null, as
     * from onBackPressed, shows none.
     */
    public static void dismissLessonSearch(final Context context, final String titleSelected){

        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(INPUT_METHOD_SERVICE);

        final Activity activity = (Activity) context;

        final MotionLayout motionLayout = activity.findViewById(R.id.motionParent);

        final EditText searchInput = activity.findViewById(R.id.inputText);
        final Handler handler = new Handler();


        if (imm!=null && imm.isActive(searchInput)) {
            imm.hideSoftInputFromWindow(
                    searchInput.getWindowToken(), 0);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                motionLayout.transitionToStart();

                handler.removeCallbacks(this);
                   /*
                        * This snackbar should only appear if an item has been clicked
                        *
                        * */
                if(titleSelected!=null){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showSnackBar(context,titleSelected,DURATION_SHORT);

                            handler.removeCallbacks(this);

                        }
                    },400);


                }

            }
        },200);

        searchInput.setText(null, TextView.BufferType.EDITABLE);
        searchInput.clearFocus();

        searchIsActivated = false;
    }

    /**
     * Slides a bar up from the bottom of the snackBar frame, lifting both fabs by the same
     * distance, keeps it for duration ms, and then calls dismissSnackBar. The frame is made
     * invisible and measured in a post, because its height is known only after layout. The fabs
     * are disabled meanwhile. Example: with a height of 120 px, the bar starts at translation 120
     * with the fabs at 0, and ends at 0 with the fabs at -120.
     */
    static void showSnackBar(final Context context, final String titleSelected, final int duration){

        final Activity activity = (Activity) context;
        final FrameLayout snackBar = activity.findViewById(R.id.snackBar);

        LinearLayout layout = (LinearLayout)
                View.inflate(context,
                        R.layout.snackbar_lesson_layout,null);

        final View fab1 = activity.findViewById(R.id.fabLayout1);
        final View fab2 = activity.findViewById(R.id.fabLayout2);

        TextView titleView = (TextView) layout.getChildAt(0);
        titleView.setText(titleSelected);

        snackBar.setVisibility(View.INVISIBLE);
        snackBar.addView(layout);

        final Handler handler = new Handler();

        final View[] anchors = new View[2];

        fab2.setEnabled(false);
        fab1.setEnabled(false);

        anchors[0] = fab1;
        anchors[1] = fab2;

        snackBar.post(new Runnable() {
            @Override
            public void run() {
                final int translation = snackBar.getHeight();
                snackBar.setTranslationY(translation);
                Log.e(TAG, "run: translation == "+translation);

                ValueAnimator animator = ValueAnimator.ofFloat(translation,0f);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = (float) animation.getAnimatedValue();
                        fab1.setTranslationY(animatedValue-translation);
                        fab2.setTranslationY(animatedValue-translation);
                        snackBar.setTranslationY(animatedValue);
                    }
                });

                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        snackBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dismissSnackBar(snackBar,anchors);
                                handler.removeCallbacks(this);
                            }
                        },duration);
                    }
                });

                animator.setDuration(300);
                animator.start();
            }
        });
    }

    /**
     * Reverses showSnackBar: the bar moves down by its height and the anchors return from -height
     * to 0. At the end the bar is emptied and the fabs are re-enabled, except on the end page,
     * where they stay disabled as the page listener leaves them.
     */
    static void dismissSnackBar(final View mSnackBar, final View[] anchors){
        final int translation = mSnackBar.getHeight();

        ValueAnimator animator = ValueAnimator.ofFloat(0f,translation);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                mSnackBar.setTranslationY(animatedValue);

                for (View anchor : anchors) {
                    anchor.setTranslationY(animatedValue - translation);
                }
            }
        });

        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                ((FrameLayout) mSnackBar).removeAllViews();
                anchors[0].setEnabled(true);
                anchors[1].setEnabled(true);

                // The snackbar's context must be this activity for the cast and the pager lookup.
                Activity activity = (Activity) mSnackBar.getContext();
                ViewPager viewPager = activity.findViewById(R.id.viewPager);

                if(viewPager.getCurrentItem() == totalNoOfPages -1){
                    anchors[0].setEnabled(false);
                    anchors[1].setEnabled(false);
                }
            }
        });
        animator.start();
    }

    /**
     * Closes the options dialog by setting the transition from dialogSet1 to the recorded set,
     * placing it at progress 1 and running it back to the start over 350 ms. Only after those 350
     * ms are the dialog views removed, fabIsActivated cleared and the fabs enabled. It uses the
     * static handler, so onCreate must have run.
     */
    static void dismissFabDialog(final Activity activity){

        final MotionLayout motionLayout = activity.findViewById(R.id.motionParent);
        final FrameLayout fabFrame = activity.findViewById(R.id.fabFrame);
        final CardView fab1 = activity.findViewById(R.id.fabLayout1);
        final CardView fab2 = activity.findViewById(R.id.fabLayout2);

        motionLayout.setTransition(R.id.dialogSet1, getCurrConstraintSet());

        motionLayout.setTransitionListener(new TransitionFab(activity));
        motionLayout.setTransitionDuration(350);

        motionLayout.setProgress(1);
        motionLayout.transitionToStart();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fabFrame.removeAllViews();
                fabIsActivated = false;
                fab2.setEnabled(true);
                fab1.setEnabled(true);
            }
        },350);
    }

    /**
     * Toasts which edition the preference selects. getAppropriateLessonBundle shows its own toast
     * for the branch it actually takes.
     */
    void showToastForLessonType(){

        if(getSharedPreferences("lessonData", MODE_PRIVATE).
                getBoolean(TEACHERS_EDITION,false)){

            Toast.makeText(this,"Umefungua Lesoni ya walimu",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this,"Umefungua Lesoni ya kawaida",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cover page showing the quarter's month range and title.
     */
    public static class FirstFragment extends Fragment {
        private int mQuarter;
        private Activity mActivity;

        static FirstFragment newInstance(int quarter) {
            Bundle bundle = new Bundle();
            bundle.putInt("quarterIndex",quarter);

            FirstFragment fragment = new FirstFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if(getActivity()!=null){
                mActivity = getActivity();
            }

            if(getArguments()!=null){
                mQuarter = getArguments().getInt("quarterIndex");

            }
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View treeView = inflater.inflate(R.layout.lesson_fragment_quarter_layout,container,false);

            SharedPreferences dbPref = mActivity.getSharedPreferences("lessonData", MODE_PRIVATE);
            String firstQuarterTitle = dbPref.getString("firstQuarterTitle",null);
            String currentQuarterTitle = dbPref.getString(QUARTER_TITLE+mQuarter,null);
            TextView Title = treeView.findViewById(R.id.quarterTitle);
            TextView mText = treeView.findViewById(R.id.mText);
            // mQuarter must be 1 to 4 to index quarterMonths.
            mText.setText(quarterMonths[mQuarter-1]);

            // The stored first-quarter title is used only when viewing today's quarter. Otherwise
            // the title saved for this quarter number is shown, which may be null.
            if(firstQuarterTitle!=null && requiredLessonQuarter == currentQuarter){
                Title.setText(firstQuarterTitle);
            } else {
                Title.setText(currentQuarterTitle);
            }

            return treeView;
        }
    }

    /**
     * Shows one notes page from a [text, label] list: styled text with clickable spans, a page
     * header built from the label, and the teachers notes heading on page 1 only.
     */
    public static class TeachersNotesFragment extends Fragment {

        private static final String teachersNotes = "teachersNotes";
        private static final String pagePosition = "position";

        private int mPosition;
        private ArrayList<String> mNotes;
        private Activity mActivity;

        static TeachersNotesFragment newInstance(ArrayList<String> content, int position) {

            Bundle args = new Bundle();
            args.putStringArrayList(teachersNotes, content);
            args.putInt(pagePosition, position);
            TeachersNotesFragment fragment = new TeachersNotesFragment();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if(getArguments()!=null){
                mPosition = getArguments().getInt(pagePosition);
                mNotes = getArguments().getStringArrayList(teachersNotes);
            }

            if (getActivity() != null) {
                mActivity = getActivity();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view;

            view = inflater.inflate(R.layout.lesson_teachers_notes_layout,container,false);

            /*
             * get the text size scale from the settings
             * */

            SharedPreferences sharedPreferences = mActivity
                    .getSharedPreferences("Settings", MODE_PRIVATE);

            // Scale from Settings, default 0; the size in sp is 16 + 16 × scale, so 0.25 gives 20.
            float numberSize = sharedPreferences.getFloat("textSize",0);

            TextView contentTextView = view.findViewById(R.id.contentText);
            TextView pageNote = view.findViewById(R.id.pageNote);
            TextView page = view.findViewById(R.id.page);

            String pageText = "Ukurasa wa "+ mNotes.get(1);

            final int highlightColor = ContextCompat.getColor(mActivity,R.color.fridayColor);

            SpannableString contentText = LessonFragment.
                    ApplyBoldAndHighlightClickableSpansText(mActivity, mNotes.get(0), highlightColor);

            float multiplier = 16;

            float contentTextSize = multiplier + (multiplier*numberSize);

            contentTextView.setTextSize(contentTextSize);

            contentTextView.setText(contentText);

            page.setText(pageText);

            // Needed for the clickable spans in the notes to receive taps.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

            if(mNotes.get(1).equalsIgnoreCase(String.valueOf(1))){
                pageNote.setText(getResources().getString(R.string.teachersNotes));
            } else {
                pageNote.setVisibility(View.GONE);
            }

            view.setTag(mPosition);

        return view;
        }
    }

    /**
     * Shows the interstitial only after the pager has been idle at two checks 500 ms apart. A
     * scroll at either check schedules a fresh wait 500 ms later, so the ad is not shown during a
     * swipe.
     */
    static class AdDisplayTimer implements Runnable {

        @Override
        public void run() {

            //wait until the pager is idle before showing the ad
            if (scrollState == 0) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if(scrollState == 0) {
                            lessonInterstitialAd.show();
                        } else {
                            handler.postDelayed(new AdDisplayTimer() , 500);
                        }
                    }
                }, 500);

            } else {

                handler.postDelayed(this, 500);
            }
        }
    }



    /**
     * Full-screen native ad page whose dismiss button appears after a 3 s progress run. A tap then
     * pops fManager's back stack once, guarded by allowDismiss. The shared lessonNativeAd is
     * destroyed with the fragment.
     */
    public static class lessonNativeAdFragment extends Fragment {

        private Activity mActivity;
        private ImageView dismissButton;
        private ProgressBar progressBar;
        private boolean allowDismiss;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            allowDismiss = false;

            if (getActivity() != null) {
                mActivity = getActivity();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_native_ad,container,false);
            inflateAd(view,lessonNativeAd);

            // Clickable, so the page consumes taps on its empty areas.
            view.setClickable(true);
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onDestroy() {
            lessonNativeAd.destroy();
            super.onDestroy();
        }

        @Override
        public void onResume() {
            super.onResume();

            // Runs only while the dismiss button is hidden, so returning after the button has
            // appeared does not restart the countdown. At the end the button shows, the progress
            // resets and dismissal is allowed.
            if(dismissButton.getVisibility() == View.GONE) {
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);

                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        int temp = (int) animation.getAnimatedValue();
                        progressBar.setProgress(temp);
                    }
                });

                progressAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismissButton.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        allowDismiss = true;
                    }
                });

                progressAnimator.setDuration(3000);
                progressAnimator.start();
            }
        }

        /**
         * Binds the ad's texts and media to a freshly inflated layout. unregisterView first
         * detaches any earlier binding of the same ad. Only the title and the call-to-action
         * button are registered as clickable.
         */
        private void inflateAd(View mView, NativeAd nativeAd) {
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            NativeAdLayout nativeAdLayout = mView.findViewById(R.id.nativeAdContainer);
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // Inflate the Ad view.
            View adView = inflater.inflate(R.layout.native_ad_layout,
                    nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            Drawable drawable = ContextCompat.getDrawable(mActivity,
                    R.drawable.progress_circular_drawable_indigo);
            progressBar = adView.findViewById(R.id.nativeAdProgress);
            dismissButton = adView.findViewById(R.id.nativeAdDismiss);

            progressBar.setProgressDrawable(drawable);

            progressBar.setMax(100);
            progressBar.setProgress(0);

            dismissButton = adView.findViewById(R.id.nativeAdDismiss);
            dismissButton.setImageDrawable(ContextCompat
                    .getDrawable(mActivity,R.drawable.ic_dismiss));

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(allowDismiss) {
                        allowDismiss = false;
                        fManager.popBackStack();
                    }
                }
            });

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = mView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad data.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ?
                    View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            nativeAdCallToAction.setBackgroundColor(ContextCompat.getColor(mActivity
                    ,R.color.indigoDark));

            // The title and the call to action button are the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the views for interaction
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    /**
     * Replaces the document Lesoni/Quarter <q>/notes/week_WW/pages/page.<label> with the notes
     * text. Weeks below 10 are zero-padded: week 3 with label 2 gives week_03 and page.2.
     */
    private void uploadTeachersNotes(String notes, int quarterIndex, int week, String pageLabel){

        Map<String,Object> data = new HashMap<>();
        data.put("notes", notes);

        String pageName = "page.".concat(pageLabel);
        String weekName = week < 10 ? "0" + week : String.valueOf(week);

        FirebaseFirestore.getInstance().collection("Lesoni").document("Quarter " + quarterIndex)
                .collection("notes").document("week_" + weekName)
                .collection("pages").document(pageName)
                .set(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackBar(mActivity,"upload successful",DURATION_SHORT);

                            }
                        },300);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Log.d(TAG, "onFailure: "+e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mActivity, "Upload failed.",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Stores a notes page in today's quarter table, not the shown one, in the row whose number
     * equals weekNumber. Labels 1 to 4 go to columns page1 to page4, and any other number goes to
     * page5. A non-numeric label throws NumberFormatException, and a quarter of -1 makes
     * getQuarterTableName throw.
     */
    private void addTeachersNotesToLocalDatabase(String notes, int weekNumber, String pageLabel){

        String tableName = getQuarterTableName(getCurrentQuarterIndex(this));
        ContentValues contentValues = new ContentValues();
        String[] weekArg = new String[] {String.valueOf(weekNumber)};

        int page = Integer.parseInt(pageLabel);

        if(page == 1){
            contentValues.put("page1",notes);
        } else if(page == 2){
            contentValues.put("page2",notes);
        } else if(page == 3){
            contentValues.put("page3",notes);
        } else if(page == 4){
            contentValues.put("page4",notes);
        } else {
            contentValues.put("page5",notes);
        }

        teachersNotesDatabase.update(tableName, contentValues, "number=?", weekArg);
    }

    /**
     * Finds the quarter whose 91 generated dates include today, comparing date texts ignoring
     * case, for each quarter with a start date in "lessonData". All four quarters are checked and
     * the last match wins; with no match the result is -1.
     */
    static int getCurrentQuarterIndex(Context context){

        SharedPreferences lessonPrefs = context.getSharedPreferences(
                "lessonData",MODE_PRIVATE);

        int currDate = MethodUtils.getCurrDate();
        int month = MethodUtils.getCurrMonth();
        int year = MethodUtils.getCurrYear();

        Log.e(TAG, "getCurrentQuarterIndex: month == "+month);
        Log.e(TAG, "getCurrentQuarterIndex: date == "+currDate);
        Log.e(TAG, "getCurrentQuarterIndex: year == "+year);

        List<String> months = LauncherActivity.loadMonths();
        String monthText = "";

        for(int i=0; i < months.size(); i++){
            if(month == i+1){
                monthText = months.get(i);
            }
        }

        String fullDate = monthText+", "+currDate+", "+year;
        int publishedQuarterIndex = -1;

        for (int i = 0; i < 4; i++) {

            int quarterKey = i+1;

            String quarterLastSetUpDate = lessonPrefs.getString(
                    QUARTER_START_DATE + quarterKey, null);

            Log.e(TAG, "getCurrentQuarterIndex: (startDateString != null) == "+
                    (quarterLastSetUpDate != null));
            Log.e(TAG, "getCurrentQuarterIndex: startDateString == "+ quarterLastSetUpDate);

            /*if this quarter has a start date, look for today
             among the dates of the quarter*/
            if (quarterLastSetUpDate != null) {

                int[] setUpDateIndicesArray = MethodUtils.getMonthAndDateIndicesFromString(quarterLastSetUpDate);

                // The stored start month is zero-based, so + 1 converts it for
                // generateDatesForThisQuarter.
                ArrayList<String> generatedDatesPerThisQuarter = generateDatesForThisQuarter(
                        quarterKey,
                        setUpDateIndicesArray[0]+1,
                        setUpDateIndicesArray[1],
                        setUpDateIndicesArray[2]
                );

                for (String generatedDate : generatedDatesPerThisQuarter) {

                    Log.e(TAG, "getCurrentQuarterIndex: dateString == " + generatedDate);

                    if (generatedDate.equalsIgnoreCase(fullDate)) {
                        publishedQuarterIndex = quarterKey;
                        // Ends only the inner date scan; later quarters are still checked.
                        break;
                    }
                }
            }
        }

        Log.e(TAG, "getCurrentQuarterIndex: published quarter == " + publishedQuarterIndex);

        return publishedQuarterIndex;
    }

    /**
     * Returns a week number only for positions two pages into each week, else 0. Teachers edition:
     * position + 10 must be a multiple of 12, so position 2 gives week 1 and 14 gives week 2.
     * Normal edition: position + 5 must be a multiple of 7, so 2 gives week 1 and 9 gives week 2.
     */
    static int getWeekForSaturdays(final Context context,int position){
        /*
         * Returns the week of a saturday lesson page, 0 for other pages
         * */
        int weekName = 0;

        if(isTeachersEditionPreferred(context)){
            //increment it by the number of pages in between, to make it remainder 0 of 12

            position = position+6;
            position = position+5;

            Log.e(TAG, "getWeek: modifiedPage == "+position);

            int modifiedPageIndex = position -1;

            if(modifiedPageIndex % 12 == 0){
                weekName = modifiedPageIndex/12;
            }

        } else {
            //increment it by the number of pages in between, to make it remainder 0 of 7

            int modifiedPageIndex = position+6-1;

            if(modifiedPageIndex % 7 == 0){
                weekName = modifiedPageIndex/7;
            }

        }

        Log.e(TAG, "getWeek: == "+weekName);

        return weekName;
    }

    /**
     * Loads both editions of the quarter from short-lived readable databases, closed before
     * returning, and picks one. The choice reads the static currentQuarter and
     * requiredLessonQuarter, not the argument: the normal edition only for today's quarter with
     * the teachers flag off, else the teachers edition. Returns null when the chosen edition was
     * not stored, and toasts the edition name either way.
     */
    static Bundle getAppropriateLessonBundle(int quarter, Context context){

        SQLiteDatabase teachersNotesDatabase = new databaseForTeachersLessonHelper(context).getReadableDatabase();
        SQLiteDatabase lessonDatabase = new databaseForLessonHelper(context).getReadableDatabase();

        Bundle allQuartersBundle = loadQuarterForIndex(teachersNotesDatabase,lessonDatabase,context,quarter);

        SharedPreferences sharedPreferences = context.
                getSharedPreferences("lessonData",MODE_PRIVATE);

        boolean isTeachersLessonPreferred = sharedPreferences.getBoolean(TEACHERS_EDITION,false);

        teachersNotesDatabase.close();
        lessonDatabase.close();

        if(currentQuarter == requiredLessonQuarter && !isTeachersLessonPreferred) {

            Toast.makeText(context,"Umefungua Lesoni ya kawaida",
                    Toast.LENGTH_SHORT).show();

            return allQuartersBundle.getBundle(Lesson.NORMAL_EDITION);
        }   else {

            Toast.makeText(context,"Umefungua Lesoni ya walimu",
                    Toast.LENGTH_SHORT).show();
            return allQuartersBundle.getBundle(Lesson.TEACHERS_EDITION);
        }
    }

    /**
     * Maps 1 to 4 to the tables quarter1 to quarter4, used by both databases; any other value
     * throws IllegalArgumentException.
     */
    static String getQuarterTableName(int quarterIndex){

        final String tableName;

        if(quarterIndex == 1){
            tableName = "quarter1";
        } else if (quarterIndex == 2){
            tableName = "quarter2";
        } else if (quarterIndex == 3){
            tableName = "quarter3";
        } else if (quarterIndex == 4){
            tableName = "quarter4";
        } else {
            throw new IllegalArgumentException("Quarter index is invalid. " +
                    "There are only 4 quarters in a year, not more or less." +
                    "The quarter index should therefore be between or either 1 and 4.");
        }

        return tableName;
    }

    /**
     * Week of a pager position, rounded up: position / 12 for the teachers edition and / 7 for the
     * normal one. Example: normal position 8 is 8 / 7 = 1 remainder 1, so week 2; position 7 is
     * week 1; the cover, 0, is week 0.
     */
    static int getCurrentWeek(final Context context, int position){
        int weekName = 0;

        if(Lesson.isTeachersEditionPreferred(context)){

            int nextWeek;
            weekName = position/12;
            int remainder = position % 12;

            Log.d(TAG, "getWeek: 1st remainder == "+remainder);

            if(remainder == 0){

                Log.d(TAG, "getWeek: 1st week == "+weekName);

            } else {

                nextWeek = weekName + 1;
                Log.d(TAG, "getWeek: 1st week == "+nextWeek);
                weekName = nextWeek;
            }

        } else {

            int nextWeek;
            weekName = position/7;
            int remainder = position % 7;

            Log.e(TAG, "getWeek: 2nd remainder == "+remainder);

            if(remainder != 0){

                nextWeek = weekName + 1;
                Log.e(TAG, "getWeek: 2nd week == "+nextWeek);
                weekName = nextWeek;
            }
        }
        return weekName;
    }

    /**
     * Converts a date to a pager position in the quarter by regenerating the quarter's 91 dates
     * from its stored start date and searching them. Returns 0 when no start date is stored or the
     * date is not in the quarter.
     */
    static int getLessonPageIndexForDate(Context context,

                                         int quarterIndex, int month, int date, int year){

        int dayIndex = 0;

        SharedPreferences sharedPreferences = context.
                getSharedPreferences("lessonData",MODE_PRIVATE);

        String setUpDate = sharedPreferences.getString(QUARTER_START_DATE+quarterIndex,null);

        if(setUpDate!=null){

            int monthIndex;

            int dateIndex;

            int setUpDateYear;
            int[] DateIndicesResultArray = MethodUtils.getMonthAndDateIndicesFromString(setUpDate);

            monthIndex = DateIndicesResultArray[0];

            dateIndex = DateIndicesResultArray[1];

            setUpDateYear = DateIndicesResultArray[2];


            int monthAdjustedToStartMonth = monthIndex+1;

            ArrayList<String> dates =  generateDatesForThisQuarter(quarterIndex,
                    monthAdjustedToStartMonth,dateIndex,setUpDateYear);

            Log.e(TAG, "getLessonPageIndexForDate: 2nd: dates is null =="+(dates == null));

            dayIndex = performIndexSearch(dates,context,month,date,year);
        }

        return dayIndex;
    }

    /**
     * Scans the first 91 texts for the date and returns its one-based day number, which is the
     * normal edition's pager position. In the teachers edition each completed week adds 5 notes
     * pages: day 15 falls in week 3, after two completed weeks, so 15 + 10 = 25. Returns 0 when
     * dates is null or nothing matches. dates must hold at least 91 entries.
     */
    static int performIndexSearch(ArrayList<String> dates,
                                  Context context, int month, int date, int year){

        int dateIndex = 0;



        if(dates!=null){

            List<String> months = MethodUtils.getMonths();
            String monthText = "";

            for(int i=0; i < months.size(); i++){
                if(month == i+1){
                    monthText = months.get(i);
                }
            }

            String textForDate = monthText+", "+date+", "+year;

            Log.d(TAG, "onCreateView: textForDate == "+ textForDate);

            for (int i = 0; i < 13 * 7; i++) {


                Log.d(TAG, "onCreateView: dates generated == "+dates.get(i));

                if (textForDate.equalsIgnoreCase(dates.get(i))) {

                    dateIndex = i+1;

                    Log.d(TAG, "onCreateView: date Index computed == " + dateIndex);

                    if (isTeachersEditionPreferred(context)) {

                        //every completed week before this date adds 5 teachers notes pages
                        int weekName = dateIndex/7;
                        int remainder = dateIndex % 7;

                        Log.d(TAG, "getWeek: remainder == "+remainder);

                        if(remainder != 0){
                            weekName++;
                            Log.d(TAG, "getWeek: week == "+weekName);
                        }

                        weekName--;

                        dateIndex +=  (5 * (weekName));

                    }  //end if statement

                    return dateIndex;
                }
            }
        }

        return dateIndex;
    }

    /**
     * Positive indices pass through unchanged. Zero or below is replaced by the stored
     * downloadedQuarter unless that is 0, and when nothing is stored the result is -1. Example: -1
     * with 3 stored gives 3.
     */
    static int counterCheckedQuarterIndex(Context context,int quarterIndex){

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "lessonData",MODE_PRIVATE);

        if(quarterIndex <= 0) {

            Log.e(TAG, "fetchLessonDataFromDatabase: downloadedQuarter == "
                    + sharedPreferences.getInt("downloadedQuarter", -1));

            int downloadedQuarter = sharedPreferences.getInt("downloadedQuarter", -1);

            if(downloadedQuarter!=0){
                quarterIndex = downloadedQuarter;
            }
        }

        return quarterIndex;
    }

    /*
     * Loads the quarter from the lesson and teachers notes databases.
     *
     * The returned bundle holds the normal edition and the teachers edition of the quarter.
     * */

    static Bundle loadQuarterForIndex(SQLiteDatabase teachersNotesDatabase,
                                      SQLiteDatabase lessonDatabase,
                                      Context context, int quarterIndex){

        // Builds both editions in one pass over the lesson rows, in number order. Each day's list
        // goes under the next key in both bundles. After every weekday-6 day, the teachers bundle
        // alone also gets five notes pages, so its keys run 12 per week against 7. The returned
        // bundle stays empty for an index of 0 or less, a quarter without a stored start date, or
        // any step that throws; the exception is logged.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lessonData",MODE_PRIVATE);

        Bundle allQuartersBundle = new Bundle();

        if(quarterIndex > 0){

            Cursor lessonCursor = null, teachersCursor = null;

            try {

                Log.e(TAG, "loadQuarterForIndex: is executed");

                Bundle normalEditionBundle = new Bundle();
                Bundle teachersNotesBundle = new Bundle();

                String tableName = getQuarterTableName(quarterIndex);

                String[] projection = {"number","dateToday","title","sabbathText",
                        "memoryText","finalText","content"};

                String[] teachersNotesProjection1 = {"number","page1","page2","page3","page4","page5"};

                lessonCursor = lessonDatabase.query(
                        tableName,
                        projection,
                        null,
                        null,
                        null,
                        null,
                        "number ASC"
                );

                teachersCursor = teachersNotesDatabase.query(
                        tableName,
                        teachersNotesProjection1,
                        null,
                        null,
                        null,
                        null,
                        "number ASC"
                );

                Log.e(TAG, "loadQuarterForIndex: teachersCursor size == "+teachersCursor.getCount());

                Log.d(TAG, "loadQuarterForIndex: cursor size == "+lessonCursor.getCount());

                List<Integer> teachersCursorIndices = new ArrayList<>();
                List<Integer> lessonCursorIndices = new ArrayList<>();

                teachersCursor.moveToPosition(0);

                teachersCursorIndices.add(teachersCursor.getColumnIndexOrThrow("page1"));
                teachersCursorIndices.add(teachersCursor.getColumnIndexOrThrow("page2"));
                teachersCursorIndices.add(teachersCursor.getColumnIndexOrThrow("page3"));
                teachersCursorIndices.add(teachersCursor.getColumnIndexOrThrow("page4"));
                teachersCursorIndices.add(teachersCursor.getColumnIndexOrThrow("page5"));

                int teachersCursorPosition = 0;
                int lessonCursorPosition = 0;

                while (lessonCursor.moveToNext()) {

                    // Column indices are resolved once from the first row and reused. Their order
                    // in lessonCursorIndices is number, dateToday, title, sabbathText, memoryText,
                    // finalText, content.
                    if(lessonCursor.getPosition() == 0) {

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("number"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("dateToday"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("title"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("sabbathText"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("memoryText"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("finalText"));

                        lessonCursorIndices.add(lessonCursor.
                                getColumnIndexOrThrow("content"));

                        String date = lessonCursor.getString(lessonCursorIndices.get(1));
                    }

                    String date = lessonCursor.getString(lessonCursorIndices.get(1));

                    ArrayList<String> contentArray = new ArrayList<>();

                    int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(date);
                    int DayOfTheWeek = MethodUtils.getDayOfTheWeekIndex(
                            resultDateArray[0],resultDateArray[1],resultDateArray[2]);

                    //add the date
                    contentArray.add(date);

                    // Weekday 7 gets five items: date, title, sabbath text, memory text, content.
                    // Every other weekday gets four: date, title, content, final text. No day list
                    // has size 2, which marks notes pages.
                    if (DayOfTheWeek == 7) {

                        //add the title
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(2)));

                        //add the sabbath text
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(3)));

                        //add the memory text
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(4)));

                        //add the content
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(6)));

                        teachersNotesBundle.putStringArrayList(String.valueOf(teachersCursorPosition),
                                contentArray);
                        normalEditionBundle.putStringArrayList(String.valueOf(lessonCursorPosition),
                                contentArray);

                        teachersCursorPosition++;
                        lessonCursorPosition++;

                    } else if (DayOfTheWeek == 6) {

                        //add the title
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(2)));

                        //add the content
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(6)));

                        //add the Friday Ending
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(5)));

                        teachersNotesBundle.putStringArrayList(String.valueOf(teachersCursorPosition),
                                contentArray);
                        normalEditionBundle.putStringArrayList(String.valueOf(lessonCursorPosition),
                                contentArray);

                        teachersCursorPosition++;
                        lessonCursorPosition++;

                        // An empty notes table gives five sample pages labelled 1 to 5, so the
                        // teachers edition keeps its 12-page weeks.
                        if(teachersCursor.getCount() == 0){

                            //Here five sample notes are created
                            for (int i = 0; i < 5; i++) {

                                ArrayList<String> teachersNotesContentArray = new ArrayList<>();

                                String placeHolder;

                                placeHolder = "*this* sample *text* for testing. We are trying to see if bolding is well *implemented*";
                                teachersNotesContentArray.add(placeHolder);

                                placeHolder = String.valueOf(i+1);

                                teachersNotesContentArray.add(placeHolder);

                                teachersNotesBundle.putStringArrayList(String.valueOf(teachersCursorPosition),
                                        teachersNotesContentArray);
                                teachersCursorPosition++;

                            }

                        } else {

                            String pageContent;

                            // lessonCursorPosition already counts this day, so rounding days / 7
                            // up gives the week. When this day is the 14th, 14 / 7 = 2 with no
                            // remainder, so notes row index 1 is read, the second row in number
                            // order.
                            int limit = lessonCursorPosition / 7;

                            int remainder = lessonCursorPosition % 7;

                            if(remainder != 0){
                                limit++;
                            }

                            teachersCursor.moveToPosition(limit -1);


                            for (int i = 0 ; i < 5; i++) {

                                ArrayList<String> teachersNotesContentArray = new ArrayList<>();

                                pageContent = teachersCursor.getString(teachersCursorIndices.get(i));

                                teachersNotesContentArray.add(pageContent);

                                String pageLabel = String.valueOf(i+1);
                                teachersNotesContentArray.add(pageLabel);

                                teachersNotesBundle.putStringArrayList(String.valueOf(teachersCursorPosition),
                                teachersNotesContentArray);

                                teachersCursorPosition++;

                            }
                        }

                    } else {

                        //add the title
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(2)));

                        //add the content
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(6)));

                        //add the final questions
                        contentArray.add(lessonCursor.getString(lessonCursorIndices.get(5)));

                        teachersNotesBundle.putStringArrayList(String.valueOf(teachersCursorPosition),
                                contentArray);
                        normalEditionBundle.putStringArrayList(String.valueOf(lessonCursorPosition),
                                contentArray);

                        teachersCursorPosition++;
                        lessonCursorPosition++;

                    }

                }

                teachersCursor.close();
                lessonCursor.close();

                // Metadata is added and the editions stored only when a start date exists. Without
                // one the returned bundle is empty and getAppropriateLessonBundle yields null.
                String startDate = sharedPreferences.getString(
                        QUARTER_START_DATE+quarterIndex,null);

                String title = sharedPreferences.getString(
                        QUARTER_TITLE+quarterIndex,context.getString(R.string.notYet));

                if(startDate!=null){

                    int[] resultDateArray = MethodUtils.getMonthAndDateIndicesFromString(startDate);

                    int quarterStartDateMonth =resultDateArray[0]+1;
                    int quarterStartDate = resultDateArray[1];
                    int quarterStartDateYear = resultDateArray[2];

                    ArrayList<String> daysForThisQuarter  =  generateDatesForThisQuarter(
                            quarterIndex,quarterStartDateMonth,quarterStartDate,
                            quarterStartDateYear);

                    normalEditionBundle.putString(Lesson.LESSON_TYPE,Lesson.NORMAL_EDITION);
                    normalEditionBundle.putStringArrayList(Lesson.QUARTER_GENERATED_DATES,daysForThisQuarter);
                    normalEditionBundle.putString(Lesson.QUARTER_START_DATE,startDate);
                    normalEditionBundle.putString(Lesson.QUARTER_TITLE,title);
                    normalEditionBundle.putInt(Lesson.QUARTER_INDEX,quarterIndex);

                    teachersNotesBundle.putString(Lesson.LESSON_TYPE,Lesson.TEACHERS_EDITION);
                    teachersNotesBundle.putStringArrayList(Lesson.QUARTER_GENERATED_DATES,daysForThisQuarter);
                    teachersNotesBundle.putString(Lesson.QUARTER_START_DATE,startDate);
                    teachersNotesBundle.putString(Lesson.QUARTER_TITLE,title);
                    teachersNotesBundle.putInt(Lesson.QUARTER_INDEX,quarterIndex);

                    allQuartersBundle.putBundle(Lesson.NORMAL_EDITION,normalEditionBundle);
                    allQuartersBundle.putBundle(Lesson.TEACHERS_EDITION,teachersNotesBundle);

                }

            } catch (Exception e){
                e.printStackTrace();

            } finally {
                // Also covers the exception path; on success the cursors were already closed.
                if(teachersCursor != null) teachersCursor.close();
                if(lessonCursor != null) lessonCursor.close();
            }
        }

        Log.i(TAG, "loadQuarterForIndex: dataBUndle size == "+allQuartersBundle.size());

        return allQuartersBundle;
    }

    /**
     * Example with year Y: in quarter 1, month 12 stays Y and month 2 becomes Y + 1; every other
     * quarter keeps Y.
     */
    static int getAppropriateYearForDate(int quarterIndex, int month, int year){
        //months January to March of the first quarter belong to the following year
        return month < 4 && quarterIndex == 1 ? year + 1 : year;
    }

    /**
     * Week picker list for the overflow popup: 13 rows labelled with the "Somo la " prefix and the
     * numbers 1 to 13, each tagged with its zero-based row. The adapter itself is every row's
     * click listener.
     */
    static class lessonAdapter extends RecyclerView.Adapter <lessonAdapter.mholder> implements
            View.OnClickListener{

        Context mContext;
        String data = "Somo la ";
        PopupWindow window;

        lessonAdapter(PopupWindow window, Context context){

            mContext = context;
            this.window = window;
        }

        @NonNull
        @Override
        public mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = View.inflate(mContext, R.layout.popup_item,null);

            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    (int) (45*MethodUtils.screenDensityScale(mContext))));

            return new mholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mholder holder, int position) {

            holder.textView.setText(data.concat(String.valueOf(position+1)));

            holder.textView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return 13;
        }

        @Override
        public void onClick(View v) {

            final ViewPager pager =  ((Activity) mContext).findViewById(R.id.viewPager);
            final FrameLayout container = ((Activity) mContext).findViewById(R.id.revealFrame);

            // The tag set in onBindViewHolder, the zero-based week.
            final int numberPosition = (int) v.findViewById(R.id.text).getTag(); //Get tag with an ID
            final int toPage;

            // Example: week row 2 goes to position 25 in the teachers edition (12 pages per week)
            // and to 15 in the normal one.
            if(isTeachersEditionPreferred(mContext)){
                //7 lesson pages and 5 teachers notes pages per week
                toPage = (7*numberPosition) + (numberPosition*5) +1;
            } else {
                toPage = (7*numberPosition) + 1 ;
            }

            window.dismiss();
            Log.d("monthWindow", "onClick: tag == "+numberPosition);

            // Runs after the popup has closed; the transition helper is chosen by whether the
            // target lies before or after the current page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    int startPage = pager.getCurrentItem();
                    if(startPage > toPage){
                        MethodUtils.layoutPagerTransition(container, pager,toPage);
                    } else {
                        MethodUtils.layoutPagerBackTransition(container, pager,toPage);
                    }

                }
            },300);

        }

        class mholder extends RecyclerView.ViewHolder{

            TextView textView;

            private mholder(@NonNull View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.text);


                itemView.setOnClickListener(lessonAdapter.this);
            }
        }
    }

    /**
     * Shows the week picker at the top right: half the layout's width, a 10 dp margin from the
     * right edge, and below the status bar. Example: width 1080 px at scale 3 gives a 540 px
     * window at x = 1080 - 540 - 30 = 510. Outside touches dismiss it.
     */
    private void showPopUpWindow(){

        final PopupWindow window = new PopupWindow(this);
        final View view = mActivity.getLayoutInflater().inflate(R.layout.overflow_popup_window
                ,null);

     final ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mActivity, R.color.transparent)) ;

        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        final ConstraintLayout layout = findViewById(R.id.majorLayout);

        final MaterialCardView popUpPanel = view.findViewById(R.id.card);
        final  int screenWidth = (layout.getWidth())/2;
        final int margin = (int) (10 * MethodUtils.screenDensityScale(this));

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setAdapter(new lessonAdapter(window,this));
        recyclerView.setLayoutManager(manager);

        window.setBackgroundDrawable(drawable);
        window.setAnimationStyle(R.style.popupAnimation);
        window.setWidth(screenWidth);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setContentView(view);
        window.setFocusable(true);

        final int _x = (layout.getWidth())- screenWidth - margin;
        final int _y = margin + LauncherActivity.statusBarHeight;

        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    window.dismiss();
                    return true;
                }

                return false;
            }
        });

        window.showAtLocation(layout, Gravity.NO_GRAVITY, _x, _y);

    }

    /**
     * Fades the frame's foreground from alpha 0 to 255 over 300 ms, then drops the frame's
     * background. mutate keeps the alpha change from reaching other drawables that share the same
     * state.
     */
    static void animateForegroundOn(final FrameLayout groundFrame){

        ValueAnimator animator = ValueAnimator.ofInt(0,255);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alphaValue = (int) animation.getAnimatedValue();
                groundFrame.getForeground().mutate().setAlpha(alphaValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                groundFrame.setBackground(null);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Reverse fade, removing the foreground once it is transparent.
     */
    static void animateForegroundOff(final FrameLayout groundFrame){

        ValueAnimator animator = ValueAnimator.ofInt(255,0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alphaValue = (int) animation.getAnimatedValue();
                groundFrame.getForeground().mutate().setAlpha(alphaValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                groundFrame.setForeground(null);
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /*
    * Jumps to the first page of the given week, then reveals the pager
    * with a circular reveal animation
    * */

    public static void navigateWeeklyLesson(final Activity activity, int monthInQuarter){

        // A snapshot of the drawer layout becomes its background, so the old screen stays visible
        // behind the hidden reveal frame while the pager jumps.
        final CircularRevealFrameLayout revealFrame  = activity.findViewById(R.id.revealFrame);
        final DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        final ViewPager viewPager = activity.findViewById(R.id.viewPager);
        final Bitmap bitmap = MethodUtils.getViewBitmap(drawerLayout);

        final BitmapDrawable background = new BitmapDrawable(activity.getResources(),bitmap);

        final int scrimColorRaw = ContextCompat.getColor(activity,R.color.headerBackground);
        final int REDVALUE = Color.red(scrimColorRaw);
        final int GREENVALUE = Color.green(scrimColorRaw);
        final int BLUEVALUE = Color.blue(scrimColorRaw);

        drawerLayout.setBackground(background);
        revealFrame.setVisibility(View.INVISIBLE);

        final Handler handler = new Handler();

        Log.d("tag", "navigateMonth: navigate pager month == "+monthInQuarter);

        final int monthPage;

        // Resolves to 12 × week + 1 or 7 × week + 1, the first day of the (week + 1)th week; e.g.
        // week 1 gives 13 in the teachers edition or 8 in the normal one.
        if(isTeachersEditionPreferred(activity)){

            //+1 for the cover page, and -1 for adjusting to the previous page

            monthPage = (monthInQuarter*7)+ (monthInQuarter*5) +1 +1 -1;
        } else {

            monthPage = (monthInQuarter*7) +1 +1 -1 ;
        }

        // Jumps without animation while the reveal frame is hidden.
        viewPager.setCurrentItem(monthPage,false);

        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("tag", "navigateMonth: handler is executed in section 1");

                    final int cx = viewPager.getWidth();
                    final int cy = viewPager.getHeight();

                    // Radius from the top-right corner to the opposite corner, so the circle
                    // covers the whole pager.
                    float finalRadius = (float) Math.sqrt((cx*cx) + (cy*cy));

                    ValueAnimator alphaAnimator = ValueAnimator.ofInt(255,0);
                    alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animVal = (int) animation.getAnimatedValue();

                            int SCRIM_COLOR = Color.argb(animVal,REDVALUE,GREENVALUE,BLUEVALUE);

                            revealFrame.setCircularRevealScrimColor(SCRIM_COLOR);
                        }
                    });

                    AnimatorSet animatorSet = new AnimatorSet();

                    Animator circularReveal =
                            CircularRevealCompat.createCircularReveal(
                                    revealFrame,cx,0,0,finalRadius);

                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                            revealFrame.setCircularRevealScrimColor(scrimColorRaw);
                            revealFrame.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // Drops the snapshot once the reveal is done.
                            drawerLayout.setBackground(null);
                        }
                    });

                    // The scrim fades from opaque to clear after the reveal; setDuration gives
                    // each child 300 ms.
                    animatorSet.play(alphaAnimator).after(circularReveal);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.setDuration(300);
                    animatorSet.start();

                }
        },300);
    }

}
