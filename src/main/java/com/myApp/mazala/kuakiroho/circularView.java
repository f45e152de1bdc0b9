/*
 * Draws a filled, anti-aliased circle in the given colour. onLayout replaces the density-scaled
 * starting size of 16 with the laid-out height, and onDraw centres a circle of half that radius at
 * (height/2, height/2).
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class circularView extends View {
    private Paint focalPaint;
    private float dimen;
    public circularView(Context context, int color) {
        super(context);

        focalPaint = new Paint();
        focalPaint.setAntiAlias(true);
        focalPaint.setColor(color);
        dimen = 16 *MethodUtils.screenDensityScale(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        dimen = bottom - top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(dimen/2, dimen/2,dimen/2,focalPaint);
    }
}
