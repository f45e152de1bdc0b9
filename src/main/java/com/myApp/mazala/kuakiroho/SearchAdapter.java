/*
 * Lists title strings in a RecyclerView, numbering rows from 1 and colouring every
 * case-insensitive occurrence of the current search text in each title. Callers assign mData and
 * call setSearchText directly, and neither triggers a refresh here, so a change shows on the next
 * bind. Tapping a row finds its title in the content Bundle, moves the activity's ViewPager to the
 * derived page, calls KeshaActivity.dismissLessonSearch and clears mData. The Context must be an
 * Activity holding a view with id viewPager, because the click handler casts it.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.viewHolder> {

    /**
     * Empty means no highlighting, since the match loop skips every position when it has length 0.
     */
    private String searchText;
    private Context mContext;
    /**
     * null counts as an empty list in getItemCount.
     */
    String[] mData;

    /**
     * Read as keys "0", "1" and so on, each holding a String list whose element 0 is compared with
     * titles and whose element 4 is passed to MethodUtils.getMonthAndDateIndicesFromString.
     */
    private Bundle mContentBundle;

    SearchAdapter(Context context, Bundle contentBundle) {
        this.mContentBundle = contentBundle;
        this.searchText = "";
        this.mContext = context;
    }

    public void setSearchText(String s) {
        searchText = s;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Rows are spaced by a top margin of 10 scaled by density.
        float density = MethodUtils.screenDensityScale(mContext);
        int pixelsMargin = (int) (density * 10F);

        // Inflated without a parent, so the LayoutParams set below are the only ones the row gets.
        View view = View.inflate(mContext, R.layout.search_item_layout, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, pixelsMargin, 0, 0);
        view.setLayoutParams(params);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, int i) {

        Log.e("tag", "onBindViewHolder: title == "+mData[i]);
        Log.e("tag", "onBindViewHolder: position == "+i);

        // The title gets the highlight spans, and the index shows the 1-based position.
        viewHolder.title.setText(setHighlightedText(mData[i]));
        viewHolder.index.setText(String.valueOf(i + 1));
        Log.d("tag", "onBindViewHolder: title == " + mData[i]);
        Log.d("tag", "onBindViewHolder: position == " + i);

        recyclerItemBindingAnimation(viewHolder.itemView);
    }

    /**
     * Checks every start position. Where the first character matches ignoring case and the whole
     * search text fits, the rest is compared character by character, and a full match gets its own
     * colour span. Matches may overlap: "ana" in "Banana" colours ranges 1 to 4 and 3 to 6.
     */
    private SpannableString setHighlightedText(String title) {
        SpannableString mResult;
        mResult = new SpannableString(title);

        int mTitleLength = title.length();
        int textColor = ContextCompat.getColor(mContext, R.color.peachLite);
        ForegroundColorSpan colorSpan = null;
        String sliced = null;

        for (int position = 0; position < mTitleLength; position++) {

            // skip if the search text is an empty string or if the first letter in the search text is not
            // found in the title text
            if (searchText.length() == 0 || Character.toLowerCase(searchText.charAt(0)) != Character.toLowerCase(title.charAt(position))) {
                continue;
            }

            //if the offset is superior to the length of the title, skip
            if (searchText.length() + position > title.length()) {
                continue;
            }

            int positionInSearchText;
            for (positionInSearchText = 0; positionInSearchText < searchText.length(); positionInSearchText++) {
                // skip if char in search text does not correspond to char in the title
                if (Character.toLowerCase(searchText.charAt(positionInSearchText))
                        != Character.toLowerCase(title.charAt(position + positionInSearchText))) {
                    break;
                }

                // setting the colorSpan at the last loop if the sliced string in the title matches the content of the search text
                if (positionInSearchText == searchText.length() - 1) {
                    sliced = title.substring(position, position + searchText.length());
                    if (sliced.equalsIgnoreCase(searchText)) {
                        // A new span object per match matters, because setting the same span
                        // object again would move it instead of adding a second range.
                        colorSpan = new ForegroundColorSpan(textColor);
                        mResult.setSpan(colorSpan, position, position + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }

        return mResult;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }

        Log.d("tag", "getItemCount: ItemCount == " + mData.length);
        return mData.length;
    }

    /**
     * Fades the row in from transparent over 300 ms on every bind, including recycled rows.
     */
    private static void recyclerItemBindingAnimation(View view) {


        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F);
        inAnimator.setDuration(300);
        inAnimator.start();
    }

    /**
     * Scans keys "0" up to the bundle size minus one, skipping missing ones. The first list whose
     * element 0 matches the title ignoring case gives its key, plus the first index returned for
     * element 4, plus 1. Example: a match at key 2 with 3 returned gives 6. No match gives 0.
     */
    private int getPagerPositionForTitle(String title) {
        int mResult = 0;
        int bundleSize = mContentBundle.size();

        for (int index = 0; index < bundleSize; index++) {
            ArrayList<String> list = mContentBundle.getStringArrayList(String.valueOf(index));

            if (list == null) {
                continue;
            }

            if (title.equalsIgnoreCase(list.get(0))) {
                mResult = index + MethodUtils.getMonthAndDateIndicesFromString(list.get(4))[0] + 1;
                break;

            }
        }

        Log.d("tag", "getPagerPositionForTitle: position == " + mResult);
        return mResult;
    }


    /**
     * Inner class, so the click handler can reach mContext, mData and getPagerPositionForTitle.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView index;

        viewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            index = itemView.findViewById(R.id.index);

            // Index colour and circle background are set once per holder, not on every bind.
            index.setTextColor(ContextCompat.getColor(mContext, R.color.peachLite));
            index.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_white));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cast fails unless mContext is an Activity.
                    ViewPager viewPager = ((Activity) mContext).findViewById(R.id.viewPager);

                    //getting the contentTitle string from the clicked view
                    String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

                    //setting the current item in the ViewPager
                    viewPager.setCurrentItem(getPagerPositionForTitle(title), false);
                    // Runs after the pager jump and passes the tapped title along.
                    KeshaActivity.dismissLessonSearch(mContext, title);

                    //cleanUp
                    mData = null;
                }
            });
        }
    }
}
