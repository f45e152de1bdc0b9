/*
 * Mirrors every progress change of the observed MotionLayout onto the layout with id time, so both
 * animate together. The start, trigger and completion callbacks do nothing.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class TransitionSettings implements MotionLayout.TransitionListener {
    private MotionLayout timeMotionLayout;

    TransitionSettings(Activity activity){
        // get ref to the time motion layout view
        timeMotionLayout = activity.findViewById(R.id.time);
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Passes the same 0 to 1 value on unchanged. The time layout stays wherever the last
        // change left it, because completion applies nothing.
        timeMotionLayout.setProgress(progress);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

    }
}
