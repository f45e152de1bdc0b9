/*
 * Drives the search overlay from a MotionLayout transition. As progress rises, the background
 * darkens to at most alpha 70, two fab layouts slide right by 88 and 80 density-scaled units, and
 * transitFrame fades in. On completion it reapplies these from the layout's progress, focuses the
 * input field and, only at progress 1, asks for the soft keyboard.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class TransitionSearch implements MotionLayout.TransitionListener {
    private EditText inputText;
    private FrameLayout frame;
    private View fab1, fab2;

    private int translationX1, translationX2;

    /**
     * Computes the slide distances once in pixels; with a scale of 3.0, they are 264 and 240 px.
     */
    TransitionSearch(Activity activity){
        // convert to px mode
        translationX1 = (int) (88 * (MethodUtils.screenDensityScale(activity)));
        translationX2 = (int) (80 * (MethodUtils.screenDensityScale(activity)));

        inputText = activity.findViewById(R.id.inputText);
        frame = activity.findViewById(R.id.transitFrame);

        fab1 = activity.findViewById(R.id.fabLayout1);
        fab2 = activity.findViewById(R.id.fabLayout2);
    }


    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        motionLayout.setBackgroundColor(Color.argb((int) (progress*70), Color.red(Color.BLACK),
                Color.green(Color.BLACK), Color.blue(Color.BLACK)));

        // Translation is proportional to progress: at 0.5 with a 264 px distance, fab1 sits 132 px
        // right of its start.
        fab1.setTranslationX(progress * translationX1);
        fab2.setTranslationX(progress * translationX2);
        frame.setAlpha(progress);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        float progress = motionLayout.getProgress();

        motionLayout.setBackgroundColor(Color.argb((int) (progress * 70), Color.red(Color.BLACK),
                Color.green(Color.BLACK), Color.blue(Color.BLACK)));

        fab1.setTranslationX(progress * translationX1);
        fab2.setTranslationX(progress * translationX2);
        // Requests focus at every completion, including a return to progress 0.
        inputText.requestFocus();
        frame.setAlpha(progress);

        // Exact float comparison, so the keyboard is requested only when the transition ends
        // exactly at its end state.
        if (progress == 1){
            InputMethodManager imm = (InputMethodManager) (motionLayout.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // getSystemService may return null, so the show request is skipped in that case.
            // SHOW_IMPLICIT marks the request as not directly made by the user.
            if (imm != null){
                imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
