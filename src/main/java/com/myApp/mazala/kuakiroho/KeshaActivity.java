/*
 * Runs a devotional reader on a ViewPager whose pages are a header page before each month's
 * devotions, one page per devotion row read from SQLite, and a closing page. onCreate must load
 * the devotions and compute spacePageIndices and totalNoOfPages before it attaches the adapter.
 * getItem, getPageIndexForDate, onPageSelected and the copy menu all convert between pager
 * positions and data indices through those static values. Jumps from the month button, drawer, day
 * lists, today menu and search overlay switch the page under a bitmap snapshot, which is then
 * animated away. Month pages also count toward a stored threshold that schedules an interstitial
 * once the pager is idle.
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
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so the text typed in the search box reaches the one TitlesFilter that
 * getFilter returns. Most state is static so the static nested fragments, adapters and helper
 * methods can read the page layout without holding this instance, and each onCreate rewrites that
 * state.
 */
public class KeshaActivity extends AppCompatActivity implements Filterable {

    private ViewPager viewPager;
    private Toolbar toolbar;

    /**
     * Set in onCreate and used by the static fragments to pop the back stack, so it refers to the
     * manager of the activity created most recently.
     */
    private static FragmentManager fManager;
    /**
     * Shared for delayed work that outlives a single call: ad reloads, the ad display timer and
     * the snackbar shown after copying.
     */
    private static final Handler handler = new Handler();
    /**
     * Written by pagerListener on each scroll state change. AdDisplayTimer reads it and waits
     * until the pager is idle before it shows the interstitial.
     */
    static int mScrollState;
    /**
     * The devotion count, plus one header page per entry of spacePageIndices, plus one closing
     * page. getCount returns it, and the last position always holds LastFragment.
     */
    private static int totalNoOfPages;
    private CardView monthNumber;
    private SearchAdapter searchAdapter;
    private DrawerLayout drawerLayout;
    /**
     * Pager position of each month's header page, in ascending order, with one entry per available
     * month (6 or 12). Entry i belongs to month i + 1.
     */
    private static int[] spacePageIndices;
    /**
     * contentBundle maps a data index, as a string key, to a devotion list [title, bibleText,
     * bibleTextReference, content, date]. titlesBundle maps the same keys to the title alone, for
     * search.
     */
    private static Bundle contentBundle, titlesBundle = new Bundle();
    /**
     * searchIsActivated is true from performLessonSearch until dismissLessonSearch. While it is
     * true, onBackPressed closes the search instead of leaving the activity.
     */
    static boolean searchIsActivated, infoIsActivated;
    private TitlesFilter titlesFilter;
    private FrameLayout transitFrame;

    /**
     * The single interstitial. Its own listener reloads it after each dismissal, after each
     * impression and after error 1000, and AdDisplayTimer shows it.
     */
    private static InterstitialAd interstitialAd;
    /**
     * The native ad that the devotionalNativeAd fragment renders. Each call to
     * loadDevotionalNativeAd replaces it.
     */
    private static NativeAd devotionalNativeAd_2;
    /**
     * True while the pending interstitial was scheduled by the month-page threshold.
     * onInterstitialDismissed reads it to reload at once instead of after ten seconds.
     */
    private static boolean devotionalAdIsShownByThreshold;
    /**
     * Holds the threshold counter across launches. It is assigned in onCreate, so
     * incrementAdShowCountToThreshold only works after that.
     */
    private static SharedPreferences prefs;
    private static final String DEVOTIONAL_AD_THRESHOLD_COUNTER = "devotionAdThresholdCount";

    static final String TAG = "Kesha";
    /**
     * Toolbar height in pixels, measured after layout. A translationY of minus this value hides
     * the toolbar above the screen, and 0 shows it.
     */
    static int toolbarDistance;
    /**
     * Milliseconds a snackbar stays fully shown before dismissSnackBar slides it away.
     */
    static int DURATION_SHORT = 1500;

