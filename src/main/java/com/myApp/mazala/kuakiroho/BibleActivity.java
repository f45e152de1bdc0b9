/*
 * Hosts a two-page ViewPager whose tabs list the books of each testament, and gathers the static
 * tables and loaders that turn a book number from 1 to 66 into a display title, a chapter count or
 * the chapter texts. onCreate builds the pager, picks the opening page from saved state or from
 * the "testament" intent extra, and queues revealTestamentContent, which grows and fades the frame
 * with id layout 800 ms later. Each TestamentFragment fills a RecyclerView through
 * TestamentBooksAdapter, whose rows carry the global book number and start
 * BibleBookContentActivity with it. EncodeBookTitle maps typed names to numbers by trying the
 * alternative, short and full name tables in that order. getBookBundle and the two testament
 * loaders read each chapter as element 0 of its string-array resource, keyed "1" to "n". The
 * static fManager is reset by every onCreate, while the static testament changes only when the
 * intent has extras, and both are shared by all instances.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

// Shows the two testament pages of the Bible and holds the lookup tables
// that map book names and numbers to each other.
public class BibleActivity extends AppCompatActivity {
    /**
     * Log tag used by revealTestamentContent, EncodeBookAlternativeTitle and EncodeBookShortTitle;
     * EncodeBookTitle, TestamentBooksAdapter and BookFragment write the same text "Bible" as a
     * literal, so all of their output appears under one tag in the log.
     */
    static final String TAG = "Bible";

    // This pager adapter is used to generate the two testament pages
    static class OurPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the pages in the order addFrag was called, so position 0 is the first fragment
         * added. getItem, getCount and the titles in getPageTitle all index by that order.
         * setUpViewPager adds the fragment built from R.string.bible1 first, which is why position
         * 0 shows the first testament label.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        OurPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is moved to the
            // resumed state. The neighbouring page that the pager keeps alive stops at started, so
            // work placed in a page's onResume runs only while that page is the one shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Appends a page. The class never calls notifyDataSetChanged, so every page must be added
         * before the adapter is handed to the ViewPager, as setUpViewPager does. ViewPager throws
         * IllegalStateException when it finds the adapter count changed without a notify.
         */
        void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // the position yet, so it hands back the instance created up front. A position outside
            // the list would throw IndexOutOfBoundsException, but the pager only asks for
            // positions below getCount().
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 2 once setUpViewPager has run; the ViewPager and the TabLayout tied to it
            // both size themselves from this value.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title depends on the position alone, not on the fragment stored there: 0 gives
            // the first label and every other position, including any third page that might be
            // added, gives the second. setupWithViewPager in onCreate reads these strings to label
            // the tabs.
            if (position == 0) {
                return "AGANO LA KALE";
            } else {
                return "AGANO JIPYA";
            }
        }
    }

        // This animates the transition from the welcomeScreen to the contentFragment
        public static void revealTestamentContent(final Activity activity) {

            // The Handler built with no arguments binds to the Looper of the calling thread.
            // onCreate calls this method from a Runnable posted to a view, so it runs on the main
            // thread and the animation starts there 800 ms later. A call from a thread without a
            // Looper throws RuntimeException at this point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The frame is looked up when the delayed Runnable runs, not when it is
                    // posted, so the activity's layout must still contain a view with id layout at
                    // that moment; otherwise firstFrame is null and the next line throws
                    // NullPointerException.
                    final FrameLayout firstFrame = activity.findViewById(R.id.layout);
                    TextView title = firstFrame.findViewById(R.id.title);
                    Log.e(TAG, "run: firstFragment animation is executed");
                    AnimatorSet animatorSet = new AnimatorSet();


                    // The frame grows from its normal size to 1.2 times on both axes while its
                    // alpha falls from 1 to 0, so a 300-pixel-wide frame ends up drawn 360 pixels
                    // wide and fully transparent. Scaling is about the view's pivot, which is its
                    // centre unless set, so it grows evenly outward.
                    ObjectAnimator objectX = ObjectAnimator.ofFloat(firstFrame,
                            View.SCALE_X, 1, 1.2f);
                    ObjectAnimator objectY = ObjectAnimator.ofFloat(firstFrame,
                            View.SCALE_Y, 1, 1.2f);
                    ObjectAnimator objectAlpha = ObjectAnimator.ofFloat(firstFrame,
                            View.ALPHA, 1, 0);


                    // Alpha 0 alone leaves the frame in the layout and still able to receive
                    // touches, so it is switched to GONE when the whole set ends; that frees its
                    // space and lets taps reach the views beneath it.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            firstFrame.setVisibility(View.GONE);
                            Log.e(TAG, "run: firstFragment animation has ended");
                        }
                    });

                    // An interpolator set on the AnimatorSet is passed to every child animator, so
                    // all three properties start slowly and speed up toward the end in step.
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    // playTogether starts the three animators at the same moment. None sets a
                    // duration, so each runs for the ValueAnimator default of 300 ms, they end
                    // together, and the set's onAnimationEnd fires once after the last of them.
                    animatorSet.playTogether(objectX, objectY, objectAlpha);
                    animatorSet.start();
                }
            }, 800L);

        }

    /**
     * Expected values of the extra stored under TESTAMENT. onCreate compares the extra only with
     * NEW_TESTAMENT, ignoring case, so OLD_TESTAMENT, any other text or a missing extra all leave
     * the pager on page 0.
     */
    public static final String OLD_TESTAMENT = "oldTestament";
    public static final String NEW_TESTAMENT = "newTestament";
    private static int[] NTbookPageIndices;
    private static int[] OTbookPageIndices;
    private static String testament; // determines which testament page opens first
    /**
     * Intent extra key that onCreate reads to decide which pager page opens first.
     */
    public static final String TESTAMENT = "testament";
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it, leaving it pointing
     * at the FragmentManager of the most recently created activity.
     */
    private static FragmentManager fManager;
    static float toolbarDistance;
    private Bundle newTestamentBundle, oldTestamentBundle;
    private Toolbar toolbar;
    private FrameLayout container;
    private boolean fabIsActivated;
    private MaterialCardView fab;
    private FrameLayout fabFrame;
    private MotionLayout motionLayout;
    private DrawerLayout drawerLayout;
    private Handler handler = new Handler();
    private RecyclerView bookRecycler;
        @Override
        protected void onCreate (Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bible_layout);
            // Assigned before the pager is built, so the static field is already current when the
            // fragments below are created.
            fManager = getSupportFragmentManager();
            NavigationView navigationView = findViewById(R.id.nav_view);
            ViewPager viewPager = findViewById(R.id.viewPager);
            // The adapter is attached before setupWithViewPager, so the TabLayout is filled from
            // its two page titles straight away and the tabs appear in page order.
            setUpViewPager(viewPager);
            TabLayout tabLayout = findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);
            // getExtras() returns null when the launching intent carried no extras at all, hence
            // the null check before reading the testament key.
            Bundle extras = this.getIntent().getExtras();

            if (extras != null) {
                // testament is static, so when there are no extras it keeps whatever value an
                // earlier instance stored; nothing here clears it, and that old value can still
                // steer the opening page below.
                testament = extras.getString(TESTAMENT);
            }
            // Saved state takes precedence over the intent extra. Bundle.getInt returns 0 when
            // "pagerCount" is absent, so a saved state without that key reopens on page 0.
            if (savedInstanceState != null) {
                viewPager.setCurrentItem(savedInstanceState.getInt("pagerCount"));
            } else {
                // Both checks are needed: the extra may be missing, leaving testament null, and
                // calling equalsIgnoreCase on null would throw. "NEWTESTAMENT" and "newtestament"
                // both select page 1; anything else keeps the default page 0.
                if (testament != null) {
                    if (testament.equalsIgnoreCase(NEW_TESTAMENT)) {
                        viewPager.setCurrentItem(1);
                    }
                }
            }

            // Effectively final local, so the anonymous Runnable below can capture the activity
            // reference.
            Activity activity = BibleActivity.this;
            final TextView title = findViewById(R.id.title);
            // Posting to the title view defers the call until the message queue reaches it after
            // onCreate has returned and the view is attached. The 800 ms delay inside
            // revealTestamentContent is counted from that point, not from the start of onCreate.
            // If no view with id title exists, post is called on null and throws.
            title.post(new Runnable() {
                @Override
                public void run() {
                    revealTestamentContent(activity);
                }
            });
            // getSupportActionBar returns null when the theme supplies no action bar and none was
            // set through setSupportActionBar, so the title is only set when a bar exists.
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setTitle(getString(R.string.biblia));
            }

            // Sets the navigationBar color to black
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setNavigationBarColor exists only from API 21 (LOLLIPOP), so older devices skip
                // the call and keep their default navigation bar colour.
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            }
        }

        /**
         * Builds the two pages. The key strings matter beyond labels: TestamentFragment compares
         * its key with R.string.bible1 to choose between 39 and 27 books, so swapping the two
         * addFrag lines would list each testament on the other tab while getPageTitle kept the old
         * labels.
         */
        private void setUpViewPager (ViewPager viewPager){
            OurPagerAdapter pagerAdapter = new OurPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFrag(TestamentFragment.newInstance(getString(R.string.bible1)));
            pagerAdapter.addFrag(TestamentFragment.newInstance(getString(R.string.bible2)));

            // setAdapter comes last so the ViewPager reads a count of 2 on its first look at the
            // adapter.
            viewPager.setAdapter(pagerAdapter);
        }


        // BIBLE BOOK CHAPTER COUNT
        static int getBookChapterCount (Context context,
        String bookTitle){
        // Looks up a chapter count by an exact lowercase key and parses it from the string
        // resource of the same name, the very resource the matching load_ method uses to size its
        // array; for "mwanzo" both read R.string.mwanzo. The keys are not the loadBibleBooks
        // names: "walawi", "torati" and "1nyakati" are accepted here, while "mamboyawalawi",
        // "Kumbukumbulatorati" or "1mamboyanyakati" fall to the default and throw.
        int chapterCount;
            // A String switch compares with equals, so matching is case-sensitive ("Mwanzo" throws
            // IllegalArgumentException), and a null bookTitle throws NullPointerException before
            // any case is tried.
            switch (bookTitle) {
                case "mwanzo":
                    // Integer.parseInt throws NumberFormatException when the resource text is not
                    // a plain integer, for example one with surrounding spaces.
                    chapterCount = Integer.parseInt(context.getString(R.string.mwanzo));
                    break;
                case "kutoka":
                    chapterCount = Integer.parseInt(context.getString(R.string.kutoka));
                    break;
                case "walawi":
                    chapterCount = Integer.parseInt(context.getString(R.string.walawi));
                    break;
                case "torati":
                    chapterCount = Integer.parseInt(context.getString(R.string.torati));
                    break;
                case "hesabu":
                    chapterCount = Integer.parseInt(context.getString(R.string.hesabu));
                    break;
                case "yoshua":
                    chapterCount = Integer.parseInt(context.getString(R.string.yoshua));
                    break;
                case "waamuzi":
                    chapterCount = Integer.parseInt(context.getString(R.string.waamuzi));
                    break;
                case "ruthu":
                    chapterCount = Integer.parseInt(context.getString(R.string.ruthu));
                    break;
                // Numbered books take the digit first in the key, as in "1samweli", but last in
                // the resource name, R.string.samweli_1; the same swap holds for every numbered
                // book in this switch.
                case "1samweli":
                    chapterCount = Integer.parseInt(context.getString(R.string.samweli_1));
                    break;
                case "2samweli":
                    chapterCount = Integer.parseInt(context.getString(R.string.samweli_2));
                    break;
                case "1wafalme":
                    chapterCount = Integer.parseInt(context.getString(R.string.wafalme_1));
                    break;
                case "2wafalme":
                    chapterCount = Integer.parseInt(context.getString(R.string.wafalme_2));
                    break;
                case "1nyakati":
                    chapterCount = Integer.parseInt(context.getString(R.string.nyakati_1));
                    break;
                case "2nyakati":
                    chapterCount = Integer.parseInt(context.getString(R.string.nyakati_2));
                    break;
                case "ezra":
                    chapterCount = Integer.parseInt(context.getString(R.string.ezra));
                    break;
                case "nehemia":
                    chapterCount = Integer.parseInt(context.getString(R.string.nehemia));
                    break;
                case "esta":
                    chapterCount = Integer.parseInt(context.getString(R.string.esta));
                    break;
                case "ayubu":
                    chapterCount = Integer.parseInt(context.getString(R.string.ayubu));
                    break;
                case "zaburi":
                    chapterCount = Integer.parseInt(context.getString(R.string.zaburi));
                    break;
                case "mithali":
                    chapterCount = Integer.parseInt(context.getString(R.string.mithali));
                    break;
                case "mhubiri":
                    chapterCount = Integer.parseInt(context.getString(R.string.mhubiri));
                    break;
                // The key runs the words together with no spaces or underscores, while the
                // resource name keeps underscores; the spaced title "Wimbo Ulio Bora" from
                // decodeBookTitle, lowercased or not, would not match this case.
                case "wimbouliobora":
                    chapterCount = Integer.parseInt(context.getString(R.string.wimbo_ulio_bora));
                    break;
                case "isaya":
                    chapterCount = Integer.parseInt(context.getString(R.string.isaya));
                    break;
                case "yeremia":
                    chapterCount = Integer.parseInt(context.getString(R.string.yeremia));
                    break;
                case "maombolezo":
                    chapterCount = Integer.parseInt(context.getString(R.string.maombolezo));
                    break;
                case "ezekieli":
                    chapterCount = Integer.parseInt(context.getString(R.string.ezekieli));
                    break;
                case "danieli":
                    chapterCount = Integer.parseInt(context.getString(R.string.danieli));
                    break;
                case "hosea":
                    chapterCount = Integer.parseInt(context.getString(R.string.hosea));
                    break;
                case "yoeli":
                    chapterCount = Integer.parseInt(context.getString(R.string.yoeli));
                    break;
                case "amosi":
                    chapterCount = Integer.parseInt(context.getString(R.string.amosi));
                    break;
                case "obadia":
                    chapterCount = Integer.parseInt(context.getString(R.string.obadia));
                    break;
                case "yona":
                    chapterCount = Integer.parseInt(context.getString(R.string.yona));
                    break;
                case "mika":
                    chapterCount = Integer.parseInt(context.getString(R.string.mika));
                    break;
                case "nahumu":
                    chapterCount = Integer.parseInt(context.getString(R.string.nahumu));
                    break;
                case "habakuki":
                    chapterCount = Integer.parseInt(context.getString(R.string.habakuki));
                    break;
                case "sefania":
                    chapterCount = Integer.parseInt(context.getString(R.string.sefania));
                    break;
                case "hagai":
                    chapterCount = Integer.parseInt(context.getString(R.string.hagai));
                    break;
                case "zekaria":
                    chapterCount = Integer.parseInt(context.getString(R.string.zekaria));
                    break;
                case "malaki":
                    chapterCount = Integer.parseInt(context.getString(R.string.malaki));
                    break;
                case "mathayo":
                    chapterCount = Integer.parseInt(context.getString(R.string.mathayo));
                    break;
                case "marko":
                    chapterCount = Integer.parseInt(context.getString(R.string.marko));
                    break;
                case "luka":
                    chapterCount = Integer.parseInt(context.getString(R.string.luka));
                    break;
                case "yohana":
                    chapterCount = Integer.parseInt(context.getString(R.string.yohana));
                    break;
                // "matendo" is accepted here, while loadBibleBooks lists book 44 as
                // "matendoyamitume", so a value taken from that table cannot be passed back into
                // this switch for this book.
                case "matendo":
                    chapterCount = Integer.parseInt(context.getString(R.string.matendo));
                    break;
                case "warumi":
                    chapterCount = Integer.parseInt(context.getString(R.string.warumi));
                    break;
                case "1wakorintho":
                    chapterCount = Integer.parseInt(context.getString(R.string.wakorintho_1));
                    break;
                case "2wakorintho":
                    chapterCount = Integer.parseInt(context.getString(R.string.wakorintho_2));
                    break;
                case "wagalatia":
                    chapterCount = Integer.parseInt(context.getString(R.string.wagalatia));
                    break;
                case "waefeso":
                    chapterCount = Integer.parseInt(context.getString(R.string.waefeso));
                    break;
                case "wafilipi":
                    chapterCount = Integer.parseInt(context.getString(R.string.wafilipi));
                    break;
                case "wakolosai":
                    chapterCount = Integer.parseInt(context.getString(R.string.wakolosai));
                    break;
                case "1wathesalonike":
                    chapterCount = Integer.parseInt(context.getString(R.string.wathesalonike_1));
                    break;
                case "2wathesalonike":
                    chapterCount = Integer.parseInt(context.getString(R.string.wathesalonike_2));
                    break;
                case "1timotheo":
                    chapterCount = Integer.parseInt(context.getString(R.string.timotheo_1));
                    break;
                case "2timotheo":
                    chapterCount = Integer.parseInt(context.getString(R.string.timotheo_2));
                    break;
                case "tito":
                    chapterCount = Integer.parseInt(context.getString(R.string.tito));
                    break;
                case "filemoni":
                    chapterCount = Integer.parseInt(context.getString(R.string.filemoni));
                    break;
                case "waebrania":
                    chapterCount = Integer.parseInt(context.getString(R.string.waebrania));
                    break;
                case "yakobo":
                    chapterCount = Integer.parseInt(context.getString(R.string.yakobo));
                    break;
                case "1petro":
                    chapterCount = Integer.parseInt(context.getString(R.string.petro_1));
                    break;
                case "2petro":
                    chapterCount = Integer.parseInt(context.getString(R.string.petro_2));
                    break;
                case "1yohana":
                    chapterCount = Integer.parseInt(context.getString(R.string.yohana_1));
                    break;
                case "2yohana":
                    chapterCount = Integer.parseInt(context.getString(R.string.yohana_2));
                    break;
                case "3yohana":
                    chapterCount = Integer.parseInt(context.getString(R.string.yohana_3));
                    break;
                case "yuda":
                    chapterCount = Integer.parseInt(context.getString(R.string.yuda));
                    break;
                case "ufunuo":
                    chapterCount = Integer.parseInt(context.getString(R.string.ufunuo));
                    break;
                    default:
                        // Every unlisted title ends here, so chapterCount is assigned on every
                        // path that reaches the return and no fallback value is needed.
                        throw new IllegalArgumentException("The book title == " + bookTitle +
                                ", could not be identified");

            }
            return chapterCount;
        }


    /**
     * Extra spellings for nine books, keyed by the same 1 to 66 book numbers as the other tables.
     * SparseArray keeps its keys sorted, so putting 50 before 49 does not change how they are
     * stored; the search order in EncodeBookAlternativeTitle comes from the separate key list
     * instead. A new array is built on every call.
     */
    static SparseArray<String> loadAlternativeTitleBibleBooks() {
        SparseArray<String> bible = new SparseArray<>();
        // Keys 13 and 14 get forms with the digit fused to the word, so a lowercased query such as
        // "2nyakati" matches key 14 here by whole-string equality; the full table spells those
        // books differently and would not contain that text.
        bible.put(13, "1nyakati");
        bible.put(14, "2nyakati");
        bible.put(40, "mat");
        bible.put(41, "mar");
        bible.put(42, "luk");
        bible.put(43, "yoh");
        bible.put(44, "matendo");
        // Key 50 appears before 49 here and in getAlternativeBookTitleIndicesArray; only the list
        // order affects the search, which therefore tries "fil" before "ef".
        bible.put(50, "fil");
        bible.put(49, "ef");
        return bible;
    }

    /**
     * Lists the keys of loadAlternativeTitleBibleBooks in the order EncodeBookAlternativeTitle
     * tries them. Both must hold the same keys: the search loops i up to the map's size and reads
     * list.get(i), so a shorter list throws IndexOutOfBoundsException, and a listed key absent
     * from the map yields null and a NullPointerException on its length().
     */
    private static ArrayList<Integer> getAlternativeBookTitleIndicesArray() {
        ArrayList<Integer> array = new ArrayList<>();
        array.add(13);
        array.add(14);
        array.add(40);
        array.add(41);
        array.add(42);
        array.add(43);
        array.add(44);
        array.add(50);
        array.add(49);
        return array;
    }

        /**
         * Short forms for all 66 books. EncodeBookShortTitle walks keys 1 to size() with get(i)
         * instead of walking positions, so the keys must stay gapless from 1; a gap would make get
         * return null for the missing key and the next length() call throw.
         */
        static SparseArray<String> loadShortTitleBibleBooks() {
        SparseArray<String> bible = new SparseArray<>();
            bible.put(1, "mwa");
            bible.put(2, "kut");
            bible.put(3, "law");
            bible.put(4, "hes");
            bible.put(5, "kum");
            bible.put(6, "yos");
            bible.put(7, "amu");
            bible.put(8, "rut");
            bible.put(9, "1sam");
            bible.put(10, "2sam");
            bible.put(11, "1fal");
            bible.put(12, "2fal");
            // Keys 13 and 14 also appear in the alternative table, which EncodeBookShortTitle
            // consults first, so the fused forms there are tried before "1nya" and "2nya" here.
            bible.put(13, "1nya");
            bible.put(14, "2nya");
            bible.put(15, "ezr");
            bible.put(16, "neh");
            bible.put(17, "est");
            bible.put(18, "ayu");
            bible.put(19, "zab");
            bible.put(20, "mit");
            bible.put(21, "mhu");
            bible.put(22, "wim");
            bible.put(23, "isa");
            bible.put(24, "yer");
            bible.put(25, "omb");
            bible.put(26, "eze");
            bible.put(27, "dan");
            bible.put(28, "hos");
            bible.put(29, "yoe");
            bible.put(30, "amo");
            bible.put(31, "oba");
            bible.put(32, "yon");
            bible.put(33, "mik");
            bible.put(34, "nah");
            bible.put(35, "hab");
            bible.put(36, "sef");
            bible.put(37, "hag");
            bible.put(38, "zek");
            bible.put(39, "mal");
            // Books 40 to 43 have two-letter forms here, while the alternative table holds
            // three-letter ones for the same keys. Since that table is searched first, "mat"
            // resolves there to 40, and "mt" only matches here.
            bible.put(40, "mt");
            bible.put(41, "mk");
            bible.put(42, "lk");
            bible.put(43, "yn");
            bible.put(44, "mdo");
            bible.put(45, "rum");
            bible.put(46, "1kor");
            bible.put(47, "2kor");
            bible.put(48, "gal");
            bible.put(49, "efe");
            bible.put(50, "flp");
            bible.put(51, "kol");
            bible.put(52, "1the");
            bible.put(53, "2the");
            bible.put(54, "1tim");
            bible.put(55, "2tim");
            bible.put(56, "tit");
            bible.put(57, "flm");
            bible.put(58, "ebr");
            bible.put(59, "yak");
            bible.put(60, "1pet");
            bible.put(61, "2pet");
            bible.put(62, "1yoh");
            bible.put(63, "2yoh");
            bible.put(64, "3yoh");
            bible.put(65, "yud");
            // 66 is the last key, so size() is 66 and the loop in EncodeBookShortTitle stops after
            // this entry.
            bible.put(66, "ufu");
            return bible;
    }


        /**
         * Full names for books 1 to 66, the last table EncodeBookTitle tries. Some entries are
         * longer than the titles decodeBookTitle shows: key 3 holds "mamboyawalawi" against the
         * title "Walawi". Key 5 begins with a capital letter although EncodeBookTitle lowercases
         * its query; the prefix test compares ignoring case, so "kumbuk" still returns 5 there.
         */
        static SparseArray<String> loadBibleBooks () {
            SparseArray<String> bible = new SparseArray<>();
            bible.put(1, "mwanzo");
            bible.put(2, "kutoka");
            bible.put(3, "mamboyawalawi");
            bible.put(4, "hesabu");
            // Because the query is lowercased and indexOf is case-sensitive, the substring branch
            // of EncodeBookTitle can find lowercase parts of this entry, such as "torati" at index
            // 12, but never text that includes its capital K; those queries reach 5 only through
            // the prefix branch.
            bible.put(5, "Kumbukumbulatorati");
            bible.put(6, "yoshua");
            bible.put(7, "waamuzi");
            bible.put(8, "ruthu");
            bible.put(9, "1samweli");
            bible.put(10, "2samweli");
            bible.put(11, "1wafalme");
            bible.put(12, "2wafalme");
            bible.put(13, "1mamboyanyakati");
            bible.put(14, "2mamboyanyakati");
            bible.put(15, "ezra");
            bible.put(16, "nehemia");
            bible.put(17, "esta");
            bible.put(18, "ayubu");
            bible.put(19, "zaburi");
            bible.put(20, "mithali");
            bible.put(21, "mhubiri");
            bible.put(22, "wimbouliobora");
            bible.put(23, "isaya");
            bible.put(24, "yeremia");
            bible.put(25, "maombolezo");
            bible.put(26, "ezekieli");
            bible.put(27, "danieli");
            bible.put(28, "hosea");
            bible.put(29, "yoeli");
            bible.put(30, "amosi");
            bible.put(31, "obadia");
            bible.put(32, "yona");
            bible.put(33, "mika");
            bible.put(34, "nahumu");
            bible.put(35, "habakuki");
            bible.put(36, "sefania");
            bible.put(37, "hagai");
            bible.put(38, "zekaria");
            bible.put(39, "malaki");
            bible.put(40, "mathayo");
            bible.put(41, "marko");
            bible.put(42, "luka");
            bible.put(43, "yohana");
            // With this long form, "matendo" is settled earlier by equality in the alternative
            // table, while a query such as "mitume" can only be found here, at index 9, and
            // returns 44.
            bible.put(44, "matendoyamitume");
            bible.put(45, "warumi");
            bible.put(46, "1wakorintho");
            bible.put(47, "2wakorintho");
            bible.put(48, "wagalatia");
            bible.put(49, "waefeso");
            bible.put(50, "wafilipi");
            bible.put(51, "wakolosai");
            bible.put(52, "1wathesalonike");
            bible.put(53, "2wathesalonike");
            bible.put(54, "1timotheo");
            bible.put(55, "2timotheo");
            bible.put(56, "tito");
            bible.put(57, "filemoni");
            bible.put(58, "waebrania");
            bible.put(59, "yakobo");
            bible.put(60, "1petro");
            bible.put(61, "2petro");
            bible.put(62, "1yohana");
            bible.put(63, "2yohana");
            bible.put(64, "3yohana");
            bible.put(65, "yuda");
            bible.put(66, "ufunuo");
            return bible;
        }

        // Returns the SparseArray key of the book, or 0 if it could not be identified
        static int EncodeBookAlternativeTitle ( final String bookTitle){
            // bookTitle.length() dereferences the argument, so a null title throws
            // NullPointerException here; EncodeBookShortTitle passes its own argument straight in,
            // so a null reaching it fails at this same point.
            Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle == " + bookTitle);
            Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle length == " + bookTitle.length());
            SparseArray<String> bible = loadAlternativeTitleBibleBooks();
            // 0 is not a key in any table, so it doubles as the not-found result and survives only
            // if nothing matches. An empty query is found by indexOf at position 0 of the first
            // entry tried, "1nyakati", so it returns 13 rather than 0.
            int index = 0;
            ArrayList<Integer> bibleIndices = getAlternativeBookTitleIndicesArray();
            // Entries are visited in the key list's order 13, 14, 40, 41, 42, 43, 44, 50, 49, and
            // the first match stops the loop, so earlier keys win. For "ma", entry 40 "mat"
            // contains it at index 0 and 40 is returned before "mar" or "matendo" are tried.
            for (int i = 0; i < bible.size(); i++) {
                int bibleIndicesIndex = bibleIndices.get(i);
                String iteratedBook = bible.get(bibleIndicesIndex);
                // Only entries longer than the query are searched inside; an entry of equal length
                // must match whole, and a shorter entry is skipped. So "matt" matches nothing
                // here: "mat" is shorter, and "matendo" neither contains it nor starts with it,
                // failing the prefix test at "mate".
                if (iteratedBook.length() > bookTitle.length()) {
                    // indexOf() is case-sensitive, and extractedBook is exactly the text it found.
                    // So the equalsIgnoreCase check below always passes, and an exact-case
                    // substring in the place checked below counts as a match. Any other query falls
                    // through to the prefix branch.
                    int index2 = iteratedBook.indexOf(bookTitle);
                    // The title must start the name or follow its number ("nyakati" in "1nyakati"),
                    // so "yak" is not found inside "1nyakati".
                    if (index2 == 0 || (index2 > 0 && Character.isDigit(iteratedBook.charAt(index2 - 1)))) {
                        String extractedBook = iteratedBook.substring(index2, index2 + bookTitle.length());

                        Log.e(TAG, "EncodeBookAlternativeTitle: iterated book == " + iteratedBook);
                        Log.e(TAG, "EncodeBookAlternativeTitle: extractedBook == " + extractedBook);

                        if (bookTitle.equalsIgnoreCase(extractedBook)) {
                            index = bibleIndicesIndex;
                            // Leaves the outer loop at the first hit; without the break a later
                            // entry could overwrite index with a different book.
                            break;
                        }
                    } else {
                        // This is the prefix branch. The first characters must agree, ignoring
                        // case. The inner loop then compares prefixes of length 1 up to
                        // bookTitle.length(), and success is recorded only at that last length,
                        // so the whole query must begin the name: "mal" does not match "matendo".
                        if (iteratedBook.substring(0, 1).equalsIgnoreCase(bookTitle.substring(0, 1))) {
                            // The break inside the inner loop only leaves that loop, so this flag
                            // carries a completed prefix match out to the break below that stops
                            // the outer search.
                            boolean verified = false;
                            for (int j = 0; j < bookTitle.length(); j++) {
                                if (iteratedBook.substring(0, j + 1).equalsIgnoreCase(bookTitle.substring(0, j + 1))) {
                                    // Success is taken only at the last index, once all
                                    // bookTitle.length() characters have agreed. Lowercase queries
                                    // that begin an entry are already caught by indexOf; this path
                                    // serves mixed-case calls, so "FI" passes "F" and then "FI"
                                    // against "fil" and returns 50.
                                    if (j == bookTitle.length() - 1) {
                                        Log.e(TAG, "EncodeBookAlternativeTitle: the book was verified");
                                        Log.e(TAG, "EncodeBookAlternativeTitle: iterated book == " + iteratedBook);
                                        Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle == " + bookTitle);
                                        verified = true;
                                        index = bibleIndicesIndex;
                                    }

                                } else {
                                    // The first differing prefix ends the comparison for this
                                    // entry; j never reaches the last index, so verified stays
                                    // false and the outer loop moves to the next key.
                                    break;
                                }
                            }
                            if (verified) {
                                break;
                            }
                        }
                    }
                } else {
                    // Equal lengths compare the whole strings ignoring case, so "EF" and "ef" both
                    // return 49 once every earlier entry has failed.
                    if (iteratedBook.length() == bookTitle.length()) {
                        if (iteratedBook.equalsIgnoreCase(bookTitle)) {
                            index = bibleIndicesIndex;
                            break;
                        }
                    }
                }
            }
            // Only a miss is logged; the 0 returned tells EncodeBookShortTitle to go on to the
            // short table.
            if (index == 0) {
                Log.e(TAG, "EncodeBookTitle: The book title == " + bookTitle +
                        ", could not be identified");
            }
            return index;
        }

        // Returns the SparseArray key of the book, or 0 if it could not be identified
        static int EncodeBookShortTitle ( final String bookShortTitle){
            int index = 0;
            // The alternative table is tried first and any non-zero answer is used as is, so it
            // takes priority over the short table. For "yoh" it returns 43; the short table alone
            // would give 62, because the first entry containing "yoh" there is "1yoh".
            int alternativeBookIndex = EncodeBookAlternativeTitle(bookShortTitle);
            if (alternativeBookIndex == 0) {
                Log.e(TAG, "EncodeBookShortTitle: bookTitle == " + bookShortTitle);
                Log.e(TAG, "EncodeBookShortTitle: bookTitle length == " + bookShortTitle.length());
                SparseArray<String> bible = loadShortTitleBibleBooks();
                // Keys are read by value from 1 to size(), which with 66 gapless keys visits every
                // book in number order; the first match wins, so lower book numbers take
                // precedence over higher ones.
                for (int i = 1; i <= bible.size(); i++) {
                    String iteratedBook = bible.get(i);
                    if (iteratedBook.length() > bookShortTitle.length()) {
                        // Unlike the alternative search, a hit anywhere in the entry counts, with
                        // no start-of-word or digit rule. So "ah" resolves to 34 because it sits
                        // inside "nah", and "sam" resolves to 9 through "1sam".
                        int index2 = iteratedBook.indexOf(bookShortTitle);
                        Log.e(TAG, "EncodeBookShortTitle: index == " + index2);
                        if (index2 != -1) {
                            String extractedBook = iteratedBook.substring(index2, index2 + bookShortTitle.length());

                            Log.e(TAG, "EncodeBookShortTitle: iterated book == " + iteratedBook);
                            Log.e(TAG, "EncodeBookShortTitle: extractedBook == " + extractedBook);

                            if (bookShortTitle.equalsIgnoreCase(extractedBook)) {
                                index = i;
                                break;
                            }
                        } else {
                            // This uses the same prefix rule as EncodeBookAlternativeTitle: all
                            // bookShortTitle.length() characters must agree, ignoring case.
                            if (iteratedBook.substring(0, 1).equalsIgnoreCase(bookShortTitle.substring(0, 1))) {
                                boolean verified = false;
                                for (int j = 0; j < bookShortTitle.length(); j++) {
                                    if (iteratedBook.substring(0, j + 1).equalsIgnoreCase(bookShortTitle.substring(0, j + 1))) {
                                        if (j == bookShortTitle.length() - 1) {
                                            Log.e(TAG, "EncodeBookShortTitle: the book was verified");
                                            verified = true;
                                            index = i;
                                        }

                                    } else {
                                        break;
                                    }
                                }
                                // Same flag pattern as the alternative search: verified lets a
                                // completed prefix match end the outer loop over the 66 keys.
                                if (verified) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // "mt" ends here: no longer entry contains it, and entry 40 has the same
                        // length and equals it, giving 40. The alternative table misses it,
                        // because "mat", "mar" and "matendo" all differ from it at the second
                        // letter.
                        if (iteratedBook.length() == bookShortTitle.length()) {
                            if (iteratedBook.equalsIgnoreCase(bookShortTitle)) {
                                index = i;
                                break;
                            }
                        }
                    }
                }
                if (index == 0) {
                    Log.e(TAG, "EncodeBookTitle: The book title == " + bookShortTitle +
                            ", could not be identified");
                }
            } else {
                // A non-zero answer from the alternative table is returned as is, without
                // consulting the short table; index stays 0 only on a miss in both, which
                // EncodeBookTitle reads as the signal to try full names.
                index = alternativeBookIndex;
            }
            return index;
        }

    // this class is responsible for loading ma biblia

    static int EncodeBookTitle(String bookTitle){
        // Stays 0 until a table matches; the assignment inside the if below both stores the
        // short-title result and tests it.
        int correctBookTitle = 0;

        // Lowercasing lets the lowercase tables match typed capitals through indexOf, which is
        // case-sensitive. Without it "Kolosai" would miss the substring search in "wakolosai" and
        // fail the prefix test, since "w" differs from "K".
        String newBookTitle = bookTitle.toLowerCase();

        // Lookup order is alternative names, then short forms, then full names; the full table is
        // read only when both earlier tables give 0. So "luka" reaches the full table and returns
        // 42 by equality, while "lk" is already settled by the short table.
        if ((correctBookTitle = EncodeBookShortTitle(newBookTitle)) == 0){
            Log.e("Bible", "EncodeBookTitle: bookTitle == " + newBookTitle);
            Log.e("Bible", "EncodeBookTitle: bookTitle length == " + newBookTitle.length());

            final SparseArray<String  > bible = loadBibleBooks();

            // the first book is book 1, second book is book 2
            for (int i = 1; i <= bible.size(); i++){
                // get(i) by key relies on keys 1 to 66 having no gaps, as in the short table; a
                // missing key would give null here.
                String iteratedBook = bible.get(i);

                Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook);
                Log.e("Bible", "EncodeBookTitle: bookItem.length() == " + iteratedBook.length());
                Log.e("Bible", "EncodeBookTitle: newBookTitle.length() == " + newBookTitle.length());

                // if the iterated book is longer than the entered title
                // look for the title inside the iterated book
                // if it matches, then return the book index
                if (iteratedBook.length() > newBookTitle.length()){
                    // indexOf finds the query anywhere in the name, so it may match the middle of
                    // a word: "kolosai" is found at index 2 of "wakolosai" and returns 51, and
                    // "walawi" is found inside "mamboyawalawi" and returns 3.
                    int index = iteratedBook.indexOf(newBookTitle);
                    Log.e("Bible", "EncodeBookTitle: index == " + index);

                    Log.e("Bible", "EncodeBookTitle: bookItem.substring(0, 1) == " + iteratedBook.substring(0, 1));
                    Log.e("Bible", "EncodeBookTitle: bookTitle.substring(0, 1) == " + newBookTitle.substring(0, 1));


                    if (index != -1){ // the title was found inside the iterated book

                        final String newBook = iteratedBook.substring(index, index + newBookTitle.length()); // extract the sought book name from the iterated book

                        Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook );
                        Log.e("Bible", "EncodeBookTitle: extractedBook == " + newBook);

                        // check whether the extracted part matches the title
                        if (newBookTitle.equalsIgnoreCase(newBook)){
                            correctBookTitle = i;
                            break; // exit from the loop
                        }
                    }
                    else if (iteratedBook.substring(0,1).equalsIgnoreCase(newBookTitle.substring(0, 1))){// check if the first alphabet matches
                        // j runs from 0 to length-1 and compares prefixes of length j + 1, so
                        // every character of the title, the last one included, must agree. For
                        // "kutz" against a name starting "kutoka", the prefix "kutz" differs, so
                        // that book is not taken.
                        for (int j = 0; j < newBookTitle.length(); j++) {
                            // These logs print the prefixes of length j, one shorter than the ones
                            // compared below, so at j = 0 they show empty strings.
                            Log.e("Bible", "EncodeBookTitle: bookItem.substring(0, j) == " + iteratedBook.substring(0, j));
                            Log.e("Bible", "EncodeBookTitle: bookTitle.substring(0, j) == " + newBookTitle.substring(0, j));

                            // compare the leading alphabets of the iterated book against newBookTitle
                            // if they do not match, then the book has not been found
                            // exit from the loop
                            if (!(iteratedBook.substring(0, j + 1).equalsIgnoreCase(newBookTitle.substring(0, j + 1))))
                                break;
                            // if every compared prefix matched, then the book has been found
                            if (j == (newBookTitle.length() - 1)) {
                                Log.e("Bible", "EncodeBookTitle: the book was verified");
                                Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook );
                                Log.e("Bible", "EncodeBookTitle: bookTitle == " + newBookTitle);

                                // Returns straight from inside the nested loop; correctBookTitle
                                // is left at 0 but is not read on this path, so the miss log after
                                // the loop is skipped as well.
                                return i;
                            }
                        }
                    }

                } // equal lengths: compare the whole title
                else if (iteratedBook.length() == newBookTitle.length()){
                    // Equal lengths fall back to whole-string equality, ignoring case: "marko"
                    // fails every longer entry's substring and prefix tests and returns 41 here.
                    if (iteratedBook.equalsIgnoreCase(newBookTitle)){
                        correctBookTitle = i;
                        break;
                    }
                }
            }
            if (correctBookTitle == 0)
                Log.e("Bible", "EncodeBookTitle: The book title == " + newBookTitle + ", could not be identified");
        }

        // 0 means no table matched. Passing it on to decodeBookTitle, decodeBookChapters or
        // getBookBundle throws IllegalArgumentException, so callers have to check for 0 first.
        return correctBookTitle;
    }

    /**
     * Gives the display title for a book number. Each title equals entry n - 1 of
     * getOldTestamentBookTitles for n up to 39 and entry n - 40 of getNewTestamentBookTitles above
     * that, so the three lists must be edited together; 44 gives "Matendo" in both.
     */
    static String decodeBookTitle(int bookIndex){
        // The empty start value is never returned, because every case assigns a title and the
        // default throws.
        String bookTitle = "";

        switch (bookIndex){
            case 1 : bookTitle = "Mwanzo"; break;
            case 2 : bookTitle = "Kutoka"; break;
            case 3 : bookTitle = "Walawi"; break;
            case 4 : bookTitle = "Hesabu"; break;
            case 5 : bookTitle = "Torati"; break;
            case 6 : bookTitle = "Yoshua"; break;
            case 7 : bookTitle = "Waamuzi"; break;
            case 8 : bookTitle = "Ruthu"; break;
            case 9 : bookTitle = "1 Samweli"; break;
            case 10 : bookTitle = "2 Samweli"; break;
            // Books 11 and 12 begin with a lowercase word here, and getOldTestamentBookTitles uses
            // the same text, so the two lists stay equal entry for entry.
            case 11 : bookTitle = "1 wafalme"; break;
            case 12 : bookTitle = "2 wafalme"; break;
            case 13 : bookTitle = "1 Nyakati"; break;
            case 14 : bookTitle = "2 Nyakati"; break;

            case 15 : bookTitle = "Ezra"; break;
            case 16 : bookTitle = "Nehemia"; break;
            case 17 : bookTitle = "Esta"; break;
            case 18 : bookTitle = "Ayubu"; break;
            case 19 : bookTitle = "Zaburi"; break;
            case 20 : bookTitle = "Mithali"; break;
            case 21 : bookTitle = "Mhubiri"; break;
            // Book 22 is the only title with spaces inside; the name tables use the run-together
            // "wimbouliobora" and "wim" for it.
            case 22 : bookTitle = "Wimbo Ulio Bora"; break;
            case 23 : bookTitle = "Isaya"; break;
            case 24 : bookTitle = "Yeremia"; break;
            case 25 : bookTitle = "Maombolezo"; break;
            case 26 : bookTitle = "Ezekieli"; break;
            case 27 : bookTitle = "Danieli"; break;
            case 28 : bookTitle = "Hosea"; break;
            case 29 : bookTitle = "Yoeli"; break;
            case 30 : bookTitle = "Amosi"; break;
            case 31 : bookTitle = "Obadia"; break;
            case 32 : bookTitle = "Yona"; break;
            case 33 : bookTitle  = "Mika"; break;
            case 34 : bookTitle = "Nahumu"; break;
            case 35 : bookTitle  = "Habakuki"; break;
            case 36 : bookTitle = "Sefania"; break;
            case 37 : bookTitle  = "Hagai"; break;
            case 38 : bookTitle = "Zekaria"; break;
            case 39 : bookTitle = "Malaki"; break;

            case 40 : bookTitle = "Mathayo"; break;
            case 41 : bookTitle = "Marko"; break;
            case 42 : bookTitle = "Luka"; break;
            case 43 : bookTitle = "Yohana"; break;
            case 44 : bookTitle = "Matendo"; break;

            case 45 : bookTitle = "Warumi"; break;
            case 46 : bookTitle = "1 Wakorintho"; break;
            case 47 : bookTitle = "2 Wakorintho"; break;
            case 48 : bookTitle = "Wagalatia"; break;
            case 49 : bookTitle = "Waefeso"; break;
            case 50 : bookTitle = "Wafilipi"; break;
            case 51 : bookTitle = "Wakolosai"; break;
            case 52 : bookTitle = "1 Wathesalonike"; break;
            case 53 : bookTitle = "2 Wathesalonike"; break;
            case 54 : bookTitle = "1 Timotheo"; break;
            case 55 : bookTitle = "2 Timotheo"; break;
            case 56 : bookTitle = "Tito"; break;
            case 57 : bookTitle = "Filemoni"; break;
            case 58 : bookTitle = "Waebrania"; break;
            case 59 : bookTitle = "Yakobo"; break;
            case 60 : bookTitle = "1 Petro"; break;
            case 61 : bookTitle = "2 Petro"; break;
            case 62 : bookTitle = "1 Yohana"; break;
            case 63 : bookTitle = "2 Yohana"; break;
            case 64 : bookTitle = "3 Yohana"; break;
            case 65 : bookTitle = "Yuda"; break;
            case 66 : bookTitle = "Ufunuo"; break;
            // Any number outside 1 to 66 throws, including the 0 that EncodeBookTitle returns on a
            // miss.
            default : throw new IllegalArgumentException("The book index ranges btn 1 - 6, the given index is " + bookIndex);
        }

        return bookTitle;
    }

    /**
     * Chapter counts for books 1 to 66, written out here apart from the R.string counts that size
     * the load_ arrays. BookFragment uses these to decide how many chapter rows to list, so the
     * two sets of numbers must agree for row numbers and Bundle keys to line up; both give 150 for
     * book 19.
     */
    static int decodeBookChapters(int bookIndex){
        int bookChapters = 0;

        switch (bookIndex){
            case 1 : bookChapters =50; break;
            case 2 : bookChapters =40; break;
            case 3 : bookChapters =27; break;
            case 4 : bookChapters =36; break;
            case 5 : bookChapters =34; break;
            case 6 : bookChapters =24; break;
            case 7 : bookChapters =21; break;
            case 8 : bookChapters = 4; break;
            case 9 : bookChapters =31; break;
            case 10 : bookChapters =24; break;
            case 11 :bookChapters =22; break;
            case 12 :bookChapters =25; break;
            case 13 :bookChapters =29; break;
            case 14 :bookChapters =36; break;

            case 15 :bookChapters =10; break;
            case 16 :bookChapters =13; break;
            case 17 :bookChapters =10; break;
            case 18 :bookChapters =42; break;
            // 150 is the largest count, matching the 150 fixed reads in load_Psalms.
            case 19 :bookChapters =150; break;
            case 20 :bookChapters =31; break;
            case 21 :bookChapters =12; break;
            case 22 : bookChapters =8; break;
            case 23 : bookChapters =66; break;
            case 24 : bookChapters =52; break;
            case 25 : bookChapters =5; break;
            case 26 : bookChapters =48; break;
            case 27 :bookChapters =12; break;
            case 28 :bookChapters =14; break;
            case 29 : bookChapters =3; break;
            case 30 :bookChapters =9; break;
            case 31 :bookChapters =1; break;
            case 32 :bookChapters =4; break;
            case 33 :bookChapters =7; break;
            // Cases 34 and 35 have no statement of their own and fall through to case 36, so all
            // three get 3; the same grouping gives 4 to books 50 and 51 and 1 to books 63, 64 and
            // 65.
            case 34 :
            case 35 :
            case 36 : bookChapters =3; break;
            case 37 : bookChapters =2; break;
            case 38 :bookChapters =14; break;
            case 39 :bookChapters =4; break;

            case 40 :bookChapters =28; break;
            case 41 :bookChapters =16; break;
            case 42 :bookChapters =24; break;
            case 43 : bookChapters =21; break;
            case 44 : bookChapters =28; break;

            case 45 : bookChapters =16; break;

            case 46 :bookChapters =16; break;

            case 47 :bookChapters =13; break;
            case 48 : bookChapters =6; break;
            case 49 : bookChapters =6; break;
            case 50 :
            case 51 : bookChapters =4; break;
            case 52 :bookChapters =5; break;
            case 53 :bookChapters =3; break;

            case 54 : bookChapters =6; break;
            case 55 : bookChapters =4; break;
            case 56 : bookChapters =3; break;
            case 57 : bookChapters =1; break;

            case 58 : bookChapters =13; break;
            case 59 : bookChapters =5; break;
            case 60 : bookChapters =5; break;
            case 61 : bookChapters =3; break;
            case 62 : bookChapters =5; break;
            case 63 :
            case 64 :
            case 65 : bookChapters =1; break;
            case 66 : bookChapters =22; break;

            // Same range rule as decodeBookTitle: 0, negative numbers and anything above 66 throw.
            default : throw new IllegalArgumentException("The book index ranges btn 1 - 6, the given index is " + bookIndex);
        }

        return bookChapters;
    }

    /**
     * Loads the whole book through getBookBundle and then reads a single key, so each call reads
     * every chapter resource of that book; for book 19 that is 150 arrays to return one chapter.
     * The chapter number becomes the key "1", "2" and so on, and a chapter outside the book is
     * simply absent, so getString returns null.
     */
    static String getBookChapter(Context context, int book, int chapter){
        return getBookBundle(context, book).getString(String.valueOf(chapter));
    }

    // note : the book index should be equal or between 1 and 66
    // based on the book index, load the requested book into a Bundle and return a reference to it
    static Bundle getBookBundle(Context context, int book){

        // Starts null, but every valid case replaces it and the default throws, so a returned
        // Bundle is never null.
        Bundle bundle = null;

        // Each case builds a new Bundle by reading the book's resources; nothing is cached, so
        // repeated calls for the same book repeat all the reads.
        switch (book) {
            // Cases follow book order and each calls the load_ method for that number; they share
            // the numbering of decodeBookTitle and decodeBookChapters, so any renumbering has to
            // change all three switches alike.
            case 1:bundle = load_Genesis(context); break;
            case 2:bundle = load_Exodus(context); break;
            case 3:bundle = load_Leviticus(context); break;
            case 4:bundle = load_Numbers(context); break;
            case 5:bundle = load_Deutronomy(context); break;
            case 6:bundle = load_Joshua(context); break;
            case 7:bundle = load_Judges(context); break;
            case 8:bundle = load_Ruth(context); break;
            case 9:bundle = load_Samuel_1(context); break;
            case 10:bundle = load_Samuel_2(context); break;
            case 11:bundle = load_Kings_1(context); break;
            case 12:bundle = load_Kings_2(context); break;
            case 13:bundle = load_Chronicles_1(context); break;
            case 14:bundle = load_Chronicles_2(context); break;

            case 15:bundle = load_Ezra(context); break;
            case 16:bundle = load_Nehemiah(context); break;
            case 17:bundle = load_Esta(context); break;
            case 18:bundle = load_Job(context); break;
            case 19:bundle = load_Psalms(context); break;
            case 20:bundle = load_Proverbs(context); break;
            case 21:bundle = load_Ecclesiastes(context); break;
            case 22:bundle = load_SongOfSolomon(context); break;
            case 23:bundle = load_Isaiah(context); break;
            case 24:bundle = load_Jeremiah(context); break;
            case 25:bundle = load_Lamentations(context); break;
            case 26:bundle = load_Ezekiel(context); break;
            case 27:bundle = load_Daniel(context); break;
            case 28:bundle = load_Hosea(context); break;
            case 29:bundle = load_Joel(context); break;
            case 30:bundle = load_Amos(context); break;
            case 31:bundle = load_Obadiah(context); break;
            case 32:bundle = load_Jonah(context); break;
            case 33:bundle = load_Micah(context); break;
            case 34:bundle = load_Nahum(context); break;
            case 35:bundle = load_Habakuk(context); break;
            case 36:bundle = load_Sephaniah(context); break;
            case 37:bundle = load_Haggai(context); break;
            case 38:bundle = load_Zechariah(context); break;
            case 39:bundle = load_Malachi(context); break;

            // From 40 on the numbering continues straight on from 39; loadNewTestament stores
            // these same loaders under keys that start again at "1".
            case 40:bundle = load_Mathew(context); break;
            case 41:bundle = load_Mark(context); break;
            case 42:bundle = load_Luke(context); break;
            case 43:bundle = load_John(context); break;
            case 44:bundle = load_Acts(context); break;
            case 45:bundle = load_Romans(context); break;
            case 46:bundle = load_Corinthians_1(context); break;
            case 47:bundle = load_Corinthians_2(context); break;
            case 48:bundle = load_Galatians(context); break;
            case 49:bundle = load_Ephesians(context); break;
            case 50:bundle = load_Phillipians(context); break;
            case 51:bundle = load_Colossians(context); break;
            case 52:bundle = load_Thessalonians_1(context); break;
            case 53:bundle = load_Thessalonians_2(context); break;
            case 54:bundle = load_Timothy_1(context); break;
            case 55:bundle = load_Timothy_2(context); break;
            case 56:bundle = load_Titus(context); break;
            case 57:bundle = load_Philemon(context); break;
            case 58:bundle = load_Hebrew(context); break;
            case 59:bundle = load_Jacob(context); break;
            case 60:bundle = load_peter_1(context); break;
            case 61:bundle = load_peter_2(context); break;
            case 62:bundle = load_John_1(context); break;
            case 63:bundle = load_John_2(context); break;
            case 64:bundle = load_John_3(context); break;
            case 65:bundle = load_Jude(context); break;
            case 66:bundle = load_Revelation(context); break;

            // 0, negative numbers and values above 66 all end here.
            default: throw new IllegalArgumentException("wrong book index == " + book + ". The bible has 66 books only, and the book index should be equal or between 1 and 66");
        }

        return bundle;
    }

    // return Bundle containing all Old Testament books

    static Bundle loadOldTestament(Context context){
        // Keys "1" to "39" are the book numbers, each mapped to the nested chapter Bundle of that
        // book, so reading chapter 3 of book 2 takes getBundle("2").getString("3"). One call reads
        // every chapter of all 39 books.
        Bundle oldTestamentBooks = new Bundle();

        oldTestamentBooks.putBundle("1", load_Genesis(context));
        oldTestamentBooks.putBundle("2", load_Exodus(context));
        oldTestamentBooks.putBundle("3", load_Leviticus(context));
        oldTestamentBooks.putBundle("4", load_Numbers(context));
        oldTestamentBooks.putBundle("5", load_Deutronomy(context));
        oldTestamentBooks.putBundle("6", load_Joshua(context));
        oldTestamentBooks.putBundle("7", load_Judges(context));
        oldTestamentBooks.putBundle("8", load_Ruth(context));
        oldTestamentBooks.putBundle("9", load_Samuel_1(context));
        oldTestamentBooks.putBundle("10", load_Samuel_2(context));
        oldTestamentBooks.putBundle("11", load_Kings_1(context));
        oldTestamentBooks.putBundle("12", load_Kings_2(context));
        oldTestamentBooks.putBundle("13", load_Chronicles_1(context));
        oldTestamentBooks.putBundle("14", load_Chronicles_2(context));

        oldTestamentBooks.putBundle("15", load_Ezra(context));
        oldTestamentBooks.putBundle("16", load_Nehemiah(context));
        oldTestamentBooks.putBundle("17", load_Esta(context));
        oldTestamentBooks.putBundle("18", load_Job(context));
        oldTestamentBooks.putBundle("19", load_Psalms(context));
        oldTestamentBooks.putBundle("20", load_Proverbs(context));
        oldTestamentBooks.putBundle("21", load_Ecclesiastes(context));
        oldTestamentBooks.putBundle("22", load_SongOfSolomon(context));
        oldTestamentBooks.putBundle("23", load_Isaiah(context));
        oldTestamentBooks.putBundle("24", load_Jeremiah(context));
        oldTestamentBooks.putBundle("25", load_Lamentations(context));
        oldTestamentBooks.putBundle("26", load_Ezekiel(context));
        oldTestamentBooks.putBundle("27", load_Daniel(context));
        oldTestamentBooks.putBundle("28", load_Hosea(context));
        oldTestamentBooks.putBundle("29", load_Joel(context));
        oldTestamentBooks.putBundle("30", load_Amos(context));
        oldTestamentBooks.putBundle("31", load_Obadiah(context));
        oldTestamentBooks.putBundle("32", load_Jonah(context));
        oldTestamentBooks.putBundle("33", load_Micah(context));
        oldTestamentBooks.putBundle("34", load_Nahum(context));
        oldTestamentBooks.putBundle("35", load_Habakuk(context));
        oldTestamentBooks.putBundle("36", load_Sephaniah(context));
        oldTestamentBooks.putBundle("37", load_Haggai(context));
        oldTestamentBooks.putBundle("38", load_Zechariah(context));
        oldTestamentBooks.putBundle("39", load_Malachi(context));

        return oldTestamentBooks;
    }

    // return Bundle containing all New Testament books

    static Bundle loadNewTestament(Context context){
        // Keys restart at "1" for the first book of this group, so key k here is book number k +
        // 39 everywhere else: "1" holds what getBookBundle returns for 40 and "27" what it returns
        // for 66.
        Bundle newTestamentBooks = new Bundle();

        newTestamentBooks.putBundle("1", load_Mathew(context));
        newTestamentBooks.putBundle("2", load_Mark(context));
        newTestamentBooks.putBundle("3", load_Luke(context));
        newTestamentBooks.putBundle("4", load_John(context));
        newTestamentBooks.putBundle("5", load_Acts(context));
        newTestamentBooks.putBundle("6", load_Romans(context));
        newTestamentBooks.putBundle("7", load_Corinthians_1(context));
        newTestamentBooks.putBundle("8", load_Corinthians_2(context));
        newTestamentBooks.putBundle("9", load_Galatians(context));
        newTestamentBooks.putBundle("10", load_Ephesians(context));
        newTestamentBooks.putBundle("11", load_Phillipians(context));
        newTestamentBooks.putBundle("12", load_Colossians(context));
        newTestamentBooks.putBundle("13", load_Thessalonians_1(context));
        newTestamentBooks.putBundle("14", load_Thessalonians_2(context));
        newTestamentBooks.putBundle("15", load_Timothy_1(context));
        newTestamentBooks.putBundle("16", load_Timothy_2(context));
        newTestamentBooks.putBundle("17", load_Titus(context));
        newTestamentBooks.putBundle("18", load_Philemon(context));
        newTestamentBooks.putBundle("19", load_Hebrew(context));
        newTestamentBooks.putBundle("20", load_Jacob(context));
        newTestamentBooks.putBundle("21", load_peter_1(context));
        newTestamentBooks.putBundle("22", load_peter_2(context));
        newTestamentBooks.putBundle("23", load_John_1(context));
        newTestamentBooks.putBundle("24", load_John_2(context));
        newTestamentBooks.putBundle("25", load_John_3(context));
        newTestamentBooks.putBundle("26", load_Jude(context));
        newTestamentBooks.putBundle("27", load_Revelation(context));

        return newTestamentBooks;
    }


    /**
     * Every load_ method follows this pattern: parse the chapter count from the book's R.string
     * resource, fill an array with element 0 of each chapter's string-array, then store entry i
     * under key String.valueOf(i + 1). The count must match the fixed indices, 50 here: a smaller
     * value makes book[49] throw ArrayIndexOutOfBoundsException and a larger one stores null under
     * the extra keys.
     */
    private static Bundle load_Genesis(Context context) {
        Bundle bible = new Bundle();
        // The same resource getBookChapterCount reads for "mwanzo", so both report the same size
        // for book 1.
        final int bookChapters = Integer.parseInt(context.getString(R.string.mwanzo));

        final String[] book = new String[bookChapters];

        // load every chapter in the book of Genesis
        book[0] = context.getResources().getStringArray(R.array.mwanzo_1)[0];
        // getStringArray returns a fresh array on each call; only its first element is kept as the
        // chapter's text and the rest of that array is dropped.
        book[1] = context.getResources().getStringArray(R.array.mwanzo_2)[0];
        book[2] = context.getResources().getStringArray(R.array.mwanzo_3)[0];
        book[3] = context.getResources().getStringArray(R.array.mwanzo_4)[0];
        book[4] = context.getResources().getStringArray(R.array.mwanzo_5)[0];
        book[5] = context.getResources().getStringArray(R.array.mwanzo_6)[0];
        book[6] = context.getResources().getStringArray(R.array.mwanzo_7)[0];
        book[7] = context.getResources().getStringArray(R.array.mwanzo_8)[0];
        book[8] = context.getResources().getStringArray(R.array.mwanzo_9)[0];
        book[9] = context.getResources().getStringArray(R.array.mwanzo_10)[0];

        book[10] = context.getResources().getStringArray(R.array.mwanzo_11)[0];
        book[11] = context.getResources().getStringArray(R.array.mwanzo_12)[0];
        book[12] = context.getResources().getStringArray(R.array.mwanzo_13)[0];
        book[13] = context.getResources().getStringArray(R.array.mwanzo_14)[0];
        book[14] = context.getResources().getStringArray(R.array.mwanzo_15)[0];
        book[15] = context.getResources().getStringArray(R.array.mwanzo_16)[0];
        book[16] = context.getResources().getStringArray(R.array.mwanzo_17)[0];
        book[17] = context.getResources().getStringArray(R.array.mwanzo_18)[0];
        book[18] = context.getResources().getStringArray(R.array.mwanzo_19)[0];
        book[19] = context.getResources().getStringArray(R.array.mwanzo_20)[0];

        book[20] = context.getResources().getStringArray(R.array.mwanzo_21)[0];
        book[21] = context.getResources().getStringArray(R.array.mwanzo_22)[0];
        book[22] = context.getResources().getStringArray(R.array.mwanzo_23)[0];
        book[23] = context.getResources().getStringArray(R.array.mwanzo_24)[0];
        book[24] = context.getResources().getStringArray(R.array.mwanzo_25)[0];
        book[25] = context.getResources().getStringArray(R.array.mwanzo_26)[0];
        book[26] = context.getResources().getStringArray(R.array.mwanzo_27)[0];
        book[27] = context.getResources().getStringArray(R.array.mwanzo_28)[0];
        book[28] = context.getResources().getStringArray(R.array.mwanzo_29)[0];
        book[29] = context.getResources().getStringArray(R.array.mwanzo_30)[0];

        book[30] = context.getResources().getStringArray(R.array.mwanzo_31)[0];
        book[31] = context.getResources().getStringArray(R.array.mwanzo_32)[0];
        book[32] = context.getResources().getStringArray(R.array.mwanzo_33)[0];
        book[33] = context.getResources().getStringArray(R.array.mwanzo_34)[0];
        book[34] = context.getResources().getStringArray(R.array.mwanzo_35)[0];
        book[35] = context.getResources().getStringArray(R.array.mwanzo_36)[0];
        book[36] = context.getResources().getStringArray(R.array.mwanzo_37)[0];
        book[37] = context.getResources().getStringArray(R.array.mwanzo_38)[0];
        book[38] = context.getResources().getStringArray(R.array.mwanzo_39)[0];
        book[39] = context.getResources().getStringArray(R.array.mwanzo_40)[0];

        book[40] = context.getResources().getStringArray(R.array.mwanzo_41)[0];
        book[41] = context.getResources().getStringArray(R.array.mwanzo_42)[0];
        book[42] = context.getResources().getStringArray(R.array.mwanzo_43)[0];
        book[43] = context.getResources().getStringArray(R.array.mwanzo_44)[0];
        book[44] = context.getResources().getStringArray(R.array.mwanzo_45)[0];
        book[45] = context.getResources().getStringArray(R.array.mwanzo_46)[0];
        book[46] = context.getResources().getStringArray(R.array.mwanzo_47)[0];
        book[47] = context.getResources().getStringArray(R.array.mwanzo_48)[0];
        book[48] = context.getResources().getStringArray(R.array.mwanzo_49)[0];
        book[49] = context.getResources().getStringArray(R.array.mwanzo_50)[0];

        // put the array of strings inside the Bundle
        for (int i = 0; i < bookChapters; i++)
            bible.putString(String.valueOf(i+1), book[i]);

        // Holds keys "1" to "50"; getBookBundle returns it for book 1 and loadOldTestament nests
        // it under key "1".
        return bible;
    }

    // Static helpers that read the first entry of each chapter array of a book from resources
    // and return them in a Bundle keyed by chapter number.

    private static Bundle load_Exodus(Context context) {
        // Book 2, sized by R.string.kutoka and filled through index 39, so the count must be 40,
        // the same figure decodeBookChapters gives; getBookBundle reaches it for 2 and
        // loadOldTestament stores it under "2".
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.kutoka));
        String[] tempArray_Kutoka = new String[size];

        tempArray_Kutoka[0]=context.getResources().getStringArray(R.array.kutoka_1)[0];
        tempArray_Kutoka[1]=context.getResources().getStringArray(R.array.kutoka_2)[0];
        tempArray_Kutoka[2]=context.getResources().getStringArray(R.array.kutoka_3)[0];
        tempArray_Kutoka[3]=context.getResources().getStringArray(R.array.kutoka_4)[0];
        tempArray_Kutoka[4]=context.getResources().getStringArray(R.array.kutoka_5)[0];
        tempArray_Kutoka[5]=context.getResources().getStringArray(R.array.kutoka_6)[0];
        tempArray_Kutoka[6]=context.getResources().getStringArray(R.array.kutoka_7)[0];
        tempArray_Kutoka[7]=context.getResources().getStringArray(R.array.kutoka_8)[0];
        tempArray_Kutoka[8]=context.getResources().getStringArray(R.array.kutoka_9)[0];
        tempArray_Kutoka[9]=context.getResources().getStringArray(R.array.kutoka_10)[0];
        tempArray_Kutoka[10]=context.getResources().getStringArray(R.array.kutoka_11)[0];
        tempArray_Kutoka[11]=context.getResources().getStringArray(R.array.kutoka_12)[0];
        tempArray_Kutoka[12]=context.getResources().getStringArray(R.array.kutoka_13)[0];
        tempArray_Kutoka[13]=context.getResources().getStringArray(R.array.kutoka_14)[0];
        tempArray_Kutoka[14]=context.getResources().getStringArray(R.array.kutoka_15)[0];
        tempArray_Kutoka[15]=context.getResources().getStringArray(R.array.kutoka_16)[0];
        tempArray_Kutoka[16]=context.getResources().getStringArray(R.array.kutoka_17)[0];
        tempArray_Kutoka[17]=context.getResources().getStringArray(R.array.kutoka_18)[0];
        tempArray_Kutoka[18]=context.getResources().getStringArray(R.array.kutoka_19)[0];
        tempArray_Kutoka[19]=context.getResources().getStringArray(R.array.kutoka_20)[0];
        tempArray_Kutoka[20]=context.getResources().getStringArray(R.array.kutoka_21)[0];
        tempArray_Kutoka[21]=context.getResources().getStringArray(R.array.kutoka_22)[0];
        tempArray_Kutoka[22]=context.getResources().getStringArray(R.array.kutoka_23)[0];
        tempArray_Kutoka[23]=context.getResources().getStringArray(R.array.kutoka_24)[0];
        tempArray_Kutoka[24]=context.getResources().getStringArray(R.array.kutoka_25)[0];
        tempArray_Kutoka[25]=context.getResources().getStringArray(R.array.kutoka_26)[0];
        tempArray_Kutoka[26]=context.getResources().getStringArray(R.array.kutoka_27)[0];
        tempArray_Kutoka[27]=context.getResources().getStringArray(R.array.kutoka_28)[0];
        tempArray_Kutoka[28]=context.getResources().getStringArray(R.array.kutoka_29)[0];
        tempArray_Kutoka[29]=context.getResources().getStringArray(R.array.kutoka_30)[0];
        tempArray_Kutoka[30]=context.getResources().getStringArray(R.array.kutoka_31)[0];
        tempArray_Kutoka[31]=context.getResources().getStringArray(R.array.kutoka_32)[0];
        tempArray_Kutoka[32]=context.getResources().getStringArray(R.array.kutoka_33)[0];
        tempArray_Kutoka[33]=context.getResources().getStringArray(R.array.kutoka_34)[0];
        tempArray_Kutoka[34]=context.getResources().getStringArray(R.array.kutoka_35)[0];
        tempArray_Kutoka[35]=context.getResources().getStringArray(R.array.kutoka_36)[0];
        tempArray_Kutoka[36]=context.getResources().getStringArray(R.array.kutoka_37)[0];
        tempArray_Kutoka[37]=context.getResources().getStringArray(R.array.kutoka_38)[0];
        tempArray_Kutoka[38]=context.getResources().getStringArray(R.array.kutoka_39)[0];
        tempArray_Kutoka[39]=context.getResources().getStringArray(R.array.kutoka_40)[0];

        // The loop runs to the parsed size rather than to the last index written, so the resource
        // count alone decides which keys get stored; chapter 40 lands under "40".
        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Kutoka[chap]);
        }
        return book_list;
    }

    /**
     * Book 3. Its count comes from R.string.walawi, the resource getBookChapterCount reads for the
     * key "walawi", and the fixed indices stop at 26, so the count must be 27. loadOldTestament
     * nests the result under "3".
     */
    private static Bundle load_Leviticus(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.walawi));
        String[] tempArray_Walawi = new String[size];

        tempArray_Walawi[0]=context.getResources().getStringArray(R.array.walawi_1)[0];
        tempArray_Walawi[1]=context.getResources().getStringArray(R.array.walawi_2)[0];
        tempArray_Walawi[2]=context.getResources().getStringArray(R.array.walawi_3)[0];
        tempArray_Walawi[3]=context.getResources().getStringArray(R.array.walawi_4)[0];
        tempArray_Walawi[4]=context.getResources().getStringArray(R.array.walawi_5)[0];
        tempArray_Walawi[5]=context.getResources().getStringArray(R.array.walawi_6)[0];
        tempArray_Walawi[6]=context.getResources().getStringArray(R.array.walawi_7)[0];
        tempArray_Walawi[7]=context.getResources().getStringArray(R.array.walawi_8)[0];
        tempArray_Walawi[8]=context.getResources().getStringArray(R.array.walawi_9)[0];
        tempArray_Walawi[9]=context.getResources().getStringArray(R.array.walawi_10)[0];
        tempArray_Walawi[10]=context.getResources().getStringArray(R.array.walawi_11)[0];
        tempArray_Walawi[11]=context.getResources().getStringArray(R.array.walawi_12)[0];
        tempArray_Walawi[12]=context.getResources().getStringArray(R.array.walawi_13)[0];
        tempArray_Walawi[13]=context.getResources().getStringArray(R.array.walawi_14)[0];
        tempArray_Walawi[14]=context.getResources().getStringArray(R.array.walawi_15)[0];
        tempArray_Walawi[15]=context.getResources().getStringArray(R.array.walawi_16)[0];
        tempArray_Walawi[16]=context.getResources().getStringArray(R.array.walawi_17)[0];
        tempArray_Walawi[17]=context.getResources().getStringArray(R.array.walawi_18)[0];
        tempArray_Walawi[18]=context.getResources().getStringArray(R.array.walawi_19)[0];
        tempArray_Walawi[19]=context.getResources().getStringArray(R.array.walawi_20)[0];
        tempArray_Walawi[20]=context.getResources().getStringArray(R.array.walawi_21)[0];
        tempArray_Walawi[21]=context.getResources().getStringArray(R.array.walawi_22)[0];
        tempArray_Walawi[22]=context.getResources().getStringArray(R.array.walawi_23)[0];
        tempArray_Walawi[23]=context.getResources().getStringArray(R.array.walawi_24)[0];
        tempArray_Walawi[24]=context.getResources().getStringArray(R.array.walawi_25)[0];
        tempArray_Walawi[25]=context.getResources().getStringArray(R.array.walawi_26)[0];
        tempArray_Walawi[26]=context.getResources().getStringArray(R.array.walawi_27)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Walawi[chap]);
        }
        return book_list;
    }

    /**
     * Book 4: R.string.hesabu sizes the array and indices reach 35, matching 36 in
     * decodeBookChapters. Chapter n is read from R.array.hesabu_n and stored under the key "n", so
     * the 36th array ends under "36".
     */
    private static Bundle load_Numbers(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.hesabu));
        String[] tempArray_Hesabu = new String[size];

        tempArray_Hesabu[0]=context.getResources().getStringArray(R.array.hesabu_1)[0];
        tempArray_Hesabu[1]=context.getResources().getStringArray(R.array.hesabu_2)[0];
        tempArray_Hesabu[2]=context.getResources().getStringArray(R.array.hesabu_3)[0];
        tempArray_Hesabu[3]=context.getResources().getStringArray(R.array.hesabu_4)[0];
        tempArray_Hesabu[4]=context.getResources().getStringArray(R.array.hesabu_5)[0];
        tempArray_Hesabu[5]=context.getResources().getStringArray(R.array.hesabu_6)[0];
        tempArray_Hesabu[6]=context.getResources().getStringArray(R.array.hesabu_7)[0];
        tempArray_Hesabu[7]=context.getResources().getStringArray(R.array.hesabu_8)[0];
        tempArray_Hesabu[8]=context.getResources().getStringArray(R.array.hesabu_9)[0];
        tempArray_Hesabu[9]=context.getResources().getStringArray(R.array.hesabu_10)[0];
        tempArray_Hesabu[10]=context.getResources().getStringArray(R.array.hesabu_11)[0];
        tempArray_Hesabu[11]=context.getResources().getStringArray(R.array.hesabu_12)[0];
        tempArray_Hesabu[12]=context.getResources().getStringArray(R.array.hesabu_13)[0];
        tempArray_Hesabu[13]=context.getResources().getStringArray(R.array.hesabu_14)[0];
        tempArray_Hesabu[14]=context.getResources().getStringArray(R.array.hesabu_15)[0];
        tempArray_Hesabu[15]=context.getResources().getStringArray(R.array.hesabu_16)[0];
        tempArray_Hesabu[16]=context.getResources().getStringArray(R.array.hesabu_17)[0];
        tempArray_Hesabu[17]=context.getResources().getStringArray(R.array.hesabu_18)[0];
        tempArray_Hesabu[18]=context.getResources().getStringArray(R.array.hesabu_19)[0];
        tempArray_Hesabu[19]=context.getResources().getStringArray(R.array.hesabu_20)[0];
        tempArray_Hesabu[20]=context.getResources().getStringArray(R.array.hesabu_21)[0];
        tempArray_Hesabu[21]=context.getResources().getStringArray(R.array.hesabu_22)[0];
        tempArray_Hesabu[22]=context.getResources().getStringArray(R.array.hesabu_23)[0];
        tempArray_Hesabu[23]=context.getResources().getStringArray(R.array.hesabu_24)[0];
        tempArray_Hesabu[24]=context.getResources().getStringArray(R.array.hesabu_25)[0];
        tempArray_Hesabu[25]=context.getResources().getStringArray(R.array.hesabu_26)[0];
        tempArray_Hesabu[26]=context.getResources().getStringArray(R.array.hesabu_27)[0];
        tempArray_Hesabu[27]=context.getResources().getStringArray(R.array.hesabu_28)[0];
        tempArray_Hesabu[28]=context.getResources().getStringArray(R.array.hesabu_29)[0];
        tempArray_Hesabu[29]=context.getResources().getStringArray(R.array.hesabu_30)[0];
        tempArray_Hesabu[30]=context.getResources().getStringArray(R.array.hesabu_31)[0];
        tempArray_Hesabu[31]=context.getResources().getStringArray(R.array.hesabu_32)[0];
        tempArray_Hesabu[32]=context.getResources().getStringArray(R.array.hesabu_33)[0];
        tempArray_Hesabu[33]=context.getResources().getStringArray(R.array.hesabu_34)[0];
        tempArray_Hesabu[34]=context.getResources().getStringArray(R.array.hesabu_35)[0];
        tempArray_Hesabu[35]=context.getResources().getStringArray(R.array.hesabu_36)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Hesabu[chap]);
        }
        return book_list;
    }

    /**
     * Book 5 reads its count from R.string.torati, which is also the getBookChapterCount key for
     * it, although loadBibleBooks names this book differently. Indices run to 33, so the count
     * must be 34.
     */
    private static Bundle load_Deutronomy(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.torati));
        String[] tempArray_Torati = new String[size];

        tempArray_Torati[0]=context.getResources().getStringArray(R.array.torati_1)[0];
        tempArray_Torati[1]=context.getResources().getStringArray(R.array.torati_2)[0];
        tempArray_Torati[2]=context.getResources().getStringArray(R.array.torati_3)[0];
        tempArray_Torati[3]=context.getResources().getStringArray(R.array.torati_4)[0];
        tempArray_Torati[4]=context.getResources().getStringArray(R.array.torati_5)[0];
        tempArray_Torati[5]=context.getResources().getStringArray(R.array.torati_6)[0];
        tempArray_Torati[6]=context.getResources().getStringArray(R.array.torati_7)[0];
        tempArray_Torati[7]=context.getResources().getStringArray(R.array.torati_8)[0];
        tempArray_Torati[8]=context.getResources().getStringArray(R.array.torati_9)[0];
        tempArray_Torati[9]=context.getResources().getStringArray(R.array.torati_10)[0];
        tempArray_Torati[10]=context.getResources().getStringArray(R.array.torati_11)[0];
        tempArray_Torati[11]=context.getResources().getStringArray(R.array.torati_12)[0];
        tempArray_Torati[12]=context.getResources().getStringArray(R.array.torati_13)[0];
        tempArray_Torati[13]=context.getResources().getStringArray(R.array.torati_14)[0];
        tempArray_Torati[14]=context.getResources().getStringArray(R.array.torati_15)[0];
        tempArray_Torati[15]=context.getResources().getStringArray(R.array.torati_16)[0];
        tempArray_Torati[16]=context.getResources().getStringArray(R.array.torati_17)[0];
        tempArray_Torati[17]=context.getResources().getStringArray(R.array.torati_18)[0];
        tempArray_Torati[18]=context.getResources().getStringArray(R.array.torati_19)[0];
        tempArray_Torati[19]=context.getResources().getStringArray(R.array.torati_20)[0];
        tempArray_Torati[20]=context.getResources().getStringArray(R.array.torati_21)[0];
        tempArray_Torati[21]=context.getResources().getStringArray(R.array.torati_22)[0];
        tempArray_Torati[22]=context.getResources().getStringArray(R.array.torati_23)[0];
        tempArray_Torati[23]=context.getResources().getStringArray(R.array.torati_24)[0];
        tempArray_Torati[24]=context.getResources().getStringArray(R.array.torati_25)[0];
        tempArray_Torati[25]=context.getResources().getStringArray(R.array.torati_26)[0];
        tempArray_Torati[26]=context.getResources().getStringArray(R.array.torati_27)[0];
        tempArray_Torati[27]=context.getResources().getStringArray(R.array.torati_28)[0];
        tempArray_Torati[28]=context.getResources().getStringArray(R.array.torati_29)[0];
        tempArray_Torati[29]=context.getResources().getStringArray(R.array.torati_30)[0];
        tempArray_Torati[30]=context.getResources().getStringArray(R.array.torati_31)[0];
        tempArray_Torati[31]=context.getResources().getStringArray(R.array.torati_32)[0];
        tempArray_Torati[32]=context.getResources().getStringArray(R.array.torati_33)[0];
        tempArray_Torati[33]=context.getResources().getStringArray(R.array.torati_34)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Torati[chap]);
        }
        return book_list;
    }

    /**
     * Book 6: 24 chapters, indices 0 to 23, each from R.array.yoshua_n; the result has keys "1" to
     * "24" and sits under "6" in loadOldTestament.
     */
    private static Bundle load_Joshua(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.yoshua));
        String[] tempArray_Yoshua = new String[size];

        tempArray_Yoshua[0]=context.getResources().getStringArray(R.array.yoshua_1)[0];
        tempArray_Yoshua[1]=context.getResources().getStringArray(R.array.yoshua_2)[0];
        tempArray_Yoshua[2]=context.getResources().getStringArray(R.array.yoshua_3)[0];
        tempArray_Yoshua[3]=context.getResources().getStringArray(R.array.yoshua_4)[0];
        tempArray_Yoshua[4]=context.getResources().getStringArray(R.array.yoshua_5)[0];
        tempArray_Yoshua[5]=context.getResources().getStringArray(R.array.yoshua_6)[0];
        tempArray_Yoshua[6]=context.getResources().getStringArray(R.array.yoshua_7)[0];
        tempArray_Yoshua[7]=context.getResources().getStringArray(R.array.yoshua_8)[0];
        tempArray_Yoshua[8]=context.getResources().getStringArray(R.array.yoshua_9)[0];
        tempArray_Yoshua[9]=context.getResources().getStringArray(R.array.yoshua_10)[0];
        tempArray_Yoshua[10]=context.getResources().getStringArray(R.array.yoshua_11)[0];
        tempArray_Yoshua[11]=context.getResources().getStringArray(R.array.yoshua_12)[0];
        tempArray_Yoshua[12]=context.getResources().getStringArray(R.array.yoshua_13)[0];
        tempArray_Yoshua[13]=context.getResources().getStringArray(R.array.yoshua_14)[0];
        tempArray_Yoshua[14]=context.getResources().getStringArray(R.array.yoshua_15)[0];
        tempArray_Yoshua[15]=context.getResources().getStringArray(R.array.yoshua_16)[0];
        tempArray_Yoshua[16]=context.getResources().getStringArray(R.array.yoshua_17)[0];
        tempArray_Yoshua[17]=context.getResources().getStringArray(R.array.yoshua_18)[0];
        tempArray_Yoshua[18]=context.getResources().getStringArray(R.array.yoshua_19)[0];
        tempArray_Yoshua[19]=context.getResources().getStringArray(R.array.yoshua_20)[0];
        tempArray_Yoshua[20]=context.getResources().getStringArray(R.array.yoshua_21)[0];
        tempArray_Yoshua[21]=context.getResources().getStringArray(R.array.yoshua_22)[0];
        tempArray_Yoshua[22]=context.getResources().getStringArray(R.array.yoshua_23)[0];
        tempArray_Yoshua[23]=context.getResources().getStringArray(R.array.yoshua_24)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Yoshua[chap]);
        }
        return book_list;
    }

    /**
     * Book 7, read from R.array.waamuzi_1 through waamuzi_21; the count from R.string.waamuzi must
     * be 21 to match the last index, 20.
     */
    private static Bundle load_Judges(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.waamuzi));
        String[] tempArray_Waamuzi = new String[size];

        tempArray_Waamuzi[0]=context.getResources().getStringArray(R.array.waamuzi_1)[0];
        tempArray_Waamuzi[1]=context.getResources().getStringArray(R.array.waamuzi_2)[0];
        tempArray_Waamuzi[2]=context.getResources().getStringArray(R.array.waamuzi_3)[0];
        tempArray_Waamuzi[3]=context.getResources().getStringArray(R.array.waamuzi_4)[0];
        tempArray_Waamuzi[4]=context.getResources().getStringArray(R.array.waamuzi_5)[0];
        tempArray_Waamuzi[5]=context.getResources().getStringArray(R.array.waamuzi_6)[0];
        tempArray_Waamuzi[6]=context.getResources().getStringArray(R.array.waamuzi_7)[0];
        tempArray_Waamuzi[7]=context.getResources().getStringArray(R.array.waamuzi_8)[0];
        tempArray_Waamuzi[8]=context.getResources().getStringArray(R.array.waamuzi_9)[0];
        tempArray_Waamuzi[9]=context.getResources().getStringArray(R.array.waamuzi_10)[0];
        tempArray_Waamuzi[10]=context.getResources().getStringArray(R.array.waamuzi_11)[0];
        tempArray_Waamuzi[11]=context.getResources().getStringArray(R.array.waamuzi_12)[0];
        tempArray_Waamuzi[12]=context.getResources().getStringArray(R.array.waamuzi_13)[0];
        tempArray_Waamuzi[13]=context.getResources().getStringArray(R.array.waamuzi_14)[0];
        tempArray_Waamuzi[14]=context.getResources().getStringArray(R.array.waamuzi_15)[0];
        tempArray_Waamuzi[15]=context.getResources().getStringArray(R.array.waamuzi_16)[0];
        tempArray_Waamuzi[16]=context.getResources().getStringArray(R.array.waamuzi_17)[0];
        tempArray_Waamuzi[17]=context.getResources().getStringArray(R.array.waamuzi_18)[0];
        tempArray_Waamuzi[18]=context.getResources().getStringArray(R.array.waamuzi_19)[0];
        tempArray_Waamuzi[19]=context.getResources().getStringArray(R.array.waamuzi_20)[0];
        tempArray_Waamuzi[20]=context.getResources().getStringArray(R.array.waamuzi_21)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Waamuzi[chap]);
        }
        return book_list;
    }

    /**
     * Book 8: four fixed reads and a count of 4 from R.string.ruthu, giving keys "1" to "4";
     * decodeBookChapters also gives 4 for it.
     */
    private static Bundle load_Ruth(Context context) {
        Bundle book_list;
        book_list = new Bundle();

        int size = Integer.parseInt(context.getString(R.string.ruthu));
        String[] tempArray_Ruthu = new String[size];

        tempArray_Ruthu[0]=context.getResources().getStringArray(R.array.ruthu_1)[0];
        tempArray_Ruthu[1]=context.getResources().getStringArray(R.array.ruthu_2)[0];
        tempArray_Ruthu[2]=context.getResources().getStringArray(R.array.ruthu_3)[0];
        tempArray_Ruthu[3]=context.getResources().getStringArray(R.array.ruthu_4)[0];

        for(int chap = 0; chap < size; ++chap) {
            book_list.putString(String.valueOf(chap + 1), tempArray_Ruthu[chap]);
        }
        return book_list;
    }


    /**
     * Book 9, the same pattern with a temporary local for each chapter before it is copied into
     * the array; only the array index decides the key. The count from R.string.samweli_1 must be
     * 31, the last index being 30.
     */
    private static Bundle load_Samuel_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.samweli_1));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.samweli_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.samweli_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.samweli_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.samweli_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.samweli_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.samweli_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.samweli_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.samweli_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.samweli_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.samweli_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.samweli_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.samweli_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.samweli_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.samweli_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.samweli_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.samweli_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.samweli_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.samweli_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.samweli_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.samweli_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.samweli_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.samweli_1_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.samweli_1_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.samweli_1_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.samweli_1_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.samweli_1_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.samweli_1_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.samweli_1_28)[0];
        Audio_2[27] = ff;
        String zz = ctx.getResources().getStringArray(R.array.samweli_1_29)[0];
        Audio_2[28] = zz;
        String gg = ctx.getResources().getStringArray(R.array.samweli_1_30)[0];
        Audio_2[29] = gg;
        String hh = ctx.getResources().getStringArray(R.array.samweli_1_31)[0];
        Audio_2[30] = hh;

        // c1 + 1 turns the array position into the chapter key, so position 30 becomes "31".
        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 10: 24 chapters from R.array.samweli_2_1 to samweli_2_24, keys "1" to "24"; the
     * resource names carry the book's digit before the chapter number.
     */
    private static Bundle load_Samuel_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.samweli_2));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.samweli_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.samweli_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.samweli_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.samweli_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.samweli_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.samweli_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.samweli_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.samweli_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.samweli_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.samweli_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.samweli_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.samweli_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.samweli_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.samweli_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.samweli_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.samweli_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.samweli_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.samweli_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.samweli_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.samweli_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.samweli_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.samweli_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.samweli_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.samweli_2_24)[0];
        Audio_2[23] = bb;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 11: 22 reads from R.array.wafalme_1_n with the last index 21, so R.string.wafalme_1
     * must read 22; getBookBundle reaches it for 11.
     */
    private static Bundle load_Kings_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.wafalme_1));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.wafalme_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.wafalme_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.wafalme_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.wafalme_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.wafalme_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.wafalme_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.wafalme_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.wafalme_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.wafalme_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.wafalme_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.wafalme_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.wafalme_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.wafalme_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.wafalme_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.wafalme_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.wafalme_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.wafalme_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.wafalme_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.wafalme_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.wafalme_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.wafalme_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.wafalme_1_22)[0];
        Audio_2[21] = z;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 12: 25 reads from R.array.wafalme_2_n, last index 24, stored as keys "1" to "25" and
     * nested under "12" by loadOldTestament.
     */
    private static Bundle load_Kings_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.wafalme_2));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.wafalme_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.wafalme_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.wafalme_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.wafalme_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.wafalme_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.wafalme_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.wafalme_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.wafalme_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.wafalme_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.wafalme_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.wafalme_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.wafalme_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.wafalme_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.wafalme_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.wafalme_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.wafalme_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.wafalme_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.wafalme_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.wafalme_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.wafalme_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.wafalme_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.wafalme_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.wafalme_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.wafalme_2_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.wafalme_2_25)[0];
        Audio_2[24] = cc;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 13: 29 chapters read from R.array.nyakati_1_1 to nyakati_1_29 into indices 0 to 28, so
     * R.string.nyakati_1 must give 29.
     */
    private static Bundle load_Chronicles_1(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nyakati_1));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nyakati_1_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nyakati_1_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nyakati_1_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nyakati_1_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nyakati_1_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nyakati_1_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nyakati_1_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nyakati_1_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nyakati_1_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nyakati_1_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nyakati_1_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nyakati_1_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nyakati_1_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.nyakati_1_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.nyakati_1_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.nyakati_1_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.nyakati_1_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.nyakati_1_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.nyakati_1_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.nyakati_1_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.nyakati_1_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.nyakati_1_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.nyakati_1_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.nyakati_1_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.nyakati_1_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.nyakati_1_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.nyakati_1_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.nyakati_1_28)[0];
        Audio_2[27] = ff;
        String hh = ctx.getResources().getStringArray(R.array.nyakati_1_29)[0];
        Audio_2[28] = hh;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 14: 36 chapters, indices 0 to 35, keys "1" to "36"; decodeBookChapters also gives 36,
     * so BookFragment lists exactly as many rows as there are keys.
     */
    private static Bundle load_Chronicles_2(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nyakati_2));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nyakati_2_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nyakati_2_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nyakati_2_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nyakati_2_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nyakati_2_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nyakati_2_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nyakati_2_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nyakati_2_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nyakati_2_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nyakati_2_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nyakati_2_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nyakati_2_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nyakati_2_13)[0];
        Audio_2[12] = n;
        String p = ctx.getResources().getStringArray(R.array.nyakati_2_14)[0];
        Audio_2[13] = p;
        String q = ctx.getResources().getStringArray(R.array.nyakati_2_15)[0];
        Audio_2[14] = q;
        String r = ctx.getResources().getStringArray(R.array.nyakati_2_16)[0];
        Audio_2[15] = r;
        String t = ctx.getResources().getStringArray(R.array.nyakati_2_17)[0];
        Audio_2[16] = t;
        String v = ctx.getResources().getStringArray(R.array.nyakati_2_18)[0];
        Audio_2[17] = v;
        String w = ctx.getResources().getStringArray(R.array.nyakati_2_19)[0];
        Audio_2[18] = w;
        String x = ctx.getResources().getStringArray(R.array.nyakati_2_20)[0];
        Audio_2[19] = x;
        String y = ctx.getResources().getStringArray(R.array.nyakati_2_21)[0];
        Audio_2[20] = y;
        String z = ctx.getResources().getStringArray(R.array.nyakati_2_22)[0];
        Audio_2[21] = z;
        String aa = ctx.getResources().getStringArray(R.array.nyakati_2_23)[0];
        Audio_2[22] = aa;
        String bb = ctx.getResources().getStringArray(R.array.nyakati_2_24)[0];
        Audio_2[23] = bb;
        String cc = ctx.getResources().getStringArray(R.array.nyakati_2_25)[0];
        Audio_2[24] = cc;
        String dd = ctx.getResources().getStringArray(R.array.nyakati_2_26)[0];
        Audio_2[25] = dd;
        String ee = ctx.getResources().getStringArray(R.array.nyakati_2_27)[0];
        Audio_2[26] = ee;
        String ff = ctx.getResources().getStringArray(R.array.nyakati_2_28)[0];
        Audio_2[27] = ff;
        String hh = ctx.getResources().getStringArray(R.array.nyakati_2_29)[0];
        Audio_2[28] = hh;
        String ii = ctx.getResources().getStringArray(R.array.nyakati_2_30)[0];
        Audio_2[29] = ii;
        String jj = ctx.getResources().getStringArray(R.array.nyakati_2_31)[0];
        Audio_2[30] = jj;
        String kk = ctx.getResources().getStringArray(R.array.nyakati_2_32)[0];
        Audio_2[31] = kk;
        String ll = ctx.getResources().getStringArray(R.array.nyakati_2_33)[0];
        Audio_2[32] = ll;
        String mm = ctx.getResources().getStringArray(R.array.nyakati_2_34)[0];
        Audio_2[33] = mm;
        String nn = ctx.getResources().getStringArray(R.array.nyakati_2_35)[0];
        Audio_2[34] = nn;
        String pp = ctx.getResources().getStringArray(R.array.nyakati_2_36)[0];
        Audio_2[35] = pp;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 15: ten chapters from R.array.ezra_1 to ezra_10, keys "1" to "10".
     */
    private static Bundle load_Ezra(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.ezra));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.ezra_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.ezra_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.ezra_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.ezra_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.ezra_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.ezra_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.ezra_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.ezra_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.ezra_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.ezra_10)[0];
        Audio_2[9] = k;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /**
     * Book 16: 13 chapters, last index 12; R.string.nehemia must read 13.
     */
    private static Bundle load_Nehemiah(Context ctx) {

        Bundle Audio_1 = new Bundle();

        int s = Integer.parseInt(ctx.getString(R.string.nehemia));
        String Audio_2[] = new String[s];

        String b = ctx.getResources().getStringArray(R.array.nehemia_1)[0];
        Audio_2[0] = b;
        String c = ctx.getResources().getStringArray(R.array.nehemia_2)[0];
        Audio_2[1] = c;
        String d = ctx.getResources().getStringArray(R.array.nehemia_3)[0];
        Audio_2[2] = d;
        String e = ctx.getResources().getStringArray(R.array.nehemia_4)[0];
        Audio_2[3] = e;
        String f = ctx.getResources().getStringArray(R.array.nehemia_5)[0];
        Audio_2[4] = f;
        String g = ctx.getResources().getStringArray(R.array.nehemia_6)[0];
        Audio_2[5] = g;
        String h = ctx.getResources().getStringArray(R.array.nehemia_7)[0];
        Audio_2[6] = h;
        String i = ctx.getResources().getStringArray(R.array.nehemia_8)[0];
        Audio_2[7] = i;
        String j = ctx.getResources().getStringArray(R.array.nehemia_9)[0];
        Audio_2[8] = j;
        String k = ctx.getResources().getStringArray(R.array.nehemia_10)[0];
        Audio_2[9] = k;
        String l = ctx.getResources().getStringArray(R.array.nehemia_11)[0];
        Audio_2[10] = l;
        String m = ctx.getResources().getStringArray(R.array.nehemia_12)[0];
        Audio_2[11] = m;
        String n = ctx.getResources().getStringArray(R.array.nehemia_13)[0];
        Audio_2[12] = n;

        for (int c1 = 0; c1 < s; c1++) {
            Audio_1.putString(String.valueOf(c1 + 1), Audio_2[c1]);
        }

        return Audio_1;
    }

    /*
     * The static loaders here read the first entry of each string-array resource of a book
     * and build a Bundle keyed by 1-based index.
     */

    private static Bundle load_Esta(Context c) {
        // Book 17, written with one-letter locals: c is the Context, l the count parsed from
        // R.string.esta and s the chapter array. Ten reads fill indices 0 to 9, so l must be 10.
        Bundle b = new Bundle();
        int l = Integer.parseInt(c.getString(R.string.esta));
        String[] s = new String[l];
        s[0] = c.getResources().getStringArray(R.array.esta_1)[0];
        s[1] = c.getResources().getStringArray(R.array.esta_2)[0];
        s[2] = c.getResources().getStringArray(R.array.esta_3)[0];
        s[3] = c.getResources().getStringArray(R.array.esta_4)[0];
        s[4] = c.getResources().getStringArray(R.array.esta_5)[0];
        s[5] = c.getResources().getStringArray(R.array.esta_6)[0];
        s[6] = c.getResources().getStringArray(R.array.esta_7)[0];
        s[7] = c.getResources().getStringArray(R.array.esta_8)[0];
        s[8] = c.getResources().getStringArray(R.array.esta_9)[0];
        s[9] = c.getResources().getStringArray(R.array.esta_10)[0];
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Book 18: 42 chapters, indices 0 to 41; the count in R.string.ayubu must be 42 for every key
     * from "1" to "42" to hold text.
     */
    private static Bundle load_Job(Context c) {
        Bundle b = new Bundle();
        int l = Integer.parseInt(c.getString(R.string.ayubu));
        String[] s = new String[l];
        s[0] = c.getResources().getStringArray(R.array.ayubu_1)[0];
        s[1] = c.getResources().getStringArray(R.array.ayubu_2)[0];
        s[2] = c.getResources().getStringArray(R.array.ayubu_3)[0];
        s[3] = c.getResources().getStringArray(R.array.ayubu_4)[0];
        s[4] = c.getResources().getStringArray(R.array.ayubu_5)[0];
        s[5] = c.getResources().getStringArray(R.array.ayubu_6)[0];
        s[6] = c.getResources().getStringArray(R.array.ayubu_7)[0];
        s[7] = c.getResources().getStringArray(R.array.ayubu_8)[0];
        s[8] = c.getResources().getStringArray(R.array.ayubu_9)[0];
        s[9] = c.getResources().getStringArray(R.array.ayubu_10)[0];
        s[10] = c.getResources().getStringArray(R.array.ayubu_11)[0];
        s[11] = c.getResources().getStringArray(R.array.ayubu_12)[0];
        s[12] = c.getResources().getStringArray(R.array.ayubu_13)[0];
        s[13] = c.getResources().getStringArray(R.array.ayubu_14)[0];
        s[14] = c.getResources().getStringArray(R.array.ayubu_15)[0];
        s[15] = c.getResources().getStringArray(R.array.ayubu_16)[0];
        s[16] = c.getResources().getStringArray(R.array.ayubu_17)[0];
        s[17] = c.getResources().getStringArray(R.array.ayubu_18)[0];
        s[18] = c.getResources().getStringArray(R.array.ayubu_19)[0];
        s[19] = c.getResources().getStringArray(R.array.ayubu_20)[0];
        s[20] = c.getResources().getStringArray(R.array.ayubu_21)[0];
        s[21] = c.getResources().getStringArray(R.array.ayubu_22)[0];
        s[22] = c.getResources().getStringArray(R.array.ayubu_23)[0];
        s[23] = c.getResources().getStringArray(R.array.ayubu_24)[0];
        s[24] = c.getResources().getStringArray(R.array.ayubu_25)[0];
        s[25] = c.getResources().getStringArray(R.array.ayubu_26)[0];
        s[26] = c.getResources().getStringArray(R.array.ayubu_27)[0];
        s[27] = c.getResources().getStringArray(R.array.ayubu_28)[0];
        s[28] = c.getResources().getStringArray(R.array.ayubu_29)[0];
        s[29] = c.getResources().getStringArray(R.array.ayubu_30)[0];
        s[30] = c.getResources().getStringArray(R.array.ayubu_31)[0];
        s[31] = c.getResources().getStringArray(R.array.ayubu_32)[0];
        s[32] = c.getResources().getStringArray(R.array.ayubu_33)[0];
        s[33] = c.getResources().getStringArray(R.array.ayubu_34)[0];
        s[34] = c.getResources().getStringArray(R.array.ayubu_35)[0];
        s[35] = c.getResources().getStringArray(R.array.ayubu_36)[0];
        s[36] = c.getResources().getStringArray(R.array.ayubu_37)[0];
        s[37] = c.getResources().getStringArray(R.array.ayubu_38)[0];
        s[38] = c.getResources().getStringArray(R.array.ayubu_39)[0];
        s[39] = c.getResources().getStringArray(R.array.ayubu_40)[0];
        s[40] = c.getResources().getStringArray(R.array.ayubu_41)[0];
        s[41] = c.getResources().getStringArray(R.array.ayubu_42)[0];
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Book 19, the largest: 150 separate resource reads, so this is the costliest load_ call, and
     * getBookChapter(context, 19, n) pays for all of them to return a single chapter.
     */
    private static Bundle load_Psalms(Context c) {
        Bundle b = new Bundle();
        int l = Integer.parseInt(c.getString(R.string.zaburi));
        String[] s = new String[l];
        s[0] = c.getResources().getStringArray(R.array.zaburi_1)[0];
        s[1] = c.getResources().getStringArray(R.array.zaburi_2)[0];
        s[2] = c.getResources().getStringArray(R.array.zaburi_3)[0];
        s[3] = c.getResources().getStringArray(R.array.zaburi_4)[0];
        s[4] = c.getResources().getStringArray(R.array.zaburi_5)[0];
        s[5] = c.getResources().getStringArray(R.array.zaburi_6)[0];
        s[6] = c.getResources().getStringArray(R.array.zaburi_7)[0];
        s[7] = c.getResources().getStringArray(R.array.zaburi_8)[0];
        s[8] = c.getResources().getStringArray(R.array.zaburi_9)[0];
        s[9] = c.getResources().getStringArray(R.array.zaburi_10)[0];
        s[10] = c.getResources().getStringArray(R.array.zaburi_11)[0];
        s[11] = c.getResources().getStringArray(R.array.zaburi_12)[0];
        s[12] = c.getResources().getStringArray(R.array.zaburi_13)[0];
        s[13] = c.getResources().getStringArray(R.array.zaburi_14)[0];
        s[14] = c.getResources().getStringArray(R.array.zaburi_15)[0];
        s[15] = c.getResources().getStringArray(R.array.zaburi_16)[0];
        s[16] = c.getResources().getStringArray(R.array.zaburi_17)[0];
        s[17] = c.getResources().getStringArray(R.array.zaburi_18)[0];
        s[18] = c.getResources().getStringArray(R.array.zaburi_19)[0];
        s[19] = c.getResources().getStringArray(R.array.zaburi_20)[0];
        s[20] = c.getResources().getStringArray(R.array.zaburi_21)[0];
        s[21] = c.getResources().getStringArray(R.array.zaburi_22)[0];
        s[22] = c.getResources().getStringArray(R.array.zaburi_23)[0];
        s[23] = c.getResources().getStringArray(R.array.zaburi_24)[0];
        s[24] = c.getResources().getStringArray(R.array.zaburi_25)[0];
        s[25] = c.getResources().getStringArray(R.array.zaburi_26)[0];
        s[26] = c.getResources().getStringArray(R.array.zaburi_27)[0];
        s[27] = c.getResources().getStringArray(R.array.zaburi_28)[0];
        s[28] = c.getResources().getStringArray(R.array.zaburi_29)[0];
        s[29] = c.getResources().getStringArray(R.array.zaburi_30)[0];
        s[30] = c.getResources().getStringArray(R.array.zaburi_31)[0];
        s[31] = c.getResources().getStringArray(R.array.zaburi_32)[0];
        s[32] = c.getResources().getStringArray(R.array.zaburi_33)[0];
        s[33] = c.getResources().getStringArray(R.array.zaburi_34)[0];
        s[34] = c.getResources().getStringArray(R.array.zaburi_35)[0];
        s[35] = c.getResources().getStringArray(R.array.zaburi_36)[0];
        s[36] = c.getResources().getStringArray(R.array.zaburi_37)[0];
        s[37] = c.getResources().getStringArray(R.array.zaburi_38)[0];
        s[38] = c.getResources().getStringArray(R.array.zaburi_39)[0];
        s[39] = c.getResources().getStringArray(R.array.zaburi_40)[0];
        s[40] = c.getResources().getStringArray(R.array.zaburi_41)[0];
        s[41] = c.getResources().getStringArray(R.array.zaburi_42)[0];
        s[42] = c.getResources().getStringArray(R.array.zaburi_43)[0];
        s[43] = c.getResources().getStringArray(R.array.zaburi_44)[0];
        s[44] = c.getResources().getStringArray(R.array.zaburi_45)[0];
        s[45] = c.getResources().getStringArray(R.array.zaburi_46)[0];
        s[46] = c.getResources().getStringArray(R.array.zaburi_47)[0];
        s[47] = c.getResources().getStringArray(R.array.zaburi_48)[0];
        s[48] = c.getResources().getStringArray(R.array.zaburi_49)[0];
        s[49] = c.getResources().getStringArray(R.array.zaburi_50)[0];
        s[50] = c.getResources().getStringArray(R.array.zaburi_51)[0];
        s[51] = c.getResources().getStringArray(R.array.zaburi_52)[0];
        s[52] = c.getResources().getStringArray(R.array.zaburi_53)[0];
        s[53] = c.getResources().getStringArray(R.array.zaburi_54)[0];
        s[54] = c.getResources().getStringArray(R.array.zaburi_55)[0];
        s[55] = c.getResources().getStringArray(R.array.zaburi_56)[0];
        s[56] = c.getResources().getStringArray(R.array.zaburi_57)[0];
        s[57] = c.getResources().getStringArray(R.array.zaburi_58)[0];
        s[58] = c.getResources().getStringArray(R.array.zaburi_59)[0];
        s[59] = c.getResources().getStringArray(R.array.zaburi_60)[0];
        s[60] = c.getResources().getStringArray(R.array.zaburi_61)[0];
        s[61] = c.getResources().getStringArray(R.array.zaburi_62)[0];
        s[62] = c.getResources().getStringArray(R.array.zaburi_63)[0];
        s[63] = c.getResources().getStringArray(R.array.zaburi_64)[0];
        s[64] = c.getResources().getStringArray(R.array.zaburi_65)[0];
        s[65] = c.getResources().getStringArray(R.array.zaburi_66)[0];
        s[66] = c.getResources().getStringArray(R.array.zaburi_67)[0];
        s[67] = c.getResources().getStringArray(R.array.zaburi_68)[0];
        s[68] = c.getResources().getStringArray(R.array.zaburi_69)[0];
        s[69] = c.getResources().getStringArray(R.array.zaburi_70)[0];
        s[70] = c.getResources().getStringArray(R.array.zaburi_71)[0];
        s[71] = c.getResources().getStringArray(R.array.zaburi_72)[0];
        s[72] = c.getResources().getStringArray(R.array.zaburi_73)[0];
        s[73] = c.getResources().getStringArray(R.array.zaburi_74)[0];
        s[74] = c.getResources().getStringArray(R.array.zaburi_75)[0];
        s[75] = c.getResources().getStringArray(R.array.zaburi_76)[0];
        s[76] = c.getResources().getStringArray(R.array.zaburi_77)[0];
        s[77] = c.getResources().getStringArray(R.array.zaburi_78)[0];
        s[78] = c.getResources().getStringArray(R.array.zaburi_79)[0];
        s[79] = c.getResources().getStringArray(R.array.zaburi_80)[0];
        s[80] = c.getResources().getStringArray(R.array.zaburi_81)[0];
        s[81] = c.getResources().getStringArray(R.array.zaburi_82)[0];
        s[82] = c.getResources().getStringArray(R.array.zaburi_83)[0];
        s[83] = c.getResources().getStringArray(R.array.zaburi_84)[0];
        s[84] = c.getResources().getStringArray(R.array.zaburi_85)[0];
        s[85] = c.getResources().getStringArray(R.array.zaburi_86)[0];
        s[86] = c.getResources().getStringArray(R.array.zaburi_87)[0];
        s[87] = c.getResources().getStringArray(R.array.zaburi_88)[0];
        s[88] = c.getResources().getStringArray(R.array.zaburi_89)[0];
        s[89] = c.getResources().getStringArray(R.array.zaburi_90)[0];
        s[90] = c.getResources().getStringArray(R.array.zaburi_91)[0];
        s[91] = c.getResources().getStringArray(R.array.zaburi_92)[0];
        s[92] = c.getResources().getStringArray(R.array.zaburi_93)[0];
        s[93] = c.getResources().getStringArray(R.array.zaburi_94)[0];
        s[94] = c.getResources().getStringArray(R.array.zaburi_95)[0];
        s[95] = c.getResources().getStringArray(R.array.zaburi_96)[0];
        s[96] = c.getResources().getStringArray(R.array.zaburi_97)[0];
        s[97] = c.getResources().getStringArray(R.array.zaburi_98)[0];
        s[98] = c.getResources().getStringArray(R.array.zaburi_99)[0];
        s[99] = c.getResources().getStringArray(R.array.zaburi_100)[0];
        s[100] = c.getResources().getStringArray(R.array.zaburi_101)[0];
        s[101] = c.getResources().getStringArray(R.array.zaburi_102)[0];
        s[102] = c.getResources().getStringArray(R.array.zaburi_103)[0];
        s[103] = c.getResources().getStringArray(R.array.zaburi_104)[0];
        s[104] = c.getResources().getStringArray(R.array.zaburi_105)[0];
        s[105] = c.getResources().getStringArray(R.array.zaburi_106)[0];
        s[106] = c.getResources().getStringArray(R.array.zaburi_107)[0];
        s[107] = c.getResources().getStringArray(R.array.zaburi_108)[0];
        s[108] = c.getResources().getStringArray(R.array.zaburi_109)[0];
        s[109] = c.getResources().getStringArray(R.array.zaburi_110)[0];
        s[110] = c.getResources().getStringArray(R.array.zaburi_111)[0];
        s[111] = c.getResources().getStringArray(R.array.zaburi_112)[0];
        s[112] = c.getResources().getStringArray(R.array.zaburi_113)[0];
        s[113] = c.getResources().getStringArray(R.array.zaburi_114)[0];
        s[114] = c.getResources().getStringArray(R.array.zaburi_115)[0];
        s[115] = c.getResources().getStringArray(R.array.zaburi_116)[0];
        s[116] = c.getResources().getStringArray(R.array.zaburi_117)[0];
        s[117] = c.getResources().getStringArray(R.array.zaburi_118)[0];
        s[118] = c.getResources().getStringArray(R.array.zaburi_119)[0];
        s[119] = c.getResources().getStringArray(R.array.zaburi_120)[0];
        s[120] = c.getResources().getStringArray(R.array.zaburi_121)[0];
        s[121] = c.getResources().getStringArray(R.array.zaburi_122)[0];
        s[122] = c.getResources().getStringArray(R.array.zaburi_123)[0];
        s[123] = c.getResources().getStringArray(R.array.zaburi_124)[0];
        s[124] = c.getResources().getStringArray(R.array.zaburi_125)[0];
        s[125] = c.getResources().getStringArray(R.array.zaburi_126)[0];
        s[126] = c.getResources().getStringArray(R.array.zaburi_127)[0];
        s[127] = c.getResources().getStringArray(R.array.zaburi_128)[0];
        s[128] = c.getResources().getStringArray(R.array.zaburi_129)[0];
        s[129] = c.getResources().getStringArray(R.array.zaburi_130)[0];
        s[130] = c.getResources().getStringArray(R.array.zaburi_131)[0];
        s[131] = c.getResources().getStringArray(R.array.zaburi_132)[0];
        s[132] = c.getResources().getStringArray(R.array.zaburi_133)[0];
        s[133] = c.getResources().getStringArray(R.array.zaburi_134)[0];
        s[134] = c.getResources().getStringArray(R.array.zaburi_135)[0];
        s[135] = c.getResources().getStringArray(R.array.zaburi_136)[0];
        s[136] = c.getResources().getStringArray(R.array.zaburi_137)[0];
        s[137] = c.getResources().getStringArray(R.array.zaburi_138)[0];
        s[138] = c.getResources().getStringArray(R.array.zaburi_139)[0];
        s[139] = c.getResources().getStringArray(R.array.zaburi_140)[0];
        s[140] = c.getResources().getStringArray(R.array.zaburi_141)[0];
        s[141] = c.getResources().getStringArray(R.array.zaburi_142)[0];
        s[142] = c.getResources().getStringArray(R.array.zaburi_143)[0];
        s[143] = c.getResources().getStringArray(R.array.zaburi_144)[0];
        s[144] = c.getResources().getStringArray(R.array.zaburi_145)[0];
        s[145] = c.getResources().getStringArray(R.array.zaburi_146)[0];
        s[146] = c.getResources().getStringArray(R.array.zaburi_147)[0];
        s[147] = c.getResources().getStringArray(R.array.zaburi_148)[0];
        s[148] = c.getResources().getStringArray(R.array.zaburi_149)[0];
        s[149] = c.getResources().getStringArray(R.array.zaburi_150)[0];
        // Once the loop ends the Bundle holds keys "1" to "150".
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }

    /**
     * Book 20: 31 chapters from R.array.mithali_n, last index 30; loadOldTestament nests it under
     * "20".
     */
    private static Bundle load_Proverbs(Context c) {
        Bundle b = new Bundle();
        int l = Integer.parseInt(c.getString(R.string.mithali));
        String[] s = new String[l];
        s[0] = c.getResources().getStringArray(R.array.mithali_1)[0];
        s[1] = c.getResources().getStringArray(R.array.mithali_2)[0];
        s[2] = c.getResources().getStringArray(R.array.mithali_3)[0];
        s[3] = c.getResources().getStringArray(R.array.mithali_4)[0];
        s[4] = c.getResources().getStringArray(R.array.mithali_5)[0];
        s[5] = c.getResources().getStringArray(R.array.mithali_6)[0];
        s[6] = c.getResources().getStringArray(R.array.mithali_7)[0];
        s[7] = c.getResources().getStringArray(R.array.mithali_8)[0];
        s[8] = c.getResources().getStringArray(R.array.mithali_9)[0];
        s[9] = c.getResources().getStringArray(R.array.mithali_10)[0];
        s[10] = c.getResources().getStringArray(R.array.mithali_11)[0];
        s[11] = c.getResources().getStringArray(R.array.mithali_12)[0];
        s[12] = c.getResources().getStringArray(R.array.mithali_13)[0];
        s[13] = c.getResources().getStringArray(R.array.mithali_14)[0];
        s[14] = c.getResources().getStringArray(R.array.mithali_15)[0];
        s[15] = c.getResources().getStringArray(R.array.mithali_16)[0];
        s[16] = c.getResources().getStringArray(R.array.mithali_17)[0];
        s[17] = c.getResources().getStringArray(R.array.mithali_18)[0];
        s[18] = c.getResources().getStringArray(R.array.mithali_19)[0];
        s[19] = c.getResources().getStringArray(R.array.mithali_20)[0];
        s[20] = c.getResources().getStringArray(R.array.mithali_21)[0];
        s[21] = c.getResources().getStringArray(R.array.mithali_22)[0];
        s[22] = c.getResources().getStringArray(R.array.mithali_23)[0];
        s[23] = c.getResources().getStringArray(R.array.mithali_24)[0];
        s[24] = c.getResources().getStringArray(R.array.mithali_25)[0];
        s[25] = c.getResources().getStringArray(R.array.mithali_26)[0];
        s[26] = c.getResources().getStringArray(R.array.mithali_27)[0];
        s[27] = c.getResources().getStringArray(R.array.mithali_28)[0];
        s[28] = c.getResources().getStringArray(R.array.mithali_29)[0];
        s[29] = c.getResources().getStringArray(R.array.mithali_30)[0];
        s[30] = c.getResources().getStringArray(R.array.mithali_31)[0];
        for (int i = 0; i < l; i++) {
            b.putString(String.valueOf(i + 1), s[i]);
        }
        return b;
    }


    /**
     * Book 21: twelve chapters from R.array.mhubiri_1 to mhubiri_12; R.string.mhubiri must read
     * 12.
     */
    private static Bundle load_Ecclesiastes(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.mhubiri));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.mhubiri_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.mhubiri_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.mhubiri_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.mhubiri_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.mhubiri_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.mhubiri_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.mhubiri_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.mhubiri_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.mhubiri_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.mhubiri_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.mhubiri_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.mhubiri_12)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 22: eight chapters from R.array.wimbo_ulio_bora_1 to wimbo_ulio_bora_8, stored under
     * "1" to "8".
     */
    private static Bundle load_SongOfSolomon(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.wimbo_ulio_bora));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.wimbo_ulio_bora_8)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 23: 66 chapters, indices 0 to 65, each read from R.array.isaya_n; keys "1" to "66".
     */
    private static Bundle load_Isaiah(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.isaya));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.isaya_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.isaya_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.isaya_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.isaya_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.isaya_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.isaya_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.isaya_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.isaya_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.isaya_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.isaya_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.isaya_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.isaya_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.isaya_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.isaya_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.isaya_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.isaya_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.isaya_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.isaya_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.isaya_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.isaya_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.isaya_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.isaya_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.isaya_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.isaya_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.isaya_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.isaya_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.isaya_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.isaya_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.isaya_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.isaya_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.isaya_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.isaya_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.isaya_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.isaya_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.isaya_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.isaya_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.isaya_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.isaya_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.isaya_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.isaya_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.isaya_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.isaya_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.isaya_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.isaya_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.isaya_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.isaya_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.isaya_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.isaya_48)[0];
        chapters[48]= context.getResources().getStringArray(R.array.isaya_49)[0];
        chapters[49]= context.getResources().getStringArray(R.array.isaya_50)[0];
        chapters[50]= context.getResources().getStringArray(R.array.isaya_51)[0];
        chapters[51]= context.getResources().getStringArray(R.array.isaya_52)[0];
        chapters[52]= context.getResources().getStringArray(R.array.isaya_53)[0];
        chapters[53]= context.getResources().getStringArray(R.array.isaya_54)[0];
        chapters[54]= context.getResources().getStringArray(R.array.isaya_55)[0];
        chapters[55]= context.getResources().getStringArray(R.array.isaya_56)[0];
        chapters[56]= context.getResources().getStringArray(R.array.isaya_57)[0];
        chapters[57]= context.getResources().getStringArray(R.array.isaya_58)[0];
        chapters[58]= context.getResources().getStringArray(R.array.isaya_59)[0];
        chapters[59]= context.getResources().getStringArray(R.array.isaya_60)[0];
        chapters[60]= context.getResources().getStringArray(R.array.isaya_61)[0];
        chapters[61]= context.getResources().getStringArray(R.array.isaya_62)[0];
        chapters[62]= context.getResources().getStringArray(R.array.isaya_63)[0];
        chapters[63]= context.getResources().getStringArray(R.array.isaya_64)[0];
        chapters[64]= context.getResources().getStringArray(R.array.isaya_65)[0];
        chapters[65]= context.getResources().getStringArray(R.array.isaya_66)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 24: 52 chapters, last index 51; R.string.yeremia must read 52.
     */
    private static Bundle load_Jeremiah(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.yeremia));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.yeremia_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.yeremia_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.yeremia_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.yeremia_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.yeremia_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.yeremia_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.yeremia_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.yeremia_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.yeremia_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.yeremia_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.yeremia_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.yeremia_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.yeremia_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.yeremia_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.yeremia_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.yeremia_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.yeremia_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.yeremia_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.yeremia_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.yeremia_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.yeremia_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.yeremia_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.yeremia_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.yeremia_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.yeremia_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.yeremia_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.yeremia_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.yeremia_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.yeremia_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.yeremia_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.yeremia_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.yeremia_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.yeremia_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.yeremia_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.yeremia_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.yeremia_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.yeremia_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.yeremia_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.yeremia_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.yeremia_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.yeremia_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.yeremia_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.yeremia_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.yeremia_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.yeremia_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.yeremia_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.yeremia_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.yeremia_48)[0];
        chapters[48]= context.getResources().getStringArray(R.array.yeremia_49)[0];
        chapters[49]= context.getResources().getStringArray(R.array.yeremia_50)[0];
        chapters[50]= context.getResources().getStringArray(R.array.yeremia_51)[0];
        chapters[51]= context.getResources().getStringArray(R.array.yeremia_52)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 25: five chapters from R.array.maombolezo_1 to maombolezo_5.
     */
    private static Bundle load_Lamentations(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.maombolezo));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.maombolezo_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.maombolezo_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.maombolezo_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.maombolezo_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.maombolezo_5)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 26: 48 chapters, last index 47; R.string.ezekieli must read 48.
     */
    private static Bundle load_Ezekiel(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.ezekieli));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.ezekieli_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.ezekieli_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.ezekieli_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.ezekieli_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.ezekieli_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.ezekieli_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.ezekieli_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.ezekieli_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.ezekieli_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.ezekieli_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.ezekieli_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.ezekieli_12)[0];
        chapters[12]= context.getResources().getStringArray(R.array.ezekieli_13)[0];
        chapters[13]= context.getResources().getStringArray(R.array.ezekieli_14)[0];
        chapters[14]= context.getResources().getStringArray(R.array.ezekieli_15)[0];
        chapters[15]= context.getResources().getStringArray(R.array.ezekieli_16)[0];
        chapters[16]= context.getResources().getStringArray(R.array.ezekieli_17)[0];
        chapters[17]= context.getResources().getStringArray(R.array.ezekieli_18)[0];
        chapters[18]= context.getResources().getStringArray(R.array.ezekieli_19)[0];
        chapters[19]= context.getResources().getStringArray(R.array.ezekieli_20)[0];
        chapters[20]= context.getResources().getStringArray(R.array.ezekieli_21)[0];
        chapters[21]= context.getResources().getStringArray(R.array.ezekieli_22)[0];
        chapters[22]= context.getResources().getStringArray(R.array.ezekieli_23)[0];
        chapters[23]= context.getResources().getStringArray(R.array.ezekieli_24)[0];
        chapters[24]= context.getResources().getStringArray(R.array.ezekieli_25)[0];
        chapters[25]= context.getResources().getStringArray(R.array.ezekieli_26)[0];
        chapters[26]= context.getResources().getStringArray(R.array.ezekieli_27)[0];
        chapters[27]= context.getResources().getStringArray(R.array.ezekieli_28)[0];
        chapters[28]= context.getResources().getStringArray(R.array.ezekieli_29)[0];
        chapters[29]= context.getResources().getStringArray(R.array.ezekieli_30)[0];
        chapters[30]= context.getResources().getStringArray(R.array.ezekieli_31)[0];
        chapters[31]= context.getResources().getStringArray(R.array.ezekieli_32)[0];
        chapters[32]= context.getResources().getStringArray(R.array.ezekieli_33)[0];
        chapters[33]= context.getResources().getStringArray(R.array.ezekieli_34)[0];
        chapters[34]= context.getResources().getStringArray(R.array.ezekieli_35)[0];
        chapters[35]= context.getResources().getStringArray(R.array.ezekieli_36)[0];
        chapters[36]= context.getResources().getStringArray(R.array.ezekieli_37)[0];
        chapters[37]= context.getResources().getStringArray(R.array.ezekieli_38)[0];
        chapters[38]= context.getResources().getStringArray(R.array.ezekieli_39)[0];
        chapters[39]= context.getResources().getStringArray(R.array.ezekieli_40)[0];
        chapters[40]= context.getResources().getStringArray(R.array.ezekieli_41)[0];
        chapters[41]= context.getResources().getStringArray(R.array.ezekieli_42)[0];
        chapters[42]= context.getResources().getStringArray(R.array.ezekieli_43)[0];
        chapters[43]= context.getResources().getStringArray(R.array.ezekieli_44)[0];
        chapters[44]= context.getResources().getStringArray(R.array.ezekieli_45)[0];
        chapters[45]= context.getResources().getStringArray(R.array.ezekieli_46)[0];
        chapters[46]= context.getResources().getStringArray(R.array.ezekieli_47)[0];
        chapters[47]= context.getResources().getStringArray(R.array.ezekieli_48)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }
    /**
     * Book 27: twelve chapters from R.array.danieli_n, keys "1" to "12".
     */
    private  static Bundle load_Daniel(Context context){
        Bundle bundle = new Bundle();
        int chapters_count =Integer.parseInt(context.getString(R.string.danieli));
        String[] chapters = new String[chapters_count];
        chapters[0]= context.getResources().getStringArray(R.array.danieli_1)[0];
        chapters[1]= context.getResources().getStringArray(R.array.danieli_2)[0];
        chapters[2]= context.getResources().getStringArray(R.array.danieli_3)[0];
        chapters[3]= context.getResources().getStringArray(R.array.danieli_4)[0];
        chapters[4]= context.getResources().getStringArray(R.array.danieli_5)[0];
        chapters[5]= context.getResources().getStringArray(R.array.danieli_6)[0];
        chapters[6]= context.getResources().getStringArray(R.array.danieli_7)[0];
        chapters[7]= context.getResources().getStringArray(R.array.danieli_8)[0];
        chapters[8]= context.getResources().getStringArray(R.array.danieli_9)[0];
        chapters[9]= context.getResources().getStringArray(R.array.danieli_10)[0];
        chapters[10]= context.getResources().getStringArray(R.array.danieli_11)[0];
        chapters[11]= context.getResources().getStringArray(R.array.danieli_12)[0];


        for (int i=0; i<chapters_count; i++){
            bundle.putString(String.valueOf(i+1), chapters[i]);
        }
        return bundle;
    }


    /**
     * From here on the store loop runs to chapters.length instead of the parsed count; the two are
     * the same number, since the array was created with that count. Book 28 has 14 chapters.
     */
    private static Bundle load_Hosea(Context context) {
        Bundle hosea_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.hosea));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.hosea_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.hosea_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.hosea_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.hosea_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.hosea_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.hosea_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.hosea_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.hosea_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.hosea_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.hosea_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.hosea_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.hosea_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.hosea_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.hosea_14)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            hosea_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return hosea_Bundle;
    }

    /**
     * Book 29: three chapters from R.array.yoeli_1 to yoeli_3.
     */
    private static Bundle load_Joel(Context context) {
        Bundle joel_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yoeli));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yoeli_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yoeli_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yoeli_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            joel_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return joel_Bundle;
    }

    /**
     * Book 30: nine chapters from R.array.amosi_1 to amosi_9.
     */
    private static Bundle load_Amos(Context context) {
        Bundle amos_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.amosi));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.amosi_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.amosi_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.amosi_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.amosi_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.amosi_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.amosi_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.amosi_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.amosi_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.amosi_9)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            amos_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return amos_Bundle;
    }

    /**
     * Book 31 has a single chapter, so the array holds one entry and the Bundle one key, "1".
     */
    private static Bundle load_Obadiah(Context context) {
        Bundle obadiah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.obadia));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.obadia_1)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            obadiah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return obadiah_Bundle;
    }

    /**
     * Book 32: four chapters, keys "1" to "4".
     */
    private static Bundle load_Jonah(Context context) {
        Bundle jonah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yona));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yona_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yona_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yona_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.yona_4)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            jonah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return jonah_Bundle;
    }

    /**
     * Book 33: seven chapters, last index 6.
     */
    private static Bundle load_Micah(Context context) {
        Bundle micah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.mika));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.mika_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.mika_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.mika_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.mika_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.mika_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.mika_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.mika_7)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            micah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return micah_Bundle;
    }

    /**
     * Book 34: three chapters; decodeBookChapters reaches the same 3 through its shared case.
     */
    private static Bundle load_Nahum(Context context) {
        Bundle nahum_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.nahumu));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.nahumu_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.nahumu_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.nahumu_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            nahum_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return nahum_Bundle;
    }

    /**
     * Book 35: three chapters from R.array.habakuki_1 to habakuki_3.
     */
    private static Bundle load_Habakuk(Context context) {
        Bundle habakuk_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.habakuki));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.habakuki_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.habakuki_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.habakuki_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            habakuk_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return habakuk_Bundle;
    }

    /**
     * Book 36: three chapters from R.array.sefania_n.
     */
    private static Bundle load_Sephaniah(Context context) {
        Bundle sephaniah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.sefania));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.sefania_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.sefania_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.sefania_3)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            sephaniah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return sephaniah_Bundle;
    }

    /**
     * Book 37: two chapters, keys "1" and "2".
     */
    private static Bundle load_Haggai(Context context) {
        Bundle haggai_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.hagai));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.hagai_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.hagai_2)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            haggai_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return haggai_Bundle;
    }

    /**
     * Book 38: 14 chapters, last index 13; R.string.zekaria must read 14.
     */
    private static Bundle load_Zechariah(Context context) {
        Bundle zechariah_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.zekaria));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.zekaria_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.zekaria_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.zekaria_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.zekaria_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.zekaria_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.zekaria_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.zekaria_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.zekaria_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.zekaria_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.zekaria_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.zekaria_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.zekaria_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.zekaria_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.zekaria_14)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            zechariah_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return zechariah_Bundle;
    }

    /**
     * Book 39, the last one loadOldTestament nests, under key "39": four chapters.
     */
    private static Bundle load_Malachi(Context context) {
        Bundle malachi_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.malaki));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.malaki_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.malaki_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.malaki_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.malaki_4)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            malachi_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return malachi_Bundle;
    }

    /**
     * Book 40, the first book loadNewTestament nests, under its key "1": 28 chapters from
     * R.array.mathayo_n.
     */
    private static Bundle load_Mathew(Context context) {
        Bundle mathew_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.mathayo));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.mathayo_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.mathayo_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.mathayo_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.mathayo_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.mathayo_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.mathayo_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.mathayo_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.mathayo_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.mathayo_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.mathayo_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.mathayo_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.mathayo_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.mathayo_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.mathayo_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.mathayo_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.mathayo_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.mathayo_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.mathayo_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.mathayo_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.mathayo_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.mathayo_21)[0];
        chapters[21] = context.getResources().getStringArray(R.array.mathayo_22)[0];
        chapters[22] = context.getResources().getStringArray(R.array.mathayo_23)[0];
        chapters[23] = context.getResources().getStringArray(R.array.mathayo_24)[0];
        chapters[24] = context.getResources().getStringArray(R.array.mathayo_25)[0];
        chapters[25] = context.getResources().getStringArray(R.array.mathayo_26)[0];
        chapters[26] = context.getResources().getStringArray(R.array.mathayo_27)[0];
        chapters[27] = context.getResources().getStringArray(R.array.mathayo_28)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            mathew_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return mathew_Bundle;
    }

    /**
     * Book 41: 16 chapters from R.array.marko_n, nested under "2" by loadNewTestament.
     */
    private static Bundle load_Mark(Context context) {
        Bundle mark_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.marko));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.marko_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.marko_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.marko_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.marko_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.marko_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.marko_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.marko_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.marko_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.marko_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.marko_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.marko_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.marko_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.marko_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.marko_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.marko_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.marko_16)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            mark_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return mark_Bundle;
    }

    /**
     * Book 42: 24 chapters, last index 23, nested under "3" by loadNewTestament.
     */
    private static Bundle load_Luke(Context context) {
        Bundle luke_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.luka));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.luka_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.luka_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.luka_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.luka_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.luka_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.luka_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.luka_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.luka_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.luka_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.luka_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.luka_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.luka_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.luka_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.luka_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.luka_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.luka_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.luka_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.luka_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.luka_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.luka_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.luka_21)[0];
        chapters[21] = context.getResources().getStringArray(R.array.luka_22)[0];
        chapters[22] = context.getResources().getStringArray(R.array.luka_23)[0];
        chapters[23] = context.getResources().getStringArray(R.array.luka_24)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            luke_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return luke_Bundle;
    }

    /**
     * Book 43: 21 chapters from R.array.yohana_1 to yohana_21. These names differ from those of
     * books 62 to 64 only by a second number, as yohana_1 here against yohana_1_1 in load_John_1,
     * so a wrong suffix silently reads another book's chapter.
     */
    private static Bundle load_John(Context context) {
        Bundle john_Bundle = new Bundle();

//                Get the number of chapters in the book and create a string array with that size.
        int chapterNumber = Integer.parseInt(context.getString(R.string.yohana));
        String[] chapters = new String[chapterNumber];

//                Get the strings saved in resources to each chapter
        chapters[0] = context.getResources().getStringArray(R.array.yohana_1)[0];
        chapters[1] = context.getResources().getStringArray(R.array.yohana_2)[0];
        chapters[2] = context.getResources().getStringArray(R.array.yohana_3)[0];
        chapters[3] = context.getResources().getStringArray(R.array.yohana_4)[0];
        chapters[4] = context.getResources().getStringArray(R.array.yohana_5)[0];
        chapters[5] = context.getResources().getStringArray(R.array.yohana_6)[0];
        chapters[6] = context.getResources().getStringArray(R.array.yohana_7)[0];
        chapters[7] = context.getResources().getStringArray(R.array.yohana_8)[0];
        chapters[8] = context.getResources().getStringArray(R.array.yohana_9)[0];
        chapters[9] = context.getResources().getStringArray(R.array.yohana_10)[0];
        chapters[10] = context.getResources().getStringArray(R.array.yohana_11)[0];
        chapters[11] = context.getResources().getStringArray(R.array.yohana_12)[0];
        chapters[12] = context.getResources().getStringArray(R.array.yohana_13)[0];
        chapters[13] = context.getResources().getStringArray(R.array.yohana_14)[0];
        chapters[14] = context.getResources().getStringArray(R.array.yohana_15)[0];
        chapters[15] = context.getResources().getStringArray(R.array.yohana_16)[0];
        chapters[16] = context.getResources().getStringArray(R.array.yohana_17)[0];
        chapters[17] = context.getResources().getStringArray(R.array.yohana_18)[0];
        chapters[18] = context.getResources().getStringArray(R.array.yohana_19)[0];
        chapters[19] = context.getResources().getStringArray(R.array.yohana_20)[0];
        chapters[20] = context.getResources().getStringArray(R.array.yohana_21)[0];


//                Put chapter number and chapter text pairs into a bundle and return the bundle
        for (int i = 0; i < chapters.length; i++) {
            john_Bundle.putString(String.valueOf(i + 1), chapters[i]);
        }

        return john_Bundle;
    }


    /**
     * Book 44: 28 chapters. NumberOfVerses holds the count parsed from R.string.matendo and sizes
     * the array; each chapter array is kept in its own local before element 0 is copied.
     */
    private static Bundle load_Acts(Context c) {

        Bundle book_acts = new Bundle();
        //number of chapters, read from resources
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.matendo)));

        String[] matendo_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.matendo_1);
        matendo_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.matendo_2);
        matendo_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.matendo_3);
        matendo_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.matendo_4);
        matendo_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.matendo_5);
        matendo_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.matendo_6);
        matendo_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.matendo_7);
        matendo_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.matendo_8);
        matendo_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.matendo_9);
        matendo_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.matendo_10);
        matendo_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.matendo_11);
        matendo_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.matendo_12);
        matendo_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.matendo_13);
        matendo_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.matendo_14);
        matendo_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.matendo_15);
        matendo_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.matendo_16);
        matendo_chapter[15] = verse_1_16[0];
        String[] verse_1_17 = c.getResources().getStringArray(R.array.matendo_17);
        matendo_chapter[16] = verse_1_17[0];
        String[] verse_1_18 = c.getResources().getStringArray(R.array.matendo_18);
        matendo_chapter[17] = verse_1_18[0];
        String[] verse_1_19 = c.getResources().getStringArray(R.array.matendo_19);
        matendo_chapter[18] = verse_1_19[0];
        String[] verse_1_20 = c.getResources().getStringArray(R.array.matendo_20);
        matendo_chapter[19] = verse_1_20[0];
        String[] verse_1_21 = c.getResources().getStringArray(R.array.matendo_21);
        matendo_chapter[20] = verse_1_21[0];
        String[] verse_1_22 = c.getResources().getStringArray(R.array.matendo_22);
        matendo_chapter[21] = verse_1_22[0];
        String[] verse_1_23 = c.getResources().getStringArray(R.array.matendo_23);
        matendo_chapter[22] = verse_1_23[0];
        String[] verse_1_24 = c.getResources().getStringArray(R.array.matendo_24);
        matendo_chapter[23] = verse_1_24[0];
        String[] verse_1_25 = c.getResources().getStringArray(R.array.matendo_25);
        matendo_chapter[24] = verse_1_25[0];
        String[] verse_1_26 = c.getResources().getStringArray(R.array.matendo_26);
        matendo_chapter[25] = verse_1_26[0];
        String[] verse_1_27 = c.getResources().getStringArray(R.array.matendo_27);
        matendo_chapter[26] = verse_1_27[0];
        String[] verse_1_28 = c.getResources().getStringArray(R.array.matendo_28);
        matendo_chapter[27] = verse_1_28[0];


        // The loop bound is the array length, which equals the parsed count, so keys run from "1"
        // to "28".
        for (int i = 0; i < matendo_chapter.length; i++) {
            book_acts.putString(String.valueOf(i + 1), matendo_chapter[i]);
        }
        return book_acts;

    }

    /**
     * Book 45: 16 chapters, last index 15; loadNewTestament nests it under "6".
     */
    private static Bundle load_Romans(Context c) {

        Bundle book_romans = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.warumi)));

        String[] warumi_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.warumi_1);
        warumi_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.warumi_2);
        warumi_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.warumi_3);
        warumi_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.warumi_4);
        warumi_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.warumi_5);
        warumi_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.warumi_6);
        warumi_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.warumi_7);
        warumi_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.warumi_8);
        warumi_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.warumi_9);
        warumi_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.warumi_10);
        warumi_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.warumi_11);
        warumi_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.warumi_12);
        warumi_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.warumi_13);
        warumi_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.warumi_14);
        warumi_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.warumi_15);
        warumi_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.warumi_16);
        warumi_chapter[15] = verse_1_16[0];

        for (int i = 0; i < warumi_chapter.length; i++) {
            book_romans.putString(String.valueOf(i + 1), warumi_chapter[i]);
        }
        return book_romans;
    }

    /**
     * Book 46: 16 chapters from R.array.wakorintho_1_n, nested under "7" by loadNewTestament.
     */
    private static Bundle load_Corinthians_1(Context c) {

        Bundle book_Corinthians_1 = new Bundle();

        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakorintho_1)));

        String[] wakorintho_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wakorintho_1_1);
        wakorintho_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wakorintho_1_2);
        wakorintho_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wakorintho_1_3);
        wakorintho_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wakorintho_1_4);
        wakorintho_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wakorintho_1_5);
        wakorintho_1_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.wakorintho_1_6);
        wakorintho_1_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.wakorintho_1_7);
        wakorintho_1_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.wakorintho_1_8);
        wakorintho_1_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.wakorintho_1_9);
        wakorintho_1_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.wakorintho_1_10);
        wakorintho_1_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.wakorintho_1_11);
        wakorintho_1_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.wakorintho_1_12);
        wakorintho_1_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.wakorintho_1_13);
        wakorintho_1_chapter[12] = verse_1_13[0];
        String[] verse_1_14 = c.getResources().getStringArray(R.array.wakorintho_1_14);
        wakorintho_1_chapter[13] = verse_1_14[0];
        String[] verse_1_15 = c.getResources().getStringArray(R.array.wakorintho_1_15);
        wakorintho_1_chapter[14] = verse_1_15[0];
        String[] verse_1_16 = c.getResources().getStringArray(R.array.wakorintho_1_16);
        wakorintho_1_chapter[15] = verse_1_16[0];

        for (int i = 0; i < wakorintho_1_chapter.length; i++) {
            book_Corinthians_1.putString(String.valueOf(i + 1), wakorintho_1_chapter[i]);
        }
        return book_Corinthians_1;
    }

    /**
     * Book 47: 13 chapters from R.array.wakorintho_2_n, keys "1" to "13".
     */
    private static Bundle load_Corinthians_2(Context c) {

        Bundle book_Corinthians_2 = new Bundle();

        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakorintho_2)));

        String[] wakorintho_2_chapter = new String[NumberOfVerses];
        String[] verse_2_1 = c.getResources().getStringArray(R.array.wakorintho_2_1);
        wakorintho_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.wakorintho_2_2);
        wakorintho_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.wakorintho_2_3);
        wakorintho_2_chapter[2] = verse_2_3[0];
        String[] verse_2_4 = c.getResources().getStringArray(R.array.wakorintho_2_4);
        wakorintho_2_chapter[3] = verse_2_4[0];
        String[] verse_2_5 = c.getResources().getStringArray(R.array.wakorintho_2_5);
        wakorintho_2_chapter[4] = verse_2_5[0];
        String[] verse_2_6 = c.getResources().getStringArray(R.array.wakorintho_2_6);
        wakorintho_2_chapter[5] = verse_2_6[0];
        String[] verse_2_7 = c.getResources().getStringArray(R.array.wakorintho_2_7);
        wakorintho_2_chapter[6] = verse_2_7[0];
        String[] verse_2_8 = c.getResources().getStringArray(R.array.wakorintho_2_8);
        wakorintho_2_chapter[7] = verse_2_8[0];
        String[] verse_2_9 = c.getResources().getStringArray(R.array.wakorintho_2_9);
        wakorintho_2_chapter[8] = verse_2_9[0];
        String[] verse_2_10 = c.getResources().getStringArray(R.array.wakorintho_2_10);
        wakorintho_2_chapter[9] = verse_2_10[0];
        String[] verse_2_11 = c.getResources().getStringArray(R.array.wakorintho_2_11);
        wakorintho_2_chapter[10] = verse_2_11[0];
        String[] verse_2_12 = c.getResources().getStringArray(R.array.wakorintho_2_12);
        wakorintho_2_chapter[11] = verse_2_12[0];
        String[] verse_2_13 = c.getResources().getStringArray(R.array.wakorintho_2_13);
        wakorintho_2_chapter[12] = verse_2_13[0];

        for (int i = 0; i < wakorintho_2_chapter.length; i++) {
            book_Corinthians_2.putString(String.valueOf(i + 1), wakorintho_2_chapter[i]);
        }
        return book_Corinthians_2;
    }

    /**
     * Book 48: six chapters from R.array.wagalatia_n.
     */
    private static Bundle load_Galatians(Context c) {

        Bundle book_Galatians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wagalatia)));

        String[] wagalatia_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wagalatia_1);
        wagalatia_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wagalatia_2);
        wagalatia_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wagalatia_3);
        wagalatia_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wagalatia_4);
        wagalatia_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wagalatia_5);
        wagalatia_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.wagalatia_6);
        wagalatia_chapter[5] = verse_1_6[0];

        for (int i = 0; i < wagalatia_chapter.length; i++) {
            book_Galatians.putString(String.valueOf(i + 1), wagalatia_chapter[i]);
        }
        return book_Galatians;
    }

    /**
     * Book 49: six chapters from R.array.waefeso_n; nested under "10" by loadNewTestament.
     */
    private static Bundle load_Ephesians(Context c) {

        Bundle book_Ephesians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.waefeso)));
        String[] waefeso_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.waefeso_1);
        waefeso_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.waefeso_2);
        waefeso_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.waefeso_3);
        waefeso_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.waefeso_4);
        waefeso_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.waefeso_5);
        waefeso_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.waefeso_6);
        waefeso_chapter[5] = verse_1_6[0];

        for (int i = 0; i < waefeso_chapter.length; i++) {
            book_Ephesians.putString(String.valueOf(i + 1), waefeso_chapter[i]);
        }
        return book_Ephesians;

    }

    /**
     * Book 50: four chapters; R.string.wafilipi must read 4.
     */
    private static Bundle load_Phillipians(Context c) {

        Bundle book_Phillipians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wafilipi)));

        String[] wafilipi_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wafilipi_1);
        wafilipi_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wafilipi_2);
        wafilipi_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wafilipi_3);
        wafilipi_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wafilipi_4);
        wafilipi_chapter[3] = verse_1_4[0];

        for (int i = 0; i < wafilipi_chapter.length; i++) {
            book_Phillipians.putString(String.valueOf(i + 1), wafilipi_chapter[i]);
        }
        return book_Phillipians;
    }

    /**
     * Book 51: four chapters from R.array.wakolosai_n.
     */
    private static Bundle load_Colossians(Context c) {

        Bundle book_Colossians = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wakolosai)));

        String[] wakolosai_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wakolosai_1);
        wakolosai_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wakolosai_2);
        wakolosai_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wakolosai_3);
        wakolosai_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wakolosai_4);
        wakolosai_chapter[3] = verse_1_4[0];

        for (int i = 0; i < wakolosai_chapter.length; i++) {
            book_Colossians.putString(String.valueOf(i + 1), wakolosai_chapter[i]);
        }
        return book_Colossians;
    }

    /**
     * Book 52: five chapters, keys "1" to "5".
     */
    private static Bundle load_Thessalonians_1(Context c) {

        Bundle book_Thessalonians_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wathesalonike_1)));

        String[] wathesalonike_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.wathesalonike_1_1);
        wathesalonike_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wathesalonike_1_2);
        wathesalonike_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wathesalonike_1_3);
        wathesalonike_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.wathesalonike_1_4);
        wathesalonike_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.wathesalonike_1_5);
        wathesalonike_1_chapter[4] = verse_1_5[0];

        for (int i = 0; i < wathesalonike_1_chapter.length; i++) {
            book_Thessalonians_1.putString(String.valueOf(i + 1), wathesalonike_1_chapter[i]);
        }
        return book_Thessalonians_1;
    }

    /**
     * Book 53: three chapters.
     */
    private static Bundle load_Thessalonians_2(Context c) {

        Bundle book_Thessalonians_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.wathesalonike_2)));

        String[] wathesalonike_2_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.wathesalonike_2_1);
        wathesalonike_2_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.wathesalonike_2_2);
        wathesalonike_2_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.wathesalonike_2_3);
        wathesalonike_2_chapter[2] = verse_1_3[0];

        for (int i = 0; i < wathesalonike_2_chapter.length; i++) {
            book_Thessalonians_2.putString(String.valueOf(i + 1), wathesalonike_2_chapter[i]);
        }
        return book_Thessalonians_2;
    }

    /**
     * Book 54: six chapters from R.array.timotheo_1_n.
     */
    private static Bundle load_Timothy_1(Context c) {

        Bundle book_Timothy_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.timotheo_1)));
        String[] timotheo_1_chapter = new String[NumberOfVerses];
        String[] verse_1_1 = c.getResources().getStringArray(R.array.timotheo_1_1);
        timotheo_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.timotheo_1_2);
        timotheo_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.timotheo_1_3);
        timotheo_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.timotheo_1_4);
        timotheo_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.timotheo_1_5);
        timotheo_1_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.timotheo_1_6);
        timotheo_1_chapter[5] = verse_1_6[0];

        for (int i = 0; i < timotheo_1_chapter.length; i++) {
            book_Timothy_1.putString(String.valueOf(i + 1), timotheo_1_chapter[i]);
        }
        return book_Timothy_1;
    }

    /**
     * Book 55: four chapters from R.array.timotheo_2_n.
     */
    private static Bundle load_Timothy_2(Context c) {

        Bundle book_Timothy_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.timotheo_2)));

        String[] timotheo_2_chapter = new String[NumberOfVerses];
        String[] verse_2_1 = c.getResources().getStringArray(R.array.timotheo_2_1);
        timotheo_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.timotheo_2_2);
        timotheo_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.timotheo_2_3);
        timotheo_2_chapter[2] = verse_2_3[0];
        String[] verse_2_4 = c.getResources().getStringArray(R.array.timotheo_2_4);
        timotheo_2_chapter[3] = verse_2_4[0];

        for (int i = 0; i < timotheo_2_chapter.length; i++) {
            book_Timothy_2.putString(String.valueOf(i + 1), timotheo_2_chapter[i]);
        }
        return book_Timothy_2;
    }

    /**
     * Book 56: three chapters.
     */
    private static Bundle load_Titus(Context c) {

        Bundle book_Titus = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.tito)));
        String[] tito_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.tito_1);
        tito_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.tito_2);
        tito_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.tito_3);
        tito_chapter[2] = verse_1_3[0];

        for (int i = 0; i < tito_chapter.length; i++) {
            book_Titus.putString(String.valueOf(i + 1), tito_chapter[i]);
        }
        return book_Titus;
    }

    /**
     * Book 57: one chapter, stored under "1".
     */
    private static Bundle load_Philemon(Context c) {
        Bundle book_Philemon = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.filemoni)));

        String[] filemoni_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.filemoni_1);
        filemoni_chapter[0] = verse_1_1[0];

        for (int i = 0; i < filemoni_chapter.length; i++) {
            book_Philemon.putString(String.valueOf(i + 1), filemoni_chapter[i]);
        }
        return book_Philemon;
    }

    /**
     * Book 58: 13 chapters, last index 12; nested under "19" by loadNewTestament.
     */
    private static Bundle load_Hebrew(Context c) {

        Bundle book_Hebrew = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.waebrania)));
        String[] waebrania_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.waebrania_1);
        waebrania_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.waebrania_2);
        waebrania_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.waebrania_3);
        waebrania_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.waebrania_4);
        waebrania_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.waebrania_5);
        waebrania_chapter[4] = verse_1_5[0];
        String[] verse_1_6 = c.getResources().getStringArray(R.array.waebrania_6);
        waebrania_chapter[5] = verse_1_6[0];
        String[] verse_1_7 = c.getResources().getStringArray(R.array.waebrania_7);
        waebrania_chapter[6] = verse_1_7[0];
        String[] verse_1_8 = c.getResources().getStringArray(R.array.waebrania_8);
        waebrania_chapter[7] = verse_1_8[0];
        String[] verse_1_9 = c.getResources().getStringArray(R.array.waebrania_9);
        waebrania_chapter[8] = verse_1_9[0];
        String[] verse_1_10 = c.getResources().getStringArray(R.array.waebrania_10);
        waebrania_chapter[9] = verse_1_10[0];
        String[] verse_1_11 = c.getResources().getStringArray(R.array.waebrania_11);
        waebrania_chapter[10] = verse_1_11[0];
        String[] verse_1_12 = c.getResources().getStringArray(R.array.waebrania_12);
        waebrania_chapter[11] = verse_1_12[0];
        String[] verse_1_13 = c.getResources().getStringArray(R.array.waebrania_13);
        waebrania_chapter[12] = verse_1_13[0];

        for (int i = 0; i < waebrania_chapter.length; i++) {
            book_Hebrew.putString(String.valueOf(i + 1), waebrania_chapter[i]);
        }
        return book_Hebrew;
    }

    /**
     * Book 59: five chapters from R.array.yakobo_n.
     */
    private static Bundle load_Jacob(Context c) {

        Bundle book_Jacob = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.yakobo)));
        String[] yakobo_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.yakobo_1);
        yakobo_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.yakobo_2);
        yakobo_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.yakobo_3);
        yakobo_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.yakobo_4);
        yakobo_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.yakobo_5);
        yakobo_chapter[4] = verse_1_5[0];

        for (int i = 0; i < yakobo_chapter.length; i++) {
            book_Jacob.putString(String.valueOf(i + 1), yakobo_chapter[i]);
        }
        return book_Jacob;
    }

    /**
     * Book 60: five chapters from R.array.petro_1_n.
     */
    private static Bundle load_peter_1(Context c) {


        Bundle book_peter_1 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.petro_1)));

        String[] petro_1_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.petro_1_1);
        petro_1_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.petro_1_2);
        petro_1_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.petro_1_3);
        petro_1_chapter[2] = verse_1_3[0];
        String[] verse_1_4 = c.getResources().getStringArray(R.array.petro_1_4);
        petro_1_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.petro_1_5);
        petro_1_chapter[4] = verse_1_5[0];

        for (int i = 0; i < petro_1_chapter.length; i++) {
            book_peter_1.putString(String.valueOf(i + 1), petro_1_chapter[i]);
        }
        return book_peter_1;

    }

    /**
     * Book 61: three chapters from R.array.petro_2_n.
     */
    private static Bundle load_peter_2(Context c) {


        Bundle book_peter_2 = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.petro_2)));

        String[] petro_2_chapter = new String[NumberOfVerses];

        String[] verse_2_1 = c.getResources().getStringArray(R.array.petro_2_1);
        petro_2_chapter[0] = verse_2_1[0];
        String[] verse_2_2 = c.getResources().getStringArray(R.array.petro_2_2);
        petro_2_chapter[1] = verse_2_2[0];
        String[] verse_2_3 = c.getResources().getStringArray(R.array.petro_2_3);
        petro_2_chapter[2] = verse_2_3[0];

        for (int i = 0; i < petro_2_chapter.length; i++) {
            book_peter_2.putString(String.valueOf(i + 1), petro_2_chapter[i]);
        }
        return book_peter_2;
    }

    /**
     * Book 62: five chapters from R.array.yohana_1_1 to yohana_1_5.
     */
    private static Bundle load_John_1(Context c) {


        Bundle book_John = new Bundle();
        int NumberOfVerses = (Integer.parseInt(c.getString(R.string.yohana_1)));

        String[] yohana_chapter = new String[NumberOfVerses];

        String[] verse_1_1 = c.getResources().getStringArray(R.array.yohana_1_1);
        yohana_chapter[0] = verse_1_1[0];
        String[] verse_1_2 = c.getResources().getStringArray(R.array.yohana_1_2);
        yohana_chapter[1] = verse_1_2[0];
        String[] verse_1_3 = c.getResources().getStringArray(R.array.yohana_1_3);
        yohana_chapter[2] = verse_1_3[0];

        String[] verse_1_4 = c.getResources().getStringArray(R.array.yohana_1_4);
        yohana_chapter[3] = verse_1_4[0];
        String[] verse_1_5 = c.getResources().getStringArray(R.array.yohana_1_5);
        yohana_chapter[4] = verse_1_5[0];

        for (int i = 0; i < yohana_chapter.length; i++) {
            book_John.putString(String.valueOf(i + 1), yohana_chapter[i]);
        }
        return book_John;
    }

    /**
     * Book 63: one chapter. Only verseArr[0] is filled while the loop runs to the parsed count, so
     * R.string.yohana_2 is expected to read 1; a larger count would store null under keys "2" and
     * up.
     */
    private static Bundle load_John_2(Context context){
        Bundle bundle = new Bundle();
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yohana_2));
        String verseArr[] = new String[finalVerseNum];
        String chapter1_verses[] = context.getResources().getStringArray(R.array.yohana_2_1);
        verseArr[0] = chapter1_verses[0];
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    /**
     * Book 64, the same one-chapter shape: R.string.yohana_3 is expected to read 1, matching
     * decodeBookChapters.
     */
    private static Bundle load_John_3(Context context){
        Bundle bundle = new Bundle();
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yohana_3));
        String verseArr[] = new String[finalVerseNum];
        String chapter2_verses[] = context.getResources().getStringArray(R.array.yohana_3_1);

        verseArr[0] = chapter2_verses[0];
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    /**
     * Book 65, also one chapter read from R.array.yuda_1; the parsed count is expected to be 1.
     */
    private static Bundle load_Jude(Context context){
        Bundle bundle = new Bundle();
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yuda));
        String verseArr[] = new String[finalVerseNum];
        String chapter3_verses[] = context.getResources().getStringArray(R.array.yuda_1);

        verseArr[0] = chapter3_verses[0];
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    /**
     * Book 66: all 22 chapter arrays are read first and element 0 of each is copied afterwards,
     * giving the same result as the read-and-copy order of the other loaders. The count from
     * R.string.ufunuo must be 22.
     */
    private static Bundle load_Revelation(Context context){
        Bundle bundle = new Bundle();
        int finalVerseNum = Integer.parseInt(context.getString(R.string.ufunuo));
        String verseArr[] = new String[finalVerseNum];
        String chapter1_verses[] = context.getResources().getStringArray(R.array.ufunuo_1);
        String chapter2_verses[] = context.getResources().getStringArray(R.array.ufunuo_2);
        String chapter3_verses[] = context.getResources().getStringArray(R.array.ufunuo_3);
        String chapter4_verses[] = context.getResources().getStringArray(R.array.ufunuo_4);
        String chapter5_verses[] = context.getResources().getStringArray(R.array.ufunuo_5);
        String chapter6_verses[] = context.getResources().getStringArray(R.array.ufunuo_6);
        String chapter7_verses[] = context.getResources().getStringArray(R.array.ufunuo_7);
        String chapter8_verses[] = context.getResources().getStringArray(R.array.ufunuo_8);
        String chapter9_verses[] = context.getResources().getStringArray(R.array.ufunuo_9);
        String chapter10_verses[] = context.getResources().getStringArray(R.array.ufunuo_10);
        String chapter11_verses[] = context.getResources().getStringArray(R.array.ufunuo_11);
        String chapter12_verses[] = context.getResources().getStringArray(R.array.ufunuo_12);
        String chapter13_verses[] = context.getResources().getStringArray(R.array.ufunuo_13);
        String chapter14_verses[] = context.getResources().getStringArray(R.array.ufunuo_14);
        String chapter15_verses[] = context.getResources().getStringArray(R.array.ufunuo_15);
        String chapter16_verses[] = context.getResources().getStringArray(R.array.ufunuo_16);
        String chapter17_verses[] = context.getResources().getStringArray(R.array.ufunuo_17);
        String chapter18_verses[] = context.getResources().getStringArray(R.array.ufunuo_18);
        String chapter19_verses[] = context.getResources().getStringArray(R.array.ufunuo_19);
        String chapter20_verses[] = context.getResources().getStringArray(R.array.ufunuo_20);
        String chapter21_verses[] = context.getResources().getStringArray(R.array.ufunuo_21);
        String chapter22_verses[] = context.getResources().getStringArray(R.array.ufunuo_22);


        verseArr[0] = chapter1_verses[0];
        verseArr[1] = chapter2_verses[0];
        verseArr[2] = chapter3_verses[0];
        verseArr[3] = chapter4_verses[0];
        verseArr[4] = chapter5_verses[0];
        verseArr[5] = chapter6_verses[0];
        verseArr[6] = chapter7_verses[0];
        verseArr[7] = chapter8_verses[0];
        verseArr[8] = chapter9_verses[0];
        verseArr[9] = chapter10_verses[0];
        verseArr[10] = chapter11_verses[0];
        verseArr[11] = chapter12_verses[0];
        verseArr[12] = chapter13_verses[0];
        verseArr[13] = chapter14_verses[0];
        verseArr[14] = chapter15_verses[0];
        verseArr[15] = chapter16_verses[0];
        verseArr[16] = chapter17_verses[0];
        verseArr[17] = chapter18_verses[0];
        verseArr[18] = chapter19_verses[0];
        verseArr[19] = chapter20_verses[0];
        verseArr[20] = chapter21_verses[0];
        verseArr[21] = chapter22_verses[0];

        // Keys "1" to "22"; loadNewTestament nests the result under "27".
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }



    /**
     * Instance method, unlike the static tables: a fresh array of the 27 display titles for books
     * 40 to 66, so entry i equals decodeBookTitle(i + 40).
     */
    String[] getNewTestamentBookTitles() {
        String[] title = new String[27];

        title[0] = "Mathayo";
        title[1] = "Marko";
        title[2] = "Luka";
        title[3] = "Yohana";
        title[4] = "Matendo";
        title[5] = "Warumi";
        title[6] = "1 Wakorintho";
        title[7] = "2 Wakorintho";
        title[8] = "Wagalatia";
        title[9] = "Waefeso";
        title[10] = "Wafilipi";
        title[11] = "Wakolosai";
        title[12] = "1 Wathesalonike";
        title[13] = "2 Wathesalonike";
        title[14] = "1 Timotheo";
        title[15] = "2 Timotheo";
        title[16] = "Tito";
        title[17] = "Filemoni";
        title[18] = "Waebrania";
        title[19] = "Yakobo";
        title[20] = "1 Petro";
        title[21] = "2 Petro";
        title[22] = "1 Yohana";
        title[23] = "2 Yohana";
        title[24] = "3 Yohana";
        title[25] = "Yuda";
        title[26] = "Ufunuo";

        return title;
    }

    /**
     * Fresh array of the 39 titles for books 1 to 39; entry i equals decodeBookTitle(i + 1),
     * lowercase "1 wafalme" included.
     */
    String[] getOldTestamentBookTitles() {

        String[] title = new String[39];

        title[0] = "Mwanzo";
        title[1] = "Kutoka";
        title[2] = "Walawi";
        title[3] = "Hesabu";
        title[4] = "Torati";
        title[5] = "Yoshua";
        title[6] = "Waamuzi";
        title[7] = "Ruthu";
        title[8] = "1 Samweli";
        title[9] = "2 Samweli";
        title[10] = "1 wafalme";
        title[11] = "2 wafalme";
        title[12] = "1 Nyakati";
        title[13] = "2 Nyakati";
        title[14] = "Ezra";
        title[15] = "Nehemia";
        title[16] = "Esta";
        title[17] = "Ayubu";
        title[18] = "Zaburi";
        title[19] = "Mithali";
        title[20] = "Mhubiri";
        title[21] = "Wimbo Ulio Bora";
        title[22] = "Isaya";
        title[23] = "Yeremia";
        title[24] = "Maombolezo";
        title[25] = "Ezekieli";
        title[26] = "Danieli";
        title[27] = "Hosea";
        title[28] = "Yoeli";
        title[29] = "Amosi";
        title[30] = "Obadia";
        title[31] = "Yona";
        title[32] = "Mika";
        title[33] = "Nahumu";
        title[34] = "Habakuki";
        title[35] = "Sefania";
        title[36] = "Hagai";
        title[37] = "Zekaria";
        title[38] = "Malaki";

        return title;
    }

    /**
     * Lists the books of one testament. The count passed in doubles as the testament switch: 39
     * numbers the rows from book 1, any other count from book 40. The adapter itself is the click
     * listener of every row, so one object serves all rows and reads each row's book from its tag.
     */
    static class TestamentBooksAdapter extends RecyclerView.Adapter<TestamentBooksAdapter.holderView> implements View.OnClickListener {
        private final int mBooksCount;
        private final Context mContext;

        TestamentBooksAdapter(Context context, int count) {
            mBooksCount = count;
            mContext = context;
        }

        /**
         * An inner, non-static class, so its constructor can register the enclosing adapter as the
         * row's click listener through TestamentBooksAdapter.this.
         */
        class holderView extends RecyclerView.ViewHolder {
            TextView indexText;
            TextView textView;

            private holderView(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                // The listener goes on the whole row rather than the text alone, so a tap anywhere
                // on it reaches onClick with the row view.
                itemView.setOnClickListener(TestamentBooksAdapter.this);
            }
        }

        @Override
        public holderView onCreateViewHolder(ViewGroup parent, int viewType) {
            // Margin in pixels: the value returned by MethodUtils.screenDensityScale times 10,
            // truncated to int, so a value of 2.5 gives 25.
            int screenDensity = (int) (MethodUtils.screenDensityScale(mContext) * 10);
            RecyclerView.LayoutParams itemLayoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            // No bottom margin, so consecutive rows are spaced by the top margin of the lower row
            // only.
            itemLayoutParams.setMargins(screenDensity, screenDensity, screenDensity, 0);

            // Inflating with a null parent drops any layout parameters from the XML root, which is
            // why the parameters built above are set on the view right after.
            View view = View.inflate(mContext, R.layout.navigation_item_layout, null);
            view.setLayoutParams(itemLayoutParams);

            return new holderView(view);
        }

        @Override
        public void onBindViewHolder(holderView holder, int position) {
            String titleString;
            // 39 is the only count treated as the first testament; the check looks at the row
            // count, not at the fragment's key.
            if (mBooksCount == 39) {
                int holderIndex = position + 1;
                titleString = decodeBookTitle(holderIndex);
                // The tag holds the book number as an Integer, rewritten on every bind, so a
                // recycled row always carries its current book for onClick.
                holder.textView.setTag(holderIndex);
            }else {
                // New Testament book indices follow the 39 Old Testament ones
                int holderIndex = (position + 1) + 39;
                // In the 27-row list, position 0 is tagged 40 and shown as "Mathayo" and position
                // 26 is tagged 66 and shown as "Ufunuo"; in the 39-row list position 0 is book 1.
                titleString = decodeBookTitle(holderIndex);
                holder.textView.setTag(holderIndex);
            }

            holder.textView.setText(titleString);
        }

        @Override
        public int getItemCount() {
            return mBooksCount;
        }

        @Override
        public void onClick(View view) {
            // view is the row the listener was set on; the tag sits on its text child, so that
            // child is looked up first.
            TextView theTextView = view.findViewById(R.id.text);

            // Unboxes the Integer stored in onBindViewHolder; a text view without a tag would give
            // null and throw NullPointerException on unboxing.
            final int bookIndex = (int) theTextView.getTag();

            // TestamentFragment builds this adapter with its activity, so the cast holds; built
            // with any other Context it would throw ClassCastException.
            final Activity activity = (Activity) mContext;
            Log.e("Bible", "run: layoutPagerTransition animation is executed" );
            Intent intent = new Intent(activity,BibleBookContentActivity.class);

            // The extra "bookIndex" carries the global number 1 to 66, the numbering that
            // decodeBookTitle and getBookBundle use.
            intent.putExtra("bookIndex", bookIndex);

            activity.startActivity(intent);
        }
    }

    /**
     * Lists chapter rows for one book, each labelled "Sura ya " plus its 1-based chapter number;
     * the row count comes from the chapters argument, which BookFragment takes from
     * decodeBookChapters.
     */
    static class bookChaptersAdapter extends RecyclerView.Adapter<bookChaptersAdapter.holderView> implements View.OnClickListener {
        private final int mPosition;
        private final int mChapters;
        private final Context mContext;

        bookChaptersAdapter(Context context, int chapters, int position) {
            mPosition = position;
            mChapters = chapters;
            mContext = context;
        }

        class holderView extends RecyclerView.ViewHolder {
            TextView indexText;
            TextView textView;

            private holderView(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                itemView.setOnClickListener(bookChaptersAdapter.this);
            }
        }

        @Override
        public holderView onCreateViewHolder(ViewGroup parent, int viewType) {
            // Same margin rule as TestamentBooksAdapter: the scale value times 10 on every side
            // but the bottom.
            int screenDensity = (int) (MethodUtils.screenDensityScale(mContext) * 10);
            RecyclerView.LayoutParams itemLayoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(screenDensity, screenDensity, screenDensity, 0);


            View view = View.inflate(mContext, R.layout.bible_chapter_item_layout, null);
            view.setLayoutParams(itemLayoutParams);

            return new holderView(view);
        }

        @Override
        public void onBindViewHolder(holderView holder, int position) {
            // Position 0 becomes chapter 1, so a book with 4 chapters shows "Sura ya 1" to "Sura
            // ya 4".
            int holderIndex = position + 1;
            String chapterString = "Sura ya " + holderIndex;

            // The chapter number is kept on the text view as an Integer tag and rewritten on each
            // bind.
            holder.textView.setTag(holderIndex);
            holder.textView.setText(chapterString);
        }

        @Override
        public int getItemCount() {
            // One row per chapter; a count of 0 shows an empty list.
            return mChapters;
        }

        @Override
        public void onClick(View view) {
            TextView theTextView = view.findViewById(R.id.text);

            final int chapterIndex = (int) theTextView.getTag();
        }
    }

    /**
     * One pager page listing a testament's books. Its key string travels in the arguments, which
     * the framework restores when it recreates the fragment through its no-argument constructor,
     * so instances must be built with newInstance.
     */
    public static class TestamentFragment extends Fragment {
        /**
         * Argument key shared by newInstance and onCreate.
         */
        private static final String KEY = "key";

        private FrameLayout outerLayout;

        /**
         * Cached in onCreate, then given to the adapter and the layout manager;
         * TestamentBooksAdapter later casts it back to Activity to start the next screen.
         */
        private Activity mActivity;
        private String mString;
        public static TestamentFragment newInstance(String keyString){
            Bundle args = new Bundle();

            args.putString(KEY,keyString);

            TestamentFragment fragment = new TestamentFragment();

            fragment.setArguments(args);

            return fragment;
        }
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Arguments are null only for a fragment made without newInstance; then mString stays
            // null and onCreateView throws on its equalsIgnoreCase call.
            if(getArguments() != null) {
                Bundle intentBundle = getArguments();

                mString = intentBundle.getString(KEY);
            }

            if (getActivity() != null) {
                mActivity = getActivity();
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_layout_bible_testament,container,false);

            RecyclerView mRecyclerView = rootView.findViewById(R.id.booksRecycler);
            TestamentBooksAdapter booksAdapter;

            LinearLayoutManager booksLayoutManager = new LinearLayoutManager(mActivity,
                    RecyclerView.VERTICAL, false);
            // The key decides the book list: text equal to R.string.bible1, ignoring case, gives
            // 39 rows numbered from book 1, and any other key gives 27 rows numbered from 40.
            if (mString.equalsIgnoreCase(getString(R.string.bible1))) {
                booksAdapter = new TestamentBooksAdapter(mActivity,39);
            }else {
                booksAdapter = new TestamentBooksAdapter(mActivity,27);
            }

            mRecyclerView.setAdapter(booksAdapter);

            mRecyclerView.setLayoutManager(booksLayoutManager);

            return rootView;
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Shows one book's title and its chapter list. bookIndex is the global number 1 to 66; if the
     * arguments are missing it stays 0 and decodeBookTitle throws in onCreateView.
     */
    public static class BookFragment extends Fragment{
        private static final String BOOK_INDEX = "bookIndex";
        private static final String POSITION = "position";

        private Activity mActivity;

        private int bookIndex;
        private int mPosition;

        /**
         * Both values travel in the arguments Bundle so they survive the framework recreating the
         * fragment.
         */
        public static BookFragment newInstance(int bookIndex, int position){
            Bundle args = new Bundle();
            args.putInt(BOOK_INDEX,bookIndex);
            args.putInt(POSITION,position);

            BookFragment fragment = new BookFragment();

            fragment.setArguments(args);

            return  fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getActivity() != null) {
                mActivity = getActivity();
            }

            if(getArguments() != null) {
                Bundle intentBundle = getArguments();

                bookIndex = intentBundle.getInt(BOOK_INDEX);
                mPosition = intentBundle.getInt(POSITION);
            }

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_layout_kesha_content,container,false);
            // Title and chapter count both come from the hard-coded tables, so no resources are
            // read here; book 19 gives 150 rows.
            String title = decodeBookTitle(bookIndex);
            int chapters = decodeBookChapters(bookIndex);

            TextView collapsingTitle = rootView.findViewById(R.id.titleCollapsed);
            TextView expandedTitle = rootView.findViewById(R.id.titleExpanded);

            collapsingTitle.setText(title);
            expandedTitle.setText(title);

            LinearLayoutManager booksLayoutManager = new LinearLayoutManager(mActivity,
                    RecyclerView.VERTICAL, false);

            RecyclerView mRecyclerView = rootView.findViewById(R.id.datesRecycler);
            // mPosition is passed through unchanged; the chapter count alone sets how many rows
            // appear.
            bookChaptersAdapter adapter = new bookChaptersAdapter(mActivity,chapters, mPosition);

            mRecyclerView.setAdapter(adapter);

            mRecyclerView.setLayoutManager(booksLayoutManager);

            // LOG_TAG is declared at the end of the class; a static final field can be used from
            // any member wherever it is written.
            Log.e(LOG_TAG, "onCreateView: currChapter == " + title);
            return rootView;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        private static final String LOG_TAG = "Bible";
    }

    /**
     * Drawer list of titles. mData holds the title for each row and bookPageIndices the pager page
     * for the same position, so both arrays must be the same length and in the same order; a tap
     * on row i jumps the ViewPager to bookPageIndices[i].
     */
    public static class TestamentTitlesAdapter extends RecyclerView.Adapter<TestamentTitlesAdapter.viewHolder> {
        private final Context mContext;
        String[] mData;
        int[] bookPageIndices;

        TestamentTitlesAdapter(Context context,String[] data,int[] indices) {
            bookPageIndices = indices;
            mContext = context;
            mData = data;
        }

        /**
         * Replaces both arrays together and redraws every row, keeping titles and target pages
         * paired.
         */
        public void setData(String[] theData, int[] indices) {
            bookPageIndices = indices;
            mData = theData;
            notifyDataSetChanged();
        }

        @Override
        public TestamentTitlesAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.navigation_item_layout, null);

            int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fixed row height: the scale value times 45, truncated to int, so 2.0 gives 90
            // pixels.
            RecyclerView.LayoutParams heightParams = new RecyclerView.
                    LayoutParams(matchParent, (int) (MethodUtils.screenDensityScale(mContext) * 45));

            view.setLayoutParams(heightParams);

            return new TestamentTitlesAdapter.viewHolder(view);
        }

        @Override
        public void onBindViewHolder(TestamentTitlesAdapter.viewHolder holder, int position) {
            // position indexes mData directly; getItemCount returns its length, so binding never
            // runs past the end.
            String title = mData[position];
            Log.e("tag", "onBindViewHolder: title == " + title);
            Log.e("tag", "onBindViewHolder: position == " + position);

            holder.title.setText(title);
        }


        @Override
        public int getItemCount() {
            Log.d("tag", "getItemCount: ItemCount == " + mData.length);
            // Counts titles only, so an indices array shorter than mData throws
            // ArrayIndexOutOfBoundsException when a row past its end is tapped.
            return mData.length;
        }

        class viewHolder extends RecyclerView.ViewHolder {
            TextView title;

            viewHolder(View itemView) {
                super(itemView);
                // Uses the same R.id.text view of navigation_item_layout that
                // TestamentBooksAdapter reads.
                title = itemView.findViewById(R.id.text);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's position at tap time, which picks
                        // that row's page from the indices array.
                        final int pagerIndex = bookPageIndices[getAdapterPosition()];
                        // The drawer is found through the clicked view's Context, which must be
                        // the Activity whose layout holds R.id.drawer_layout; the pager is then
                        // looked up inside the drawer.
                        final DrawerLayout mDrawer = ((Activity) view.getContext()).
                                findViewById(R.id.drawer_layout);

                        // Jump to the page of the selected book, then close the drawer
                        ViewPager pager = mDrawer.findViewById(R.id.viewPager);
                        // false jumps without the smooth scroll. ViewPager clamps an index below 0
                        // to 0 and one past the last page to the last page.
                        pager.setCurrentItem(pagerIndex,false);


                        // The drawer closes 200 ms after the jump, on a Handler bound to the main
                        // thread, where click callbacks run.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mDrawer.closeDrawer(GravityCompat.START);
                            }
                        }, 200);
                    }
                });
            }

        }
    }
}
