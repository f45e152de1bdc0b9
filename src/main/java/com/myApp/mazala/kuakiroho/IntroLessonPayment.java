/*
 * Shows the lesson payment screen: onCreateView only inflates R.layout.lesson_payment_layout
 * against the container without attaching it, and the fragment has no state or behaviour of its
 * own.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class IntroLessonPayment extends Fragment {

    public IntroLessonPayment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lesson_payment_layout, container,
                false);
    }

}
