/*
 * Turns drags and taps on a clock-handle view into rotations snapped to 30-degree steps, where 0
 * is twelve o'clock and angles grow clockwise. ACTION_DOWN loads the saved angle for the active
 * alarm session into currentRotation. It also records the view's global rectangle, which later
 * events need to turn raw screen positions into view-local ones. Each ACTION_MOVE, and an
 * ACTION_UP with no move before it, converts the touch point to an angle around the view's centre,
 * snaps it and animates the handle. After an ACTION_UP the final currentRotation reaches the
 * registered listener 400 ms later.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ClockTouchListener implements View.OnTouchListener {

    /**
     * View size cached on ACTION_DOWN; its halves give the rotation centre used by computeAngle
     * and getRotationPhase.
     */
    private int width, height;
    /**
     * Global visible rectangle of the view; subtracting its left and top from raw coordinates
     * gives positions relative to the view, which still work when the finger leaves the view.
     */
    private Rect viewRectGlobal;

    /**
     * Animator currently turning the handle, kept so a new target can cancel it first.
     */
    private ObjectAnimator currAnimator ;

    private float initialX; // initial x of the touch, relative to the view
    private float initialY; // initial y of the touch, relative to the view

    /**
     * Gesture state: 0 after ACTION_DOWN, 2 after any ACTION_MOVE, 1 after ACTION_UP; an ACTION_UP
     * only snaps the handle itself when the value is still 0, that is, on a tap.
     */
    private int currentEvent;

    /**
     * Only the exact HOUR_CLOCK value selects the hour keys; any other clock type reads the minute
     * keys.
     */
    public static int HOUR_CLOCK = 111;
    public static int MINUTES_CLOCK = 222;

    /**
     * Quadrant codes returned by getRotationPhase, named clockwise from the upper-right.
     */
    private final int FIRST_QUARTER = 11;
    private final int SECOND_QUARTER = 22;
    private final int THIRD_QUARTER = 33;
    private final int FOURTH_QUARTER = 44;

    /**
     * Last snapped handle angle in degrees; near twelve o'clock it is stored as 0 or 360 depending
     * on the side the handle came from.
     */
    private float currentRotation = 0;
    private float thresholdSlideInX;

    private SharedPreferences settingsPrefs;
    private int mClockType;



    ClockTouchListener(SharedPreferences settingsPrefs, int clockType, Context context){
        // 45 density-independent units converted to pixels with the scale from
        // MethodUtils.screenDensityScale.
        thresholdSlideInX = 45 * MethodUtils.screenDensityScale(context);
        this.settingsPrefs = settingsPrefs;
        mClockType = clockType;
    }


    /**
     * Callback that receives the handle's final snapped rotation after a gesture ends.
     */
    interface clockChangedListener{
        void onClockChanged(float rotation);
    }

    private clockChangedListener clockListener;

    void setClockChangedListener(clockChangedListener listener){
        clockListener = listener;
    }

    /**
     * Evaluates the current position of the touch on the screen
     * and sets the angle of the according clock handle
     * **/
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            // Stops parent views from taking over the drag as a scroll; released again on
            // ACTION_UP.
            v.getParent().requestDisallowInterceptTouchEvent(true);

            if (mClockType == HOUR_CLOCK){
                // The session name from Settings.getAlarmInSession picks the saved key, defaulting
                // to 240 for hours and 0 for minutes; if neither name matches, currentRotation
                // keeps its value from the previous gesture.
                if (Settings.getAlarmInSession().equalsIgnoreCase("alarmSession1")){
                    currentRotation = settingsPrefs.getFloat("hourAngle1",240);
                } else if (Settings.getAlarmInSession().equalsIgnoreCase("alarmSession2")){
                    currentRotation = settingsPrefs.getFloat("hourAngle2",240);
                }
            } else {
                if (Settings.getAlarmInSession().equalsIgnoreCase("alarmSession1")){
                    currentRotation = settingsPrefs.getFloat("minuteAngle1",0);
                } else if (Settings.getAlarmInSession().equalsIgnoreCase("alarmSession2")){
                    currentRotation = settingsPrefs.getFloat("minuteAngle2",0);
                }
            }

            currentEvent = 0;

            this.width = v.getWidth();
            this.height = v.getHeight();

            viewRectGlobal = new Rect();
            v.getGlobalVisibleRect(viewRectGlobal);

            // initial values of the swipe
            initialX = motionEvent.getRawX() - viewRectGlobal.left;
            initialY = motionEvent.getRawY() - viewRectGlobal.top;

            Log.d("tag","computeHandleRotation: width == " + width);
            Log.d("tag","computeHandleRotation: height == " + height);
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            v.getParent().requestDisallowInterceptTouchEvent(false);

            if (currentEvent == 0) {
                // A tap with no drag snaps the handle straight to the tapped position.
                evaluateAngleForAnimation(v,computeAngle(motionEvent.getRawX() - viewRectGlobal.left, motionEvent.getRawY() - viewRectGlobal.top));
                // Calling performClick lets click listeners and accessibility click events still
                // fire for the tap.
                v.performClick();
            }

            if (clockListener != null) {
                // The 400 ms delay is longer than the 300 ms animation, and the runnable reads
                // currentRotation when it runs, so the listener gets the settled angle.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clockListener.onClockChanged(currentRotation);
                    }
                },400);
                Log.d("tag",  "onTouch: on Clock Changed is passed");
            }
            currentEvent = 1;

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE){

            float finalX = motionEvent.getRawX() - viewRectGlobal.left;
            float finalY = motionEvent.getRawY() - viewRectGlobal.top;

            float ratio = (initialY - finalY) / (initialX - finalX);

            Log.d("tag",  "onTouch: ratio == " + ratio);
            Log.d("tag",  "onTouch: abs.ratio == " + Math.abs(ratio));
            Log.d("tag",  "onTouch: initialX == " + initialX);
            Log.d("tag",  "onTouch: finalX == " + finalX);

            evaluateAngleForAnimation(v,computeAngle(finalX,finalY));

            Log.d("tag","computeHandleRotation: rawX == " + motionEvent.getRawX());
            Log.d("tag","computeHandleRotation: rawY == " + motionEvent.getRawY());
            Log.d("tag","computeHandleRotation: getX == " + viewRectGlobal.left);
            Log.d("tag","computeHandleRotation: getY == " + viewRectGlobal.top);
            Log.d("tag","computeHandleRotation: xTouch == " + finalX);
            Log.d("tag","computeHandleRotation: yTouch == " + finalY);

            currentEvent = 2;
        }

        return true;
    }

    /**
     * Measures the angle of a view-local point around the centre, clockwise from straight up. Each
     * quadrant uses the arctangent of its right triangle. For example, a point 10 px right and 10
     * px above the centre gives 90 - 45 = 45, 10 right and 10 below gives 90 + 45 = 135, 10 left
     * and 10 below gives 180 + (90 - 45) = 225, and 10 left and 10 above gives 270 + 45 = 315.
     */
    private float computeAngle(float xTouch, float yTouch){

        float answer = 0;

        // Points exactly on a centre line are returned directly, because they would give a zero
        // triangle side.
        if (xTouch == width * 0.5 && (yTouch >= 0 && yTouch <= height * 0.5)){
            return 0f;
        }

        if (xTouch >= width * 0.5 && xTouch <= width && yTouch == height * 0.5){
            return 90f;
        }

        if (xTouch == width * 0.5 && (yTouch >= width * 0.5 && yTouch <= height)){
            return 180f;
        }

        if (xTouch >= 0 && xTouch <= width * 0.5 && yTouch == height * 0.5){
            return 270f;
        }

        if (getRotationPhase(xTouch,yTouch) == FIRST_QUARTER){

            float triangleAltitude = height * 0.5f - yTouch; //Triangle's Height
            float triangleBase = xTouch - width * 0.5f; // Triangle's base

            float angle = (float) Math.toDegrees(Math.atan(triangleAltitude/triangleBase));

            answer = 90 - angle;

            Log.d("tag","computeHandleRotation: computed angle FIRST_QUARTER == " + answer);

        }

        else if (getRotationPhase(xTouch,yTouch) == SECOND_QUARTER) {

            float triangleAltitude = yTouch - height * 0.5f ;
            float triangleBase = xTouch - width * 0.5f ;

            float angle = (float) Math.toDegrees(Math.atan(triangleAltitude/triangleBase));

            answer = 90 + angle;

            Log.d("tag","computeHandleRotation: computed angle SECOND_QUARTER == " + answer);

        }

        else if (getRotationPhase(xTouch,yTouch) == THIRD_QUARTER){

            float triangleAltitude = yTouch - height * 0.5f;
            float triangleBase = width * 0.5f - xTouch;

            float angle = 90 - (float) Math.toDegrees(Math.atan(triangleAltitude/triangleBase));

            answer = 180f + angle;

            Log.d("tag","computeHandleRotation: computed angle THIRD_QUARTER == " + answer);

        }

        else {

            float triangleAltitude = height * 0.5f - yTouch;
            float triangleBase = width * 0.5f - xTouch;

            float angle = (float) Math.toDegrees(Math.atan(triangleAltitude/triangleBase));

            answer = 270f + angle;

            Log.d("tag","computeHandleRotation: computed angle FOURTH_QUARTER == " + answer);

        }

        return answer;
    }

    /**
     * Screen y grows downward, so "touchY < half height" means above the centre. Points on either
     * centre line that pass neither strict test fall into FOURTH_QUARTER.
     */
    private int getRotationPhase(float touchX,float touchY){

        if (touchX > width * 0.5f && touchY < height * 0.5f){
            return FIRST_QUARTER;
        }

        else if (touchX > width * 0.5f && touchY > height * 0.5f){
            return SECOND_QUARTER;
        }

        else if (touchX < width * 0.5f && touchY > height * 0.5f){
            return THIRD_QUARTER;
        }

        else {
            return FOURTH_QUARTER;
        }

    }

    /**
     * Snaps the angle to the nearest multiple of 30, for example 52 becomes 60 and 340 becomes
     * 330. Below 15 gives 0 and above 345 gives 360. It then animates the handle along the short
     * way around twelve o'clock.
     */
    private void evaluateAngleForAnimation(View view, float clockAngle){

        float rotateAngle = 0;

        if (clockAngle < 15){
            rotateAngle = 0f;
        } else if (clockAngle > 15 && clockAngle <= 45){ rotateAngle = 30f;
        } else if (clockAngle > 45 && clockAngle <= 75) { rotateAngle = 60f;
        } else if (clockAngle > 75 && clockAngle <= 105) { rotateAngle = 90f;
        } else if (clockAngle > 105 && clockAngle <= 135){ rotateAngle = 120f;
        } else if (clockAngle > 135 && clockAngle <= 165) { rotateAngle = 150f;
        } else if (clockAngle > 165 && clockAngle <= 195 ) { rotateAngle = 180f;
        } else if (clockAngle > 195 && clockAngle <= 225 ) { rotateAngle = 210f;
        } else if (clockAngle > 225 && clockAngle <= 255) { rotateAngle = 240f;
        } else if (clockAngle > 255 && clockAngle <= 285 ) { rotateAngle = 270f;
        } else if (clockAngle > 285 && clockAngle <= 315 ) { rotateAngle = 300f;
        } else if (clockAngle > 315 && clockAngle <= 345) { rotateAngle = 330f;
        } else if (clockAngle > 345){ rotateAngle = 360f;
        }

        Log.d("tag","evaluateAngleForAnimation: currentRotation == " + currentRotation);
        Log.d("tag","evaluateAngleForAnimation: rotateAngle == " + rotateAngle);


        // An unchanged step starts no animation, so repeated ACTION_MOVE events inside one sector
        // do nothing.
        if (currentRotation == rotateAngle) return;

        Log.d("tag","evaluateAngleForAnimation: currentRotation1 == " + currentRotation);
        Log.d("tag","evaluateAngleForAnimation: rotateAngle1 == " + rotateAngle);

        // 0 and 360 are the same handle position, so switching between them needs no movement.
        if ((currentRotation == 0f && rotateAngle == 360f) || (currentRotation == 360f && rotateAngle == 0f)) return;


        // Passing twelve o'clock clockwise from 360 to 30: the view is reset to 0 first, so the
        // handle turns 30 degrees forward instead of 330 back.
        if (currentRotation == 360f && rotateAngle == 30f){
            view.setRotation(0f);
            animateHandleToAngle(view,rotateAngle);
            currentRotation = rotateAngle;
            return;
        }

        // Passing twelve o'clock backward from 0 to 330: the view jumps to 360 first, so it moves
        // back only 30 degrees.
        if (currentRotation == 0f && rotateAngle == 330f){
            view.setRotation(360f);
            animateHandleToAngle(view,rotateAngle);
            currentRotation = rotateAngle;
            return;
        }

        // Returning from 30 to the top animates to 0, not 360, which would spin the handle forward
        // almost a full turn.
        if (currentRotation == 30f && rotateAngle == 360f){
            animateHandleToAngle(view,0f);
            currentRotation = 0;
            return;
        }

        // Going from 330 forward to the top animates to 360, keeping the motion clockwise by 30
        // degrees.
        if (currentRotation == 330f && rotateAngle == 0f){
            animateHandleToAngle(view,360f);
            currentRotation = 360f;
            return;
        }

        animateHandleToAngle(view,rotateAngle);
        currentRotation = rotateAngle;

    }

    private void animateHandleToAngle(View view, float angle){

        // Cancelling the running animation keeps two animators from driving ROTATION at once.
        if (currAnimator != null) currAnimator.cancel();
        // Starting from the view's present rotation, which may be mid-animation, avoids a visible
        // jump.
        float currRotation = view.getRotation();

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, currRotation, angle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        currAnimator = animator;
        animator.start();
    }
}
