package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
    static final String TAG = "Bible";

    // This pager adapter is used to generate the two testament pages
    static class OurPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        OurPagerAdapter(FragmentManager fm) {
            // With this behavior, only the page on screen is moved to RESUMED. The other page's
            // fragment stops at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the second title. The titles only line up if
            // setUpViewPager() adds the pages in the matching order.
            if (position == 0) {
                return "AGANO LA KALE";
            } else {
                return "AGANO JIPYA";
            }
        }
    }

        // This animates the transition from the welcomeScreen to the contentFragment
        public static void revealTestamentContent(final Activity activity) {

            // The no-argument Handler binds to the looper of the calling thread. Here that is the
            // main thread, because the caller runs from a view post. The animation starts 800 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final FrameLayout firstFrame = activity.findViewById(R.id.layout);
                    TextView title = firstFrame.findViewById(R.id.title);
                    Log.e(TAG, "run: firstFragment animation is executed");
                    AnimatorSet animatorSet = new AnimatorSet();


                    ObjectAnimator objectX = ObjectAnimator.ofFloat(firstFrame,
                            View.SCALE_X, 1, 1.2f);
                    ObjectAnimator objectY = ObjectAnimator.ofFloat(firstFrame,
                            View.SCALE_Y, 1, 1.2f);
                    ObjectAnimator objectAlpha = ObjectAnimator.ofFloat(firstFrame,
                            View.ALPHA, 1, 0);


                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Alpha 0 only hides the frame. GONE also removes it from layout and
                            // touch dispatch, so the content beneath becomes reachable.
                            firstFrame.setVisibility(View.GONE);
                            Log.e(TAG, "run: firstFragment animation has ended");
                        }
                    });

                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    // Scale and fade run together under the single accelerate interpolator set on
                    // the AnimatorSet, so the frame grows to 1.2x while it fades out.
                    animatorSet.playTogether(objectX, objectY, objectAlpha);
                    animatorSet.start();
                }
            }, 800L);

        }

    public static final String OLD_TESTAMENT = "oldTestament";
    public static final String NEW_TESTAMENT = "newTestament";
    private static int[] NTbookPageIndices;
    private static int[] OTbookPageIndices;
    private static String testament; // determines which testament page opens first
    public static final String TESTAMENT = "testament";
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
            // This is static and is replaced on every onCreate(), so it always refers to the
            // newest instance's manager.
            fManager = getSupportFragmentManager();
            NavigationView navigationView = findViewById(R.id.nav_view);
            ViewPager viewPager = findViewById(R.id.viewPager);
            // The adapter must be set before setupWithViewPager(), so the tabs take their titles
            // from it. It must also be set before setCurrentItem(), which does nothing while the
            // pager has no adapter.
            setUpViewPager(viewPager);
            TabLayout tabLayout = findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);
            Bundle extras = this.getIntent().getExtras();

            // testament is static. When the intent has no extras, the value from an earlier
            // instance is kept. When extras exist but lack TESTAMENT, getString() returns null and
            // the first page stays selected.
            if (extras != null) {
                testament = extras.getString(TESTAMENT);
            }
            // On recreation, the saved page wins over the intent's choice. getInt() returns 0 when
            // "pagerCount" is absent, which selects the first page.
            if (savedInstanceState != null) {
                viewPager.setCurrentItem(savedInstanceState.getInt("pagerCount"));
            } else {
                if (testament != null) {
                    // Only NEW_TESTAMENT, in any case, changes the page. Any other value leaves
                    // page 0.
                    if (testament.equalsIgnoreCase(NEW_TESTAMENT)) {
                        viewPager.setCurrentItem(1);
                    }
                }
            }

            Activity activity = BibleActivity.this;
            final TextView title = findViewById(R.id.title);
            // Posting through the view defers the reveal until after onCreate() returns, so the
            // layout it animates is already attached.
            title.post(new Runnable() {
                @Override
                public void run() {
                    revealTestamentContent(activity);
                }
            });
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setTitle(getString(R.string.biblia));
            }

            // Sets the navigationBar color to black
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setNavigationBarColor() exists only from API 21, which is why it is guarded by
                // the Lollipop check.
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            }
        }

        private void setUpViewPager (ViewPager viewPager){
            OurPagerAdapter pagerAdapter = new OurPagerAdapter(getSupportFragmentManager());
            // Page order matters. Index 0 is the first title, and onCreate() selects index 1 when
            // NEW_TESTAMENT is requested.
            pagerAdapter.addFrag(TestamentFragment.newInstance(getString(R.string.bible1)));
            pagerAdapter.addFrag(TestamentFragment.newInstance(getString(R.string.bible2)));

            viewPager.setAdapter(pagerAdapter);
        }


        // BIBLE BOOK CHAPTER COUNT
        static int getBookChapterCount (Context context,
        String bookTitle){
        int chapterCount;
            // The switch compares the title exactly and is case-sensitive, so "Mwanzo" reaches the
            // default case. A null title throws NullPointerException, because a switch on a String
            // dereferences it. Each resource string must parse as a decimal int, or parseInt()
            // throws NumberFormatException.
            switch (bookTitle) {
                case "mwanzo":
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
                    // An unknown title throws instead of returning a count. Callers must pass one
                    // of the exact keys listed above.
                    default:
                        throw new IllegalArgumentException("The book title == " + bookTitle +
                                ", could not be identified");

            }
            return chapterCount;
        }


    /**
     * The keys use the same 1..66 numbering as loadBibleBooks() and loadShortTitleBibleBooks(), so
     * a match here is a book number there. Any key added or removed here must also be added or
     * removed in getAlternativeBookTitleIndicesArray().
     */
    static SparseArray<String> loadAlternativeTitleBibleBooks() {
        SparseArray<String> bible = new SparseArray<>();
        bible.put(13, "1nyakati");
        bible.put(14, "2nyakati");
        bible.put(40, "mat");
        bible.put(41, "mar");
        bible.put(42, "luk");
        bible.put(43, "yoh");
        bible.put(44, "matendo");
        bible.put(50, "fil");
        bible.put(49, "ef");
        return bible;
    }

    /**
     * This must list exactly the keys of loadAlternativeTitleBibleBooks(). Its order, not the
     * SparseArray's sorted key order, sets the search order in EncodeBookAlternativeTitle().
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
         * The keys must stay consecutive from 1, because EncodeBookShortTitle() walks them as
         * 1..size().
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
            bible.put(66, "ufu");
            return bible;
    }


        /**
         * The keys run 1..66 with no gaps. They share their numbering with the short-title and
         * alternative-title tables. A new SparseArray is built on every call.
         */
        static SparseArray<String> loadBibleBooks () {
            SparseArray<String> bible = new SparseArray<>();
            bible.put(1, "mwanzo");
            bible.put(2, "kutoka");
            bible.put(3, "mamboyawalawi");
            bible.put(4, "hesabu");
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
            // Passing null throws at the length() call below. Apart from that, the result is
            // always 0 or one of the keys from loadAlternativeTitleBibleBooks(). No key there is
            // 0, so 0 can safely mean "not found".
            Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle == " + bookTitle);
            Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle length == " + bookTitle.length());
            SparseArray<String> bible = loadAlternativeTitleBibleBooks();
            int index = 0;
            ArrayList<Integer> bibleIndices = getAlternativeBookTitleIndicesArray();
            // The loop runs over bible.size() but reads keys from the list. The list and the
            // SparseArray must therefore hold the same keys in equal number. An extra list entry
            // would make bible.get() return null and throw on length(). The list order is the
            // match priority: 50 ("fil") is tried before 49 ("ef"), and the first match wins.
            for (int i = 0; i < bible.size(); i++) {
                int bibleIndicesIndex = bibleIndices.get(i);
                String iteratedBook = bible.get(bibleIndicesIndex);
                // There are three cases, based on the stored name's length compared with the
                // query. A longer stored name may match by substring or by prefix. An equal length
                // needs full equality. A query longer than the stored name never matches.
                if (iteratedBook.length() > bookTitle.length()) {
                    // indexOf() is case-sensitive, and extractedBook is exactly the text it found.
                    // So the equalsIgnoreCase check below always passes, and any exact-case
                    // substring counts as a match. A query that differs only in case falls through
                    // to the prefix branch.
                    int index2 = iteratedBook.indexOf(bookTitle);
                    if (index2 != -1) {
                        String extractedBook = iteratedBook.substring(index2, index2 + bookTitle.length());

                        Log.e(TAG, "EncodeBookAlternativeTitle: iterated book == " + iteratedBook);
                        Log.e(TAG, "EncodeBookAlternativeTitle: extractedBook == " + extractedBook);

                        if (bookTitle.equalsIgnoreCase(extractedBook)) {
                            index = bibleIndicesIndex;
                            break;
                        }
                    } else {
                        // This is the prefix branch. The first characters must agree, ignoring
                        // case. The inner loop then compares prefixes of length 0 up to
                        // bookTitle.length() - 1, and success is recorded only at that last
                        // length. For example, "mt" against "mat": j=1 compares "m" with "m", and
                        // 1 == 2 - 1, so the result is 40. For a one-character query, the
                        // first-character test alone decides the match.
                        if (iteratedBook.substring(0, 1).equalsIgnoreCase(bookTitle.substring(0, 1))) {
                            boolean verified = false;
                            for (int j = 0; j < bookTitle.length(); j++) {
                                if (iteratedBook.substring(0, j).equalsIgnoreCase(bookTitle.substring(0, j))) {
                                    if (j == bookTitle.length() - 1) {
                                        Log.e(TAG, "EncodeBookAlternativeTitle: the book was verified");
                                        Log.e(TAG, "EncodeBookAlternativeTitle: iterated book == " + iteratedBook);
                                        Log.e(TAG, "EncodeBookAlternativeTitle: bookTitle == " + bookTitle);
                                        verified = true;
                                        index = bibleIndicesIndex;
                                    }

                                } else {
                                    break;
                                }
                            }
                            if (verified) {
                                break;
                            }
                        }
                    }
                } else {
                    // Equal lengths need whole-string equality, ignoring case. For example, "ef"
                    // equals "ef" and yields 49, provided no earlier entry matched first.
                    if (iteratedBook.length() == bookTitle.length()) {
                        if (iteratedBook.equalsIgnoreCase(bookTitle)) {
                            index = bibleIndicesIndex;
                            break;
                        }
                    }
                }
            }
            if (index == 0) {
                Log.e(TAG, "EncodeBookTitle: The book title == " + bookTitle +
                        ", could not be identified");
            }
            return index;
        }

        // Returns the SparseArray key of the book, or 0 if it could not be identified
        static int EncodeBookShortTitle ( final String bookShortTitle){
            // Alternative titles take precedence. The short-title table is searched only when
            // EncodeBookAlternativeTitle() returns 0. For example, "1kor" has no alternative
            // match, then equals "1kor" at key 46, so the result is 46. As in that method, null
            // input throws and 0 means "not found".
            int index = 0;
            int alternativeBookIndex = EncodeBookAlternativeTitle(bookShortTitle);
            if (alternativeBookIndex == 0) {
                Log.e(TAG, "EncodeBookShortTitle: bookTitle == " + bookShortTitle);
                Log.e(TAG, "EncodeBookShortTitle: bookTitle length == " + bookShortTitle.length());
                SparseArray<String> bible = loadShortTitleBibleBooks();
                // Keys are read directly as 1..size(). loadShortTitleBibleBooks() must keep its
                // keys consecutive from 1, otherwise get(i) returns null and length() throws. Keys
                // are tried in ascending order, so the lowest matching key wins.
                for (int i = 1; i <= bible.size(); i++) {
                    String iteratedBook = bible.get(i);
                    if (iteratedBook.length() > bookShortTitle.length()) {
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
                            // This uses the same prefix rule as EncodeBookAlternativeTitle: the
                            // first bookShortTitle.length() - 1 characters must agree, ignoring
                            // case.
                            if (iteratedBook.substring(0, 1).equalsIgnoreCase(bookShortTitle.substring(0, 1))) {
                                boolean verified = false;
                                for (int j = 0; j < bookShortTitle.length(); j++) {
                                    if (iteratedBook.substring(0, j).equalsIgnoreCase(bookShortTitle.substring(0, j))) {
                                        if (j == bookShortTitle.length() - 1) {
                                            Log.e(TAG, "EncodeBookShortTitle: the book was verified");
                                            verified = true;
                                            index = i;
                                        }

                                    } else {
                                        break;
                                    }
                                }
                                if (verified) {
                                    break;
                                }
                            }
                        }
                    } else {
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
                index = alternativeBookIndex;
            }
            return index;
        }
}
