/*
 * Draws a row of page dots for a ViewPager. Each dot is a 16-unit frame holding a fixed small
 * NormalView and a FocalView whose scale shows focus. Each dot is tagged with its page index,
 * which refreshIndicator and focusPage use to find it with findViewWithTag. initialize builds one
 * dot per adapter page. Each layout pass calls refreshIndicator, which adds or removes dots to
 * match the adapter count and enlarges the current page's dot. focusPage takes a page position and
 * a fractional offset and blends the scales of the current and next dots during a swipe.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class swipePageIndicator extends LinearLayout{

    private Context mContext;
    private ViewPager mPager;
    private LinearLayout frame;
    private int mNormalColor;
    private int mFocalColor;
    /**
     * Holds the pages on either side of the page where scrolling last settled. focusPage compares
     * against them to decide whether to reset every dot.
     */
    private int nextPosition;
    private int previousPosition;
    private int translateDistance;
    /**
     * The number of dots currently in frame. refreshIndicator compares it with the adapter's
     * count.
     */
    private int savedPageCount;

    /**
     * Skips initialize, so frame and mPager stay null; setVerticalOrientation throws
     * NullPointerException on an indicator built this way.
     */
    public swipePageIndicator(Context context) {
        super(context);
    }

    public swipePageIndicator(Context context, ViewPager viewPager, int mFocalColor, int mNormalColor) {
        super(context);
        this.mFocalColor = mFocalColor;
        this.mNormalColor = mNormalColor;
        Log.d("tag", "swipePageIndicator: mFocalColor == " + this.mFocalColor);
        Log.d("tag", "swipePageIndicator: mNormalColor == " + this.mNormalColor);
        initialize(context,viewPager);
    }

    public void initialize(Context context, ViewPager viewPager){
        // With a null adapter nothing is built and mPager stays null, so onLayout does nothing.
        if (viewPager.getAdapter() != null) {
            mContext = context;
            nextPosition = 1;
            previousPosition = -1;
            mPager = viewPager;
            translateDistance = (int) (16 * MethodUtils.screenDensityScale(context));
            savedPageCount = viewPager.getAdapter().getCount();
            LayoutParams frameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.CENTER;
            frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.HORIZONTAL);
            frame.setLayoutParams(frameParams);
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                View canvas = createPageIndicatorLayout(mContext, mFocalColor, mNormalColor);
                frame.addView(canvas);
                // The tag is a boxed Integer, and findViewWithTag compares with equals, so later
                // lookups by an int index find this dot.
                canvas.setTag(i);
            }


            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // These margins are raw pixels, not scaled by density as the dot sizes are.
            params.topMargin = 20;
            params.bottomMargin = 20;

            setOrientation(LinearLayout.VERTICAL);
            setLayoutParams(params);
            addView(frame);
        }

    }


    /**
     * Only the inner row of dots turns vertical; the outer layout is already vertical.
     */
    public void setVerticalOrientation() {
        frame.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mPager != null) {
            refreshIndicator(mPager.getCurrentItem());
        }

    }

    public void refreshIndicator(int currentItem) {
        int newPageCount = mPager.getAdapter().getCount();
        // True only when the adapter count has grown. For example, saved 3 and new 5 give min 3,
        // which differs from 5, so dots tagged 3 and 4 are added. Equal counts fall to the else
        // branch, whose loop then removes nothing.
        if (newPageCount != Math.min(newPageCount, savedPageCount)){
            // new pages are added
            int pageCount = newPageCount - savedPageCount;
            for (int i = 0; i < pageCount; i ++){
                View canvas = createPageIndicatorLayout(mContext, mFocalColor, mNormalColor);
                canvas.setTag(savedPageCount+i);
                frame.addView(canvas);
                Log.d("tag", "refreshIndicator: tag is " + (savedPageCount+i));
            }
            Log.d("addCount", "onClick: pageCount is " + pageCount);
            savedPageCount += pageCount;
        }else{
            // new pages are removed
            for (int i = (savedPageCount - 1); i > (newPageCount - 1); i--){
               frame.removeView(frame.getChildAt(i));
            }
            savedPageCount = newPageCount;
        }
        // At half scale, the 16-unit focal circle measures 8 units, the same as the normal dot, so
        // it blends in; only currentItem is then restored to full size.
        for (int i = 0; i < savedPageCount; i++){
            findViewWithTag(i).findViewById(R.id.focalPoint).setScaleX(0.5f);
            findViewWithTag(i).findViewById(R.id.focalPoint).setScaleY(0.5f);
        }
        Log.d("savedPageCount", "onClick: savedPageCount is " + savedPageCount);
        Log.d("newPageCount", "onClick: newPageCount is " + newPageCount);
        // currentItem must have a dot. For a missing tag, findViewWithTag returns null and this
        // line throws NullPointerException.
        findViewWithTag(currentItem).findViewById(R.id.focalPoint).setScaleX(1f);
        findViewWithTag(currentItem).findViewById(R.id.focalPoint).setScaleY(1f);
    }

    /**
     * Example: position 2 with offset 0.4 scales dot 2 to 1 − 0.2 = 0.8 and dot 3 to 0.5 + 0.2 =
     * 0.7. At an offset of 1 they would reach 0.5 and 1.0.
     */
    public void focusPage(int position, float positionOffset) {
        // Both tests fail only when position equals the page where scrolling last settled. Any
        // other position, such as that page minus one, first shrinks every dot to half scale.
        if (previousPosition != (position - 1) && nextPosition != (position + 1))
            for (int i = 0; i < savedPageCount; i++){
                findViewWithTag(i).findViewById(R.id.focalPoint).setScaleX(0.5f);
                findViewWithTag(i).findViewById(R.id.focalPoint).setScaleY(0.5f);
            }
        findViewWithTag(position).findViewById(R.id.focalPoint).setScaleX(1f - (positionOffset * 0.5f));
        findViewWithTag(position).findViewById(R.id.focalPoint).setScaleY(1f - (positionOffset * 0.5f));
        // The last page has no dot at position + 1, so this check skips it.
        if(findViewWithTag(position + 1) != null) {
            findViewWithTag(position + 1).findViewById(R.id.focalPoint).setScaleX(0.5f + (positionOffset * 0.5f));
            findViewWithTag(position + 1).findViewById(R.id.focalPoint).setScaleY(0.5f + (positionOffset * 0.5f));
        }

        // An offset of exactly 0 means the pager rests on position, so its neighbours are saved
        // for the next call.
        if (positionOffset == 0) {
            nextPosition = position + 1;
            previousPosition = position - 1;
        }
    }

    /**
     * The focal circle is added first, so the normal circle draws on top of it. The focal circle
     * starts at scale 0 and stays invisible until refreshIndicator or focusPage scales it up.
     */
    private View createPageIndicatorLayout(Context context, int focalColor, int normalColor) {
        float scaleFactor = MethodUtils.screenDensityScale(context);
        View normalCircle = new NormalView(context, normalColor);
        View focalCircle = new FocalView(context, focalColor);
        FrameLayout canvas = new FrameLayout(context);
        focalCircle.setId(R.id.focalPoint);
        ViewGroup.LayoutParams canvasParameters = new ViewGroup.LayoutParams((int) (16 * MethodUtils.screenDensityScale(mContext)), (int) (16 * MethodUtils.screenDensityScale(mContext)));
        FrameLayout.LayoutParams focalParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams normalParams = new FrameLayout.LayoutParams((int) (8*scaleFactor), (int) (8 * scaleFactor), Gravity.CENTER);
        focalCircle.setScaleX(0.0f);
        focalCircle.setScaleY(0.0f);
        canvas.setLayoutParams(canvasParameters);
        canvas.addView(focalCircle, focalParams);
        canvas.addView(normalCircle, normalParams);
        return canvas;
    }

    /**
     * Its diameter is fixed at 8 units, matching the 8-unit layout params in
     * createPageIndicatorLayout, so the circle fills the view from its top-left corner.
     */
    class NormalView extends View{

        private Paint normalPaint;
        private float dimen;

        public NormalView(Context context, int color) {
            super(context);
            normalPaint = new Paint();
            normalPaint.setAntiAlias(true);
            normalPaint.setColor(color);
            dimen = (8 * MethodUtils.screenDensityScale(context));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(dimen / 2, dimen / 2, dimen / 2, normalPaint);
        }
    }
    class FocalView extends View {
        private Paint focalPaint;
        private float dimen;

        public FocalView(Context context, int color) {
            super(context);
            focalPaint = new Paint();
            focalPaint.setAntiAlias(true);
            focalPaint.setColor(color);
            dimen = (16 * MethodUtils.screenDensityScale(context));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The diameter is taken from the laid-out height, so the circle fills the 16-unit
            // frame it matches. The value set in the constructor applies only before the first
            // layout.
            dimen = bottom - top;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(dimen / 2, dimen / 2, dimen / 2, focalPaint);
        }
    }

}
