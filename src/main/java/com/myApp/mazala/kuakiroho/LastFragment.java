/*
 * Shows one piece of text on a page. newInstance stores the text in the fragment's arguments,
 * onCreate reads it back into the text field, and onCreateView puts it into the layout's text
 * view.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The closing page of the devotional, lesson and testament pagers: shows the text it is given.
 */
public class LastFragment extends Fragment {

    private static final String TEXT_KEY = "textKey";

    private String text;

    public LastFragment() {
        // Required empty public constructor
    }

    /**
     * The text goes through the arguments bundle rather than a constructor because the framework
     * recreates a fragment with its empty constructor and restores only its arguments.
     */
    public static LastFragment newInstance(String text) {
        Bundle argument = new Bundle();
        argument.putString(TEXT_KEY, text);

        LastFragment lastFragment = new LastFragment();
        lastFragment.setArguments(argument);
        return lastFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, so text stays null and the
        // text view shows empty text.
        if (getArguments() != null) {
            text = getArguments().getString(TEXT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the container, which adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_last_layout, container, false);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);
        return view;
    }
}
