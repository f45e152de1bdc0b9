/*
 * Builds one page of a day-by-day devotional pager. newInstance puts a list of strings and a page
 * position into the arguments bundle, onCreate reads them back, and onCreateView fills the layout
 * from the list by index: 0 title, 1 Bible text, 2 its reference, 3 content, 4 a date string. The
 * body text size is scaled from the "textSize" value stored in the "Settings" preferences.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/*
Class to create a parent fragment for the ViewPager object in the Kesha activity. In this class, a
fragment is created and updated with the data for a particular day.
*/

public class KeshaFragment extends Fragment {

    /**
     * These two keys are shared by newInstance and onCreate, so renaming one without the other
     * leaves content null and breaks onCreateView.
     */
    private static String contentKey = "paragraphs";
    private static String position = "position";
    private ArrayList<String> content;
    private int mPosition;
    private SharedPreferences settingsPreferences;
    private AppCompatActivity activity;

    /*
    Method for creating a new instance of the KeshaFragment class containing data for a particular
    day.
     */
    static KeshaFragment newInstance(ArrayList<String> strings, int position){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(contentKey, strings);
        // The parameter named position hides this static key, so the key is qualified with the
        // class name here.
        bundle.putInt(KeshaFragment.position, position);

        KeshaFragment fragment = new KeshaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to AppCompatActivity, so only an AppCompatActivity can host this
        // fragment.
        activity = (AppCompatActivity) getActivity();
        if (getArguments() != null){
            content = getArguments().getStringArrayList(contentKey);
            mPosition = getArguments().getInt(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mFragView = inflater.inflate(R.layout.kesha_fragment_layout, container,false);
        // If no "textSize" value is stored, the default of 0 leaves text at the base size of 16.
        float size = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getFloat("textSize", 0);

        // Find the view references in the fragment layout
        TextView title = mFragView.findViewById(R.id.header);
        TextView day = mFragView.findViewById(R.id.dayText);
        TextView date = mFragView.findViewById(R.id.dateText);
        TextView bibleTextWithReference = mFragView.findViewById(R.id.memoryText);
        TextView devotionalContent = mFragView.findViewById(R.id.contentText);
        // The stored value is a fraction added to the base size, so 0.25 gives 16 + 4 = 20.
        float textSize = 16 + (size * 16);
        bibleTextWithReference.setTextSize(textSize);
        devotionalContent.setTextSize(textSize);

        Log.e("Kesha", "getItem: arrayContent count == " + content.size());
        Log.e("Kesha", "getItem: contentBundle == title, " + content.get(0));
        Log.e("Kesha", "getItem: contentBundle == dateToday, " + content.get(4));
        Log.e("Kesha", "getItem: mPosition == " + mPosition);

        Log.e("Kesha", "getItem: =================================================");

        // The verse and its reference each end with a blank line to separate them from the content
        // below.
        String bibleText = content.get(1) + "\n\n" + content.get(2) + "\n\n";
        SpannableString span = MethodUtils.boldTheText(content.get(3));

        title.setText(content.get(0));
        bibleTextWithReference.setText(bibleText);
        devotionalContent.setText(span);

        String dateStr = content.get(4);
        // The date string needs at least one ", " separator; "A, B, C" is shown as "A, B".
        String[] splitDate = dateStr.split(", ");
        String mDate = splitDate[0] + ", " + splitDate[1];
        // The three parsed values go in their returned order to find the weekday index, whose name
        // fills the day label.
        int[] dayDate = MethodUtils.getMonthAndDateIndicesFromString(dateStr);
        int dayIndex = MethodUtils.getDayOfTheWeekIndex(dayDate[0], dayDate[1], dayDate[2]);

        String mDay = MethodUtils.getDayOfTheWeek(dayIndex);
        day.setText(mDay);
        date.setText(mDate);

        return mFragView;
    }
}
