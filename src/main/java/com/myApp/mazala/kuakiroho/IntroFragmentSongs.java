/*
 * Shows the hymn list plus a search mode that finds hymns by title words or by printed hymn
 * number. The main list uses SongsAdapter. Tapping the floating button slides that list and the
 * intro view away and reveals the search field and a second list. Each text change runs
 * TitlesFilter, which builds HymnData rows off the UI thread from the titles array and
 * LauncherActivity.hymnalBundle and hands them to hymnalSearchAdapter. That adapter pads the
 * results with a spacer row at each end, highlights matching title text, and opens SongsActivity
 * at the tapped row's position.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;
import java.util.List;

public class IntroFragmentSongs extends Fragment implements Filterable {

    /**
     * Titles from R.array.nyimbo, reloaded in every onCreate; being static, all instances share
     * the last loaded copy. An index here is a hymn's position, and position p pairs with bundle
     * key "namba" + (p + 1).
     */
    private static String [] hymnalTitles;
    private AppCompatEditText inputText;
    /**
     * Created in onCreateView, the same place the text watcher is attached, so typing cannot reach
     * the filter before this exists.
     */
    private hymnalSearchAdapter searchAdapter;
    /**
     * Made lazily by getFilter and reused for every keystroke.
     */
    private TitlesFilter titlesFilter;
    /**
     * Stays null if onCreate ran without an activity, which is why the keyboard calls in onResume
     * and fabClick check it first.
     */
    private InputMethodManager imm;
    private Activity mActivity;
    /**
     * Kept so onDestroy can cancel the search button's entrance animation.
     */
    private AnimatorSet mainAnimator;


    public IntroFragmentSongs(){
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides along the Y axis, forward on entering and backward on returning.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));

        hymnalTitles = getResources().getStringArray(R.array.nyimbo);

        // mActivity and imm are filled only here; without an activity both stay null and the
        // adapters built later receive a null context.
        if (getActivity() != null){
            mActivity = getActivity();
            imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView =  inflater.inflate(R.layout.main_fragment_songs, container, false);

        RecyclerView mRecycler = mView.findViewById(R.id.recycler);
        RecyclerView mSearchRecycler = mView.findViewById(R.id.searchRecycler);

        ConstraintLayout mHymnalLayout = mView.findViewById(R.id.hymnalLayout);
        inputText = mView.findViewById(R.id.inputText);
        View mDateView = mView.findViewById(R.id.textIntro);


        // Every edit reruns the shared filter with the full current text; clearing the field
        // yields null results, which empties the search list.
        inputText.addTextChangedListener(new TextWatcher() {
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

        // This is the only place the keyboard is hidden; the scroll listener below and a row click
        // both trigger it by clearing focus.
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        //This is make sure the keyboard is hide when we scroll the  search result
        //Because the keyboard are already visible when we start scrolling the list.
        mSearchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    inputText.clearFocus();
                }
            }
        });

        // Each RecyclerView gets its own layout manager, since one cannot be attached to two
        // lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);


        mRecycler.setAdapter(new SongsAdapter(mActivity));
        mRecycler.setLayoutManager(linearLayoutManager);

        // Kept in a field because the filter writes both the search text and the results into it.
        searchAdapter = new hymnalSearchAdapter(mActivity);
        mSearchRecycler.setLayoutManager(searchLayoutManager);
        mSearchRecycler.setAdapter(searchAdapter);

        FloatingActionButton fab = mView.findViewById(R.id.searchButton);
        // The button gets the two views it slides out, the search list it reveals and the input it
        // focuses when the animation ends.
        fab.setOnClickListener(new fabClick(mDateView, mRecycler, mSearchRecycler, inputText));

        // Starts at zero scale so the posted animation can pop the button in.
        fab.setScaleX(0);
        fab.setScaleY(0);
        // Posting defers the animation until the button is attached and laid out.
        fab.post(new Runnable() {
            @Override
            public void run() {
                // Four chained steps make a bounce: 0 up to 1.5, down to 0.25, up to 1.25, then
                // settling at 1.0.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.5f);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        fab.setScaleX(f);
                        fab.setScaleY(f);
                    }
                });

                ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.5f, .25f);
                valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        fab.setScaleX(f);
                        fab.setScaleY(f);
                    }
                });
                ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(.25f, 1.25f);
                valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        fab.setScaleX(f);
                        fab.setScaleY(f);
                    }
                });
                ValueAnimator valueAnimator4 = ValueAnimator.ofFloat(1.25f, 1.0f);
                valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        fab.setScaleX(f);
                        fab.setScaleY(f);
                    }
                });


                AnimatorSet animatorSetA = new AnimatorSet();
                AnimatorSet animatorSetB = new AnimatorSet();

                // B plays step three then four, A plays step one then two, and the main set plays
                // A then B.
                animatorSetB.play(valueAnimator4).after(valueAnimator3);

                animatorSetA.play(valueAnimator2).after(valueAnimator);

                mainAnimator = new AnimatorSet();
                // An interpolator set on an AnimatorSet is pushed to each child, so every step
                // eases in and out on its own.
                mainAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mainAnimator.play(animatorSetB).after(animatorSetA);
                mainAnimator.setStartDelay(300);
                // On an AnimatorSet this duration is applied to every child animation, so each of
                // the four steps lasts 250 ms and the bounce takes about one second after the 300
                // ms delay.
                mainAnimator.setDuration(250);

                mainAnimator.start();

            }
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(Lesson.TAG, "onResume: inputText.requestFocus() == " + inputText.requestFocus());
        // On return, focus goes back to the search field, and the keyboard is requested only if
        // focus was granted and imm exists.
        if (inputText.requestFocus()){
            Log.e(Lesson.TAG, "onResume: input manager is null == " + (imm == null));
            if (imm != null){
                imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animator only exists once the posted fab animation has run
        if (mainAnimator != null && mainAnimator.isRunning()){
            mainAnimator.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread; reusing
     * one instance lets a newer request replace one still waiting.
     */
    @Override
    public Filter getFilter() {
        if (titlesFilter == null){
            titlesFilter = new TitlesFilter();
        }
        return titlesFilter;
    }

    private class TitlesFilter extends Filter {

        /**
         * Text that parses as a whole number is matched against printed hymn numbers, and any
         * other non-empty text against titles; empty text returns null values with a count of
         * zero.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            final FilterResults filterResults = new FilterResults();

            Log.e(Lesson.TAG, "performFiltering:  charSequence == " + constraint );
            Log.e(Lesson.TAG, "performFiltering:  charSequence size == " + constraint.length());

            // Stored before searching so binding knows whether to highlight: a number turns
            // highlighting off and keeps the last word searched.
            searchAdapter.setSearchText(constraint.toString());

            if (constraint != null && constraint.length() != 0){

                List<HymnData> filteredData = new ArrayList<>();
                int temple;
                try {
                    // Integer.valueOf throws for anything that is not a whole number, which sends
                    // control to the title search in the catch block, so "12" searches numbers
                    // while "12a" or " 12" searches titles.
                    int numberSearch = Integer.valueOf(constraint.toString());
                    // Printed numbers 26 and 131 each belong to two entries and are handled in the
                    // else branch; any other number returns at most one entry.
                    if (numberSearch != 26 && numberSearch != 131){

                        for(temple = 0; temple < hymnalTitles.length; temple++) {
                            // Positions are zero-based but bundle keys count from 1, so position 0
                            // reads "namba1".
                            int hymnNumber = temple + 1;

                            String[] stringArray = LauncherActivity.hymnalBundle
                                    .getStringArray("namba" + hymnNumber);

                            if (stringArray != null){
                                // The hymn is matched by the printed label in element 0 of its
                                // bundle array, not by its position.
                                String hymnNumberString = stringArray[0];
                                // Without stripping the letter suffix, a label such as "26a" would
                                // make Integer.valueOf throw mid-scan and divert the whole search
                                // to titles.
                                if (hymnNumberString.equalsIgnoreCase("26a")
                                        || hymnNumberString.equalsIgnoreCase("26b")){
                                    hymnNumberString = "26";
                                }else if (hymnNumberString.equalsIgnoreCase("131a")
                                        || hymnNumberString.equalsIgnoreCase("131b")){
                                    hymnNumberString = "131";
                                }

                                int hymnN = Integer.valueOf(hymnNumberString);
                                if (hymnN == numberSearch) {

                                    HymnData hymnData = new HymnData();
                                    hymnData.hymnTitle = hymnalTitles[temple];
                                    hymnData.hymnNumber = hymnNumberString;
                                    hymnData.hymnPosition = temple;
                                    filteredData.add(hymnData);

                                    Log.e(Lesson.TAG, "performFiltering: hymnData.hymnTitle == " + hymnData.hymnTitle);
                                    Log.e(Lesson.TAG, "performFiltering: hymnData.hymnNumber == " + hymnData.hymnNumber );
                                    // The scan stops at the first entry carrying this number.
                                    break;
                                }
                            }
                        }

                    } else {
                        // 26 yields the entries at positions 25 and 26 (keys "namba26" and
                        // "namba27"), each shown with its own stored label rather than a
                        // normalized one.
                        if (numberSearch == 26){
                            String[] stringArray1 = LauncherActivity.hymnalBundle.getStringArray("namba26");
                            String[] stringArray2 = LauncherActivity.hymnalBundle.getStringArray("namba27");

                            if (stringArray1 != null){
                                HymnData hymnData = new HymnData();
                                hymnData.hymnTitle = hymnalTitles[25];
                                hymnData.hymnNumber = stringArray1[0];
                                hymnData.hymnPosition = 25;
                                filteredData.add(hymnData);
                                Log.e(Lesson.TAG, "performFiltering: hymnData1.hymnTitle == " + hymnalTitles[25]);
                                Log.e(Lesson.TAG, "performFiltering: hymnData1.hymnNumber == " + stringArray1[0] );
                            }

                            if (stringArray2 != null){
                                HymnData hymnData = new HymnData();
                                hymnData.hymnTitle = hymnalTitles[26];
                                hymnData.hymnNumber = stringArray2[0];
                                hymnData.hymnPosition = 26;
                                filteredData.add(hymnData);

                                Log.e(Lesson.TAG, "performFiltering: hymnData2.hymnTitle == " + hymnalTitles[26]);
                                Log.e(Lesson.TAG, "performFiltering: hymnData2.hymnNumber == " + stringArray2[0] );
                            }

                        }else {
                            // Any number reaching here is 131, which yields positions 131 and 132
                            // (keys "namba132" and "namba133").
                            String[] stringArray1 = LauncherActivity.hymnalBundle.getStringArray("namba132");
                            String[] stringArray2 = LauncherActivity.hymnalBundle.getStringArray("namba133");

                            if (stringArray1 != null){
                                HymnData hymnData = new HymnData();
                                hymnData.hymnTitle = hymnalTitles[131];
                                hymnData.hymnNumber = stringArray1[0];
                                hymnData.hymnPosition = 131;
                                filteredData.add(hymnData);
                            }

                            if (stringArray2 != null){
                                HymnData hymnData = new HymnData();
                                hymnData.hymnTitle = hymnalTitles[132];
                                hymnData.hymnNumber = stringArray2[0];
                                hymnData.hymnPosition = 132;
                                filteredData.add(hymnData);
                            }
                        }
                    }

                }catch (NumberFormatException e){
                    //Comare the tile to the search text
                    for ( temple = 0; temple < hymnalTitles.length; temple++){

                        // Case-insensitive substring match over every title, kept in position
                        // order: "lord" matches any title containing "LORD" or "Lord".
                        String title = hymnalTitles[temple];
                        int hymnNumber = temple + 1;

                        if (title != null) {
                            if (title.toUpperCase().contains(constraint.toString().toUpperCase())) {

                                // A matching title with no bundle entry is left out of the
                                // results.
                                String[] stringArray = LauncherActivity.hymnalBundle.getStringArray("namba" + hymnNumber);

                                if (stringArray != null){
                                    HymnData hymnData = new HymnData();
                                    hymnData.hymnTitle = title;
                                    hymnData.hymnNumber = stringArray[0];
                                    hymnData.hymnPosition = temple;
                                    filteredData.add(hymnData);
                                }
                            }
                        }
                    }
                    e.printStackTrace();
                }

                // Results go out as a plain HymnData array that publishResults casts back; no
                // matches gives a zero-length array, not null.
                HymnData [] hymnData = new HymnData[filteredData.size()];

                for (int i = 0; i < filteredData.size(); i++){
                    hymnData[i] = filteredData.get(i);
                }

                filterResults.values = hymnData;
                filterResults.count = filteredData.size();

                Log.e(Lesson.TAG, "performFiltering: filteredData.size() == " + filteredData.size());
            }else {
                // Null values make publishResults clear the adapter completely instead of showing
                // just the two spacer rows.
                filterResults.values = null;
                filterResults.count = 0;
            }


            return filterResults;
        }

        /**
         * Runs on the UI thread. A zero-length array still gives the list two spacer rows while
         * null empties it, and every path ends with a full refresh.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null){
                Log.d("tag", "publishResults: filterResults.count == " + results.count);
                try {
                    HymnData[] vals = (HymnData[]) results.values;
                    searchAdapter.mData = vals;
                }catch (ClassCastException e){
                    e.printStackTrace();
                }
            }else {
                searchAdapter.mData = null;
            }

            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows are laid out as spacer, one row per HymnData, spacer: with 3 results getItemCount is 5
     * and positions 1 to 3 read mData[0] to mData[2], hence the position - 1 lookups.
     */
    public class hymnalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        /**
         * Replaced as a whole by publishResults; null means there are no results to show.
         */
        HymnData[] mData;
        /**
         * True when the last search text was a number, in which case searchText still holds the
         * previous word.
         */
        private boolean searchTextIsInteger = false;
        private String searchText = "";

        hymnalSearchAdapter(Context context){
            mContext = context;
        }

        /**
         * Numeric text only sets the flag and leaves searchText as it was; any other text,
         * including an empty string, replaces it.
         */
        public void setSearchText(String text){
            try{
                Integer.valueOf(text);
                searchTextIsInteger = true;
            }catch (NumberFormatException e){
                searchText = text;
                searchTextIsInteger = false;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 1011 is the view type of the spacer rows at both ends of the list
            if (viewType == 1011){
                View view = new View(mContext);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        (int) (30 * MethodUtils.screenDensityScale(mContext)));
                view.setLayoutParams(params);
                return new spaceHolder(view);

            }else {
                // Inflated without a parent, so explicit RecyclerView layout params set full width
                // and wrapped height.
                View view = View.inflate(mContext, R.layout.songs_list_view, null);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                return new viewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

           Log.e(Lesson.TAG, "onBindViewHolder: (holder instanceof  viewHolder) == " + (holder instanceof viewHolder));
           Log.e(Lesson.TAG, "onBindViewHolder: searchTextIsInteger == " + searchTextIsInteger);

           if ( holder instanceof viewHolder){
               // Titles are highlighted only for word searches; a number search shows plain
               // titles.
               if (!searchTextIsInteger){
                   ((viewHolder) holder).text.setText(setHighlightedText(mData[position -1].hymnTitle));
                   ((viewHolder) holder).index.setText(mData[position -1].hymnNumber);
               } else {
                   ((viewHolder) holder).text.setText(mData[position -1].hymnTitle);
                   ((viewHolder) holder).index.setText(mData[position -1].hymnNumber);
                   Log.e(Lesson.TAG, "onBindViewHolder: title text" + ((viewHolder) holder).text.getText().toString());
                   Log.e(Lesson.TAG, "onBindViewHolder: hymn number" + ((viewHolder) holder).index.getText().toString());
               }

           }

            recyclerItemBindingAnimation(holder.itemView);

        }

        /**
         * Colours every case-insensitive occurrence of searchText, overlaps included: searching
         * "aa" in "Baaa" sets spans over 1 to 3 and 2 to 4. For each start whose character matches
         * the first search character, characters are compared one by one, breaking at the first
         * mismatch, and reaching the last one sets the span. An empty searchText leaves the title
         * unstyled.
         */
        private SpannableString setHighlightedText(String text){
            SpannableString spannableString = new SpannableString(text);
            int highliteColor = ContextCompat.getColor(mContext, R.color.hymnColorPrimary);

            for (int i = 0; i < text.length(); i++){
                if (searchText.length() != 0){
                    if (Character.toLowerCase(searchText.charAt(0)) == Character.toLowerCase(text.charAt(i))) {
                        // Skips starts where the search text would run past the end of the title,
                        // keeping charAt in range.
                        if (searchText.length() + i <= text.length()){
                            for (int j = 0; j < searchText.length(); j++){
                                if (Character.toLowerCase(searchText.charAt(j)) ==
                                        Character.toLowerCase(text.charAt(j + i))){
                                    if (j == searchText.length() - 1){
                                        String txt = text.substring(i, searchText.length() + i);
                                        if (txt.equalsIgnoreCase(searchText)) {
                                            spannableString.setSpan(
                                                    new ForegroundColorSpan(highliteColor), i, searchText.length() + i,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            return spannableString;
        }

        @Override
        public int getItemCount() {
            // With no results array there are no spacers either, so the list shows nothing.
            if (mData == null){
                return 0;
            }
            Log.d("tag", "getItemCount: ItemCount == " + mData.length);
            return mData.length + 2;
        }

        @Override
        public int getItemViewType(int position) {

            // First and last rows are spacers (1011), the rest are hymn rows (1022)
            if (position == 0 || position == (getItemCount() - 1)){
                return 1011;
            }else {
                return 1022;
            }
        }

        /**
         * index shows the printed number in the primary hymn colour and text shows the title.
         */
        class viewHolder extends RecyclerView.ViewHolder {
            TextView index ;
            TextView text ;

            private viewHolder(View itemView) {
                super(itemView);

                index = itemView.findViewById(R.id.index);
                text = itemView.findViewById(R.id.title);
                index.setTextColor(ContextCompat.getColor(mContext, R.color.hymnColorPrimary));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing focus hides the keyboard through the focus listener, and
                        // SongsActivity is opened 300 ms later.
                        inputText.clearFocus();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, SongsActivity.class);
                                // The page extra is the zero-based title position, found at
                                // adapter position - 1 because of the leading spacer; the position
                                // is read when the delay ends, not at the tap.
                                intent.putExtra
                                        ("page", mData[getAdapterPosition() - 1].hymnPosition);
                                mContext.startActivity(intent);
                            }
                        }, 300);
                    }
                });

            }
        }

        class spaceHolder extends RecyclerView.ViewHolder{

            private spaceHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Runs on every bind, spacers included, fading the row in from transparent over 300 ms.
         */
        private void recyclerItemBindingAnimation(View card){
            ObjectAnimator alphaAnimation = ObjectAnimator
                    .ofFloat(card, View.ALPHA, 0, 1);
            alphaAnimation.setDuration(300);
            alphaAnimation.start();
        }

    }

    /**
     * One search result: the title, the printed number label shown in the row, and the zero-based
     * position used both to index hymnalTitles and as the page passed to SongsActivity.
     */
    static class HymnData{
        String hymnTitle;
        String hymnNumber;
        int hymnPosition;
    }

    /**
     * Switches to search mode in one 300 ms accelerating animation: the intro view and main list
     * slide left by 100 times the density scale while fading out, and the input fades in. At the
     * end those two views become INVISIBLE, keeping their layout space, and the input takes focus.
     */
    class fabClick implements View.OnClickListener{

        private final View mDateView;
        private final View mRecycler;
        private final View mInputText;
        private final View mSearchRecycler;

        fabClick(View dateView, View recycler, View searchRecycler, View inputText){
            mDateView = dateView;
            mRecycler = recycler;
            mInputText = inputText;
            mSearchRecycler = searchRecycler;
        }

        @Override
        public void onClick(final View v) {

            mSearchRecycler.setVisibility(View.VISIBLE);

            final int translation = (int) (100 * MethodUtils.screenDensityScale(v.getContext()));

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    // With a density scale of 2 the offset is 200 px, so at val 0.5 both views sit
                    // 100 px left at half opacity while the input is half visible.
                    mDateView.setTranslationX(-translation * val);
                    mRecycler.setTranslationX(-translation * val);
                    mInputText.setAlpha(val);
                    mDateView.setAlpha(1 - val);
                    mRecycler.setAlpha(1 - val);
                }
            });

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mDateView.setVisibility(View.INVISIBLE);
                    mRecycler.setVisibility(View.INVISIBLE);

                    // The keyboard is requested only if the input actually takes focus and imm was
                    // set in onCreate.
                    if (mInputText.requestFocus()){
                        Log.e(Lesson.TAG, "onAnimationEnd: input manager is null == " + (imm == null));
                        if (imm != null){
                            imm.showSoftInput(mInputText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    mSearchRecycler.setVisibility(View.VISIBLE);
                    mInputText.setVisibility(View.VISIBLE);

                }
            });

            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.setDuration(300);
            valueAnimator.start();

        }
    }
}
