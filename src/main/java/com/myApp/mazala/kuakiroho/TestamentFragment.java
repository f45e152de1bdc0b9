/*
 * Shows one testament as a ViewPager of pages built from a Bundle of books, where each book is a
 * Bundle of chapter texts. onCreate reads the arguments and precomputes three tables: the page of
 * each book's title card, the chapter count of each book and the total page count. The pager
 * adapter then uses those tables to map each position to an entry card, a book card, a chapter
 * page or an exit card. The entry card lists the books in a RecyclerView through
 * TestamentBooksAdapter and picks 39 or 27 rows from its title.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class TestamentFragment extends Fragment {
    private static final String TAG = "testament";
    private static final String TESTAMENT = "testament";
    private static final String TESTAMENT_TYPE = "testamentType";

    /**
     * Per instance, so each fragment keeps the tables its own onCreate sets. chapterIndices[i]
     * holds the chapter count of book i+1.
     */
    private int[] chapterIndices;
    /**
     * Pager position of each book's title card. Entry i belongs to book i+1, and it stays 0 if
     * that book's key is missing.
     */
    private int[] spacePageIndices;
    /**
     * Counts the entry card, one card per book, every chapter page and the exit card; getCount
     * returns this value.
     */
    private int totalNoOfPages;

    private Activity mActivity;

    /**
     * Books are keyed "1", "2", and so on, and each book is a Bundle whose keys "1", "2", and so
     * on map to chapter text Strings. Every loop here assumes the keys run consecutively from "1"
     * up to the bundle's size.
     */
    private Bundle testamentBundle;
    /**
     * Compared case-insensitively with "oldTestament". Any other value is handled as the other
     * testament, whose book numbers are offset by 39.
     */
    private String testamentType;

    /**
     * Packs the testament bundle and its type into the fragment arguments, which Android keeps
     * when it recreates the fragment, so onCreate can read them back.
     */
    public static TestamentFragment newInstance(Bundle bundle, String testamentType){
        TestamentFragment testament = new TestamentFragment();
        Bundle args = new Bundle();
        args.putString(TESTAMENT_TYPE, testamentType);
        args.putBundle(TESTAMENT, bundle);
        testament.setArguments(args);
        return testament;
    }


    // constructor
    public TestamentFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            testamentBundle = getArguments().getBundle(TESTAMENT);
            testamentType = getArguments().getString(TESTAMENT_TYPE);
        }
        if ((getActivity()) != null) {
            mActivity = getActivity();
        }

        // INIT CHAPTER INDICES AND SPACE PAGE INDICES
        chapterIndices = new int[testamentBundle.size()];
        spacePageIndices = calculateSpacePageIndices();

        // Also fills chapterIndices as a side effect, so it must run after that array is
        // allocated. getItem reads all three tables for every position.
        totalNoOfPages = calculateTotalNoOfPages();
    }


    /**
     * The adapter uses the child fragment manager, so the page fragments belong to this fragment's
     * lifecycle rather than the activity's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // * inflate the fragment layout
        View view = inflater.inflate(R.layout.fragment_old_testament, container, false);

        // * create the pager adapter object.
        pagerAdapter adapter = new pagerAdapter(getChildFragmentManager());

        // * instantiate the viewPager object.
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        // * set the pager adapter to the viewPager object.
        viewPager.setAdapter(adapter);


        return view;
    }


    /**
     * Sums the size of each book Bundle as its chapter count and records each count in
     * chapterIndices at the same time. Example: two books of 3 and 2 chapters give 1 entry card +
     * 2 book cards + 5 chapters + 1 exit card = 9 pages.
     */
    private int calculateTotalNoOfPages() {
        int noOfBooks = testamentBundle.size();
        int totalNoOfChapters = 0;
        // GET TOTAL NO. OF CHAPTERS (IN THE TESTAMENT)
        for (int i = 0; i < noOfBooks; i++) {
            // Book keys are 1-based while the arrays are 0-based, hence i + 1.
            Bundle currentBook = testamentBundle.getBundle(String.valueOf(i + 1));
            if (currentBook != null) {
                totalNoOfChapters += currentBook.size();
                chapterIndices[i] = currentBook.size();
            }
        }

        int enterSpaceCard = 1;
        int exitSpaceCard = 1;
        return enterSpaceCard + noOfBooks + totalNoOfChapters + exitSpaceCard;
    }

    /**
     * Each book's card comes after the entry card, the earlier books' cards and all their
     * chapters, so its position is the chapters before book i plus i + 1. For books of 3 and 2
     * chapters, book 1's card is at 0 + 1 = 1 and book 2's is at 3 + 2 = 5, so pages 2 to 4 hold
     * book 1's chapters.
     */
    private int[] calculateSpacePageIndices() {
        int noOfBooks = testamentBundle.size();
        int[] spacePageIndices = new int[noOfBooks];
        // INIT SPACE PAGE INDICES
        int totalNoOfChapters = 0;
        for (int i = 0; i < noOfBooks; i++) {
            Bundle currentBook = testamentBundle.getBundle(String.valueOf(i + 1));
            if (currentBook != null) {
                spacePageIndices[i] = (totalNoOfChapters + (i + 1));
                // Added only after the index is taken, so the current book's own chapters come
                // after its card.
                totalNoOfChapters += currentBook.size();
            }
        }
        return spacePageIndices;
    }


    /**
     * Lists book titles on the entry card. Row position p is book p + 1, shifted by 39 unless the
     * count is exactly 39.
     */
    static class TestamentBooksAdapter extends RecyclerView.Adapter<TestamentBooksAdapter.holderView>
            implements View.OnClickListener{

        private final int mBooksCount;

        private final Context mContext;

        private final int[] bookPageIndices;

        TestamentBooksAdapter(Context context, int booksCount, int[] pageIndices){
            bookPageIndices = pageIndices;
            mBooksCount = booksCount;
            mContext = context;
        }

        @NonNull
        @Override
        public TestamentBooksAdapter.holderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // initialize view
            int margin = (int) (10 * (MethodUtils.screenDensityScale(mContext)));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, 0);
            // Inflating with a null parent drops the layout's own layout_ attributes, so the
            // params above are set explicitly.
            View view = View.inflate(mContext, R.layout.navigation_item_layout, null);
            view.setLayoutParams(params);

            return new holderView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull holderView holder,  int position) {
            // With 39 rows, position 0 is book 1; with any other count, position 0 is book 40,
            // which matches the offset getItem applies to book cards.
            String bookTitle = mBooksCount == 39 ?
                    BibleActivity.decodeBookTitle(position + 1) :
                    BibleActivity.decodeBookTitle(position + 1+ 39);

            // onClick reads this tag back from the clicked row's text view.
            holder.textView.setTag(position);
            holder.textView.setText(bookTitle);
        }

        @Override
        public int getItemCount() {
            return mBooksCount;
        }

        @Override
        public void onClick(View view) {
            TextView textView = view.findViewById(R.id.text);
            int itemIndex = (int) textView.getTag();

            Activity activity = (Activity) mContext;

            Log.e(TAG, "run: layoutPagerTransition animation is executed");

        }

        class holderView extends RecyclerView.ViewHolder{
            TextView textView, indexText;

            private holderView(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                // The whole row forwards clicks to the adapter, and onClick then finds the text
                // view inside it.
                itemView.setOnClickListener(TestamentBooksAdapter.this);
            }
        }
    }

    /**
     * Entry card: shows the testament title and the book list, and keeps its outer layout's
     * visibility across recreation.
     */
    public static class FirstFragment extends Fragment{
        private String mString;
        private FrameLayout outerLayout;

        private Activity mActivity;

        private int[] pageIndices;

        public static FirstFragment newInstance(String key, int[] indices){
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putIntArray("pageIndices", indices);
            FirstFragment fragment = new FirstFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mString = getArguments().getString("key");
                pageIndices = getArguments().getIntArray("pageIndices");
            }

            if ((getActivity()) != null) {
                mActivity = getActivity();
            }

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // init layout view
            View view = inflater.inflate(R.layout.fragment_layout_bible_testament, container, false);
            // init TextView
            TextView title = view.findViewById(R.id.title);
            title.setText(mString);

            RecyclerView recyclerView = view.findViewById(R.id.booksRecycler);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL,
                    false);

            // The row count follows the title: 39 when it equals the bible1 string ignoring case,
            // otherwise 27.
            if (mString.equalsIgnoreCase(getString(R.string.bible1))){
                recyclerView.setAdapter(new TestamentBooksAdapter(mActivity, 39, pageIndices));
            } else{
                recyclerView.setAdapter(new TestamentBooksAdapter(mActivity, 27, pageIndices));
            }
            recyclerView.setLayoutManager(layoutManager);

            // get ref to the outer linear layout
            outerLayout = view.findViewById(R.id.layout);

            // Runs only on recreation. If the key was never stored, getInt yields 0, which is
            // View.VISIBLE.
            if (savedInstanceState != null){
                // get visibilities of the widgets
                int layoutVisibility = savedInstanceState.getInt("outerLayoutVisibility");
                // set visibilities to stored values
                outerLayout.setVisibility(layoutVisibility);
            }

            return view;
        }


        /**
         * Saves the current visibility so onCreateView can restore it when the fragment is
         * recreated.
         */
        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);

            int outerLayoutVisibility = outerLayout.getVisibility();

            // store data items
            outState.putInt("outerLayoutVisibility", outerLayoutVisibility);
        }
    }



    /**
     * Non-static, so getItem can read the outer fragment's tables and bundle directly.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
     */
    class pagerAdapter extends FragmentStatePagerAdapter {

        pagerAdapter(FragmentManager manager) {
            super(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Checks positions in a fixed order: the last position, position 0, the book cards, and
         * only then chapter pages, so the chapter arithmetic never sees a card position.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == (totalNoOfPages - 1)){
                return LastFragment.newInstance("");
            }

            // return enter space card
            if (position == 0){
                if (testamentType.equalsIgnoreCase("oldTestament")){
                    return FirstFragment.newInstance(getString(R.string.bible1), spacePageIndices);
                }else{
                    return FirstFragment.newInstance(getString(R.string.bible2), spacePageIndices);
                }
            }

            // return book card
            int bookPosition, pageIndex;

            // TEST FOR A BOOK CARD
            for (int i = 0; i < spacePageIndices.length; i++) {
                // A book card gets the 1-based book number, offset by 39 for the non-old
                // testament, plus its pager position.
                if (position == spacePageIndices[i]) {
                    if (testamentType.equalsIgnoreCase("oldTestament")) {
                        return BibleActivity.BookFragment.newInstance(i + 1, position);
                    } else {
                        return BibleActivity.BookFragment.newInstance(i + 1 + 39, position);
                    }
                }
            }

            bookPosition = 0; pageIndex = 0;

            // TEST IF THE CURRENT POSITION IS LARGER THAN THE LAST SPACE PAGE INDEX AND HANDLE IT
            for (int i = 0; i < spacePageIndices.length; i++) {
                // Looks for the first book card past this position, because the chapter belongs to
                // the book before that card. The else branch is reached only with i of at least 1,
                // since spacePageIndices[0] is 1 when book "1" exists and positions 0 and 1 have
                // already returned.
                if (spacePageIndices[i] < position) {
                    // Past the last book card, the page belongs to the last book, and its chapter
                    // is the distance from that card. With cards at 1 and 5, position 7 gives book
                    // 2, chapter 7 - 5 = 2.
                    if (i == spacePageIndices.length - 1) {
                        bookPosition = spacePageIndices.length;
                        pageIndex = position - spacePageIndices[i];
                        break;
                    }
                    continue;
                }else {
                    Log.e(TAG, "getItem: bookPosition == " + i);
                    Log.e(TAG, "getItem: chapterIndices == " + chapterIndices[i - 1]);
                    Log.e(TAG, "getItem: spacePageIndices == " + spacePageIndices[i]);

                    bookPosition = i;
                    // Counts back from the next card. With cards at 1 and 5 and 3 chapters in book
                    // 1, position 3 gives 3 - (5 - 3) + 1 = 2, which is chapter 2 of book 1.
                    pageIndex = (chapterIndices[i - 1] - (spacePageIndices[i] - position)) + 1;
                    break;
                }
            }


            // init bible-verses object
            String verses = "";
            Log.e(TAG, "getItem: modifiedPosition == " + pageIndex);
            Log.e(TAG, "getItem: position == " + position);

            // bookPosition is already the 1-based book key here. If the book Bundle is missing,
            // the initial default stays; if the chapter key is missing, getString returns null,
            // which the log below reports.
            Bundle verseContent = testamentBundle.getBundle(String.valueOf(bookPosition));
            if (verseContent != null){
                verses = verseContent.getString(String.valueOf(pageIndex));
            }

            String bookTitle;
            if (testamentType.equalsIgnoreCase("oldTestament")){
                // The title uses the same 39 offset as the book cards, so chapter pages and cards
                // name the same book.
                bookTitle = BibleActivity.decodeBookTitle(bookPosition);
            } else{
                bookTitle = BibleActivity.decodeBookTitle(bookPosition + 39);
            }

            Log.e(TAG, "getItem: verses == null, " +
                    (verses == null));
            return BibleFragment.newInstance(bookTitle, verses, pageIndex);
        }

        @Override
        public int getCount() {
            return totalNoOfPages;
        }
    }
}
