/*
 * Extends the bottom-sheet behavior so that touch handling can be switched off entirely or made to
 * skip a zone near the bottom-right corner, with both flags set from outside through the setters.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetBehavior <S extends View>  extends BottomSheetBehavior<S> {

    /**
     * While true, onTouchEvent returns false for every event.
     */
    private boolean touchDisabled = false;
    /**
     * On by default, so the corner zone is skipped until applyTouchRestriction(false) is called.
     */
    private boolean restricted = true;

    public SheetBehavior(){
        super();
    }

    public SheetBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public boolean getTouchState(){
        return touchDisabled;
    }

    public boolean getTouchRestrictionState(){
        return restricted;
    }

    public void setTouchDisabled(boolean disabled){
        touchDisabled = disabled;
    }

    void applyTouchRestriction(boolean restricted){
        this.restricted = restricted;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, S child, MotionEvent event) {
        if(touchDisabled)
            return false;

        try{
            // Ignore touches in the bottom-right corner area above the bottom bar
            if(restricted) {
                // Example: with a scale of 2 and a bottomBarHeight of 100, touches less than 176
                // from the right edge and less than 196 from the bottom are skipped.
                float effectWidth = MethodUtils.screenDensityScale(child.getContext()) * 88.0f;
                float effectHeight = MethodUtils.screenDensityScale(child.getContext()) * 48.0f + LauncherActivity.bottomBarHeight;
                if (parent.getWidth() - event.getRawX() < effectWidth)
                    if (parent.getHeight() - event.getRawY() < effectHeight)
                        return false;
            }

            return super.onTouchEvent(parent, child, event);
        }catch (Exception e){
            // Any exception from the check or the base behavior is printed and the event is
            // reported as unhandled.
            e.printStackTrace();
            return false;
        }
    }
}
