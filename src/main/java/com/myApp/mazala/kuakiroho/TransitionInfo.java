/*
 * Ties the background and icon2 to a MotionLayout transition: as progress rises, the background
 * darkens toward black up to alpha 102 and the icon fades out. It logs progress under Lesson.TAG
 * on every change and on completion.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class TransitionInfo implements MotionLayout.TransitionListener {
    private ImageView icon;

    TransitionInfo(Activity activity){
        // get ref to icon
        icon = activity.findViewById(R.id.icon2);
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        // Black's red, green and blue are all 0, so only the alpha changes: progress 1.0 gives
        // argb(102, 0, 0, 0).
        motionLayout.setBackgroundColor(Color.argb((int) (progress*102), Color.red(Color.BLACK),
                Color.green(Color.BLACK), Color.blue(Color.BLACK)));
        // SET ALPHA
        icon.setAlpha(1f - 1*progress);

        // Logs once per animation frame, since this callback fires on every progress change.
        Log.d(Lesson.TAG, "onTransitionChange: transition value == " + progress);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        float progress = motionLayout.getProgress();

        Log.d(Lesson.TAG, "onTransitionChange: transition progress == " + progress);
        motionLayout.setBackgroundColor(Color.argb((int) (progress*102), Color.red(Color.BLACK),
                Color.green(Color.BLACK), Color.blue(Color.BLACK)));
        // SET ALPHA
        icon.setAlpha(1f - 1*progress);
    }
}
