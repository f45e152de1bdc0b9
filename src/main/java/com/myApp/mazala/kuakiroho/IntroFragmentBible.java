/*
 * Shows the Bible intro screen, whose floating button opens BibleActivity. onCreate stores the
 * host activity and sets shared-axis Y transitions, and onCreateView needs that activity to read
 * preferences and start the new screen.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.MaterialSharedAxis;

public class IntroFragmentBible extends Fragment {
    private Activity mActivity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        // mActivity is only set when the fragment is attached; onCreateView dereferences it
        // without a check.
        if(getActivity() != null){
            mActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment_bible,container,false);
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 makes the color matrix convert colors to grayscale.
        matrix.setSaturation(0);
        SharedPreferences prefs = mActivity.getSharedPreferences("simpleData",Context.MODE_PRIVATE);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        FloatingActionButton bibleFab = root.findViewById(R.id.bibleFab);
        bibleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity,BibleActivity.class));
            }
        });
        return root;
    }
}
