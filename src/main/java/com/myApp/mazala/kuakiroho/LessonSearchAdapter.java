/*
 * A RecyclerView adapter that lists search-result titles from mData and colours each
 * case-insensitive match of the search text. Each bound row fades in. Tapping a row finds that
 * title's position by scanning the titles bundle, moves the ViewPager there, dismisses the search
 * and clears mData. mData is set directly by callers, and a null array shows no rows.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class LessonSearchAdapter extends RecyclerView.Adapter<LessonSearchAdapter.viewHolder> {

    /**
     * Assigned from outside the adapter; null gives zero items, and it is set back to null after a
     * row is tapped.
     */
    String[] mData;

    /**
     * Starts empty so nothing is highlighted until a search text is set.
     */
    private String searchText;
    private Bundle mTitlesBundle;
    private Context mContext;

    LessonSearchAdapter(Context context, Bundle titlesBundle) {
        mTitlesBundle = titlesBundle;
        searchText = "";

        mContext = context;
    }

    /**
     * Only stores the text; rows already bound keep their old highlighting until they are bound
     * again.
     */
    public void setSearchText(String text) {
        searchText = text;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A 10 dp top margin converted to pixels: a density scale of 2.0 gives 20 px.
        int paddingScaled = (int) (MethodUtils.screenDensityScale(mContext) * 10);
        // Inflated with no parent, so the RecyclerView layout params are set by hand below.
        View view = View.inflate(mContext, R.layout.search_item_layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, paddingScaled, 0, 0);
        view.setLayoutParams(lp);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int i) {
        Log.e("tag", "onBindViewHolder: title == " + mData[i]);
        Log.e("tag", "onBindViewHolder: position == " + i);

        holder.title.setText(setHighlightedText(mData[i]));
        // Shows a 1-based row number.
        holder.index.setText(String.valueOf(i+1));

        Log.d("tag", "onBindViewHolder: title == " + mData[i]);
        Log.d("tag", "onBindViewHolder: position == " + i);

        recyclerItemBindingAnimation(holder.itemView);
    }

    /**
     * Tries every start position x and lower-cases both strings character by character. Each full
     * match gets a colour span over [x, x + length), and overlapping matches each get a span:
     * "abab" searched with "ab" colours 0-2 and 2-4. An empty search text colours nothing.
     */
    private SpannableString setHighlightedText(String string) {
        SpannableString spannableString = new SpannableString(string);

        int HIGHLIGHT_COLOR = ContextCompat.getColor(mContext, R.color.optionsDot2);

        boolean wordMatch;

        //for the search of each containing character from the title
        for (int x = 0; x < string.length(); x++) {
            wordMatch = false;

            // The length check keeps the comparison from reading past the end of the title.
            if (searchText.length() != 0 && Character.toLowerCase(searchText.charAt(0)) == Character.toLowerCase(string.charAt(x))  && (searchText.length() + x) <= string.length()) {
                //true only if every character of the search text matches
                for (int s = 0; s < searchText.length(); s++) {
                    char check1 = Character.toLowerCase(searchText.charAt(s));
                    char check2 = Character.toLowerCase(string.charAt(x + s));

                    if (check1 == check2) {
                        wordMatch = true;
                    }
                    else {
                        wordMatch = false;
                        break;
                    }
                }

                //if word match for search text is found then highlight the entire text
                if (wordMatch) {
                    // Checks the same range again with equalsIgnoreCase before the span is set.
                    if (searchText.length() + x < string.length() + 1
                            && (string.substring(x,searchText.length() + x).equalsIgnoreCase(searchText))) {
                        spannableString.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), x, searchText.length() + x, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return spannableString;
    }

    @Override
    public int getItemCount() {
        // Zero rows until mData is set, and again after a tap clears it.
        if (mData == null)
            return 0;

        Log.d("tag", "getItemCount: ItemCount == " + mData.length);
        return mData.length;
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView title, index;

        viewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            index = itemView.findViewById(R.id.index);

            // The badge colour and background are set once per holder, not on every bind.
            index.setTextColor(ContextCompat.getColor(mContext, R.color.optionsDot2));
            index.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_white));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter must be created with an Activity context for this cast to work.
                    Activity host_activity = (Activity) mContext;
                    ViewPager viewPager = host_activity.findViewById(R.id.viewPager);
                    TextView titleText = v.findViewById(R.id.title);

                    // toString drops the highlight spans, so the plain title is matched against
                    // the bundle.
                    String clognText = titleText.getText().toString();
                    int position = getPagerPositionForTitle(clognText);

                    viewPager.setCurrentItem(position, false);
                    Lesson.dismissLessonSearch(mContext, clognText);

                    // After this, getItemCount returns 0 until callers set mData again.
                    mData = null;
                }
            });
        }
    }

    /**
     * Runs on every bind, so rows rebound while scrolling also fade in from transparent over 300
     * ms.
     */
    private static void recyclerItemBindingAnimation(View view) {
        //start the content animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Checks bundle keys "0" through "155", ignoring case, and the last matching key wins. The
     * result is the key plus one: a title stored under key 12 gives 13. If no title matches, it
     * returns 0.
     */
    private int getPagerPositionForTitle(String title) {
        int position = 0;

        for (int s = 0; s < 156; s++) {
            if (title.equalsIgnoreCase(mTitlesBundle.getString(String.valueOf(s))))
                position = s+1;
        }

        Log.d("tag", "getPagerPositionForTitle: position == " + position);
        return position;
    }
}
