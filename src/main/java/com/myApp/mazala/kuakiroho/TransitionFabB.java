/*
 * Ties views to a MotionLayout transition: as progress rises from 0 to 1, it darkens the layout's
 * background with alphaBlack up to alpha 102 and fades icon1 out. On completion it reapplies both
 * effects from the layout's own progress, so the views match the final state.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;

public class TransitionFabB implements MotionLayout.TransitionListener {
    private FrameLayout frame;
    private final View fabLayout;
    private int color;
    private ImageView icon;

    /**
     * Resolves its views from the activity, whose content view must already be set.
     */
    TransitionFabB(Activity activity){
        // get ref to transparent black
        color = ContextCompat.getColor(activity, R.color.alphaBlack);

        // get reference to the fabLayout
        fabLayout = activity.findViewById(R.id.fabLayout);
        // get ref to icon
        icon = activity.findViewById(R.id.icon1);
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Alpha is progress × 102, so 0.25 gives 25 after truncation. The color resource's own
        // alpha is discarded in favor of this value.
        motionLayout.setBackgroundColor(Color.argb((int) (progress*102), Color.red(color),
                Color.green(color), Color.blue(color)));
        // SET ALPHA
        icon.setAlpha(1f - 1*progress);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // Taken from the layout, so both end states, 0 and 1, are handled by the same code.
        float progress = motionLayout.getProgress();

        motionLayout.setBackgroundColor(Color.argb((int) (progress*102), Color.red(color),
                Color.green(color), Color.blue(color)));
        // SET ALPHA
        icon.setAlpha(1f - 1*progress);
    }
}
