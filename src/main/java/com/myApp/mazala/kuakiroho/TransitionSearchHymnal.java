/*
 * Fades icon1 out as a MotionLayout transition advances and re-enables the given card once the
 * transition completes back at progress 0. The card is only re-enabled here; nothing in this class
 * disables it.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class TransitionSearchHymnal implements MotionLayout.TransitionListener {
    private int color;
    private ImageView icon;
    private CardView mFab;

    TransitionSearchHymnal(CardView fab, Activity activity){
        // get ref to icon
        icon = activity.findViewById(R.id.icon1);

        mFab = fab;
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // SET ALPHA
        icon.setAlpha(1f - 1*progress);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // Reads the layout's own progress, so the icon ends fully visible at 0 and fully hidden at
        // 1.
        float progress = motionLayout.getProgress();

        // SET ALPHA
        icon.setAlpha(1f - 1*progress);

        if (progress == 0f){
            // re-enable the fab once the transition is back at its start
            mFab.setEnabled(true);
        }
    }
}
