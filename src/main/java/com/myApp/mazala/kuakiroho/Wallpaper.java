/*
 * Declares a fragment that holds only state and defines no methods. Most fields are static, so
 * screen metrics, the wallpaper manager, bitmaps, album maps and the RenderScript context are
 * shared by every instance and last as long as the process.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.RenderScript;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class Wallpaper extends Fragment
{
    private static int screenHeight;
    private static int screenWidth;
    private static float scale;
    private static int dimen;

    static final int REQUEST_PERMISSION_KEY = 1;
    static final String mAlbumImages = "albumImages";
    private static String TAG = "wallPaperPicker";
    private static WallpaperManager manager;

    private static final float MIN_SCALE = 0.35F;

    static Bitmap[] estateBitmaps;
    LinearLayout imageContainer;
    CoordinatorLayout wallGallery;
    RelativeLayout mainParent;
    /**
     * Maps a String key to a list of attribute maps; being static, it keeps its entries across
     * fragment instances.
     */
    static HashMap<String, ArrayList<HashMap<String, Object>>> imagesPerAlbumList = new HashMap<>();
    static ArrayList<HashMap<String, Object>> albumList = new ArrayList<>();

    Activity mActivity;

    static Bitmap bitmaps[];
    static Animation animation;
    static Drawable blurDrawable;
    private static RenderScript renderScript;


    static int wallPapersIDs[];

    /**
     * Holds the Context given to its constructor and keeps that reference for as long as the
     * holder itself is referenced.
     */
    static class contextWrapper
    {
        Context mContext;

        contextWrapper(Context context)
        {
            mContext = context;
        }
    }

}
