/*
 * Shows a full-screen preview of the chosen wallpaper behind a 40% black overlay, with a scrolling
 * strip of five thumbnails for picking another. onCreate fills the static table wallPapersIDs and
 * loads the saved "wallpaperIndex" preference on a worker thread. That image is cross-faded into
 * the preview through setWallpaper. onCreate then builds one tile per entry with createImageView
 * and starts staggered fade-ins in initializeWallpapers. Tapping a tile stores its position in the
 * "Settings" preferences, moves the selector frame onto it and loads the full-size image the same
 * way.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WallpaperActivity extends AppCompatActivity {

    private LinearLayout imageContainer;
    private Activity mActivity;
    /**
     * Thumbnail side in pixels, 80 times the density scale, so 160 at a scale of 2; it sets both
     * the tile size and Glide's override size.
     */
    private int dimen;
    private int screenWidth;
    private int screenHeight;
    /**
     * The "Settings" preferences; its "wallpaperIndex" key is read at startup and by each tile as
     * it is built, and written when a tile is tapped.
     */
    private SharedPreferences settingsPreferences;

    private Handler handler = new Handler();
    /**
     * Top system inset, written by the insets listener each time insets are applied.
     */
    private int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_layout);

        HorizontalScrollView scroller = findViewById(R.id.wallScroller);

        final CoordinatorLayout wallPaperView = findViewById(R.id.wallPaperView);
        final CoordinatorLayout container = findViewById(R.id.container);
        final FrameLayout preview = findViewById(R.id.preview);
        final View filterView = findViewById(R.id.filter);

        screenWidth = LauncherActivity.getScreenWidth(this);
        screenHeight = LauncherActivity.getScreenHeight(this);
        dimen = (int) (80 * MethodUtils.screenDensityScale(this));

        // Alpha 102 of 255 gives a 40% black layer over the preview, darkening whichever wallpaper
        // is faded in.
        filterView.setBackgroundColor(Color.argb(102,0,0,0));

        settingsPreferences = getSharedPreferences("Settings", MODE_PRIVATE);

        // The static table must be filled before the tile loop below and before
        // initializeWallpapers, because both index it by position 0 to 4.
        wallPapersIDs[0] = R.drawable.hd_01;
        wallPapersIDs[1] = R.drawable.hd_02;
        wallPapersIDs[2] = R.drawable.hd_03;
        wallPapersIDs[3] = R.drawable.hd_04;
        wallPapersIDs[4] = R.drawable.hd_05;

        // The worker threads and the tap handlers in createImageView read mActivity, so it is set
        // before either can start.
        mActivity = this;

        // These flags let the layout run behind the status and navigation bars; the insets
        // listener below then pads the container back out of them.
        wallPaperView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(wallPaperView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                container.setPadding(0,insets.getSystemWindowInsetTop(),0, insets.getSystemWindowInsetBottom());
                statusBarHeight = insets.getSystemWindowInsetTop();
                // Consuming the insets stops them from reaching child views, so the bar padding is
                // applied here once and not again further down.
                return insets.consumeSystemWindowInsets();
            }
        });

        // Glide's submit().get() blocks until the image is decoded, so the full-screen load runs
        // on its own thread. Only the setWallpaper call is posted back to the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With nothing stored the default is 5, and decodeWallpaperId sends that through
                // its default branch to the fifth image, hd_05.
                int wallpaperId = settingsPreferences.getInt("wallpaperIndex", 5);
                try {

                    // The image is decoded already scaled and centre-cropped to the screen size. A
                    // failure here, such as a cast error or an interrupted wait, lands in the
                    // catch below and leaves the preview unchanged.
                    Bitmap bitmap = ((BitmapDrawable) Glide.with(mActivity)
                            .asDrawable()
                            .load(decodeWallpaperId(wallpaperId))
                            .apply(new RequestOptions().override(screenWidth,screenHeight).centerCrop())
                            .submit().get()).getBitmap();

                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setWallpaper(preview, bitmapDrawable);
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        // Width wraps the row of tiles so it can grow past the screen and scroll sideways; height
        // fills the scroller.
        ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageContainer = new LinearLayout(mActivity);
        imageContainer.setOrientation(LinearLayout.HORIZONTAL);
        imageContainer.setLayoutParams(layoutParams2);

        // Each tile is tagged with its loop index. The tap handler reads that tag as the wallpaper
        // index, and initializeWallpapers finds tiles by it.
        for (int i = 0; i < wallPapersIDs.length; i++) {
            View imageView = createImageView(mActivity,i,dimen, imageContainer);
            imageContainer.addView(imageView);
            Log.d("tag", "onPostExecute: imageView is gone == " + (imageView.getVisibility() == View.GONE));
            Log.d("tag", "onPostExecute: imageView is not visible == " + (imageView.getVisibility() == View.INVISIBLE));
        }

        scroller.addView(imageContainer);
        scroller.setHorizontalScrollBarEnabled(false);

        // Must come after the strip is added to the scroller, because initializeWallpapers finds
        // each tile through scroller.findViewWithTag.
        initializeWallpapers(this);
    }

    /**
     * Frame drawn over the chosen tile. It is shown and hidden only through alpha, 1 or 0, and the
     * tap handler also reads that alpha to tell which tile is chosen.
     */
    private static class selector extends View{

        Paint paint;
        int height;
        int width;
        public selector(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context,R.color.labelColor));
        }

        /**
         * Stores the current size so onDraw builds the path at the view's latest bounds.
         */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            width = right - left;
            height = bottom - top;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(makeHighlighter(width,height), paint);
        }

        // Frame outline whose border is a tenth of the width thick
        public Path makeHighlighter(int w, int h){
            Path path = new Path();
            // Thickness comes from the width alone and is also used as the vertical inset; a
            // 160-wide tile gives 16 px on all four sides.
            float pathThickness = w * 0.1F;

            path.moveTo(0,0);
            path.lineTo(0,h);
            path.lineTo(w,h);
            path.lineTo(w,0);
            path.lineTo(0,0);
            // The second loop runs the opposite way round from the outer one, starting at (0,
            // thickness) and returning through (thickness, 0). With w = h = 160 its edges lie at
            // 16 and 144.
            path.lineTo(0,pathThickness);
            path.lineTo(w - pathThickness,pathThickness);
            path.lineTo(w - pathThickness,h - pathThickness);
            path.lineTo(pathThickness,h - pathThickness);
            path.lineTo(pathThickness,0);
            path.lineTo(0,0);
            path.close();

            return path;
        }
    }
    /**
     * Builds one tile: a dimen-square RelativeLayout holding the thumbnail with a selector stacked
     * above it, tagged with pos. It takes Glide's context from the imageContainer field, so that
     * field must be set before the first call.
     */
    public View createImageView(final Context context, final int pos, int dimen, final LinearLayout container){

        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                dimen,
                dimen);

        // The margins are raw pixels, 5 on each side, not scaled by density.
        layoutParams1.setMargins(5,0,5,0);

        final selector mSelector = new selector(context);
        mSelector.setLayoutParams(layoutParams0);
        // Every tile reuses the same two ids, so the tap handler finds the selector and the image
        // by calling findViewById on one tile at a time.
        mSelector.setId(R.id.selector);

        // Only the tile matching the stored index starts with its selector shown. With the default
        // of 5, none of positions 0 to 4 match, so all start hidden.
        if (pos != settingsPreferences.getInt("wallpaperIndex", 5)){
            mSelector.setAlpha(0);
        }

        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(layoutParams1);
        image.setId(R.id.imageView);

        // The image starts transparent; initializeWallpapers later animates imageAlpha from 0 to
        // 255.
        image.setImageAlpha(0);
        RequestOptions imageCroppingOption = new RequestOptions().override(dimen,dimen).centerCrop();
        Glide.with(imageContainer.getContext())
                .load(wallPapersIDs[pos])
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(imageCroppingOption)
                .into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final FrameLayout preview = ((Activity) context).findViewById(R.id.preview);

                // The parent's tag is the boxed pos set below, so id equals pos. It is saved at
                // once with apply(), which writes to disk in the background.
                final int id = (int) ((ViewGroup)image.getParent()).getTag();
                settingsPreferences.edit().putInt("wallpaperIndex", id).apply();

                // Hides the first other tile whose selector is shown, then stops, so at most one
                // selector is cleared per tap. The tapped tile is skipped by comparing its image
                // with v.
                for (int i = 0; i < container.getChildCount(); i++) {
                    View selector = (View)container.getChildAt(i).findViewById(R.id.selector);
                    View imageView = (View)container.getChildAt(i).findViewById(R.id.imageView);
                    if (selector.getAlpha() == 1 && imageView != v){
                        selector.setAlpha(0);
                        break;
                    }
                }

                // Tapping the tile that is already chosen leaves its selector at 1, so nothing is
                // reloaded. Otherwise the selector is shown and the full-size image is loaded on a
                // thread, as in onCreate.
                if (mSelector.getAlpha() == 0){
                    mSelector.setAlpha(1);

                    // The resource id is read on the UI thread into a final local, so the worker
                    // thread captures the id rather than the index.
                    final int resId = wallPapersIDs[id];
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = ((BitmapDrawable) Glide.with(mActivity)
                                        .asDrawable()
                                        .load(resId)
                                        .apply(new RequestOptions().override(screenWidth,screenHeight).centerCrop())
                                        .submit().get()).getBitmap();

                                final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setWallpaper(preview, bitmapDrawable);
                                    }
                                });
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();

                }
            }
        });

        // The image is added before the selector, so the selector draws on top of the thumbnail.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(layoutParams2);
        layout.addView(image);
        layout.addView(mSelector);
        layout.setTag(pos);

        return layout;
    }

    /**
     * Cross-fades to a new image over 400 ms using the frame's two drawable layers. With no
     * foreground, the new drawable becomes the foreground at alpha 0 and fades in over the old
     * background, which is cleared at the end. Otherwise it becomes a fully opaque background, and
     * the old foreground fades out above it and is then removed. Once each fade ends, the next
     * call uses the other layer.
     */
    static void setWallpaper(final FrameLayout photoFrame, final Drawable drawable){
        ValueAnimator valueAnimator  = ValueAnimator.ofInt(0,255);
        if (photoFrame.getForeground() == null){

            drawable.setAlpha(0);
            final Drawable oldBackground = photoFrame.getBackground();
            photoFrame.setForeground(drawable);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    // mutate() gives the foreground its own drawable state, so changing its alpha
                    // does not reach other drawables that share state with it.
                    photoFrame.getForeground().mutate().setAlpha(value);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clears the background only if no later call replaced it during the fade, so
                    // an overlapping cross-fade keeps its new image.
                    if (photoFrame.getBackground() == oldBackground) {
                        photoFrame.setBackground(null);
                    }
                }
            });
        } else {

            drawable.setAlpha(255);
            final Drawable oldForeground = photoFrame.getForeground();
            photoFrame.setBackground(drawable);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    // Alpha runs from 255 down to 0; at the halfway value of 128 the old image
                    // sits at 127.
                    photoFrame.getForeground().mutate().setAlpha(255 - value);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (photoFrame.getForeground() == oldForeground) {
                        photoFrame.setForeground(null);
                    }
                }
            });
        }

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(400);

        valueAnimator.start();
    }

    /**
     * Fades the thumbnails in one after another. Each tile is found by its tag, its image is
     * loaded again and reset to alpha 0, and an imageAlpha animator from 0 to 255 is collected.
     * The second loop starts them 200 ms apart, each lasting 300 ms, so tile 4 starts at 800 ms
     * and the strip is fully shown at 1100 ms.
     */
    void initializeWallpapers(final Activity activity) {
        HorizontalScrollView scroller = mActivity.findViewById(R.id.wallScroller);


        List<ObjectAnimator> listOfAnimators = new ArrayList<>();

        for (int i = 0; i < wallPapersIDs.length; i++) {

            // findViewWithTag compares with equals, so the boxed int i matches the Integer tag set
            // in createImageView.
            RelativeLayout relativeLayout = (RelativeLayout)scroller.findViewWithTag(i);
            ImageView imageView = relativeLayout.findViewById(R.id.imageView);

            RequestOptions imageCroppingOption = new RequestOptions().override(dimen,dimen).centerCrop();
            Animator animator = ObjectAnimator.ofInt(imageView, "imageAlpha", 0, 255);
            animator.setStartDelay(i * 200);
            animator.setDuration(300);

            Glide.with(scroller.getContext())
                    .load(wallPapersIDs[i])
                    .apply(imageCroppingOption)
                    .into(imageView);

            // ObjectAnimator drives the "imageAlpha" property through ImageView's setImageAlpha
            // setter.
            ObjectAnimator animator1 =  ObjectAnimator.ofInt(imageView, "imageAlpha", 0, 255);
            listOfAnimators.add(animator1);

            imageView.setImageAlpha(0);
        }


        for (int i = 0; i < wallPapersIDs.length; i++) {
            listOfAnimators.get(i).setStartDelay(i * 200);
            listOfAnimators.get(i).setDuration(300);
            listOfAnimators.get(i).start();
        }
    }

    /**
     * Static table of drawable ids indexed by wallpaper position, with five slots, filled in
     * onCreate.
     */
    private static int[] wallPapersIDs = new int[5];

    /**
     * Maps a stored index to a drawable id without relying on wallPapersIDs being filled. 0 to 3
     * give hd_01 to hd_04; 4, 5 and any other value fall to hd_05.
     */
    static int decodeWallpaperId(int id){
        switch (id){
            case 0:
                return R.drawable.hd_01;
            case 1:
                return R.drawable.hd_02;
            case 2:
                return R.drawable.hd_03;
            case 3:
                return R.drawable.hd_04;
            default:
                return R.drawable.hd_05;
        }
    }
}