    /**
     * Order matters here. The devotions and page indices are computed before the adapter is set.
     * setUpContentForToday runs after the adapter, so the pager has pages to select.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kesha_layout);

        fManager = getSupportFragmentManager();

        toolbar = findViewById(R.id.toolbarView);

        // Reset so that a fresh activity uses the ten-second reload path until the threshold
        // schedules an ad.
        devotionalAdIsShownByThreshold = false;

        setSupportActionBar(toolbar);

        // Posted, so it runs after layout and after onCreate returns. By then the toolbar has a
        // height and viewPager is assigned and already on today's page. The first page and the
        // closing page start with the toolbar hidden.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                toolbarDistance = toolbar.getHeight();
                int position = viewPager.getCurrentItem();
                if(position == 0 || position == totalNoOfPages - 1){
                    toolbar.setTranslationY(-toolbarDistance);
                }
            }
        });

        //change NavigationBar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // Reuses the bundle the launcher already loaded. Otherwise both semester tables are read
        // from the database here.
        if(LauncherActivity.devotionBundle == null){
            //load data
            contentBundle = loadAllMorningDevotions(this);
        }else{
            contentBundle = LauncherActivity.devotionBundle;
        }

        //record all spacePage indices to help in index calculations for ViewPager
        spacePageIndices = calculateSpacePageIndices();
        // Example: with 6 month pages and 181 devotions this gives 181 + 6 + 1 = 188 pages, at
        // positions 0 to 187, the last being the closing page.
        totalNoOfPages = contentBundle.size() + spacePageIndices.length + 1;

        // Must be set before any MonthFragment starts, because its onStart increments the stored
        // counter through this field.
        prefs = getSharedPreferences("keshaData", MODE_PRIVATE);

        //setup navigation drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button, and syncState draws the
        // icon for the drawer's current state.
        ActionBarDrawerToggle t = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(t);
        t.syncState();

        // transitFrame later carries the blurred snapshot that fades in behind the search overlay.
        transitFrame = findViewById(R.id.transitFrame);

        //setup fab
        monthNumber = findViewById(R.id.monthNumber);
        // The month button starts invisible at scale 0 and appears through bounceTheFab.
        monthNumber.setScaleY(0);
        monthNumber.setScaleX(0);

        final TextView monthNumberText = findViewById(R.id.monthNumberText);
        monthNumberText.setText(String.valueOf(MethodUtils.getCurrMonth()));

        // Runs after layout. It sets the current month on the text again, then starts the bounce,
        // which waits 700 ms before it begins.
        monthNumberText.post(new Runnable() {
            @Override
            public void run() {
                monthNumberText.setText(String.valueOf(MethodUtils.getCurrMonth()));
                bounceTheFab(monthNumber, MethodUtils.getCurrMonth());
            }
        });

        // Jumps back to the header page of the month shown on the button. Example: the text "3"
        // selects spacePageIndices[2]. The toolbar is hidden first because header pages show no
        // toolbar.
        monthNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setTranslationY(-toolbarDistance);
                int monthSelected = Integer.parseInt(monthNumberText.getText().toString());
                layoutPagerBackTransition(KeshaActivity.this, spacePageIndices[monthSelected-1]);
            }
        });

        //setup ViewPager
        viewPager = findViewById(R.id.viewPager);
        // The adapter reads the static page layout, so spacePageIndices and totalNoOfPages must
        // already hold this instance's values.
        viewPager.setAdapter(new pagerAdapter(fManager, this));

        // The listener keeps the month button's number and the toolbar's position in step with the
        // pages.
        viewPager.addOnPageChangeListener(new pagerListener(monthNumber));

        setUpContentForToday(viewPager);

        //implement listeners for navigation drawer items
        LinearLayout[] linearLayOuts = new LinearLayout[]{
                findViewById(R.id.parentLayout1),
                findViewById(R.id.parentLayout2),
                findViewById(R.id.parentLayout3),
                findViewById(R.id.parentLayout4),
                findViewById(R.id.parentLayout5),
                findViewById(R.id.parentLayout6),
                findViewById(R.id.parentLayout7),
                findViewById(R.id.parentLayout8),
                findViewById(R.id.parentLayout9),
                findViewById(R.id.parentLayout10),
                findViewById(R.id.parentLayout11),
                findViewById(R.id.parentLayout12)
        };
        for(int i = 0; i < linearLayOuts.length; i++){

            // Row i (0 to 11) opens the header page of month i + 1. navigateMonth shows a toast
            // instead when that month has no entry in spacePageIndices.
            linearLayOuts[i].setOnClickListener(new navigateMonth(viewPager, i));

            //disable content for second semester if the downloaded version was limited to first semester
            if(i > 5 && KeshaDownloadTask.isInFirstSemester()){
                // In a first-semester download, the rows for months 7 to 12 get a different icon.
                // With only 6 header pages, navigateMonth answers taps on those rows with a toast.
                Drawable circle = ContextCompat.getDrawable(this, R.drawable.circle_icon_one);
                ((AppCompatImageView)linearLayOuts[i].getChildAt(0)).setImageDrawable(circle);
            }
        }

        //setup search recycler
        RecyclerView searchRecycler = findViewById(R.id.searchRecycler);
        final EditText searchView = findViewById(R.id.inputText);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change runs the filter. performFiltering runs off the main thread, and
                // publishResults then refreshes searchAdapter.
                getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the keyboard whenever the field loses focus. Both dismissLessonSearch and
                // the results list trigger this through clearFocus.
                if(!hasFocus){
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        // Built before any query, so TitlesFilter has titles keyed the same way as contentBundle.
        titlesBundle = getTitlesForQuarter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter starts from contentBundle. TitlesFilter later replaces its mData with the
        // matched titles, or with null.
        searchAdapter = new SearchAdapter(this, contentBundle);
        searchRecycler.setLayoutManager(linearLayoutManager);
        searchRecycler.setAdapter(searchAdapter);
        searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the results clears focus, which hides the keyboard through the focus
                // listener above.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchView.clearFocus();
                }
            }
        });
    }

    /**
     * Shows a page by first setting a snapshot of the whole drawer layout as its background and
     * jumping the pager at once. After 300 ms a circle grows from the top-right corner to reveal
     * the live view, followed by a fade of a header-coloured scrim. monthIndex is used directly as
     * a pager position.
     */
    public static void navigateToPosition(final Activity activity, final int monthIndex) {

        final CircularRevealFrameLayout revealFrame = activity.findViewById(R.id.revealFrame);
        final DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        final ViewPager viewPager = activity.findViewById(R.id.viewPager);

        //get view bitmap
        Bitmap viewShot = MethodUtils.getViewBitmap(drawerLayout);

        //set the bitmap as the view's background
        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), viewShot);
        // The header colour's channels are kept so the scrim can keep that colour while only its
        // alpha changes.
        final int headerBackground = ContextCompat.getColor(activity, R.color.headerBackground);
        final int red = Color.red(headerBackground), green = Color.green(headerBackground), blue = Color.blue(headerBackground);

        // The snapshot background keeps the old screen visible while revealFrame is transparent
        // and the pager jumps underneath it.
        drawerLayout.setBackground(bitmapDrawable);
        revealFrame.setAlpha(0);

        Handler handler = new Handler();
        // Jumps without smooth scrolling, so the pager does not visibly scroll through the pages
        // in between.
        viewPager.setCurrentItem(monthIndex, false);
        // After 300 ms the reveal reads the pager's current size and starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("tag", "navigateMonth: handler is executed in section 1");

                //obtain the view's original width and height
                final int w = viewPager.getWidth();
                final int h = viewPager.getHeight();
                // The circle starts at the corner (w, 0), so it must reach the far corner, whose
                // distance is the diagonal. Example: w = 1080 and h = 1920 give sqrt(1166400 +
                // 3686400), about 2203 pixels.
                final float maxRadius = (float)Math.sqrt((w * w) + (h * h));

                //animate the scrim color
                ValueAnimator colorAnimation = ValueAnimator.ofInt(255, 0);
                // Each frame recolours the scrim with the header RGB and the current alpha, so the
                // overlay fades from opaque (255) to clear (0).
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int alpha = (int) animator.getAnimatedValue();
                        int color = Color.argb(alpha, red, green, blue);//change alpha value

                        revealFrame.setCircularRevealScrimColor(color);
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                Animator circularReveal = CircularRevealCompat.createCircularReveal(revealFrame, w, 0, 0, maxRadius);

                // When the set starts, the scrim is set to the solid header colour and revealFrame
                // becomes opaque, so the growing circle shows that colour. When the set ends, the
                // snapshot background is dropped because the revealed view now covers the screen.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        //make the revealFrame background solid again
                        //and make its color the view's color
                        revealFrame.setCircularRevealScrimColor(headerBackground);
                        //make the revealFrame opaque to reveal the view
                        revealFrame.setAlpha(1);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //clear the view's background
                        drawerLayout.setBackground(null);
                    }
                });
                // Plays the two in sequence: the circle grows first, then the scrim fades to show
                // the content beneath it.
                animatorSet.play(colorAnimation).after(circularReveal);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                // setDuration on the set gives each child 300 ms, so the reveal and the fade take
                // 600 ms after the 300 ms delay.
                animatorSet.setDuration(300);
                animatorSet.start();
            }
        }, 300L);
    }

    /**
     * Looks up today's month, day and year and moves the pager there without animation.
     */
    public static void setUpContentForToday(ViewPager viewPager){
        //Get today's date
        int date = MethodUtils.getCurrDate();
        int month = MethodUtils.getCurrMonth();
        int year = MethodUtils.getCurrYear();

        //Get today's date position in model view pager
        int index = getPageIndexForDate(viewPager.getContext(), month, date, year);

        //load content to pager
        if(index == -1){
            // An index of -1 means no devotion row carries today's date, so the closing page at
            // totalNoOfPages - 1 is shown.
            viewPager.setCurrentItem(totalNoOfPages - 1, false);
        }else{
            viewPager.setCurrentItem(index, false);
        }

        Log.e(TAG, "onPageSelected: month == " + month);


    }

    /**
     * Builds "<month name>, <day>, <year>" from LauncherActivity.getMonth and compares it,
     * ignoring case, with element 4 of each devotion. The matching data index is then converted to
     * a pager position. If LauncherActivity.devotionBundle is still null it is filled here, which
     * leaves it set for later callers such as copyFragment and getDataIndexForDate.
     */
    static int getPageIndexForDate(Context context, int month, int date, int year){

        //build the date string to look for
        String dateToday = LauncherActivity.getMonth(month)
                + ", "
                + date
                + ", "
                + year;

        Log.d("tag", "onCreateView: dateToday == " + dateToday);

        if(LauncherActivity.devotionBundle == null) {
            //load data
            LauncherActivity.devotionBundle = loadAllMorningDevotions(context);
        }
        //find the adapter position corresponding to the date in question
        int index = -1;
        // Scans every entry without stopping, so if two rows share a date the later one wins.
        for(int i = 0; i < LauncherActivity.devotionBundle.size(); i++){
            ArrayList<String> devotionData = LauncherActivity.devotionBundle.getStringArrayList(String.valueOf(i));
            if(devotionData != null){
                String dateInData = devotionData.get(4);
                Log.d("tag", "onCreateView: dateInData == " + dateInData);

                if (dateToday.equalsIgnoreCase(dateInData)) {
                    index = i;
                }
            }
        }
        // Adding month skips the header pages of months 1 to month, each of which sits before its
        // month's rows. Example: data index 0 in month 1 becomes position 1, just after the header
        // at position 0. A result of -1 is passed through unchanged.
        return index >= 0 ? index + month : -1;//no need to add one to data index since spacePageIndices starts from 0
    }

    /**
     * Uses the same match as getPageIndexForDate but returns the raw data index, or -1. It
     * requires LauncherActivity.devotionBundle to be loaded already, because it does not load it
     * itself.
     */
    static int getDataIndexForDate(int month, int date, int year){
        //build the date string to look for
        String dateToday = LauncherActivity.getMonth(month)
                + ", "
                + date
                + ", "
                + year;

        //find the adapter position corresponding to the date in question
        int index = -1;
        for(int i = 0; i < LauncherActivity.devotionBundle.size(); i++){
            ArrayList<String> devotionData = LauncherActivity.devotionBundle.getStringArrayList(String.valueOf(i));
            if(devotionData != null){
                String dateInData = devotionData.get(4);

                if (dateToday.equalsIgnoreCase(dateInData)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Creates the shared interstitial and starts its first load. After that the listener keeps
     * requesting new ads, so one is normally ready when AdDisplayTimer calls show.
     */
    static void loadAdvertisement(final Context context){
        final InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                //Do nothing
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After an ad shown by the threshold, the flag is cleared and the next ad is
                // requested at once. Any other dismissal waits ten seconds before reloading.
                if(devotionalAdIsShownByThreshold) {

                    //reset boolean to load both threshold and delayed ads
                    devotionalAdIsShownByThreshold = false;
                    //load another interstitialAd
                    interstitialAd.loadAd();
                }else{
                    //load another interstitialAd in ten seconds' time
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd();
                        }
                    }, 10 * 1000);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("tag", "onError: errorCode == " + adError.getErrorCode());
                Log.d("tag", "onError: errorMessage == " + adError.getErrorMessage());

                // Only error code 1000 schedules a retry, after ten seconds. Any other error
                // leaves no load pending until another callback requests one.
                if(adError.getErrorCode() == 1000){
                    //load interstitialAd in ten seconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd();
                        }
                    }, 10 * 1000);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("tag", "onAdLoaded: ad is loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {
                //do nothing
            }

            // An impression also schedules a reload ten seconds later, separately from the
            // dismissal path.
            @Override
            public void onLoggingImpression(Ad ad) {
                //load next ad after fixed interval (10 seconds)
                Log.e("tag", "devotional interstitialAd impression logged");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, 10 * 1000);
            }
        };

        interstitialAd = new InterstitialAd(context, "INTERSTITIAL_PLACEMENT_ID");

        // Load the interstitial ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

        // The listener is attached through the load config, so every callback above applies to
        // this loadAd call and to each later one on the same object.
        interstitialAd.loadAd(loadAdConfig);
    }

    //calculate indices at which new calendar pages must be added to ViewPager
    int[] calculateSpacePageIndices() {

        int[] indices;

        // The first-semester flag decides how many month header pages exist: 6 in a first-semester
        // download and 12 otherwise.
        boolean first = KeshaDownloadTask.isInFirstSemester();

        if (first) {
            indices = new int[6];

            Log.e("Kesha", "run: first semester download");
            int value = 0;
            for (int i = 0; i < 6; i++) {
                // Each entry is the number of days before month i + 1 plus the i header pages
                // already placed. Example: if getNoOfDays returns 31 for month 1, indices[0] is 0
                // and indices[1] is 31 + 1 = 32, which leaves positions 1 to 31 for month 1's
                // devotions.
                indices[i] = value + (i + 1) - 1;

                // value accumulates the counts getNoOfDays returns for months 1 to i + 1 of the
                // current year.
                value = value + MethodUtils.getNoOfDays(i + 1, MethodUtils.getCurrYear());
            }
        }else{
            indices = new int[12];

            Log.e("Kesha", "run: second semester download");

            Log.e("Kesha", "run: first semester download");
            int value = 0;
            for (int i = 0; i < 12; i++) {
                // The same formula, applied over twelve months.
                indices[i] = value + (i + 1) - 1;

                value = value + MethodUtils.getNoOfDays(i + 1, MethodUtils.getCurrYear());
            }
        }
        for (int i = 0; i < indices.length; i++) {
            Log.e("Kesha", "calculateSpacePageIndices: index [" + i + "] == " + indices[i]);
        }

        return indices;
    }

    /**
     * Shows the interstitial only after the pager has been idle at two checks 500 ms apart. If the
     * pager is scrolling at the first check, the timer reposts itself. If it is scrolling at the
     * second, a fresh timer starts. Either way, the ad never appears in the middle of a swipe.
     */
    static class AdDisplayTimer implements Runnable{
        @Override
        public void run() {
            if(mScrollState == ViewPager.SCROLL_STATE_IDLE){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                            // Shows whatever the shared interstitial holds at this moment. Its
                            // load state was checked when the timer was scheduled.
                            interstitialAd.show();
                        }else{
                            handler.postDelayed(new AdDisplayTimer(), 500);
                        }
                    }
                }, 500);
            }else{
                handler.postDelayed(this, 500);
            }
        }

    }

    /**
     * Counts month page starts in prefs. Stored values go 0, then 1, then 2. The third start
     * yields 3, which schedules the ad and stores 0, but only if an ad is loaded and still valid.
     * Otherwise nothing is stored, the count stays at 2, and each later start tries again at 3.
     */
    private static void incrementAdShowCountToThreshold() {
        int oldCount_2 = prefs.getInt(DEVOTIONAL_AD_THRESHOLD_COUNTER, 0);
        int newCount_2 = oldCount_2 + 1;
        if (newCount_2 == 3) {
            // The null check covers starts that happen before loadAdvertisement has created the
            // interstitial.
            if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {

                //reset threshold count
                prefs.edit().putInt(DEVOTIONAL_AD_THRESHOLD_COUNTER, 0).apply();

                //indicate that the advertisement is shown by the count threshold
                devotionalAdIsShownByThreshold = true;

                //start a timer to show the advertisement at a reasonable interval
                handler.postDelayed(new AdDisplayTimer(), 500L);

            }
        } else if (newCount_2 < 3) {
            //increment threshold count
            prefs.edit().putInt(DEVOTIONAL_AD_THRESHOLD_COUNTER, newCount_2).apply();
        }
    }

    /**
     * Swaps to a position behind a snapshot of the container. The snapshot becomes the foreground
     * and the pager jumps at once. The container then zooms to 1.2 while fading out, and comes
     * back from 0.8 to 1.0 while fading in. The snapshot is removed as the second phase starts, so
     * the new page appears during the fade-in.
     */
    public static void layoutPagerTransition(final Activity activity, final int position) {
        final FrameLayout container = activity.findViewById(R.id.container);
        final ViewPager viewPager = container.findViewById(R.id.viewPager);

        //get view bitmap
        Bitmap viewShot = MethodUtils.getViewBitmap(container);

        //set the bitmap as the view's foreground
        container.setForeground(new BitmapDrawable(activity.getResources(), viewShot));

        // The jump happens under the foreground snapshot, so the change of page is not seen until
        // the snapshot fades along with the container.
        viewPager.setCurrentItem(position, false);

        final ObjectAnimator introScaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.0F, 1.2F);
        final ObjectAnimator introScaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1.0F, 1.2F);
        ObjectAnimator introAlpha = ObjectAnimator.ofFloat(container, View.ALPHA, 1.0F, 0.0F);

        // Starting at 0.8 right after ending at 1.2 makes the new page grow into place.
        final ObjectAnimator outroScaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, 0.8F, 1.0F);
        final ObjectAnimator outroScaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, 0.8F, 1.0F);
        ObjectAnimator outroAlpha = ObjectAnimator.ofFloat(container, View.ALPHA, 0.0F, 1.0F);

        AnimatorSet PagerIntroAnimatorSet = new AnimatorSet();
        AnimatorSet PagerOutroAnimatorSet = new AnimatorSet();
        AnimatorSet PagerTransitionAnimatorSet = new AnimatorSet();

        PagerIntroAnimatorSet.setInterpolator(new AccelerateInterpolator());
        PagerIntroAnimatorSet.playTogether(introScaleX, introScaleY, introAlpha);

        PagerIntroAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        PagerOutroAnimatorSet.setInterpolator(new DecelerateInterpolator());
        PagerOutroAnimatorSet.playTogether(outroScaleX, outroScaleY, outroAlpha);

        PagerOutroAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clearing the snapshot here, while alpha is 0, lets the already switched pager
                // show during the fade-in.
                container.setForeground(null);
            }
        });

        // Runs the zoom-out and the zoom-in one after the other.
        PagerTransitionAnimatorSet.playSequentially(PagerIntroAnimatorSet, PagerOutroAnimatorSet);
        PagerTransitionAnimatorSet.setStartDelay(200);
        // The duration is set on each phase. After the 200 ms delay the change takes 400 ms,
        // ending about 600 ms after the call, and daysAdapter's toolbar delay matches this.
        PagerTransitionAnimatorSet.setDuration(200);
        PagerTransitionAnimatorSet.start();
    }

    /**
     * Mirror of layoutPagerTransition. The old view shrinks to 0.8 while fading, and the new one
     * settles from 1.2 to 1.0, giving the opposite sense of motion. The month button uses it to
     * return to a header page.
     */
    private static void layoutPagerBackTransition(final Activity activity, final int position) {
        final FrameLayout container = activity.findViewById(R.id.container);
        final ViewPager viewPager = container.findViewById(R.id.viewPager);

        //get view bitmap
        Bitmap viewShot = MethodUtils.getViewBitmap(container);

        //set the bitmap as the view's foreground
        container.setForeground(new BitmapDrawable(activity.getResources(), viewShot));

        viewPager.setCurrentItem(position, false);

        ObjectAnimator introScaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.0F, 0.8F);
        ObjectAnimator introScaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1.0F, 0.8F);
        ObjectAnimator introAlpha = ObjectAnimator.ofFloat(container, View.ALPHA, 1.0F, 0.0F);

        ObjectAnimator outroScaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.2F, 1.0F);
        ObjectAnimator outroScaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1.2F, 1.0F);
        final ObjectAnimator outroAlpha = ObjectAnimator.ofFloat(container, View.ALPHA, 0.0F, 1.0F);

        AnimatorSet PagerIntroAnimatorSet = new AnimatorSet();
        AnimatorSet PagerOutroAnimatorSet = new AnimatorSet();
        AnimatorSet PagerTransitionAnimatorSet = new AnimatorSet();

        PagerIntroAnimatorSet.setInterpolator(new AccelerateInterpolator());
        PagerIntroAnimatorSet.playTogether(introScaleX, introScaleY, introAlpha);

        PagerOutroAnimatorSet.setInterpolator(new DecelerateInterpolator());
        PagerOutroAnimatorSet.playTogether(outroScaleX, outroScaleY, outroAlpha);

        PagerOutroAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                container.setForeground(null);
            }
        });

        PagerTransitionAnimatorSet.playSequentially(PagerIntroAnimatorSet, PagerOutroAnimatorSet);
        PagerTransitionAnimatorSet.setStartDelay(200);
        PagerTransitionAnimatorSet.setDuration(200);
        PagerTransitionAnimatorSet.start();
    }

    /**
     * Slides the toolbar according to scroll offsets, keeps the month button's number matching the
     * selected page, and feeds mScrollState to the ad timer.
     */
    class pagerListener implements ViewPager.OnPageChangeListener {

        private TextView fabText;
        /**
         * The position plus positionOffset, a fractional page coordinate. Example: 31.4 when the
         * pager is 40% of the way from page 31 to page 32.
         */
        private float currentTotalOffset = 0;
        private View fab;

        pagerListener(View fab) {
            fabText = fab.findViewById(R.id.monthNumberText);
            this.fab = fab;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (int i = 0; i < spacePageIndices.length; i++) {
                // Only scrolls that touch a header page, or the first two or last two pages, move
                // the toolbar. The break below makes the first matching i win.
                if (position == spacePageIndices[i] || position == spacePageIndices[i] - 1 || position == spacePageIndices[i] + 1 || position == totalNoOfPages - 2 || position == totalNoOfPages - 1 || position == 0 || position == 1) {
                    Log.d("tag", "onPageScrolled: case 1 == " + (position == totalNoOfPages - 2));
                    Log.d("tag", "onPageScrolled: position == " + position);
                    Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                    currentTotalOffset = position + positionOffset;
                    // Moving from the second-last page toward the closing page hides the toolbar
                    // in proportion to the offset. Example: with toolbarDistance 56 and offset
                    // 0.5, translationY is -28.
                    if(totalNoOfPages - 2 < currentTotalOffset && currentTotalOffset < totalNoOfPages - 1){
                        toolbar.setTranslationY((-toolbarDistance)*positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    }else if(spacePageIndices[i]-1 < currentTotalOffset && currentTotalOffset < spacePageIndices[i]){
                        toolbar.setTranslationY((-toolbarDistance)*positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");
                    }else if(1 > currentTotalOffset && currentTotalOffset > 0){
                        toolbar.setTranslationY(-toolbarDistance - (-toolbarDistance)*positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }else if(spacePageIndices[i]+1 > currentTotalOffset && currentTotalOffset > spacePageIndices[i]){
                        toolbar.setTranslationY(-toolbarDistance - (-toolbarDistance)*positionOffset);
                        Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");
                    }
                    // An offset of 0 means a page has settled, so the toolbar snaps to its rest
                    // state. It is hidden on the first and closing pages and shown on their
                    // neighbours.
                    if(positionOffset == 0){
                        currentTotalOffset = 0;
                        if(position == 0 || position == totalNoOfPages - 1){
                            toolbar.setTranslationY(-toolbarDistance);
                        }else if(position == 1 || position == totalNoOfPages - 2){
                            toolbar.setTranslationY(0);
                        }
                    }

                    break;
                }

            }
        }

        /**
         * Finds the month of the selected page by counting the header pages at or before it, and
         * shows that number on the button.
         */
        @Override
        public void onPageSelected(int position) {
            int month = 0;
            for (int i = 0; i < spacePageIndices.length; i++) {
                Log.e("Kesha", "onPageSelected: spacePageIndices[i] == " + spacePageIndices[i]);
                Log.e("Kesha", "onPageSelected: position == " + position);
                // On a header page the month is i + 1. Example: position 32, which matches
                // spacePageIndices[1], gives month 2.
                if (spacePageIndices[i] == position) {
                    month = i + 1;
                    break;
                }
                // Reaching a header beyond the page means the page belongs to the previous
                // header's month. Example: position 33 with headers 0, 32 and 61 stops at i = 2,
                // giving month 2.
                if (spacePageIndices[i] > position) {
                    month = i;
                    break;
                }
                // A page past the last header belongs to the last month, and this also covers the
                // closing page.
                if (i == spacePageIndices.length - 1) {
                    month = spacePageIndices.length;
                }
            }
            Log.e(TAG, "onPageSelected: month == " + month);
            // The text is only replaced when the month changes.
            if (Integer.parseInt(fabText.getText().toString()) != month) {
                fabText.setText(String.valueOf(month));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Stores the state for AdDisplayTimer, which only shows an ad while the state is idle.
            mScrollState = state;
        }
    }

    /**
     * Builds each page from its position. The page is either the closing page, a header page for
     * an entry of spacePageIndices, or a devotion page. A devotion page's data index is its
     * position minus the header pages before it.
     */
    class pagerAdapter extends FragmentStatePagerAdapter {

        private Activity mActivity;

        pagerAdapter(FragmentManager fManager, Activity activity) {

            // With this behaviour only the current page's fragment is resumed. The neighbours the
            // pager keeps are held at started, so MonthFragment.onStart still runs for them.
            super(fManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            this.mActivity = activity;
        }

        @Override
        public Fragment getItem(int position) {
                // The final position is the closing page, and it is checked before the header
                // lookup.
                if (position == totalNoOfPages - 1) {
                    return LastFragment.newInstance(getString(R.string.endDevotions));
                } else {
                    for (int i = 0; i < spacePageIndices.length; i++) {
                        if (position == spacePageIndices[i]) {
                            return MonthFragment.newInstance(i + 1);
                        }
                    }

                    //compensate skipping of some pages in order to get the proper index in contentBundle

                    int n = position;
                    // i is the first header past the page, which equals the number of headers
                    // before it. Example: with headers 0, 32 and 61, position 33 stops at i = 2
                    // and maps to data index 31. Positions past the last header subtract all the
                    // header pages.
                    for (int i = 0; i < spacePageIndices.length; i++) {
                        if (spacePageIndices[i] >= position) {
                            n = position - i;
                            break;
                        } else {
                            if (i == spacePageIndices.length - 1) {
                                n = position - spacePageIndices.length;
                            }
                        }
                    }
                    Log.e(TAG, "getItem: modifiedPosition == " + n);
                    Log.e(TAG, "getItem: position == " + position);
                    // The result is used as a string key into contentBundle, and a key with no
                    // entry gives null content.
                    ArrayList<String> contentData = contentBundle.getStringArrayList(String.valueOf(n));
                    Log.e(TAG, "getItem: contentBundle == null, " + (contentBundle == null));
                    if(contentBundle != null) Log.e(TAG, "getItem: contentBundle count == " + contentBundle.size());

                    // The fragment receives both the data and its pager position.
                    return KeshaFragment.newInstance(contentData, position);
                }
        }

        @Override
        public int getCount() {
            return totalNoOfPages;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.kesha_menu, menu);
        return true;
    }

    /**
     * Header page for one month: a list of that month's devotion titles, where each row opens its
     * devotion page. Starting this fragment also counts toward the interstitial threshold.
     */
    public static class MonthFragment extends Fragment {

        private static final String MONTH = "month";
        private int monthIndex;
        private Activity mActivity;

        public MonthFragment() {
            //empty constructor
        }

        /**
         * The month number (1 to 12) goes into the arguments, so it survives when the pager
         * recreates the fragment.
         */
        public static MonthFragment newInstance(int month) {
            Bundle args = new Bundle();
            args.putInt(MONTH, month);
            MonthFragment fragment = new MonthFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // mActivity is kept for the list's layout manager and adapter. It stays null if the
            // fragment has no activity yet.
            if (getActivity() != null) {
                mActivity = getActivity();
            }

            if (getArguments() != null) {
                monthIndex = getArguments().getInt(MONTH);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.kesha_month_layout, container, false);

            int year = MethodUtils.getCurrYear();
            // The number of days searched comes from getNoOfDays for this month of the current
            // year.
            int noOfDays = MethodUtils.getNoOfDays(monthIndex, year);
            String monthName = LauncherActivity.getMonth(monthIndex);
            String dateToday;

            ArrayList<DateInfo> titles = new ArrayList<>();

            TextView tCollapsed = view.findViewById(R.id.titleCollapsed);
            TextView tExpanded = view.findViewById(R.id.titleExpanded);

            tCollapsed.setText(monthName);
            tExpanded.setText(monthName);

            Log.e("Kesha", "onCreateView: monthIndex == " + monthIndex);
            Log.e("Kesha", "onCreateView: noOfDays == " + noOfDays);
            // For each day, this walks all the devotions until it finds the first whose date, with
            // the year part dropped, matches "<month name>, <day>". A day with no matching row
            // adds no row, so later rows move up.
            for (int i = 1; i <= noOfDays; i++) {
                dateToday = monthName
                        + ", "
                        + i;


                Log.e("Kesha", "onCreateView: dateToday == " + dateToday);

                //define a loop that compares each of the devotions string data and extract appropriate title
                for (int k = 0; k < contentBundle.size(); k++) {
                    //Get data from database
                    ArrayList<String> dataContainer = contentBundle.getStringArrayList(String.valueOf(k));

                    if(dataContainer != null){
                        String dateInDatabase = dataContainer.get(4);
                        // Splitting on ", " and keeping the first two parts drops the year, so a
                        // row from any year with the same month and day matches.
                        String[] modifiedDateInDatabase = dateInDatabase.split(", ");

                        String comparisonString = modifiedDateInDatabase[0] + ", " + modifiedDateInDatabase[1];

                        Log.e("Kesha", "onCreateView: date in comparison == " + comparisonString);

                        if (dateToday.equalsIgnoreCase(comparisonString)) {

                            DateInfo dateInfo = new DateInfo();
                            dateInfo.title = dataContainer.get(0);
                            // Converts the data index to a pager position by adding monthIndex,
                            // the same offset getPageIndexForDate uses. Example: data index 31 in
                            // month 2 gives position 33.
                            dateInfo.datePosition = k + monthIndex;

                            titles.add(dateInfo);

                            Log.e("Kesha", "onCreateView: title == " + dataContainer.get(0));
                            // Unlike getPageIndexForDate, this keeps the first match.
                            break;
                        }
                    }
                }
            }

            Log.e("Kesha", "onCreateView: titles count == " + titles.size());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            RecyclerView datesRecycler = view.findViewById(R.id.datesRecycler);
            // Rows show the titles in day order, and daysAdapter numbers them from 1.
            datesRecycler.setAdapter(new daysAdapter(mActivity, titles, monthIndex, year));
            datesRecycler.setLayoutManager(linearLayoutManager);

            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Every start counts toward the ad threshold, including the start of a neighbour page.
            incrementAdShowCountToThreshold();
        }
    }

    /**
     * Turns the loading state into a connection error. The message slides up by 112 scaled pixels
     * while the progress bar disappears. It then fades out, gets the error text, and fades back
     * in, and finally the download icon is shown.
     */
    static void animateProcessTerminated(Activity activity){
        //Start the slide animation of the internet text to reveal the download icon
        final TextView tv = activity.findViewById(R.id.internetText);

        final ProgressBar progressBar = activity.findViewById(R.id.loadingBar);

        final ImageView downloadIcon = activity.findViewById(R.id.downloadIcon);

        // Example: a density scale of 2 gives a 224-pixel slide.
        final float offy = MethodUtils.screenDensityScale(activity) * 112;
        final AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tv, View.ALPHA, 1, 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tv, View.ALPHA, 0, 1);
        final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(tv, View.TRANSLATION_Y, offy, 0);

        // The text is swapped when it is fully transparent, so the change is not seen.
        objectAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setText(activity.getString(R.string.connectionError));
            }
        });

        objectAnimator2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The null check covers layouts that have no download icon.
                if(downloadIcon != null){
                    downloadIcon.setVisibility(View.VISIBLE);
                    downloadIcon.setAlpha(1.0F);
                }

            }
        });

        objectAnimator3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The bar is hidden as the slide begins.
                progressBar.setVisibility(View.GONE);
            }
        });

        animatorSet2.play(objectAnimator1).before(objectAnimator2);
        animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator3.setInterpolator(new AccelerateDecelerateInterpolator());

        // The order is slide, then fade out, then fade in. setDuration below gives each of the
        // three animations 400 ms, 1200 ms in all.
        animatorSet.play(objectAnimator3).before(animatorSet2);
        animatorSet.setDuration(400);

        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the IronSource SDK, which serves the interstitial
        // shown from onBackPressed.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Copy opens a confirmation dialog for the current devotion. Its data index is the
        // position minus the header pages at or before it, counted the same way as in
        // onPageSelected.
        if (item.getItemId() == R.id.copyMenu) {

            int index = 0;

            int position = viewPager.getCurrentItem();
            // Example: position 33 with headers 0, 32 and 61 gives index 2 and data index 31,
            // which matches getItem.
            for (int i = 0; i < spacePageIndices.length; i++) {
                Log.e("Kesha", "onPageSelected: spacePageIndices[i] == " + spacePageIndices[i]);
                Log.e("Kesha", "onPageSelected: position == " + position);
                if (spacePageIndices[i] == position) {
                    index = i + 1;
                    break;
                }
                if (spacePageIndices[i] > position) {
                    index = i;
                    break;
                }
                if (i == spacePageIndices.length - 1) {
                    index = spacePageIndices.length;
                }
            }

            int newPosition = position - index;
            FragmentTransaction fTransaction = fManager.beginTransaction();
            fTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Tagged "copyFragment" so onBackPressed can find and pop it. It is added to the back
            // stack so that popping restores the previous content.
            fTransaction.replace(R.id.coordinator, copyFragment.newInstance(newPosition), "copyFragment");
            fTransaction.addToBackStack("");
            fTransaction.commit();

            return true;
        }else if (item.getItemId() == R.id.searchMenu) {

            // Opens the search overlay.
            performLessonSearch();

            return true;
        } else if (item.getItemId() == R.id.todayMenu) {

            //Get today's date
            int date = MethodUtils.getCurrDate();
            // The same lookup as setUpContentForToday, but the jump is animated with
            // layoutPagerTransition and a toast shows the date.
            int month = MethodUtils.getCurrMonth();
            int year = MethodUtils.getCurrYear();

            //Get today's date position in model view pager
            int index = getPageIndexForDate(this, month, date, year);

            // getMonthString is passed month - 1, while LauncherActivity.getMonth elsewhere is
            // passed month itself.
            String dateToday = MethodUtils.getMonthString(month - 1)
                    + ", "
                    + date
                    + ", " +
                    year;

            Toast.makeText(this, "Leo ni " + dateToday, Toast.LENGTH_LONG).show();

            // A missing date gives -1, which opens the closing page instead.
            layoutPagerTransition(this, index == -1 ? totalNoOfPages - 1 : index);
        }

        // The today branch returns nothing itself and falls through to the superclass, as any
        // other item does.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the search overlay. A blurred snapshot of the pager goes into transitFrame, and the
     * MotionLayout transition fades it in and darkens the background. When the transition
     * completes, the field gets focus and the keyboard is shown.
     */
    public void performLessonSearch() {

        final MotionLayout motionLayout = findViewById(R.id.motionParent);


        //get view bitmap
        Bitmap viewShot = MethodUtils.getViewBitmap(viewPager);

        // Blurs the snapshot with radius 15. The result becomes transitFrame's foreground and
        // fades in with the transition.
        BitmapDrawable bitmapDrawable = MethodUtils.BlurProcessor(this, viewShot, 15F);

        final EditText searchTextView = findViewById(R.id.inputText);

        transitFrame.setForeground(bitmapDrawable);

        // Set anew on each open. The transitionToStart in dismissLessonSearch reports to this same
        // listener.
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                //do nothing
            }

            // The background alpha scales with progress up to 70 of 255. Example: progress 0.5
            // gives alpha 35.
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                //change color of the parent layout
                motionLayout.setBackgroundColor(Color.argb((int) (70 * progress), Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

                //change opacity of the blurred drawable
                transitFrame.setAlpha(progress);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                float progress = motionLayout.getProgress();

                //change color of the parent layout
                motionLayout.setBackgroundColor(Color.argb((int) progress * 70, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

                //change opacity of the blurred drawable
                searchTextView.requestFocus();
                transitFrame.setAlpha(progress);

                //open keyboard and wait for user if in transition is complete
                if (progress == 1.0F) {
                    // The keyboard is shown only when the transition ended at the end state,
                    // because returning to the start ends with progress 0.
                    InputMethodManager inputMethodManager = (InputMethodManager) motionLayout.getContext().getSystemService(INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(searchTextView, InputMethodManager.SHOW_IMPLICIT);
                    }

                }

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

                //do nothing
            }
        });
        // 200 ms, which matches the delays used when dismissing.
        motionLayout.setTransitionDuration(200);

        (motionLayout).transitionToEnd();

        // Lets onBackPressed send the next back press to dismissLessonSearch.
        searchIsActivated = true;
    }

    /**
     * Closes the overlay. The keyboard is hidden at once and the transition is reversed after 200
     * ms. When a title was chosen, a snackbar shows it 200 ms after that. context must be the
     * activity, because it is cast.
     */
    public static void dismissLessonSearch(final Context context, final String titleSelected) {

        final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(INPUT_METHOD_SERVICE);
        final Activity activity = (Activity) context;
        final MotionLayout motionLayout = activity.findViewById(R.id.motionParent);
        final EditText searchTextView = activity.findViewById(R.id.inputText);
        final Handler handler = new Handler();
        //hide keyboard and restore the motion layout to starting transition
        if (inputMethodManager != null && inputMethodManager.isActive(searchTextView)) {
            inputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (motionLayout).transitionToStart();
                handler.removeCallbacks(this);

                if(titleSelected != null){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSnackBar(context, titleSelected, DURATION_SHORT);
                            handler.removeCallbacks(this);
                        }
                    }, 200);
                }
            }
        }, 200);
        // Clearing the text fires the text watcher with an empty query, which sets
        // searchAdapter.mData to null for the next open.
        searchTextView.setText(null, TextView.BufferType.EDITABLE);
        searchTextView.clearFocus();

        // Reset before the delayed transition runs, so a back press during it moves on to the
        // other cases.
        searchIsActivated = false;
    }

    /**
     * Created once and reused for every query.
     */
    @Override
    public Filter getFilter() {
        if (titlesFilter == null) {
            titlesFilter = new TitlesFilter();
        }
        return titlesFilter;
    }

    /**
     * Matches titlesBundle by substring, ignoring case. performFiltering runs on a worker thread
     * and publishResults on the main thread.
     */
    private class TitlesFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();

            // The adapter receives the raw query first, even when it is empty.
            searchAdapter.setSearchText(charSequence.toString());

            // An empty query gives null values, which clears the result list.
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = null;
                filterResults.count = 0;
            } else {
                List<String> matchedTitlesList = new ArrayList<>();
                // Every key of the loaded devotions is searched.
                for (int i = 0; i < titlesBundle.size(); i++) {
                    String pageTitle = titlesBundle.getString(String.valueOf(i));
                    // Both sides are upper-cased, so "ab" matches a title that contains "Ab" or
                    // "AB".
                    if (pageTitle != null && pageTitle.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        matchedTitlesList.add(pageTitle);
                        Log.d("tag", "performFiltering: title == " + pageTitle);
                    }
                }

                // Copied into an array because publishResults only accepts String[].
                String[] matchedTitles = new String[matchedTitlesList.size()];

                for (int i = 0; i < matchedTitlesList.size(); i++) {
                    matchedTitles[i] = matchedTitlesList.get(i);
                }

                filterResults.values = matchedTitles;
                filterResults.count = matchedTitlesList.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // null clears mData and an array replaces it. The adapter is notified either way.
            if (filterResults.values == null) {
                searchAdapter.mData = null;
            } else {
                Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);
                if (filterResults.values instanceof String[]) {
                    searchAdapter.mData = (String[]) filterResults.values;
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts element 0 (the title) of each devotion into a bundle under the same string keys,
     * skipping keys that have no entry.
     */
    Bundle getTitlesForQuarter() {
        Bundle bundle = new Bundle();
        for (int i = 0; i < contentBundle.size(); i++) {
            ArrayList<String> dataArray = contentBundle.getStringArrayList(String.valueOf(i));
            if (dataArray != null) {
                bundle.putString(String.valueOf(i), dataArray.get(0));
            }

        }


        // Logs keys 0 to 155 of the static titlesBundle. The returned bundle is unaffected.
        for (int i = 0; i < 156; i++) {
            Log.e("Kesha", "getTitlesForQuarter: title == " + titlesBundle.getString(String.valueOf(i)));
            Log.e("Kesha", "getTitlesForQuarter: key == " + i);
            Log.e("Kesha", "getTitlesForQuarter: ===============");
        }

        return bundle;
    }

    /**
     * Confirmation dialog for copying one devotion. index is a data index into
     * LauncherActivity.devotionBundle, which getPageIndexForDate has loaded by the time onCreate
     * finishes.
     */
    public static class copyFragment extends DialogFragment {
        private int index;
        private static final String INDEX = "index";
        private Activity mActivity;

        public copyFragment() {
            //empty constructor
        }

        public static copyFragment newInstance(int copyIndex) {
            Bundle args = new Bundle();
            args.putInt(INDEX, copyIndex);
            copyFragment fragment = new copyFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() != null) {
                mActivity = getActivity();
            }
            if (getArguments() != null) {
                index = getArguments().getInt(INDEX);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.dialog_text_layout, container, false);

            TextView textView = v.findViewById(R.id.text);
            // The prompt shows the row's date string from element 4. If there is no row, the
            // default text stays.
            ArrayList<String> data = LauncherActivity.devotionBundle.getStringArrayList(String.valueOf(index));
            if (data != null) {
                textView.setText("Unaenda kunakili somo la " + data.get(4) + ". Somo hili ni sahihi ?");
            }

            //this exists to prevent touch events from trickling down to applayout
            v.setClickable(true);

            AppCompatButton positiveButton = v.findViewById(R.id.positiveButton);
            AppCompatButton negativeButton = v.findViewById(R.id.negativeButton);

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Copies first. Then onBackPressed pops this dialog, because it is visible
                    // under its tag, and 300 ms later the confirmation snackbar appears.
                    copyContentToday(mActivity, index);
                    mActivity.onBackPressed();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSnackBar(mActivity, "Kesha la asubuhi limenakiliwa kwenye ubao", DURATION_SHORT);
                        }
                    }, 300);
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel closes the dialog after 300 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.onBackPressed();
                        }
                    }, 300);

                }
            });
            return v;
        }
    }

    /**
     * Formats one devotion as plain text and puts it on the clipboard, using the date as the
     * label.
     */
    private static void copyContentToday(Context context, int position) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        //get data from database
        ArrayList<String> data = LauncherActivity.devotionBundle.getStringArrayList(String.valueOf(position));

        if (data != null) {
            // The stored list is [title, bibleText, bibleTextReference, content, date]. So
            // paragraph1 holds the bibleTextReference column, paragraph2 the bibleText column, and
            // the local bibleText the content column.
            String paragraph1 = data.get(2);
            String paragraph2 = data.get(1);

            paragraph2 += "\n\n";
            paragraph1 += "\n\n";

            String title = data.get(0);
            String bibleText = data.get(3);
            String dateString = data.get(4);
            // The date string is turned into indices that getDayOfTheWeekIndex uses to name the
            // weekday.
            int[] indices = MethodUtils.getMonthAndDateIndicesFromString(dateString);
            String dayOf = MethodUtils.getDayOfTheWeek(MethodUtils.getDayOfTheWeekIndex(indices[0], indices[1], indices[2]));

            //remove asterisk marks from bible text
            bibleText = MethodUtils.removeTextBoldMarkers(bibleText);

            // The clip runs in this order: heading, weekday and date in upper case, title,
            // bibleText column, bibleTextReference column, the content column with bold markers
            // removed, and a closing note.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(dateString, "KESHA LA ASUBUHI" + "\n\n" +
                    dayOf.toUpperCase() + ", " + dateString.toUpperCase() + "\n" +
                    "SOMO: " + title.toUpperCase() + "\n\n" +
                    paragraph2 +
                    paragraph1 + "\n\n" +
                    bibleText + "\n\n\n\n" +
                    "Nakala hii imenakiliwa kutoka kwenye programu tumishi ya Kua Kiroho. Unaweza kupakua programu hii kupitia linki ifuatayo: " +
                    "https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho"));
        }
    }

    /**
     * Lists a month's titles. A tap moves the pager to that devotion's page and then slides the
     * toolbar back in.
     */
    static class daysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        Context mContext;
        ArrayList<DateInfo> mDateInfoList;
        Toolbar toolbar;
        int month, year;

        daysAdapter(Context context, ArrayList<DateInfo> titles, int month, int year) {
            // The toolbar is looked up once here so the click can animate it.
            toolbar = ((Activity)context).findViewById(R.id.toolbarView);

            mDateInfoList = titles;
            this.month = month;
            this.year = year;
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Converts 10 dp to pixels. Example: a density scale of 3 gives 30 px margins on the
            // left, top and right.
            int dp10 = (int) (MethodUtils.screenDensityScale(mContext) * 10);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dp10, dp10, dp10, 0);

            // Inflated without a parent, so the layout params are set explicitly.
            View v = View.inflate(mContext, R.layout.kesha_recycler_item, null);

            v.setLayoutParams(layoutParams);
            return new holderView(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            holderView holderView1 = (holderView) holder;

            holderView1.textView.setText(mDateInfoList.get(position).title);
            // Numbers rows from 1 in list order, which equals the day of the month only when no
            // day was skipped.
            holderView1.indexText.setText(String.valueOf(position + 1));
            // The row index is stored as a tag so the shared click listener can find its DateInfo.
            holderView1.textView.setTag(position);
        }


        @Override
        public int getItemCount() {

            return mDateInfoList.size();
        }

        class holderView extends RecyclerView.ViewHolder {

            TextView textView, indexText;

            private holderView(View v) {
                super(v);

                textView = v.findViewById(R.id.text);
                indexText = v.findViewById(R.id.indexText);

                v.setOnClickListener(daysAdapter.this);
            }
        }

        @Override
        public void onClick(View v) {

            //get tag
            TextView textView = v.findViewById(R.id.text);
            int index = (int) textView.getTag();

            // datePosition is already a pager position, so no conversion is needed.
            layoutPagerTransition(((Activity) mContext), mDateInfoList.get(index).datePosition);

            // 600 ms covers layoutPagerTransition's 200 ms delay and its two 200 ms phases, so the
            // toolbar slides down just as the new page is in place.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolbar, View.TRANSLATION_Y, -toolbarDistance, 0);
                    objectAnimator.setInterpolator(new DecelerateInterpolator());
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                }
            }, 600);
        }
    }

    /**
     * Drawer row handler. It closes the drawer, then after 300 ms opens the header page of month
     * index + 1, using one of two transitions chosen by direction.
     */
    class navigateMonth implements View.OnClickListener {

        private int index;
        private ViewPager viewPager;

        navigateMonth(ViewPager viewPager, int i) {
            this.index = i;
            this.viewPager = viewPager;
        }

        @Override
        public void onClick(View v) {

            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            final FrameLayout container = findViewById(R.id.container);

            drawerLayout.closeDrawer(GravityCompat.START);

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // In a first-semester download spacePageIndices has 6 entries, so rows 6 to 11
                    // show the toast.
                    if (index > spacePageIndices.length - 1) {
                        Toast.makeText(KeshaActivity.this, "Toleo la pili litakujia baada ya toleo la kwanza kuisha muda wake", Toast.LENGTH_LONG).show();
                    } else {
                        // Header pages show no toolbar, so it is hidden before the jump.
                        toolbar.setTranslationY(-toolbarDistance);

                        // Calls the MethodUtils helpers with the container and pager:
                        // layoutPagerTransition when the target is before the current page, and
                        // layoutPagerBackTransition otherwise.
                        if(viewPager.getCurrentItem() > spacePageIndices[index]){
                            MethodUtils.layoutPagerTransition(container, viewPager, spacePageIndices[index]);
                        }else{
                            MethodUtils.layoutPagerBackTransition(container, viewPager, spacePageIndices[index]);
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 300);
        }
    }

    /**
     * Pops the month button in with four scale steps, 0 to 1.5, to 0.25, to 1.25, to 1, and keeps
     * clicks disabled until the last step ends.
     */
    static void bounceTheFab(final View fab, int month) {

        //disable fab while it bounces
        fab.setEnabled(false);

        final TextView monthText = fab.findViewById(R.id.monthNumberText);
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0F, 1.5F);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float scale = (float) animation.getAnimatedValue();
                fab.setScaleX(scale);
                fab.setScaleY(scale);
            }
        });
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.5F, 0.25F);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float scale = (float) animation.getAnimatedValue();

                fab.setScaleX(scale);
                fab.setScaleY(scale);
            }
        });
        ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(0.25F, 1.25F);
        valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float scale = (float) animation.getAnimatedValue();

                fab.setScaleX(scale);
                fab.setScaleY(scale);
            }
        });
        ValueAnimator valueAnimator4 = ValueAnimator.ofFloat(1.25F, 1F);
        valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float scale = (float) animation.getAnimatedValue();

                fab.setScaleX(scale);
                fab.setScaleY(scale);
            }
        });

        AnimatorSet animatorSet1 = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();

        // animatorSet2 runs the first two steps and animatorSet1 the last two. animatorSet3 plays
        // animatorSet2 before animatorSet1.
        animatorSet1.play(valueAnimator4).after(valueAnimator3);

        animatorSet2.play(valueAnimator2).after(valueAnimator1);

        AnimatorSet animatorSet3 = new AnimatorSet();

        animatorSet3.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet3.play(animatorSet1).after(animatorSet2);

        // After the 700 ms delay, setDuration gives each of the four steps 250 ms, so the bounce
        // lasts 1000 ms.
        animatorSet3.setStartDelay(700);

        animatorSet3.setDuration(250);

        // Clicks stay disabled while the set runs, and the button is enabled again when it ends.
        animatorSet3.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                fab.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fab.setEnabled(true);
            }
        });
        animatorSet3.start();
    }

    /**
     * Adds a snackbar view to the snackBar frame and slides it up from below over 200 ms, lifting
     * the month button by the same distance. After duration ms it calls dismissSnackBar. context
     * must be the activity.
     */
    static void showSnackBar(Context context, final String title, final int duration) {

        final Activity activity = (Activity) context;

        final FrameLayout mSnackBar = activity.findViewById(R.id.snackBar);

        final LinearLayout snackBarView = (LinearLayout) View.inflate(context, R.layout.snackbar_lesson_layout, null);

        final View anchor = activity.findViewById(R.id.monthNumber);
        TextView snackbarText = (TextView)snackBarView.getChildAt(0);
        snackbarText.setText(title);

        // Kept invisible until the animation starts, so it does not appear in its laid-out place
        // before being moved down.
        mSnackBar.setVisibility(View.INVISIBLE);

        mSnackBar.addView(snackBarView);

        final Handler handler = new Handler();

        // Posted so the frame has been laid out and getHeight returns its real height.
        mSnackBar.post(new Runnable() {
            @Override
            public void run() {
                final int translation = mSnackBar.getHeight();

                mSnackBar.setTranslationY(translation);

                Log.e(TAG, "run: translation == " + translation);

                ValueAnimator animator = ValueAnimator.ofFloat(translation, 0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float a = (float) animation.getAnimatedValue();
                        // The anchor follows the frame: a - translation goes from 0 to
                        // -translation, so the button rises by the frame's height. Example: a
                        // height of 120 moves the frame from 120 to 0 and the button from 0 to
                        // -120.
                        anchor.setTranslationY(a - translation);
                        mSnackBar.setTranslationY(a);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        mSnackBar.setVisibility(View.VISIBLE);
                        // The button is disabled while the snackbar is up, and dismissSnackBar
                        // enables it again.
                        anchor.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The dismissal waits duration ms after the slide ends.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dismissSnackBar(mSnackBar, anchor);
                                handler.removeCallbacks(this);
                            }
                        }, duration);
                    }
                });
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    /**
     * Reverse of showSnackBar. Over 200 ms it slides the frame down by its height and the anchor
     * back to 0. It then removes every child of the frame and enables the anchor.
     */
    static void dismissSnackBar(final View mSnackBar, final View anchor) {

        final int translation = mSnackBar.getHeight();

        ValueAnimator animator = ValueAnimator.ofFloat(0, translation);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float a = (float) animation.getAnimatedValue();
                anchor.setTranslationY(a - translation);
                mSnackBar.setTranslationY(a);
            }
        });
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                //remove snackbar
                ((FrameLayout)mSnackBar).removeAllViews();

                anchor.setEnabled(true);
            }
        });
        animator.start();
    }

    /**
     * Cross-fades the expanded and collapsed titles with the transition progress. The views are
     * found in onTransitionStarted, so a start must be reported before any change.
     */
    static class motionListener implements MotionLayout.TransitionListener{

        private TextView titleCollapsed;
        private TextView titleExpanded;

        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            titleCollapsed = (TextView) motionLayout.findViewById(R.id.titleCollapsed);
            titleExpanded = (TextView) motionLayout.findViewById(R.id.titleExpanded);
        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
            // Example: progress 0.25 gives the expanded title alpha 0.75 and the collapsed title
            // 0.25.
            titleExpanded.setAlpha(1-v);
            titleCollapsed.setAlpha(v);
        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int i) {
            // Applies the final progress so the titles end in a consistent state.
            float progress = motionLayout.getProgress();
            titleExpanded.setAlpha(1-progress);
            titleCollapsed.setAlpha(progress);
        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {
            //do nothing
        }
    }

    /**
     * Creates a new native ad in devotionalNativeAd_2 and loads it. On error 1000 it retries after
     * 10 s and on error 1001 after 15 s, by calling itself. Each retry replaces the shared ad
     * object.
     */
    static void loadDevotionalNativeAd(final Context context){
        NativeAdListener devotionalNativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("tag", "onMediaDownloaded: devotional nativeAd media has been downloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d("tag", "onError: devotional nativeAd errorCode == " + adError.getErrorCode());
                Log.d("tag", "onError: devotional nativeAd errorMessage == " + adError.getErrorMessage());

                if (adError.getErrorCode() == 1000) {
                    //load another ad in 10 seconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadDevotionalNativeAd(context);
                        }
                    }, 10 * 1000);

                } else if (adError.getErrorCode() == 1001) {
                    //load another ad in 15 seconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadDevotionalNativeAd(context);
                        }
                    }, 15 * 1000);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("tag", "onAdLoaded: devotional Native ad is loaded successfully");

                if (devotionalNativeAd_2 == null || devotionalNativeAd_2 != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                //do nothing
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e("tag", "devotional nativeAd impression logged");
            }
        };

        // The new ad replaces the shared field before it loads, so the fragment renders whichever
        // ad was created last.
        devotionalNativeAd_2 = new NativeAd(context, "NATIVE_PLACEMENT_ID");

        // Request an ad
        NativeAdBase.NativeLoadAdConfig loadAdConfig =  devotionalNativeAd_2.buildLoadAdConfig().withAdListener(devotionalNativeAdListener).build();
        devotionalNativeAd_2.loadAd(loadAdConfig);
    }

    /**
     * Full-screen fragment that renders devotionalNativeAd_2. It can only be closed after a 3 s
     * progress bar fills.
     */
    public static class devotionalNativeAd extends Fragment {

        private Activity mActivity;
        /**
         * False until the progress animation finishes, so early taps on the dismiss button do
         * nothing.
         */
        private boolean allowDismiss;
        private ImageView dismissButton;
        private ProgressBar progressBar;


        public devotionalNativeAd() {
            // Required empty public constructor
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            allowDismiss = false;

            if (getActivity() != null) {
                mActivity = getActivity();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View v = inflater.inflate(R.layout.fragment_native_ad, container, false);

            // Renders the shared ad, so loadDevotionalNativeAd must have been called before this
            // fragment is shown.
            inflateAd(v, devotionalNativeAd_2);

            // Made clickable so touches do not reach the views behind it.
            v.setClickable(true);

            return v;
        }

        /**
         * unregisterView detaches the ad from any earlier view before new views are inflated here
         * and registered at the end.
         */
        private void inflateAd(View v, NativeAd nativeAd) {

            //release the current native ad view
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            NativeAdLayout nativeAdLayout = v.findViewById(R.id.nativeAdContainer);
            LayoutInflater inflater = LayoutInflater.from(mActivity);

            // Inflate the Ad view.
            View adView = inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            Drawable progressDrawable = ContextCompat.getDrawable(mActivity, R.drawable.progress_circular_drawable_pink);

            progressBar = adView.findViewById(R.id.nativeAdProgress);
            dismissButton = adView.findViewById(R.id.nativeAdDismiss);

            progressBar.setProgressDrawable(progressDrawable);
            progressBar.setMax(100);
            progressBar.setProgress(0);

            //configure the dismiss button
            dismissButton = adView.findViewById(R.id.nativeAdDismiss);
            Drawable dismiss = ContextCompat.getDrawable(mActivity, R.drawable.ic_cancel);
            dismissButton.setImageDrawable(dismiss);
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared on each allowed dismissal, so repeated taps cannot pop
                    // more fragments.
                    if (allowDismiss) {
                        allowDismiss = false;
                        //remove this fragment from the backStack
                        fManager.popBackStack();
                    }

                }
            });

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = v.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout);
            // Clearing the container first makes the new ad choices view its only child.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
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
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            //Configure callToAction Button
            nativeAdCallToAction.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.peachTint));
            nativeAdCallToAction.setTextColor(ContextCompat.getColor(mActivity, R.color.peachText2));


            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            // Only the title and the call-to-action button are registered as clickable. The media
            // and icon views are passed separately.
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }


        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            //destroy the ad once the fragment is destroyed
            devotionalNativeAd_2.destroy();
        }

        @Override
        public void onResume() {
            super.onResume();

            // The timer runs only while the dismiss button is GONE, so returning after the button
            // has appeared does not restart it.
            if (dismissButton.getVisibility() == View.GONE) {
                //make the progress bar progress to hundred in 3000 milliseconds
                //and show dismiss button when 3000 milliseconds is complete
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        progressBar.setProgress(progress);
                    }
                });

                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismissButton.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);

                        allowDismiss = true;

                    }
                });

                // Progress goes from 0 to 100 over 3000 ms. Then the dismiss button appears and
                // dismissing is allowed.
                valueAnimator.setDuration(3000);
                valueAnimator.start();
            }
        }
    }

    /**
     * Back is handled in this order: close the copy dialog, then an open drawer, then the search
     * overlay. Only after that is an IronSource interstitial shown if one is ready; otherwise the
     * activity handles back normally. Showing the ad consumes the press.
     */
    @Override
    public void onBackPressed() {

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        Fragment fragmentPop = fManager.findFragmentByTag("copyFragment");

        // The dialog is popped only when it is visible under its tag.
        if(fragmentPop != null && fragmentPop.isVisible()){
            fManager.popBackStack();
        }else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if(searchIsActivated) {
            dismissLessonSearch(this, null);
        }else{//attempt to show ad
            if(IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("K—placement");
            }else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reads semester1, then semester2, ordered by number, into one bundle with consecutive string
     * keys "0", "1" and so on. Each value is [title, bibleText, bibleTextReference, content,
     * dateToday]. Example: 181 rows in semester1 take keys 0 to 180, and semester2's first row
     * gets key 181.
     */
    static Bundle loadAllMorningDevotions(Context context){
        SQLiteDatabase db = new databaseForKeshaHelper(context).getReadableDatabase();
        Bundle devotionBundle = new Bundle();

        String[] columnEntries = new String[]{"number", "dateToday", "title", "bibleText", "bibleTextReference", "content"};
        Cursor c = db.query("semester1", columnEntries, null, null, null, null, "number ASC");
        Cursor c2 = db.query("semester2", columnEntries, null, null, null, null, "number ASC");

        int number2 = 0;

        // moveToPosition(0) returns false for an empty table, in which case nothing is added.
        if (c.moveToPosition(0)) {
            List<Integer> dataID = new ArrayList<>();
            // dataID holds the column indexes in the order dateToday, title, bibleText,
            // bibleTextReference, content. The list adds entries 1 to 4 and then 0, which puts the
            // date last.
            dataID.add(c.getColumnIndexOrThrow("dateToday"));
            dataID.add(c.getColumnIndexOrThrow("title"));
            dataID.add(c.getColumnIndexOrThrow("bibleText"));
            dataID.add(c.getColumnIndexOrThrow("bibleTextReference"));
            dataID.add(c.getColumnIndexOrThrow("content"));

            ArrayList<String> dataArray = new ArrayList<>();
            dataArray.add(c.getString(dataID.get(1)));
            dataArray.add(c.getString(dataID.get(2)));
            dataArray.add(c.getString(dataID.get(3)));
            dataArray.add(c.getString(dataID.get(4)));
            dataArray.add(c.getString(dataID.get(0)));

            devotionBundle.putStringArrayList(String.valueOf(number2), dataArray);

            for(int i = 0; i < dataID.size(); i++){
            }

            number2++;
            // Continues from the second row and keeps number2 consecutive.
            while (c.moveToNext()) {
                ArrayList<String> newDataArray = new ArrayList<>();
                newDataArray.add(c.getString(dataID.get(1)));
                newDataArray.add(c.getString(dataID.get(2)));
                newDataArray.add(c.getString(dataID.get(3)));
                newDataArray.add(c.getString(dataID.get(4)));
                newDataArray.add(c.getString(dataID.get(0)));

                devotionBundle.putStringArrayList(String.valueOf(number2), newDataArray);
                number2++;

                if (c.getPosition() == 3) {
                    for(int i = 0; i < newDataArray.size(); i++){
                    }
                }

            }
        }

        // number2 carries on from semester1, so the semester2 keys follow directly.
        if (c2.moveToPosition(0)) {
            List<Integer> dataID = new ArrayList<>();
            dataID.add(c2.getColumnIndexOrThrow("dateToday"));
            dataID.add(c2.getColumnIndexOrThrow("title"));
            dataID.add(c2.getColumnIndexOrThrow("bibleText"));
            dataID.add(c2.getColumnIndexOrThrow("bibleTextReference"));
            dataID.add(c2.getColumnIndexOrThrow("content"));

            ArrayList<String> newDataArray = new ArrayList<>();
            newDataArray.add(c2.getString(dataID.get(1)));
            newDataArray.add(c2.getString(dataID.get(2)));
            newDataArray.add(c2.getString(dataID.get(3)));
            newDataArray.add(c2.getString(dataID.get(4)));
            newDataArray.add(c2.getString(dataID.get(0)));

            devotionBundle.putStringArrayList(String.valueOf(number2), newDataArray);

            Log.d("Kesha", "loadAllMorningDevotions: dataIDs size == " + dataID.size());
            for(int i = 0; i < dataID.size(); i++){
                Log.d("Kesha", "loadAllMorningDevotions: ID == " + dataID.get(i));
            }

            number2++;

            ArrayList<String> newDataArray2;
            while (c2.moveToNext()) {
                newDataArray2 = new ArrayList<>();
                newDataArray2.add(c2.getString(dataID.get(1)));
                newDataArray2.add(c2.getString(dataID.get(2)));
                newDataArray2.add(c2.getString(dataID.get(3)));
                newDataArray2.add(c2.getString(dataID.get(4)));
                newDataArray2.add(c2.getString(dataID.get(0)));

                devotionBundle.putStringArrayList(String.valueOf(number2), newDataArray2);
                number2++;
            }
        }

        db.close();
        c.close();
        c2.close();

        return devotionBundle;
    }

    /**
     * Checks the row count of both tables: semester1 must hold 181 or 182 rows and semester2 must
     * hold 184. Otherwise that table's rows are deleted and the helper's create statement is
     * executed for it.
     */
    void checkForAnyDownloadInconsistencies(Context context){

        SQLiteDatabase data = new databaseForKeshaHelper(context).getReadableDatabase();

        Bundle devotionBundle = new Bundle();

        String[] columnEntries = {"number", "dateToday", "title", "bibleText", "bibleTextReference", "content"};
        Cursor c = data.query("semester1", columnEntries, null, null, null, null, "number ASC");
        Cursor c2 = data.query("semester2", columnEntries, null, null, null, null, "number ASC");

        if (c.getCount() != 182 && c.getCount() != 181) {
            Log.e("Kesha", "onDestroy: we delete data in first semester table");
            // Any exception from the delete or the create is printed and ignored, and the second
            // check still runs.
            try {

                data.delete("semester1", null, null);
                data.execSQL(databaseForKeshaHelper.createDevotionalTableSqlStatement("semester1"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (c2.getCount() != 184) {
            Log.e("Kesha", "onDestroy: we delete data in first semester table");
            try {

                data.delete("semester2", null, null);
                data.execSQL(databaseForKeshaHelper.createDevotionalTableSqlStatement("semester2"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        c.close();
        c2.close();
        data.close();
    }

    /**
     * Returns today's date as "<month name>, <day>, <year>", the format getPageIndexForDate
     * compares against. The day is concatenated as an int, so it has no leading zero.
     */
    static String getDateToday(){

        //Get today's date
        int date = MethodUtils.getCurrDate();
        int month = MethodUtils.getCurrMonth();
        int year = MethodUtils.getCurrYear();
        return LauncherActivity.getMonth(month)
                + ", "
                + date
                + ", " + year;

    }

    /**
     * One row of a month list: the devotion's title and its pager position.
     */
    private static class DateInfo{
        private String title;
        private int datePosition;
    }


}
