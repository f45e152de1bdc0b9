/*
 * A RelativeLayout that paints two filled circles of one colour behind its children, and can also
 * render a rounded background bitmap. initialize reads the colour, radius and centre from XML
 * attributes, scales the sizes by the screen-density factor and stores them in fields. onLayout
 * records the view's size, which onDraw and drawRoundBackground then read. onDraw places both
 * circles by using the height and a fixed margin for both coordinates.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class motionTextView extends RelativeLayout {
    private RectF rect;
    private int circularBackground,circularRadii,centerX,centerY;
    private int margins;

    private float width, height;


    private Paint paint;

    /**
     * Calls initialize without an AttributeSet, so every attribute takes its default.
     */
    public motionTextView(Context context) {
        super(context);
        initialize(context, null);
    }
    public motionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }
    public motionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }
    public motionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // left and top are relative to the parent, so rect is set in local coordinates from the
        // size.
        rect.set(0, 0, right - left, bottom - top);
        width = right - left;
        height = bottom - top;
    }

    void initialize(Context context, AttributeSet attrs){
        // A ViewGroup skips onDraw by default; clearing this flag lets the circles paint.
        this.setWillNotDraw(false);
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);

        // Attributes missing from the XML fall back to a transparent colour, a radius of 10 and a
        // centre of 0. The TypedArray has to be recycled once read, which is done after the
        // setters below.
        TypedArray attributedValue = context.obtainStyledAttributes(attrs, R.styleable.motionTextView, 0,0);
        int color = attributedValue.getColor(R.styleable.motionTextView_circularBackground, Color.TRANSPARENT);
        int circularRadius = attributedValue.getDimensionPixelSize(R.styleable.motionTextView_circularRadii, 10);
        int centreX = attributedValue.getDimensionPixelSize(R.styleable.motionTextView_centerX, 0);
        int centreY = attributedValue.getDimensionPixelSize(R.styleable.motionTextView_centerY, 0);

        // The radius is multiplied by the density factor: the default 10 with a factor of 2 gives
        // 20.
        this.setCircularRadii((int) (circularRadius*MethodUtils.screenDensityScale(context)));
        this.setCenterX((int) (centreX*MethodUtils.screenDensityScale(context)));
        this.setCenterY((int) (centreY*MethodUtils.screenDensityScale(context)));
        this.setCircularBackground(color);
        attributedValue.recycle();

        // 40 times the density factor; a factor of 3 gives 120. onDraw subtracts this from the
        // height to place the circles.
        margins = (int) (40*MethodUtils.screenDensityScale(context));
        Log.d("tag", "initialize: initialize method is passed");
    }

    void setCenterX(int x){
        centerX = x;
    }

    void setCenterY(int y){
        centerY = y;
    }

    /**
     * The colour goes into the one Paint shared by onDraw and drawRoundBackground, so both change
     * together.
     */
    public void setCircularBackground(int color){
        circularBackground = color;
        paint.setColor(circularBackground);
        invalidate();
    }

    public void setCircularRadii(int r){
        circularRadii = r;
        invalidate();
    }

    public int getCircularBackground() {
        return circularBackground;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same value is used for x and y: a height of 300 and margins of 120 put the centre at
        // (180, 180). The inner circle is 100 smaller in radius, so a radius of 100 or less makes
        // it draw nothing.
        canvas.drawCircle(height - margins, height - margins, circularRadii, paint);
        canvas.drawCircle(height - margins, height - margins, circularRadii - 100, paint);
    }

    /**
     * Only valid after layout: before onLayout, width and height are 0, and Bitmap.createBitmap
     * throws IllegalArgumentException for a zero size. Corner radii of half the width and half the
     * height give a pill or ellipse shape.
     */
    Bitmap drawRoundBackground(){
        Bitmap bitmap = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, width/2, height/2, paint);
        return bitmap;
    }
}
