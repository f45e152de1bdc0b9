package com.myApp.mazala.kuakiroho;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BibleActivity extends AppCompatActivity {

    /**
     * Builds a Bundle keyed by 1-based entry numbers as strings. Entry "1" holds the first element
     * of the chapter array.
     */
    private static Bundle load_John_2(Context context){
        Bundle bundle = new Bundle();
        // The count comes from a string resource and must be a plain integer, or parseInt throws
        // NumberFormatException. It must be at least 1 because index 0 is written below.
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yohana_2));
        String verseArr[] = new String[finalVerseNum];
        String chapter1_verses[] = context.getResources().getStringArray(R.array.yohana_2_1);
        verseArr[0] = chapter1_verses[0];
        // Keys run from "1" to String.valueOf(finalVerseNum), one per array slot.
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    private static Bundle load_John_3(Context context){
        Bundle bundle = new Bundle();
        // Uses the same count rule and key layout as load_John_2.
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yohana_3));
        String verseArr[] = new String[finalVerseNum];
        String chapter2_verses[] = context.getResources().getStringArray(R.array.yohana_3_1);

        verseArr[0] = chapter2_verses[0];
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    private static Bundle load_Jude(Context context){
        Bundle bundle = new Bundle();
        // Uses the same count rule and key layout as load_John_2.
        int finalVerseNum = Integer.parseInt(context.getString(R.string.yuda));
        String verseArr[] = new String[finalVerseNum];
        String chapter3_verses[] = context.getResources().getStringArray(R.array.yuda_1);

        verseArr[0] = chapter3_verses[0];
        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }

    private static Bundle load_Revelation(Context context){
        Bundle bundle = new Bundle();
        // The parsed count must be at least 22 because indices 0 to 21 are written below. Each of
        // the 22 chapter arrays must hold at least one element.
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


        // Slot n takes the first element of chapter array n+1, so key "3" ends up holding
        // ufunuo_3[0].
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

        for (int j = 0; j < finalVerseNum; j++) {
            bundle.putString(String.valueOf(j + 1), verseArr[j]);
        }

        return bundle;
    }



    /**
     * Returns a new 27-entry array on each call, in book order, with index 0 as the first New
     * Testament book.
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
     * Returns a new 39-entry array on each call, in book order, with index 0 as the first Old
     * Testament book.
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
     * Lists either the 39 Old Testament or the 27 New Testament books. A click starts
     * BibleBookContentActivity with the book's combined index in the "bookIndex" extra.
     */
    static class TestamentBooksAdapter extends RecyclerView.Adapter<TestamentBooksAdapter.holderView> implements View.OnClickListener {
        private final int mBooksCount;
        private final Context mContext;

        TestamentBooksAdapter(Context context, int count) {
            mBooksCount = count;
            mContext = context;
        }

        class holderView extends RecyclerView.ViewHolder {
            TextView indexText;
            TextView textView;

            private holderView(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                itemView.setOnClickListener(TestamentBooksAdapter.this);
            }
        }

        @Override
        public holderView onCreateViewHolder(ViewGroup parent, int viewType) {
            // The margin is ten times the density scale, truncated to whole pixels, so a scale of
            // 2.75 gives 27 px. The bottom margin is 0, so rows are spaced only by their top
            // margins.
            int screenDensity = (int) (MethodUtils.screenDensityScale(mContext) * 10);
            RecyclerView.LayoutParams itemLayoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(screenDensity, screenDensity, screenDensity, 0);

            // The view is inflated without a parent, so the layout root's XML params are not
            // applied. The params are set explicitly on the next line.
            View view = View.inflate(mContext, R.layout.navigation_item_layout, null);
            view.setLayoutParams(itemLayoutParams);

            return new holderView(view);
        }

        @Override
        public void onBindViewHolder(holderView holder, int position) {
            String titleString;
            // A count of exactly 39 selects the Old Testament and any other count is treated as
            // the New Testament. Tags are 1-based across both lists, so New Testament position 0
            // is tagged 40 and position 26 is tagged 66.
            if (mBooksCount == 39) {
                int holderIndex = position + 1;
                titleString = decodeBookTitle(holderIndex);
                holder.textView.setTag(holderIndex);
            }else {
                // New Testament book indices follow the 39 Old Testament ones
                int holderIndex = (position + 1) + 39;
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
            TextView theTextView = view.findViewById(R.id.text);

            // The tag set in onBindViewHolder is a boxed Integer, so this unboxing cast only works
            // on rows bound by this adapter.
            final int bookIndex = (int) theTextView.getTag();

            // The adapter's context must be an Activity, or this cast throws ClassCastException.
            final Activity activity = (Activity) mContext;
            Log.e("Bible", "run: layoutPagerTransition animation is executed" );
            Intent intent = new Intent(activity,BibleBookContentActivity.class);

            intent.putExtra("bookIndex", bookIndex);

            activity.startActivity(intent);
        }
    }

    /**
     * Lists chapters 1 to mChapters of a single book, one row per chapter.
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
            // Uses the same margin rule as TestamentBooksAdapter: ten times the density scale,
            // truncated, with no bottom margin.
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
            // Chapter numbers shown and tagged are 1-based, so position 0 shows "Sura ya 1".
            int holderIndex = position + 1;
            String chapterString = "Sura ya " + holderIndex;

            holder.textView.setTag(holderIndex);
            holder.textView.setText(chapterString);
        }

        @Override
        public int getItemCount() {
            return mChapters;
        }

        @Override
        public void onClick(View view) {
            TextView theTextView = view.findViewById(R.id.text);

            final int chapterIndex = (int) theTextView.getTag();
        }
    }

    static class OurPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        OurPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment reaches RESUMED. Off-screen pages stay at STARTED
            // at most.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFrag(Fragment fragment){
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

            // Page 0 always gets the Old Testament title, so that fragment must be added first.
            // Every other page gets the New Testament title.
            if (position == 0) return "AGANO LA KALE";
            else return "AGANO JIPYA";
        }
    }

    public static class TestamentFragment extends Fragment {
        private static final String KEY = "key";

        private FrameLayout outerLayout;

        private Activity mActivity;
        private String mString;
        /**
         * The key travels in the fragment arguments, so it comes back when the system recreates
         * the fragment.
         */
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

            if(getArguments() != null) {
                Bundle intentBundle = getArguments();

                mString = intentBundle.getString(KEY);
            }

            // mActivity stays null if the fragment is not attached yet. It is later passed as the
            // Context for the layout manager and the adapter.
            if (getLifecycleActivity() != null) {
                mActivity = getLifecycleActivity();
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
            // mString is set only from the arguments in onCreate, so a fragment built without
            // newInstance leaves it null and this call throws. The match ignores case, and any
            // other key gives the 27-book list.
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

    public static class BookFragment extends Fragment{
        private static final String BOOK_INDEX = "bookIndex";
        private static final String POSITION = "position";

        private Activity mActivity;

        private int bookIndex;
        private int mPosition;

        /**
         * bookIndex uses the combined 1-based numbering set by TestamentBooksAdapter: 1 to 39 for
         * the Old Testament and 40 to 66 for the New Testament.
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

            if (getLifecycleActivity() != null) {
                mActivity = getLifecycleActivity();
            }

            // Without arguments, both bookIndex and mPosition stay 0.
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
            String title = decodeBookTitle(bookIndex);
            int chapters = decodeBookChapters(bookIndex);

            TextView collapsingTitle = rootView.findViewById(R.id.titleCollapsed);
            TextView expandedTitle = rootView.findViewById(R.id.titleExpanded);

            collapsingTitle.setText(title);
            expandedTitle.setText(title);

            LinearLayoutManager booksLayoutManager = new LinearLayoutManager(mActivity,
                    RecyclerView.VERTICAL, false);

            RecyclerView mRecyclerView = rootView.findViewById(R.id.datesRecycler);
            bookChaptersAdapter adapter = new bookChaptersAdapter(mActivity,chapters, mPosition);

            mRecyclerView.setAdapter(adapter);

            mRecyclerView.setLayoutManager(booksLayoutManager);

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
     * Drawer list of book titles. bookPageIndices[i] is the pager page for title i, so it needs at
     * least as many entries as mData.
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
         * Both arrays are replaced before the full refresh, which keeps the position-to-page
         * mapping in step with the titles.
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
            RecyclerView.LayoutParams heightParams = new RecyclerView.
                    LayoutParams(matchParent, (int) (MethodUtils.screenDensityScale(mContext) * 45));

            view.setLayoutParams(heightParams);

            return new TestamentTitlesAdapter.viewHolder(view);
        }

        @Override
        public void onBindViewHolder(TestamentTitlesAdapter.viewHolder holder, int position) {
            String title = mData[position];
            Log.e("tag", "onBindViewHolder: title == " + title);
            Log.e("tag", "onBindViewHolder: position == " + position);

            holder.title.setText(title);
        }


        @Override
        public int getItemCount() {
            Log.d("tag", "getItemCount: ItemCount == " + mData.length);
            return mData.length;
        }

        class viewHolder extends RecyclerView.ViewHolder {
            TextView title;

            viewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.text);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final int pagerIndex = bookPageIndices[getAdapterPosition()];
                        // The ViewPager is looked up inside drawer_layout, so it must be a
                        // descendant of the drawer in the Activity's layout.
                        final DrawerLayout mDrawer = ((Activity) view.getContext()).
                                findViewById(R.id.drawer_layout);

                        // Jump to the page of the selected book, then close the drawer
                        ViewPager pager = mDrawer.findViewById(R.id.viewPager);
                        // Passing false jumps straight to the page without the smooth-scroll
                        // animation.
                        pager.setCurrentItem(pagerIndex,false);


                        // Handler() binds to the click's thread, which is the main thread. The
                        // drawer closes 200 ms after the page switch has been requested.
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
