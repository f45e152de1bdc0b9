/*
 * Shows a row of five bundled wallpaper thumbnails plus a bottom-sheet gallery of the device's
 * photo albums, and swaps the launcher wallpaper when a thumbnail is tapped. onCreate reads the
 * screen size, fills the resource table and starts a background MediaStore scan that fills the
 * static albumList and imagesPerAlbumList. onCreateView builds the thumbnail row with each cell
 * tagged by its index, and onStart later finds those cells by tag to fade them in. A tap stores
 * the index under "wallpaperIndex", loads a screen-sized bitmap on its own thread and hands it to
 * setWallpaper, while a processed copy becomes the host frame background whose alpha follows the
 * bottom sheet's slide. The adapters and the albumImages fragment read the maps the scan built,
 * through the keys in Function.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IntroFragmentWallpaper extends Fragment {

    private static final String TAG = "wallPaperPicker";

    /**
     * Filled in onCreate; its length drives the loops in onCreateView and initializeWallpapers,
     * and an index into it is both a cell's view tag and the value saved as "wallpaperIndex".
     */
    private static final int[] wallPapersIDs = new int[5];

    private static final float MIN_SCALE = 0.35f;
    /**
     * Matched in onRequestPermissionsResult; a granted result for this code reruns the album scan.
     */
    static final int REQUEST_PERMISSION_KEY = 1;
    /**
     * Used as the back stack entry name when an album's image grid is opened.
     */
    static final String mAlbumImages = "albumImages";

    /**
     * Thumbnail edge in pixels, set in onCreate as 80 times the density scale; for a scale of 2.0
     * this is 160 px.
     */
    private int dimen;
    private int screenWidth, screenHeight;

    // album name (key) → the images located in that album (value)
    static HashMap<String, ArrayList<HashMap<String, Object>>> imagesPerAlbumList = new HashMap<>();
    /**
     * One map per distinct album name, added by addAlbumToList and sorted newest first at the end
     * of each scan; AlbumAdapter positions index straight into it.
     */
    static ArrayList<HashMap<String, Object>> albumList = new ArrayList<>();

    /**
     * Static and shared: replaced in onCreateView, in the scan task and after each wallpaper tap,
     * and always set to alpha 0 so it stays hidden until the bottom sheet slides up.
     */
    private static Drawable blurDrawable;
    private LinearLayout imageContainer;
    private SharedPreferences settingsPreferences;

    /**
     * Cached here because the worker threads, click handlers and static helpers below all reach
     * the activity through this field.
     */
    private Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only assigned while attached; every later use of mActivity assumes this succeeded.
        if (getActivity() != null) {
            mActivity = getActivity();
        }

        screenWidth = LauncherActivity.getScreenWidth(mActivity);
        screenHeight = LauncherActivity.getScreenHeight(mActivity);

        // Example: with a density scale of 3.0, each thumbnail cell is 240 by 240 px.
        dimen = (int) (MethodUtils.screenDensityScale(mActivity) * 80);

        settingsPreferences = mActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // Rewritten on every onCreate; as the array is static, all instances share these five
        // entries.
        wallPapersIDs[0] = R.drawable.hd_01;
        wallPapersIDs[1] = R.drawable.hd_02;
        wallPapersIDs[2] = R.drawable.hd_03;
        wallPapersIDs[3] = R.drawable.hd_04;
        wallPapersIDs[4] = R.drawable.hd_05;

        // The scan reads the main frame's background, so that background must already be a
        // BitmapDrawable when the fragment is created.
        loadAlbums(mActivity);

    }

    /**
     * Builds the thumbnail row and wires the bottom sheet; createImageView needs imageContainer,
     * so the container is assigned before any cell is made.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_layout_wallpaper, container, false);

        HorizontalScrollView wallScroller = view.findViewById(R.id.wallScroller);
        // Width wraps so the row grows with each added 80 dp cell and the scroller can scroll it;
        // height fills the parent.
        FrameLayout.LayoutParams wallScrollerLP =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
        FrameLayout hostFrame = mActivity.findViewById(R.id.hostFrame);
        FrameLayout mainFrame = mActivity.findViewById(R.id.mainFrame);

        imageContainer = new LinearLayout(mActivity);
        imageContainer.setOrientation(LinearLayout.HORIZONTAL);
        imageContainer.setLayoutParams(wallScrollerLP);

        // The cast requires the main frame background to be bitmap-backed; its bitmap is passed to
        // MethodUtils.BlurProcessor and the result becomes the host frame background.
        Bitmap srcBitmap = ((BitmapDrawable) mainFrame.getBackground()).getBitmap();
        blurDrawable = MethodUtils.BlurProcessor(mActivity, srcBitmap, 15f);

        // mutate keeps the alpha change on this drawable alone rather than on others sharing its
        // state; it starts fully transparent and onSlide raises it.
        blurDrawable.mutate().setAlpha(0);
        hostFrame.setBackground(blurDrawable);

        // Each cell is returned already tagged with i, which initializeWallpapers finds with
        // findViewWithTag and the click handler reads back as the selected index.
        for (int i = 0; i < wallPapersIDs.length; i++) {
            View createdImage =
                    createImageView(
                            mActivity,
                            i,
                            dimen,
                            imageContainer
                    );

            imageContainer.addView(createdImage);   // 80 dp


            Log.d("tag", "onPostExecute: imageView is gone == " + (createdImage.getVisibility() == View.GONE));
            Log.d("tag", "onPostExecute: imageView is not visible == " + (createdImage.getVisibility() == View.INVISIBLE));

        }

        wallScroller.addView(imageContainer);
        wallScroller.setHorizontalScrollBarEnabled(false);

        TextView previewText = view.findViewById(R.id.previewText);
        LinearLayout wallScrollParent = view.findViewById(R.id.wallScrollParent);

        FrameLayout galleryFrame = view.findViewById(R.id.galleryFrame);
        BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from(
                        (CoordinatorLayout) view.findViewById(R.id.bottom_sheet)
                );

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded; for 0.25 the gallery
                // alpha is 0.25, the strip and label alpha 0.75 and the host background alpha
                // (int)(0.25 * 255) = 63.
                galleryFrame.setAlpha(slideOffset);
                // The strip is removed only at a full expansion; any smaller offset makes it
                // visible again before its alpha is set.
                if (slideOffset == 1f)
                    wallScrollParent.setVisibility(View.GONE);
                else if (wallScrollParent.getVisibility() == View.GONE)
                    wallScrollParent.setVisibility(View.VISIBLE);

                if (wallScrollParent.getVisibility() == View.VISIBLE) {
                    wallScrollParent.setAlpha(1 - slideOffset);
                    previewText.setAlpha(1 - slideOffset);
                }

                // The host background here is whichever processed drawable was set last, by
                // onCreateView or by a wallpaper tap.
                hostFrame.getBackground().mutate().setAlpha((int) (slideOffset * 255));

            }

        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so the tagged cells exist; it looks the scroller up through the
        // activity, so the fragment's view must already be attached, and the fade replays on every
        // start.
        initializeWallpapers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a rerun clears albumList, and each album's image
        // list is replaced by put in loadAlbumImages.
        if (requestCode == REQUEST_PERMISSION_KEY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAlbums(mActivity);
            }
        }
    }

    /**
     * Loads each thumbnail again and fades it in; it must run after the cells from createImageView
     * are in the scroller, because it locates them by tag.
     */
    void initializeWallpapers() {
        HorizontalScrollView wallScroller = mActivity.findViewById(R.id.wallScroller);


        List<ObjectAnimator> imagesAnimatorsList = new ArrayList<>();

        for (int i = 0; i < wallPapersIDs.length; i++) {
            // each time we have to create another animator
            ImageView mPhotoImageView = wallScroller
                    .findViewWithTag(i)
                    .findViewById(R.id.imageView);

            RequestOptions reqOp = new RequestOptions()
                    .override(dimen, dimen)
                    .centerCrop();

            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mPhotoImageView, "imageAlpha", 0, 255);

            objectAnimator.setStartDelay(i * 200);

            objectAnimator.setDuration(300);

            Glide.with(wallScroller.getContext())
                    .load(wallPapersIDs[i]).apply(reqOp)
                    .into(mPhotoImageView);
            // Collected so all alphas can be zeroed in this loop before any fade starts in the
            // next one.
            imagesAnimatorsList.add(ObjectAnimator.ofInt(mPhotoImageView, "imageAlpha", 0, 255));
            // Zeroed so the fade begins from fully transparent even if an earlier load already
            // showed the image.
            mPhotoImageView.setImageAlpha(0);
        }

        // fade the thumbnails in one after another
        for (int i = 0; i < wallPapersIDs.length; i++) {
            // Example: cell 0 starts at once and cell 4 after 800 ms; each fade lasts 300 ms, so
            // the last one ends at 1100 ms.
            imagesAnimatorsList.get(i).setStartDelay(i * 200);
            imagesAnimatorsList.get(i).setDuration(300);
            imagesAnimatorsList.get(i).start();
        }
    }


    /**
     * Builds one dimen-square cell: a RelativeLayout holding the thumbnail and, added after it so
     * it draws on top, the selector frame; the click handler on the image swaps the wallpaper.
     */
    public View createImageView(Context context, int position, int dimen, LinearLayout mainLinearLayout) {

        RelativeLayout.LayoutParams frameLayoutLP =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );


        RelativeLayout.LayoutParams imageViewLP =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );

        LinearLayout.LayoutParams wrapperLayoutLP =
                new LinearLayout.LayoutParams(
                        dimen,
                        dimen
                );

        // These margins are raw pixels, not dp.
        imageViewLP.setMargins(5, 0, 5, 0);

        // the selector showing which one is Highlighted
        selector mImageSelectorView = new selector(context);
        mImageSelectorView.setLayoutParams(frameLayoutLP);
        mImageSelectorView.setId(R.id.selector);

        // Only the cell matching the saved index keeps its frame visible; the default 5 matches
        // none of indexes 0 to 4, so with nothing saved every frame is hidden.
        if (position != settingsPreferences.getInt("wallpaperIndex", 5))
            mImageSelectorView.setAlpha(0f);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(imageViewLP);
        imageView.setId(R.id.imageView);

        // Kept at alpha 0 so the image stays invisible until initializeWallpapers fades it in.
        imageView.setImageAlpha(0);

        RequestOptions requestOptions = new RequestOptions()
                .override(dimen, dimen)
                .centerCrop();

        // Uses imageContainer's context, so imageContainer must be assigned before this method is
        // called, as onCreateView does.
        Glide.with(imageContainer.getContext())
                .load(wallPapersIDs[position])
                .transition(
                        DrawableTransitionOptions.withCrossFade(200)
                )
                .apply(requestOptions)
                .into(imageView);

        // imageView exists therefore i can set onClickEvent to imageView

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FrameLayout blurFrame =
                        ((Activity) context).findViewById(R.id.hostFrame);
                final FrameLayout previewFrame =
                        ((Activity) context).findViewById(R.id.mainFrame);

                // The index comes from the wrapper's tag, which equals the position this cell was
                // built with.
                final ViewGroup wrapperParentFrame = (ViewGroup) imageView.getParent();
                int selectedImageIndex = (int) wrapperParentFrame.getTag();

                // apply writes in the background; later calls to createImageView read this value
                // to decide which frame to show.
                settingsPreferences.edit().putInt("wallpaperIndex", selectedImageIndex).apply();

                // Hides the first fully visible frame that belongs to another cell, then stops;
                // the tapped cell's own frame is never hidden here.
                for (int i = 0; i < mainLinearLayout.getChildCount(); i++) {

                    // getting the selector and the image of each child
                    View selectorView = mainLinearLayout.getChildAt(i).findViewById(R.id.selector);
                    View theImageView = mainLinearLayout.getChildAt(i).findViewById(R.id.imageView);

                    if (selectorView.getAlpha() == 1f && theImageView != v) {
                        selectorView.setAlpha(0f);
                        break;
                    }
                }

                // Only a cell whose frame was hidden triggers a load, so tapping the already
                // selected thumbnail changes nothing.
                if (mImageSelectorView.getAlpha() == 0f) {
                    mImageSelectorView.setAlpha(1f);

                    final int wallpaperId = wallPapersIDs[selectedImageIndex];

                    // Glide's submit().get() blocks until the decode finishes, so the load runs on
                    // its own thread.
                    Thread downloadWallpaperThread =
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sized to the screen with centerCrop so the bitmap fills
                                        // the frame; the cast assumes Glide returns a
                                        // bitmap-backed drawable.
                                        Bitmap mainHolder =
                                                ((BitmapDrawable)
                                                        Glide.with(mActivity).asDrawable().load(wallpaperId)
                                                                .apply(
                                                                        new RequestOptions()
                                                                                .override(screenWidth, screenHeight)
                                                                                .centerCrop())
                                                                .submit()
                                                                .get()).getBitmap();


                                        final Drawable drawable = new BitmapDrawable(getResources(), mainHolder);

                                        // Replaces the shared drawable with one made from the new
                                        // wallpaper, hidden at alpha 0 until the bottom sheet
                                        // slides.
                                        blurDrawable = MethodUtils.BlurProcessor(context, mainHolder, 15f);

                                        blurDrawable.mutate().setAlpha(0);

                                        // Both frames are views, so their drawables are swapped on
                                        // the UI thread.
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                setWallpaper(previewFrame, drawable);

                                                blurFrame.setBackground(blurDrawable);

                                            }
                                        });


                                    } catch (Exception e) {
                                        // A failed load is only logged; the visible frame and the
                                        // saved index set earlier stay as they are.
                                        e.printStackTrace();
                                    }
                                }
                            });

                    downloadWallpaperThread.start();
                }
            }
        });

        // Added image first and selector second, so the selector draws over the image; the tag set
        // here is what the click handler and initializeWallpapers read.
        RelativeLayout wrapperLayout = new RelativeLayout(context);
        wrapperLayout.setLayoutParams(wrapperLayoutLP);
        wrapperLayout.addView(imageView);
        wrapperLayout.addView(mImageSelectorView);
        wrapperLayout.setTag(position);

        return wrapperLayout;
    }

    /**
     * Cross-fades using the frame's foreground and background as two slots. With no foreground,
     * the new image becomes the foreground and fades from 0 to 255, then the background is
     * cleared; otherwise it becomes an opaque background while the old foreground fades from 255
     * to 0 and is then removed. The slot holding the image therefore alternates: foreground on one
     * call, background on the next.
     */
    static void setWallpaper(final FrameLayout photoFrame, Drawable drawable) {
        final ValueAnimator animator = ValueAnimator.ofInt(0, 255);

        if (photoFrame.getForeground() == null) {
            drawable.setAlpha(0);
            photoFrame.setForeground(drawable);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // mutate keeps the per-frame alpha on this drawable alone.
                    photoFrame.getForeground().mutate().setAlpha(value);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Cleared only at the end so the old image stays visible underneath during the
                    // fade.
                    photoFrame.setBackground(null);
                }
            });

        } else {
            drawable.setAlpha(255);
            photoFrame.setBackground(drawable);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // fade the old foreground out so the new background shows through
                    photoFrame.getForeground().mutate().setAlpha(255 - value);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    photoFrame.setForeground(null);

                }
            });
        }

        // 400 ms with easing at both ends, shared by both branches.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.setDuration(400);

        animator.start();

    }


    /**
     * Fades a view's alpha from 0 to 1 after a 100 ms delay over 300 ms; no position changes.
     */
    static void recyclerItemBindingAnimation(View itemView) {
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0f, 1f);
        translateAnimator.setStartDelay((long) 100);
        translateAnimator.setDuration(300);
        translateAnimator.start();
    }

    /**
     * Scans every image on the external and internal volumes on a single background thread,
     * keeping one entry per album name, with its cover and count in albumList and its images in
     * imagesPerAlbumList.
     */
    private void loadAlbums(final Activity activity) {

        ExecutorService executorService = Executors.newSingleThreadExecutor();

        // Bound to the main looper so posted work runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        Log.e(TAG, "loadAlbums: loading Albums ....");

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                FrameLayout galleryFrame =
                        activity.findViewById(R.id.mainFrame);

                // Same cast as in onCreateView, so the main frame background must be bitmap-backed
                // when the task runs.
                Bitmap srcBitmap = ((BitmapDrawable) galleryFrame.getBackground()).getBitmap();
                blurDrawable = MethodUtils.BlurProcessor(activity, srcBitmap, 15f);

                Log.e(TAG, "loadAlbums: executorService is running ....");

                blurDrawable.mutate().setAlpha(0);
                // Cleared so a rerun after a permission grant does not duplicate entries;
                // albumNamesList below is local, so the duplicate check covers only this scan.
                albumList.clear();


                String[] projection =
                        new String[]
                                {
                                        MediaStore.Images.Media.DATA, //the location of single image
                                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, //the name of the folder in which the image is located
                                        MediaStore.Images.Media.DATE_MODIFIED, //the latest edit of image we need it because we are sorting by this criteria
                                };

                Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Uri INTERNAL_CONTENT_URI = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

                // Both queries sort newest first, and the merged cursor yields all external rows
                // before the internal ones, so the first row seen for an album is its newest
                // external image, or its newest internal one if it has no external images.
                Cursor cursorExternal =
                        activity.getContentResolver().query(
                                EXTERNAL_CONTENT_URI,
                                projection,
                                null,
                                null,
                                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                        );

                Cursor cursorInternal =
                        activity.getContentResolver().query(
                                INTERNAL_CONTENT_URI,
                                projection,
                                null,
                                null,
                                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                        );

                Cursor cursor =
                        new MergeCursor(
                                new Cursor[]{
                                        cursorExternal,
                                        cursorInternal
                                }
                        );

                List<String> albumNamesList = new ArrayList<>();

                Log.e(TAG, "run: cursorExternal == null, " + (cursorExternal == null));
                Log.e(TAG, "run: cursorInternal == null, " + (cursorInternal == null));

                Log.e(TAG, "run: album cursorExternal count == " + cursorExternal.getCount());
                Log.e(TAG, "run: album cursorInternal count == " + cursorInternal.getCount());
                Log.e(TAG, "run: album cursor count == " + cursor.getCount());

                // Rows with a null album name are skipped; each new name triggers addAlbumToList
                // for the cover and count and loadAlbumImages for its images, all on this thread.
                while (cursor.moveToNext()) {

                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                    if (albumNamesList.isEmpty()) {

                        if (albumName != null) {

                            albumNamesList.add(albumName);
                            addAlbumToList(
                                    cursor,
                                    activity,
                                    albumName
                            );

                            loadAlbumImages(
                                    activity,
                                    albumName
                            );

                        }

                    } else {

                        if (albumName != null) {

                            // add the album only when no known album has the same name
                            for (int i = 0; i < albumNamesList.size(); i++) {
                                // Example with known names [A, B]: for "b", A differs and is not
                                // last so the loop continues, then B matches ignoring case and it
                                // breaks without adding; for "C", both differ and B is last, so C
                                // is added.
                                if (!albumNamesList.get(i).equalsIgnoreCase(albumName)) {
                                    if (i == albumNamesList.size() - 1) {
                                        albumNamesList.add(albumName);

                                        addAlbumToList(
                                                cursor,
                                                activity,
                                                albumName
                                        );

                                        loadAlbumImages(
                                                activity,
                                                albumName
                                        );

                                        Log.d(TAG, "doInBackground: addAlbumToList is passed");
                                    }
                                    continue;
                                }
                                break;
                            }
                        }
                    }

                }

                // Closing the MergeCursor closes both cursors it wraps.
                cursor.close();

                // MapComparator compares the timestamp strings as text, so albums order by their
                // cover image's modified time as long as the values have the same number of
                // digits.
                Collections.sort(albumList, new MapComparator(Function.KEY_TIME_STAMP, "dsc"));

                Log.e(TAG, "run: albumList.size == " + albumList.size());

                // Posted to the UI thread, where it only logs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run: GalleryFolders is mounted");
                    }
                });

            }
        });
        // shutdown lets the task already submitted run to its end and then ends the executor's
        // thread; each call creates a new executor.
        executorService.shutdown();
    }

    /**
     * Runs on the scan thread; queries both volumes for rows whose album name equals folderName
     * exactly and stores them newest first under that name, replacing any earlier list.
     */
    private void loadAlbumImages(Context context, String folderName) {

        ArrayList<HashMap<String, Object>> imagesList = new ArrayList<>();

        String[] projection =
                new String[]
                        {
                                MediaStore.Images.Media.DATA, //the location of single image
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, //the name of the folder in which the image is located
                                MediaStore.Images.Media.DATE_MODIFIED, //the latest edit of image we need it because we are sorting by this criteria
                        };

        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri INTERNAL_CONTENT_URI = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

        Cursor cursorExternal =
                context.getContentResolver().query(
                        EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                        new String[]{folderName},
                        null
                );

        Cursor cursorInternal =
                context.getContentResolver().query(
                        INTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                        new String[]{folderName},
                        null
                );

        Cursor cursor =
                new MergeCursor(
                        new Cursor[]{
                                cursorExternal,
                                cursorInternal
                        }
                );

        Log.d(TAG, "doInBackground: images count == " + cursor.getCount());

        while (cursor.moveToNext()) {

            // retrieving the required information from the coming cursor

            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            String timeStamp = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));

            // convertToTime can throw for a null or non-numeric timestamp; nothing here catches
            // it, so it leaves this method and ends the scan task.
            String timeConverted = Function.convertToTime(timeStamp);

            // Image entries carry null bitmap and count values, so only album entries should have
            // those keys read.
            imagesList.add(Function.mappingInbox(
                    folder,
                    path,
                    timeStamp,
                    timeConverted,
                    null,
                    null
                    )
            );

        }

        cursor.close();

        // The literal "timestamp" is the same key as Function.KEY_TIME_STAMP.
        Collections.sort(imagesList, new MapComparator("timestamp", "dsc"));

        imagesPerAlbumList.put(
                folderName,
                imagesList
        );

    }


    /**
     * Reads the cursor's current row, so it must be called while the cursor sits on the album's
     * first (newest) row; it adds one map holding a rounded cover bitmap and a "N Photos" count to
     * albumList.
     */
    private static void addAlbumToList(Cursor cursor, Context context, String folderName) {

        String lastImagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        String lastImageTimeStamp = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
        String photoCount = Function.getCount(context, folderName);

        // Example: with a density scale of 2.0 the cover is 128 px square with corners of radius
        // 40 px.
        int px = (int) (MethodUtils.screenDensityScale(context) * 64f);
        int corner = (int) (MethodUtils.screenDensityScale(context) * 20);

        // blank fallback used when the preview image can't be loaded
        Bitmap folderBitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);

        try {

            RequestOptions requestOptions = new RequestOptions()
                    .override(px, px);

            // Blocks on the scan thread until Glide finishes decoding the image file.
            folderBitmap =
                    ((BitmapDrawable)
                            Glide.with(context).asDrawable().load(new File(lastImagePath).getAbsolutePath())
                                    .apply(requestOptions)
                                    .submit()
                                    .get()).getBitmap();

        } catch (Exception exception) {
            // A failed load is only logged, so folderBitmap keeps the blank fallback and the album
            // is still added.
            try {
                exception.printStackTrace();
            } catch (Exception exceptionException) {
                exceptionException.printStackTrace();
                return;
            }
        }

        try {

            Log.d("tag", "doInBackground: albumBitmap width == " + folderBitmap.getWidth());
            Log.d("tag", "doInBackground: albumBitmap height == " + folderBitmap.getHeight());

            // The BitmapShader draws the source from the top-left without scaling; with CLAMP, a
            // source smaller than px stretches its edge pixels to fill, and a larger one is cut at
            // px.
            Bitmap output = Bitmap.createBitmap(px, px, folderBitmap.getConfig());
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(folderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

            final RectF rectF = new RectF(0, 0, px, px);

            // Filling a rounded rectangle through the shader is what rounds the cover's corners.
            canvas.drawRoundRect(rectF, corner, corner, paint);

            albumList.add(Function.mappingInbox(
                    folderName,
                    lastImagePath,
                    lastImageTimeStamp,
                    Function.convertToTime(lastImageTimeStamp),
                    output, photoCount
                    )
            );

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Fills the three-column grid of one album; the list is the one stored in imagesPerAlbumList
     * for that album.
     */
    static class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {

        // for glide requirement
        Fragment mFragment;
        ArrayList<HashMap<String, Object>> imageList;
        Context context;

        ImagesAdapter(Fragment fragment, ArrayList<HashMap<String, Object>> imagesList) {
            mFragment = fragment;
            context = fragment.getActivity();
            imageList = imagesList;

        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, then given an explicit height of one third of the screen
            // width; on a 1080 px wide screen each row is 360 px tall, with 5 px margins.
            View convertView = View.inflate(context, R.layout.gallery_image_layout, null);

            RecyclerView.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            MethodUtils.getDisplayMetrics(context).widthPixels / 3
                    );

            layoutParams.setMargins(5, 5, 5, 5);

            convertView.setLayoutParams(layoutParams);

            return new ImageHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull ImagesAdapter.ImageHolder holder, int position) {
            // "path" is the same key as Function.KEY_PATH, set for every image entry.
            File galleryFile = new File(imageList.get(position).get("path").toString());

            // Loading through the fragment ties the request to the fragment's lifecycle.
            Glide.with(mFragment)
                    .load(galleryFile)
                    .transition(
                            DrawableTransitionOptions.withCrossFade(300)
                    )
                    .into(holder.galleryImage);

        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        class ImageHolder extends RecyclerView.ViewHolder {

            ImageView galleryImage;

            public ImageHolder(@NonNull View itemView) {
                super(itemView);
                galleryImage = itemView.findViewById(R.id.galleryImage);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String imagePath = imageList.get(getAdapterPosition()).get("path").toString();

                    }
                });
            }
        }
    }


    /**
     * Shows one album's images; the album name arrives in the arguments, and the list is looked up
     * in imagesPerAlbumList, so the scan must have stored that album before onCreateView runs, or
     * get returns null.
     */
    public static class albumImages extends Fragment {

        static final String albumNameKey = "albumName";
        String mAlbumName;
        Activity mActivity;

        /**
         * Passing the name through arguments means it is restored when the system recreates the
         * fragment.
         */
        public static albumImages newInstance(
                String albumName
        ) {

            // pushing the stuff that i need to pick up in the new Instance of mine

            Bundle args = new Bundle();
            args.putString(albumNameKey, albumName);

            albumImages fragment = new albumImages();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                mAlbumName = getArguments().getString(albumNameKey);
            }

            if (getActivity() != null) {
                mActivity = getActivity();
            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view =
                    inflater.inflate(
                            R.layout.gallery_wallpaper_layout,
                            container,
                            false
                    );

            RecyclerView gridRecyclerView = view.findViewById(R.id.gridRecyclerView);

            Log.d(TAG, "onCreateView: imagesPerAlbumList size = " + imagesPerAlbumList.size());
            Log.d(TAG, "onCreateView: mAlbumName images size = " + imagesPerAlbumList.get(mAlbumName).size());
            Log.d(TAG, "onCreateView: mAlbumName = " + mAlbumName);

            // The layout animation runs when the grid first lays out its items.
            LayoutAnimationController layoutAnimationController =
                    AnimationUtils.loadLayoutAnimation(
                            mActivity,
                            R.anim.grid_enter_animation
                    );

            int span = 3;

            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(
                            getActivity(),
                            span
                    );

            ImagesAdapter imagesAdapter =
                    new ImagesAdapter(
                            this,
                            imagesPerAlbumList.get(mAlbumName)
                    );

            gridRecyclerView.setLayoutManager(gridLayoutManager);
            gridRecyclerView.setAdapter(imagesAdapter);
            gridRecyclerView.setLayoutAnimation(layoutAnimationController);
            // Fixed size means item changes do not resize the RecyclerView itself; the cache holds
            // up to 25 off-screen views for reuse without rebinding.
            gridRecyclerView.setHasFixedSize(true);
            gridRecyclerView.setItemViewCacheSize(25);

            return view;
        }
    }

    /**
     * Lists the albums found by the scan; each position reads directly from the static albumList.
     */
    static class AlbumAdapter extends RecyclerView.Adapter<AlbumHolder> {

        Fragment mFragment;
        Context context;

        AlbumAdapter(Fragment fragment, Context _context) {
            mFragment = fragment;
            context = _context;
        }

        @NonNull
        @Override
        public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View convertView = View.inflate(context, R.layout.gallery_album, null);

            RecyclerView.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    );

            // Raw pixel margins: 40 on the left, 20 above and below.
            layoutParams.setMargins(40, 20, 0, 20);

            convertView.setLayoutParams(layoutParams);

            return new AlbumHolder(convertView, context);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {

            // Album entries always carry a name and a count string from getCount, so these
            // toString calls have values to read.
            holder.albumName.setText(
                    albumList.get(position)
                            .get(Function.KEY_ALBUM)
                            .toString()
            );
            holder.albumCount.setText(
                    albumList.get(position)
                            .get(Function.KEY_COUNT)
                            .toString()
            );

            // The bitmap is the rounded cover drawn in addAlbumToList, or drawn from the blank
            // fallback when loading failed.
            Glide.with(mFragment).load((Bitmap) albumList.get(position).get(Function.KEY_BITMAP))
                    .transition(
                            DrawableTransitionOptions.withCrossFade(200)
                    )
                    .into(holder.albumPreview);

        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }
    }

    /**
     * Holds one album row; a tap opens that album's grid.
     */
    static class AlbumHolder extends RecyclerView.ViewHolder {

        ImageView albumPreview;
        TextView albumCount, albumName;
        Context mContext;

        private AlbumHolder(@NonNull View itemView, final Context context) {
            super(itemView);

            albumPreview = itemView.findViewById(R.id.albumPhoto);
            albumCount = itemView.findViewById(R.id.albumCount);
            albumName = itemView.findViewById(R.id.albumName);

            mContext = context;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String albumName = albumList.get(getAdapterPosition()).get(Function.KEY_ALBUM).toString();

                    // Uses the fragment manager held in LauncherActivity.fm to replace the gallery
                    // frame's content.
                    FragmentTransaction ft = LauncherActivity.fm.beginTransaction();

                    // Arguments are enter, exit, pop-enter and pop-exit, so going back slides the
                    // other way.
                    ft.setCustomAnimations(
                            R.anim.slide_left_enter, R.anim.slide_left_exit,
                            R.anim.slide_right_enter, R.anim.slide_right_exit
                    );

                    ft.replace(R.id.galleryFrame, albumImages.newInstance(albumName));

                    // Going back pops this entry and returns to the album list.
                    ft.addToBackStack(mAlbumImages);

                    ft.commit();

                }
            });
        }
    }

    /**
     * Holds the map keys shared by every reader and writer of the album and image maps, plus
     * static helpers for queries and formatting.
     */
    static class Function {

        static final String KEY_ALBUM = "album_name";
        static final String KEY_TIME_STAMP = "timestamp";
        static final String KEY_BITMAP = "bitmap";
        static final String KEY_COUNT = "count";
        static final String KEY_TIME = "date";
        static final String KEY_PATH = "path";

        /**
         * Returns false as soon as one permission is not granted; below Android M, or with a null
         * context or array, it returns true without checking.
         */
        public static boolean hasPermissions(Context context, String... permissions) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Every map gets all six keys, even when a value is null; readers that call toString need
         * non-null values for the keys they use.
         */
        public static HashMap<String, Object> mappingInbox(String album_name, String path, String timestamp, String date, Bitmap bitmap, String count) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(KEY_TIME_STAMP, timestamp);
            map.put(KEY_ALBUM, album_name);
            map.put(KEY_PATH, path);
            map.put(KEY_TIME, date);
            map.put(KEY_COUNT, count);
            map.put(KEY_BITMAP, bitmap);
            return map;
        }

        /**
         * Counts rows whose album name equals albumName exactly on both volumes; 10 external and 2
         * internal rows give "12 Photos".
         */
        public static String getCount(Context context, String albumName) {

            Uri INTERNAL_CONTENT_URI1 = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

            Uri EXTERNAL_CONTENT_URI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            String[] countProjection =
                    new String[]
                            {
                                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            };

            Cursor cursorExternal =
                    context.getContentResolver().query(
                            EXTERNAL_CONTENT_URI,
                            countProjection,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                            new String[]{albumName},
                            null
                    );

            Cursor cursorInternal =
                    context.getContentResolver().query(
                            INTERNAL_CONTENT_URI1,
                            countProjection,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                            new String[]{albumName},
                            null
                    );

            // MergeCursor skips a null entry, so a volume whose query returns null adds nothing to
            // the count.
            Cursor cursor =
                    new MergeCursor(
                            new Cursor[]
                                    {
                                            cursorExternal,
                                            cursorInternal
                                    }
                    );

            String count = cursor.getCount() + " Photos";

            cursor.close();

            return count;
        }

        public static String convertToTime(String timestamp) {

            // The string is read as seconds since the epoch. A null or non-numeric value
            // throws NumberFormatException; inside addAlbumToList the catch then leaves that album
            // out.
            long milliSeconds = Long.parseLong(timestamp) * 1000L;

            // simply it converts time into date
            Date date = new Date(milliSeconds);

            // Output holds day, month, hour and minute without a year, formatted in the default
            // time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM HH:mm");

            String formattedDate = formatter.format(date);

            return formattedDate;

        }

        /**
         * 160 dpi is Android's baseline density; for 80 dp at 320 dpi this gives 80 * 320 / 160 =
         * 160 px.
         */
        public static float convertDpToPixel(float dp, Context context) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float px = dp * metrics.densityDpi / 160f;
            return px;
        }

    }


    /**
     * Orders maps by the text of one key: "asc" in any case gives ascending order and any other
     * string gives descending. A missing key makes toString throw; "1700000100" sorts before
     * "1700000050" under "dsc".
     */
    static class MapComparator implements Comparator<HashMap<String, Object>> {
        private final String key;
        private final String order;

        MapComparator(String key, String order) {
            this.key = key;
            this.order = order;
        }

        @Override
        public int compare(HashMap<String, Object> first,
                           HashMap<String, Object> second) {

            String firstValue = first.get(key).toString();
            String secondValue = second.get(key).toString();

            if (this.order.toLowerCase().contentEquals("asc")) {

                return firstValue.compareTo(secondValue);

            } else {

                return secondValue.compareTo(firstValue);

            }
        }
    }

    /**
     * Overlay that fills the highlight frame path with labelColor; onLayout caches the size so
     * onDraw can rebuild the path at the current dimensions.
     */
    private static class selector extends View {

        Paint paint;

        int width, height;

        public selector(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, R.color.labelColor));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            width = right - left;
            height = bottom - top;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(makeHighlighter(width, height), paint);
        }

        // a frame whose border is 10% of the width
        public Path makeHighlighter(int w, int h) {
            // Both vertical and horizontal insets use 10% of w; for a 160 by 160 cell the border
            // is 16 px, with inner edges at 16 and 144.
            Path path = new Path();

            path.moveTo(0, 0);
            path.lineTo(0, h);
            path.lineTo(w, h);
            path.lineTo(w, 0);
            path.lineTo(0, 0);
            path.lineTo(0, w * 0.1f);
            path.lineTo(w - w * 0.1f, w * 0.1f);

            path.lineTo(w - w * 0.1f, h - w * 0.1f);
            path.lineTo(w * 0.1f, h - w * 0.1f);

            path.lineTo(w * 0.1f, 0);
            path.lineTo(0, 0);

            path.close();

            return path;
        }
    }
}
