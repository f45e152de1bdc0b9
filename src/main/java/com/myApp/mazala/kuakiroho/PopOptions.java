/*
 * Shows a floating menu of option rows next to an anchor view, added directly onto the activity's
 * decor view. popOptionsCreate must run before show, because show reads the stored anchor,
 * activity and options, and the static scale that call sets. show takes the anchor's visible
 * rectangle, and calculateSpaceForPopUP turns it into a horizontal side, a vertical side and a
 * top-left point. createPopOptionsForView then builds a full-screen frame that holds the
 * positioned box of rows plus a small triangle pointing at the anchor. The frame carries the
 * popOptionsID id, which is how the static dismiss finds and removes it, and a tap on the frame
 * that no row consumes removes it too.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

public class PopOptions {
    /**
     * Side tags kept in adjacentSides: index 0 gets RIGHT or LEFT, and index 1 gets TOP or BOTTOM.
     * They are only compared with ==, so any distinct values work.
     */
    private static final int RIGHT_POSITION = 44;
    private static final int LEFT_POSITION = 22;
    private static final int TOP_POSITION = 11;
    private static final int BOTTOM_POSITION = 33;

    private View mAnchor;
    private Activity mActivity;
    private OptionsData[] mOptionsData;
    /**
     * Static, so every instance shares it and each popOptionsCreate call overwrites it; all scaled
     * sizes below multiply by it.
     */
    private static float scale;
    private FrameLayout frame;

    /**
     * Only stores the inputs for a later show(); nothing is built or displayed here.
     */
    public void popOptionsCreate(View anchor, Activity context, OptionsData[] optionsData) {
        scale = MethodUtils.screenDensityScale(context);

        mOptionsData = optionsData;
        mActivity = context;
        mAnchor = anchor;
    }

    /**
     * Looks up the popup frame by its id in the decor view and detaches it; with several popups
     * open, one call removes only the first match findViewById returns.
     */
    public static void dismiss(Activity activity) {
        View frame = activity.getWindow().getDecorView().findViewById(R.id.popOptionsID);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(frame);
    }

    /**
     * Uses the anchor's visible rectangle relative to the window's root view, so only its
     * on-screen part counts when choosing where the menu goes.
     */
    public void show() {
        Rect viewLocationOnScreen = new Rect();
        mAnchor.getGlobalVisibleRect(viewLocationOnScreen);
        createPopOptionsForView(viewLocationOnScreen);
    }

    private void createPopOptionsForView(Rect anchorViewFrameGlobalVisibleRect) {
        // Samples a bitmap of the anchor; its vibrant colour tints every option icon, and 0 is
        // used when Palette finds no vibrant swatch.
        Palette mResultPalette = Palette.from(MethodUtils.getViewBitmap(mAnchor)).generate();
        RelativeLayout container = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams relativeLayoutParams;
        LinearLayout buttons = new LinearLayout(mActivity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(mActivity);
        // dismiss searches for this id, so every popup frame gets it.
        frame.setId(R.id.popOptionsID);

        int sizeOfData = mOptionsData.length;
        FrameLayout.LayoutParams popUpLayoutParams;
        LinearLayout.LayoutParams buttonsLayoutParams;
        ViewGroup.LayoutParams matchParent =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        // Sides and top-left point are worked out first so the box can be positioned and the arrow
        // placed on the right edge.
        Object[] position_X_position_Y = calculateSpaceForPopUP(
                mAnchor,
                mActivity,
                sizeOfData,
                anchorViewFrameGlobalVisibleRect);

        // The casts follow the order calculateSpaceForPopUP packs its result in: side tags first,
        // point second.
        int[] adjacentSides = (int[])position_X_position_Y[0];
        Point point_position_XY = (Point)position_X_position_Y[1];

        // Box size uses the same formula as width and height in calculateSpaceForPopUP, so
        // placement and drawing agree; at scale 2 the width is 400 + 10 = 410.
        popUpLayoutParams = new FrameLayout.LayoutParams(
                (int)(200 * MethodUtils.screenDensityScale(mActivity)) + 10,
                ((int)(45 * scale) * sizeOfData) + (30 * sizeOfData) + (int)(50 * scale));


        // Places the box at the computed top-left point inside the full-screen frame.
        container.setX(point_position_XY.x);
        container.setY(point_position_XY.y);

        // Any tap on the frame that a row does not consume removes the whole popup from its
        // parent, which closes it.
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup root = (ViewGroup) view.getParent();
                root.removeView(view);
            }
        });

        // Each row is 200 by 45 scaled units. Margins mix raw pixels (5 on the left and bottom)
        // with scaled ones (15 on the top and right, 30 at scale 2).
        buttonsLayoutParams = new LinearLayout.LayoutParams(
                ((int) (200 * scale)),
                ((int) (45 * scale)));
        int margin = (int) (15F * scale);
        buttonsLayoutParams.setMargins(5, margin, margin, 5);

        relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the column of rows inside the box.
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // One inflated row per option, in array order. The label is drawn dark grey, the icon is
        // set only when the option has a drawable, and the option's listener receives the row view
        // on click.
        for (int i = 0; i < sizeOfData; i++) {
            View group = View.inflate(mActivity, R.layout.pop_options_item_layout, null);
            TextView text = group.findViewById(R.id.itemText);
            text.setText(mOptionsData[i].label);
            text.setTextColor(Color.DKGRAY);

            if (mOptionsData[i].drawable != null) {
                // The colour filter is set on the option's own Drawable object, so it stays on
                // that object after the popup closes.
                mOptionsData[i].drawable.setColorFilter(mResultPalette.getVibrantColor(0), PorterDuff.Mode.SRC_ATOP);

                ImageView drawableImageView = group.findViewById(R.id.itemIcon);
                drawableImageView.setImageDrawable(mOptionsData[i].drawable);
            }

            group.setOnClickListener(mOptionsData[i].clickListener);
            // The same LayoutParams instance is shared by every row.
            buttons.addView(group, buttonsLayoutParams);

            // The tag holds the row index, so a listener shared by several options can tell them
            // apart through getTag().
            group.setTag(i);
        }

        // Arrow size: the compound multiply truncates back to int, so scale 2 gives 50. With a
        // 200-pixel anchor, the side margin is (200 - 50) / 2 + 5 = 80 and the vertical margin is
        // 5 + 10 = 15.
        int height = 25;
        height *= scale;
        int margin_ofItem_X = (mAnchor.getWidth() - height) / 2;
        margin_ofItem_X = 5 + margin_ofItem_X;

        int margin_ofItem_Y = 5 + (int) (height * 0.2F);

        container.addView(buttons, relativeLayoutParams);
        frame.addView(container, popUpLayoutParams);

        frame.setLayoutParams(matchParent);

        // The arrow sits on the box edge facing the anchor. When the box is above (TOP), it goes
        // on the bottom edge pointing down; when the box is below, it goes on the top edge
        // pointing up. RIGHT puts it at the start side and LEFT at the end side.
        if (adjacentSides[0] == RIGHT_POSITION && adjacentSides[1] == TOP_POSITION) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(
                    height,
                    height);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            relativeLayoutParams.setMargins(margin_ofItem_X, 0, 0, margin_ofItem_Y);

            arrowDown arrow = new arrowDown(mActivity);
            container.addView(arrow, relativeLayoutParams);
        } else if (adjacentSides[0] == LEFT_POSITION && adjacentSides[1] == TOP_POSITION) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(
                    height,
                    height);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            relativeLayoutParams.setMargins(0, 0, margin_ofItem_X, margin_ofItem_Y);

            arrowDown arrow = new arrowDown(mActivity);
            container.addView(arrow, relativeLayoutParams);
        } else if (adjacentSides[0] == RIGHT_POSITION && adjacentSides[1] == BOTTOM_POSITION) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(
                    height,
                    height);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            relativeLayoutParams.setMargins(margin_ofItem_X, margin_ofItem_Y, 0, 0);

            arrowUp arrow = new arrowUp(mActivity);
            container.addView(arrow, relativeLayoutParams);
        }else {
            relativeLayoutParams = new RelativeLayout.LayoutParams(
                    height,
                    height);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            relativeLayoutParams.setMargins(0, margin_ofItem_Y, margin_ofItem_X, 0);

            arrowUp arrow = new arrowUp(mActivity);
            container.addView(arrow, relativeLayoutParams);
        }


        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(frame, matchParent);
    }

    //return type is {{horizontal side, vertical side}, {point_X, point_Y}}
    private Object[] calculateSpaceForPopUP(View anchor, Context context, int sizeOfData, Rect anchorViewFrameGlobalVisibleRect) {
        // Works out which side of the anchor the box opens on, and its top-left point, using the
        // same width and height as the box built in createPopOptionsForView.
        int screenHeight = LauncherActivity.getScreenHeight(context);
        int screenWidth = LauncherActivity.getScreenWidth(context);

        // Height used for placement, the same as the popup box: 45dp and 30px per row, plus 50dp.
        // Scale 2 with 3 rows: 270 + 90 + 100 = 460.
        float height = (int) (45 * scale) * sizeOfData;
        height += sizeOfData * 30;
        height += (int) (50 * scale);

        float width = 200 * scale;
        width += 10;

        // margin is the vertical gap kept above the anchor; margin_ofItem_X is half of the anchor
        // width left over after a 45-scaled-unit icon.
        int margin = (int) (20 * scale);
        int margin1 = (int) (45 * scale);
        int localWidth = anchor.getWidth();
        int localHeight = anchor.getHeight();
        int margin_ofItem_X = (localWidth - margin1) / 2;

        // right and bottom are the free space past the anchor's far edges, measured from the
        // screen size.
        float left = anchorViewFrameGlobalVisibleRect.left;
        float top = anchorViewFrameGlobalVisibleRect.top;
        float right = screenWidth - anchorViewFrameGlobalVisibleRect.left - localWidth;
        float bottom = screenHeight - anchorViewFrameGlobalVisibleRect.top - localHeight;

        Log.d("tag", "calculateSpaceForPopUP: width == "+width);
        Log.d("tag", "calculateSpaceForPopUP: anchorViewX == "+left);
        Log.d("tag", "calculateSpaceForPopUP: anchorViewY == "+top);
        Log.d("tag", "calculateSpaceForPopUP: anchorViewX_relative == "+right);
        Log.d("tag", "calculateSpaceForPopUP: anchorViewY_relative == "+bottom);
        Log.d("tag", "calculateSpaceForPopUP: view width == "+localWidth);
        Log.d("tag", "calculateSpaceForPopUP: icon width == "+margin1);
        Log.d("tag", "calculateSpaceForPopUP: margin == "+margin_ofItem_X);


        int[] adjacentSides = new int[2];
        float point_X = 0;
        float point_Y = 0;

        // Math.min(a, width) == width means a >= width. Example at scale 2, with a 200-wide anchor
        // at left 100 on a 1080 screen: margin_ofItem_X is 55 and width is 410. The left measure
        // 245 fails this test, the right measure 925 fails the next one, and the third branch
        // picks RIGHT with point_X 155.
        if ((Math.min((left + localWidth - margin_ofItem_X), width) == width) &&
                (Math.min((right + localWidth - margin_ofItem_X), width) == width)) {
            // the popup fits on both sides, open it towards the right
            boolean rightIsBigger = Math.min((left + localWidth), width) == width;
            boolean leftIsBigger = (Math.min((right + localWidth), width) == width);

            Log.d("tag", "calculateSpaceForPopUP: space on the right is bigger == "+rightIsBigger);
            Log.d("tag", "calculateSpaceForPopUP: space on the left is bigger == "+leftIsBigger);
            Log.d("tag", "calculateSpaceForPopUP: space on the right is == "+(right + localWidth));
            Log.d("tag", "calculateSpaceForPopUP: space on the left is == "+(left + localWidth));
            Log.d("tag", "calculateSpaceForPopUP: popUp width is == "+width);

            adjacentSides[0] = RIGHT_POSITION;
            point_X = left + margin_ofItem_X;

        } else if (Math.min((right + localWidth - margin_ofItem_X), width) == (right + localWidth - margin_ofItem_X)) {
            // not enough room towards the right, open it towards the left
            boolean min = Math.min((right + localWidth), width) == (right + localWidth);
            Log.d("tag", "calculateSpaceForPopUP: space on the left is bigger == "+min);
            Log.d("tag", "calculateSpaceForPopUP: space on the left is == "+(left + localWidth));
            Log.d("tag", "calculateSpaceForPopUP: popUp width is == "+width);


            adjacentSides[0] = LEFT_POSITION;
            point_X = (left + localWidth) - width - margin_ofItem_X;

        } else if (Math.min((left + localWidth - margin_ofItem_X), width) == (left + localWidth - margin_ofItem_X)) {
            // not enough room towards the left, open it towards the right
            boolean min = Math.min(left + localWidth, width) == (left + localWidth);
            Log.d("tag", "calculateSpaceForPopUP: space on the right is bigger == "+min);
            Log.d("tag", "calculateSpaceForPopUP: space on the right is == "+(right + localWidth));
            Log.d("tag", "calculateSpaceForPopUP: popUp width is == "+width);

            adjacentSides[0] = RIGHT_POSITION;
            point_X = left + margin_ofItem_X;

        }


        //preference for showing the popUpWindow above the clicked view
        if ((Math.min(top, height) == height) && (Math.min(bottom, height) == height)) {
            // With room both above and below, the box goes above, ending margin pixels above the
            // anchor's top.
            adjacentSides[1] = TOP_POSITION;
            // With top 1200, height 460, margin 40: 1200 - 460 - 40 = 700.
            point_Y = top - height - margin;

        }else if (Math.min(bottom, height) == bottom) {
            // With the box height or more not free below, the box still goes above whatever the
            // space at the top.
            adjacentSides[1] = TOP_POSITION;
            point_Y = top - height - margin;

        }else if (Math.min(top, height) == top) {
            // Reached only when top is below the box height and more than the box height is free
            // below; the box then starts at the anchor's bottom edge.
            adjacentSides[1] = BOTTOM_POSITION;
            point_Y = top + localHeight;

        }

        // Float coordinates are truncated toward zero here.
        Point position_XY = new Point((int) point_X, (int) point_Y);




        return new Object[]{adjacentSides, position_XY};
    }

    /**
     * Filled downward triangle in labelColor, placed on the box's bottom edge when the box sits
     * above the anchor.
     */
    private static class arrowDown extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Size is captured in onLayout so onDraw can scale the path; both stay 0 until the first
         * layout.
         */
        private int width;
        private int height;


        public arrowDown(Context context) {
            super(context);
            paint.setColor(ContextCompat.getColor(context, R.color.labelColor));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            width = right - left;
            height = bottom - top;

            Log.d("tag", "onTouch: popUpWindow is laid out");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);


            Path triangle = makeArrow(width, height);
            canvas.drawPath(triangle, paint);
        }

        /**
         * Base runs along the top edge from 20% to 80% of the width, with the tip at half width
         * and 60% of the height; a 50-pixel square gives (10,0), (25,30), (40,0).
         */
        public Path makeArrow(int width, int height) {
            Path path = new Path();
            path.moveTo((0.2F) * width, 0);
            path.lineTo((0.5F) * width, (0.6F) * height);
            path.lineTo((0.8F) * width, 0);
            path.lineTo((0.2F) * width, 0);
            path.close();

            return path;
        }
    }

    /**
     * Mirror of arrowDown: an upward triangle for the top edge when the box sits below the anchor.
     */
    private static class arrowUp extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int width;
        private int height;


        public arrowUp(Context context) {
            super(context);
            paint.setColor(ContextCompat.getColor(context, R.color.labelColor));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            width = right - left;
            height = bottom - top;

            Log.d("tag", "onTouch: popUpWindow is laid out");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);


            Path triangle = makeArrow(width, height);
            canvas.drawPath(triangle, paint);
        }

        /**
         * Base runs along the bottom edge, with the tip at 40% of the height; a 50-pixel square
         * gives (10,50), (25,20), (40,50).
         */
        public Path makeArrow(int width, int height) {
            Path path = new Path();
            path.moveTo((0.2F) * width, height);
            path.lineTo((0.5F) * width, (0.4F) * height);
            path.lineTo((0.8F) * width, height);
            path.lineTo((0.2F) * width, height);
            path.close();

            return path;
        }
    }

    /**
     * Plain holder the caller fills per option. The label becomes the row text, the drawable is
     * optional (null leaves the row's icon view untouched), and clickListener is attached to the
     * row.
     */
    static class OptionsData {
        View.OnClickListener clickListener;
        String label;
        Drawable drawable;

    }
}
