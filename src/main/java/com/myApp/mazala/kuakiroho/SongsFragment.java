/*
 * Shows one song from a string array as a titled, scrollable page. newInstance stores the array
 * and a book title in the fragment arguments, and onCreate reads them back together with the host
 * activity. onCreateView then uses all three. It builds the heading from the song number and
 * title, shows or hides the chorus box depending on the marker in data[1], and fills the scroll
 * view with one padded, link-aware TextView per remaining line, built by makeHymnalLayout and
 * makeContentText.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class SongsFragment extends Fragment {

    private static final String TITLE_KEY = "titleKey";
    private static final String DATA_KEY = "dataKey";

    private Activity mActivity;
    private String[] data;
    private String title;

    public SongsFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments bundle rather than fields, because the framework keeps a
     * fragment's arguments when it recreates the fragment through the empty constructor.
     */
    public static SongsFragment newInstance(String[] data, String bookTitle) {

        Bundle argument = new Bundle();
        argument.putString(TITLE_KEY, bookTitle);
        argument.putStringArray(DATA_KEY, data);

        SongsFragment bibleFragment = new SongsFragment();
        bibleFragment.setArguments(argument);
        return bibleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept here because onCreateView passes it as the Context for every view
        // that makeHymnalLayout builds.
        if (getActivity() != null) mActivity = getActivity();
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            data = getArguments().getStringArray(DATA_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_layout_song, container, false);
        TextView Chorus = view.findViewById(R.id.chorusText);
        // For example, data {"12", "chorus", ...} with title "Hymns" gives the heading "12.
        // Hymns".
        String titleText = data[0] +". "+ title;
        ((TextView)view.findViewById(R.id.title)).setText(titleText);

        ((ScrollView)view.findViewById(R.id.scrollView)).addView(makeHymnalLayout(mActivity));
        // The match ignores case, so "Chorus" also counts. Without the marker the chorus box is
        // set to GONE, so it takes no space in the layout.
        if (data[1].equalsIgnoreCase("chorus")) Chorus.setText(data[2]);
        else Chorus.setVisibility(View.GONE);

        return view;
    }

    // data[0] is the song number; when data[1] is "chorus", data[2] holds the chorus text
    View makeHymnalLayout(Context context) {
        LinearLayout contentHolder = new LinearLayout(context);
        contentHolder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentHolder.setOrientation(LinearLayout.VERTICAL);

        // With the marker, indices 0–2 (number, marker, chorus) are skipped, so a six-element
        // array yields three verse views. Without it only the number is skipped, and data[1]
        // becomes the first verse.
        if (data[1].equalsIgnoreCase("chorus")) {
            for (int i = 0; i < data.length; i++) {
                if (i > 2) {
                    TextView child = makeContentText(context);
                    child.setText(data[i]);
                    contentHolder.addView(child);
                }
            }
        }else {
            for (int i = 0; i < data.length; i++) {
                if (i > 0) {
                    TextView child = makeContentText(context);
                    child.setText(data[i]);
                    contentHolder.addView(child);
                }
            }
        }
        return contentHolder;
    }

    private TextView makeContentText(Context context) {
        TextView mView = new TextView(context);
        int color = ContextCompat.getColor(context, R.color.labelColor);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both paddings are the base value times the factor from MethodUtils.screenDensityScale,
        // cut to int. For example, a factor of 2.0 gives 60 and 40.
        int paddingLeftRight = (int) (30 * MethodUtils.screenDensityScale(context));
        int paddingTopBottom = (int) (20 * MethodUtils.screenDensityScale(context));

        mView.setPadding(
                paddingLeftRight,
                paddingTopBottom,
                paddingLeftRight,
                paddingTopBottom
        );
        // Web addresses inside a line become tappable links.
        mView.setAutoLinkMask(Linkify.WEB_URLS);
        mView.setLayoutParams(params);
        mView.setTextColor(color);
        mView.setTextSize(18f);


        return mView;
    }

}
