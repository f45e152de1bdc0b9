/*
 * Shows one Bible book as a swipeable pager with one BibleFragment per chapter. Toolbar actions
 * copy the current chapter to the clipboard or open a popup list for jumping to a chapter.
 * onCreate loads the book's chapter texts into the static book Bundle, keyed by chapter number as
 * a string, and both the static pager adapter and the copy action read chapters from it. Pager
 * positions are zero based, so position n shows chapter n + 1 throughout. Picking a chapter in the
 * popup dismisses the popup and, after a short delay, animates the pager to that page.
 */
package com.myApp.mazala.kuakiroho;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class BibleBookContentActivity extends AppCompatActivity {
    public static final String BOOK_INDEX = "bookIndex";
    private static final String TAG = "bibleContent";
    /**
     * The field is static so the static pagerAdapter can reach it; it holds the last book loaded
     * by any instance of this activity.
     */
    private static Bundle book;
    private int bookIndex;
    private int chapterIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_book_layout);
        getSupportFragmentManager();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Without extras, bookIndex stays 0 and book is not reloaded.
            bookIndex = bundle.getInt(BOOK_INDEX);
            Activity activity = this;
            book = BibleActivity.getBookBundle(activity, bookIndex);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        String title = BibleActivity.decodeBookTitle(bookIndex);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(title);
        }

        pagerAdapter pagerAdapter = new pagerAdapter(getSupportFragmentManager(), bookIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // After recreation, the pager returns to the page stored under "pagerCount".
        if(savedInstanceState != null){
            viewPager.setCurrentItem(savedInstanceState.getInt("pagerCount"));
            Log.e(TAG, "onSaveInstanceState:  page retrieved == " + savedInstanceState.getInt("pagerCount"));
            Log.e(TAG, "onSaveInstanceState:  instance state is retrieved");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bible_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId() == R.id.copy){
            performChapterCopy();
            return true;
        }else if(item.getItemId() == R.id.overFlowMenu){
            showPopUpWindow();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    void performChapterCopy(){
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Converts the zero-based page to a chapter number, so page 2 copies chapter 3.
        int current = viewPager.getCurrentItem() + 1;
        ArrayList<String> listOfVerses = BibleFragment.processRawString(this, book.getString(String.valueOf(current)), current);
        String title = BibleActivity.decodeBookTitle(bookIndex);
        // The copied text is the upper-case title and chapter number, then each verse numbered
        // from 1, then a note in Swahili with the store link for this package.
        String toWrite = title.toUpperCase()
                .concat(" " + current)
                .concat("\n\n\n");
        int ins = 0;
        while(ins < listOfVerses.size()){
            toWrite = toWrite.concat((ins + 1) + ". ")
                    .concat(listOfVerses.get(ins))
                    .concat("\n\n");
            ins++;
        }
        String stamp = "Mafungu haya ya Biblia yamenakiliwa Kutoka kwenye programu tumishi ya Kua Kiroho. Unaweza kuipakua kupitia linki ifuatayo : ";
        String downloadLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        toWrite = toWrite.concat(stamp)
                .concat(downloadLink);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(title, toWrite);
        // If the clipboard service is unavailable, nothing is copied and a busy message is shown.
        if(clipboard != null){
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(BibleBookContentActivity.this, title +  " " + current + " imenakiliwa", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(BibleBookContentActivity.this, "System is busy", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPopUpWindow() {
        final PopupWindow window = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.overflow_popup_window, null);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.transparent));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ViewGroup parent = (ViewGroup) (getWindow().getDecorView().getRootView());
        // The popup is half the screen width and sits in the top-right corner, below the status
        // bar.
        int menuWidth = MethodUtils.getDisplayMetrics(this).widthPixels / 2;
        int menuHeight;
        int chapters = BibleActivity.decodeBookChapters(bookIndex);
        final int margin = (int) (MethodUtils.screenDensityScale(this) * 10);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        MaterialCardView cardView = view.findViewById(R.id.card);
        cardView.setStrokeColor(ContextCompat.getColor(this, R.color.bibleColorPrimaryDark));
        bookChaptersAdapter adapter = new bookChaptersAdapter(window, this, bookIndex);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.orangeTint));
        recyclerView.setLayoutManager(linearLayoutManager);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.popupAnimation);
        window.setWidth(menuWidth);
        window.setOutsideTouchable(true);
        window.setContentView(view);
        window.setFocusable(true);

        // Short books get an exact height of one 45-unit row per chapter plus one extra row; with
        // 5 chapters at density 2 that is 90 × 6 = 540 px. The row size is truncated to an int
        // before the multiplication. Books with 8 or more chapters use wrap-content height.
        if(chapters < 8){
            menuHeight = (int) (MethodUtils.screenDensityScale(this) * 45.0f) * (chapters + 1);
            window.setHeight(menuHeight);
        }else{
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // x leaves a margin from the right edge, and y places the popup one margin below the
        // status bar height recorded by LauncherActivity.
        final int x = parent.getWidth() - menuWidth - margin;
        final int y = margin + LauncherActivity.statusBarHeight;
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup close it and are consumed; all other touches pass
                // through to the popup.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    window.dismiss();
                    return true;
                }else {
                    return false;
                }
            }
        });
        window.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Supplies one BibleFragment per chapter, with the page count taken from the book index.
     */
    static class pagerAdapter extends FragmentStatePagerAdapter{
        private final int mChapters;
        private final int mBookIndex;

        pagerAdapter(@NonNull FragmentManager fm, int bookIndex) {
            // With this behavior only the visible chapter fragment is resumed; neighbouring
            // fragments are kept at a lower lifecycle state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mChapters = BibleActivity.decodeBookChapters(bookIndex);
            mBookIndex = bookIndex;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Log.e(TAG, "getItem: position == " + position);
            String ssTitle = BibleActivity.decodeBookTitle(mBookIndex);
            // Empty text is passed when no book is loaded. If the Bundle lacks the chapter key,
            // getString yields null, which is logged below and passed on.
            String verses = "";
            if(book != null){
                verses = book.getString(String.valueOf(position + 1));
            }
            Log.e(TAG, "getItem: verses == null, " + (verses == null));
            return BibleFragment.newInstance(ssTitle, verses, position + 1);
        }

        @Override
        public int getCount() {
            return mChapters;
        }
    }

    /**
     * Lists "Sura ya 1" up to the chapter count in the popup and handles row taps itself.
     */
    static class bookChaptersAdapter extends RecyclerView.Adapter<bookChaptersAdapter.holder> implements View.OnClickListener{
        String data= "Sura ya ";
        private final int mChapters;
        private final int mBookIndex;
        Context mContext;
        PopupWindow window;

        bookChaptersAdapter(PopupWindow window, Context activity, int id){
            mChapters = BibleActivity.decodeBookChapters(id);
            mBookIndex = id;
            mContext = activity;
            this.window = window;
        }

        @NonNull
        @Override
        public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.popup_item, null);
            // Each row is fixed at 45 density units, matching the height computed for short books
            // in showPopUpWindow.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int)(MethodUtils.screenDensityScale(mContext) * 45)));
            return new holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull holder holder, int position) {
            holder.textView.setText(data.concat(String.valueOf(position+1)));
            // The zero-based position is stored as the tag so that onClick can find the target
            // page.
            holder.textView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mChapters;
        }

        @Override
        public void onClick(View view) {
            // The context must be the activity that hosts viewPager and mainFrame, because both
            // views are looked up on it.
            final ViewPager viewPager = ((Activity)mContext).findViewById(R.id.viewPager);
            final FrameLayout frameLayout = ((Activity)mContext).findViewById(R.id.mainFrame);
            final int tagPosition = (int)view.findViewById(R.id.text).getTag();
            window.dismiss();
            Log.d("monthWindow", "onClick: tag == " + tagPosition);
            Handler handler = new Handler();
            // The page change runs 300 ms after the popup is dismissed. A target before the
            // current page uses the backward transition; any other target, including the current
            // page, uses the forward one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(viewPager.getCurrentItem() > tagPosition)
                        MethodUtils.layoutPagerBackTransition(frameLayout, viewPager, tagPosition);
                    else
                        MethodUtils.layoutPagerTransition(frameLayout, viewPager, tagPosition);
                }
            }, 300);
        }

        @SuppressLint("ClickableViewAccessibility")
        class holder extends RecyclerView.ViewHolder{
            TextView textView;
            private holder(View view){
                super(view);
                textView = view.findViewById(R.id.text);
                // The adapter itself is the click listener for every row, so one onClick serves
                // all rows.
                view.setOnClickListener(bookChaptersAdapter.this);
            }
        }
    }

}
