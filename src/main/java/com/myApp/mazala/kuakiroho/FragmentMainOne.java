/*
 * Main menu screen. Six entries share one click handler that converts the tapped view's tag into a
 * number and passes it, together with the content frame, to
 * LauncherActivity.performFragmentTransaction. A seventh entry opens TestBibleActivity instead.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FragmentMainOne extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreate only when an activity is attached. It is used as the Intent context and to
     * look up contentFrame.
     */
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_menu_layout, container, false);
        TextView button1 = view.findViewById(R.id.button1);
        TextView button2 = view.findViewById(R.id.button2);
        TextView button3 = view.findViewById(R.id.button3);
        TextView button4 = view.findViewById(R.id.button4);
        TextView button5 = view.findViewById(R.id.button5);
        TextView button6 = view.findViewById(R.id.button6);
        TextView button7 = view.findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent test = new Intent(mActivity, TestBibleActivity.class);
                startActivity(test);
            }
        });
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Each tag must hold an integer string, so a tag "3" selects fragment 3. A missing tag or
        // a non-numeric one throws.
        int fragmentNumber = Integer.parseInt(v.getTag().toString());
        FrameLayout layout = mActivity.findViewById(R.id.contentFrame);
        LauncherActivity.performFragmentTransaction(layout, fragmentNumber);
    }
}
