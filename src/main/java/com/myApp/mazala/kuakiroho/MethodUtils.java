/*
 * Static helpers that the rest of the app calls directly: bitmap work (centring one image on
 * another, blurring, snapshotting a view), saving and deleting a wallpaper image, stripping or
 * styling asterisk-marked bold text, calendar and date-name lookups, ViewPager page-change
 * animations, and a network check. saveWallpaperBitmap and deleteWallpaperBitmap share the same
 * "Settings" preferences key and the same "wallpaper.PNG" file in the app's files directory. Month
 * numbering differs between helpers: getCurrMonth and getNoOfDays use 1 to 12, while getMonths,
 * getMonthString, getMonthAndDateIndicesFromString and getDayOfTheWeekIndex use 0 to 11.
 * getDayOfTheWeekIndex returns the 1 to 7 index that getDayOfTheWeek expects.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MethodUtils {
    /**
     * Output takes the back bitmap's size and config, and the front bitmap is drawn centred on it;
     * a back of 100x80 and a front of 60x40 give offsets of 20 and 20, and a larger front gets
     * negative offsets and is clipped at the edges.
     */
    public static Bitmap mergeBitmaps(Bitmap back, Bitmap front) {
        Bitmap result = Bitmap.createBitmap(back.getWidth(), back.getHeight(), back.getConfig());
        Canvas canvas = new Canvas(result);
        int widthBack = back.getWidth();
        int widthFront = front.getWidth();
        int heightBack = back.getHeight();
        int heightFront = front.getHeight();
        Log.e(Lesson.TAG, "mergeBitmaps: widthBack == " +widthBack);
        Log.e(Lesson.TAG, "mergeBitmaps: widthFront == " +widthFront);
        Log.e(Lesson.TAG, "mergeBitmaps: heightBack == " +heightBack);
        Log.e(Lesson.TAG, "mergeBitmaps: heightFront == " +heightFront);

        float offsetWidth = (float) (widthBack - widthFront) / 2;
        float offsetHeight = (float) (heightBack - heightFront) / 2;
        Log.e(Lesson.TAG, "mergeBitmaps: offsetWidth == " +offsetWidth);
        Log.e(Lesson.TAG, "mergeBitmaps: offsetHeight == " +offsetHeight);
        canvas.drawBitmap(back, 0, 0, null);
        canvas.drawBitmap(front, offsetWidth, offsetHeight, null);
        return result;
    }

    /**
     * The path is written to preferences only after the PNG has been written and the stream
     * closed, so a failed write leaves the stored path as it was; every exception is printed and
     * swallowed.
     */
    static void saveWallpaperBitmap(Bitmap bitmap, Context context) {
        try {
            File path = new File(context.getFilesDir(), "wallpaper.PNG");
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            SharedPreferences.Editor editor = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
            editor.putString("wallpaperFilePath", path.getAbsolutePath())
                    .apply();
        } catch (Exception e) { e.printStackTrace(); }
    }

    static void deleteWallpaperBitmap(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        // Putting null for a key in a SharedPreferences editor removes that key, so readers of
        // "wallpaperFilePath" get their default afterwards.
        editor.putString("wallpaperFilePath", null).apply();
        context.deleteFile("wallpaper.PNG");
    }

    static float getFabHideDistance(Context context) {
        // Converts 100 density-independent pixels to pixels, e.g. a density of 2.0 gives 200.
        return 100 * MethodUtils.screenDensityScale(context);
    }

    /**
     * Blocks repeated taps by disabling the view for 3000 ms. The no-argument Handler binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the UI thread.
     */
    public static void preventMultipleTouches(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 3000);
    }

    /**
     * Needs 0 <= p < length, otherwise substring throws; for example "a*b" with p = 1 gives "ab".
     */
    public static String charRemoveAt(String str, int p) {
        return str.substring(0, p) + str.substring(p + 1);
    }


    static String removeTextBoldMarkers(String text) {
        String textS = text;
        int index = textS.indexOf("*");
        while (index >= 0) {
            Log.e(Lesson.TAG, "boldTheText: index == " + index);
            textS = charRemoveAt(textS, index);
            // Searching again from the same index works because the removal shifted the following
            // characters left, so adjacent markers like "**" are both removed.
            index = textS.indexOf("*", index);
        }
        return textS;
    }

    /**
     * Removes every asterisk and bolds the text between each consecutive pair of them; text
     * without asterisks comes back unstyled.
     */
    static SpannableString boldTheText(String text) {
        String textS = text;
        SpannableString sb = new SpannableString(textS);
        if (textS.contains("*")) {
            int index;
            ArrayList<Integer> indexes = new ArrayList<>();
            index = textS.indexOf("*");
            while (index >= 0) {
                Log.e(Lesson.TAG, "boldTheText: index == " + index);
                // Each index is recorded after earlier markers were removed, so it is already a
                // position in the final text. For "a*bc*d", the first marker is at 1, giving
                // "abc*d"; the next is found at 3, giving "abcd", and the indexes are 1 and 3.
                textS = charRemoveAt(textS, index);
                Log.e(Lesson.TAG, "boldTheText: char removed text == " + textS);
                indexes.add(index);
                index = textS.indexOf("*", index);
            }
            sb = new SpannableString(textS);
            for (int i = 0; i < indexes.size(); i++) {
                // Only every second index closes a span, pairing indexes 0 and 1, 2 and 3, and so
                // on; an odd final marker is removed but left unpaired, and a pair whose text
                // contains "http" stays unbolded.
                if ((i + 1) % 2 == 0) {
                    if (!textS.substring(indexes.get(i - 1), indexes.get(i)).contains("http"))
                        sb.setSpan(new StyleSpan(Typeface.BOLD),
                                indexes.get(i - 1), indexes.get(i), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    static String convertIntegerToZeroBased(int no) {
        // Pads single-digit values with a leading zero: 7 gives "07", 12 gives "12".
        if (no < 10) {
            return "0" + no;
        } else
            return String.valueOf(no);
    }

    /**
     * month is passed straight to Calendar.MONTH, so it is 0-based; the time of day stays at the
     * current time. The result follows Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
     */
    static int getDayOfTheWeekIndex(int month, int date, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, date);
        cal.set(Calendar.YEAR, year);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    static int getCurrDate() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    static int getCurrMonth() {
        // Calendar.MONTH is 0-based, so adding 1 yields 1 for the first month.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    static int getCurrYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * month is 1-based; February has 29 days when the year is divisible by 4 (2024 gives 29, 2023
     * gives 28), and any month outside 1 to 12 returns 0.
     */
    public static int getNoOfDays(int month, int year) {
        switch (month) {
            case 1:
                return 31;
            case 2:
                if (year % 4 == 0) return 29;
                else return 28;
            case 3:
                return 31;
            case 4:
                return 30;
            case 5:
                return 31;
            case 6:
                return 30;
            case 7:
            case 8:
                return 31;
            case 9:
                return 30;
            case 10:
                return 31;
            case 11:
                return 30;
            case 12:
                return 31;
            default:
                return 0;
        }
    }

    // returns (int monthIndex, int dateOfMonth, int year)
    static int[] getMonthAndDateIndicesFromString(String dateFinalText) {
        List<String> monthsList = getMonths();
        // Expects "Month, day" or "Month, day, year"; "Machi, 5, 2021" yields {2, 5, 2021}, and
        // "Machi, 5" takes the current year. A name that matches no month leaves index 0, a
        // missing day throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] dateFinalTextSeparate = dateFinalText.split(", ");
        int[] ret = new int[3];
        for (int i = 0; i < monthsList.size(); i++) {
            if (dateFinalTextSeparate[0].equalsIgnoreCase(monthsList.get(i))) {
                ret[0] = i;
                break;
            }
        }
        ret[1] = Integer.parseInt(dateFinalTextSeparate[1]);
        if (dateFinalTextSeparate.length == 2) {
            ret[2] = Calendar.getInstance().get(Calendar.YEAR);
        } else {
            ret[2] = Integer.parseInt(dateFinalTextSeparate[2]);
        }
        return ret;
    }

    static List<String> getMonths() {
        // A new list is built on each call, with month names in calendar order so that list
        // positions match Calendar.MONTH values 0 to 11.
        List<String> mMonths = new ArrayList<>();
        mMonths.add("Januari");
        mMonths.add("Februari");
        mMonths.add("Machi");
        mMonths.add("Aprili");
        mMonths.add("Mei");
        mMonths.add("Juni");
        mMonths.add("Julai");
        mMonths.add("Agosti");
        mMonths.add("Septemba");
        mMonths.add("Oktoba");
        mMonths.add("Novemba");
        mMonths.add("Desemba");
        return mMonths;
    }

    static String getMonthString(int number) {
        // number must be 0 to 11, otherwise List.get throws.
        return getMonths().get(number);
    }

    static float screenDensityScale(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    static String getDayOfTheWeek(int i) {
        String[] days = new String[7];
        days[0] = "Jumapili";
        days[1] = "Jumatatu";
        days[2] = "Jumanne";
        days[3] = "Jumatano";
        days[4] = "Alhamisi";
        days[5] = "Ijumaa";
        days[6] = "Jumamosi";

        // Maps the 1 to 7 Calendar.DAY_OF_WEEK numbering onto the array, so 1 returns days[0]; any
        // other value reaches the exception.
        for (int a = 0; a < 7; a++) {
            if (i == a + 1) {
                return days[a];
            }
        }
        throw new IllegalArgumentException("wrong day, enter a day index in the range of 1 - 7. The week has days" +
                "not more or less");
    }

    static Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache is copied into a new bitmap so the result stays valid after the cache is
        // destroyed.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

    static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static void layoutPagerTransition(FrameLayout mCurrLayout, final ViewPager pager, int target) {
        final Context context = mCurrLayout.getContext();
        // The snapshot is laid over the layout as its foreground, so the old page stays visible
        // while the pager switches to the target page without scrolling.
        Bitmap bitmap = getViewBitmap(mCurrLayout);
        mCurrLayout.setForeground(new BitmapDrawable(context.getResources(), bitmap));
        pager.setCurrentItem(target, false);
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_X, 1f, 1.2f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_Y, 1f, 1.2f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(mCurrLayout, View.ALPHA, 1f, 0f);

        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_Y, 0.8f, 1f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(mCurrLayout, View.ALPHA, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();

        AnimatorSet outAnim = new AnimatorSet();
        AnimatorSet inAnim = new AnimatorSet();

        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.playTogether(scaleXUp, scaleYUp, alphaOut);
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        inAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.playTogether(scaleXDown, scaleYDown, alphaIn);
        inAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Removing the snapshot as the second phase starts reveals the new page, which
                // then scales from 0.8 to 1 and fades in.
                mCurrLayout.setForeground(null);
            }
        });
        animatorSet.playSequentially(outAnim, inAnim);
        animatorSet.setStartDelay(200);
        // Duration on an AnimatorSet applies to each child, so after a 200 ms delay the outgoing
        // phase and then the incoming phase each take 200 ms.
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Mirrors layoutPagerTransition with the scales reversed: the old page shrinks to 0.8 as it
     * fades out, and the new page settles from 1.2 down to 1.
     */
    public static void layoutPagerBackTransition(final FrameLayout mCurrLayout, final ViewPager pager, int target) {
        final Context context = mCurrLayout.getContext();
        Bitmap bitmap = getViewBitmap(mCurrLayout);
        mCurrLayout.setForeground(new BitmapDrawable(context.getResources(), bitmap));
        pager.setCurrentItem(target, false);

        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_X, 1f, 0.8f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_Y, 1f, 0.8f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(mCurrLayout, View.ALPHA, 1f, 0f);

        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_X, 1.2f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(mCurrLayout, View.SCALE_Y, 1.2f, 1f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(mCurrLayout, View.ALPHA, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();

        AnimatorSet outAnim = new AnimatorSet();
        AnimatorSet inAnim = new AnimatorSet();

        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.playTogether(scaleXDown, scaleYDown, alphaOut);

        inAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.playTogether(scaleXUp, scaleYUp, alphaIn);
        inAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {

                mCurrLayout.setForeground(null);
            }
        });

        animatorSet.playSequentially(outAnim, inAnim);
        animatorSet.setStartDelay(200);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    static BitmapDrawable BlurProcessor(Context context, Bitmap srcBitmap, float blurRadius) {
        RenderScript rs = RenderScript.create(context);
        int width, height;
        // A zero-width source falls back to the display's pixel size, which goes through
        // getDisplayMetrics and so also needs an Activity context.
        if (srcBitmap.getWidth() == 0) {
            width = MethodUtils.getDisplayMetrics(context).widthPixels;
            height = MethodUtils.getDisplayMetrics(context).heightPixels;
        } else {
            // Otherwise the image is reduced to 40 percent before blurring, e.g. 1000x500 becomes
            // 400x200, so there are fewer pixels to process and the radius spreads over a larger
            // share of the picture.
            width = Math.round(srcBitmap.getWidth() * 0.4f);
            height = Math.round(srcBitmap.getHeight() * 0.4f);
        }

        Bitmap inputBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
        // The output bitmap starts as a copy of the input only to get the same size and config;
        // the blur result overwrites it.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // Allocate memory for Renderscript to work with
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // Radius for Gaussian Blur Filter
        intrinsicBlur.setRadius(blurRadius);
        // Set the blur input
        intrinsicBlur.setInput(tmpIn);
        // Run the blur into the tmpOut Allocation
        intrinsicBlur.forEach(tmpOut);
        // Copy the final bitmap into Bitmap
        tmpOut.copyTo(outputBitmap);
        // RenderScript objects hold native resources, so each one is destroyed once the result has
        // been copied out.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return new BitmapDrawable(context.getResources(), outputBitmap);
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean ret = false;
        if (cm != null) {
            // From Android Q onward, the active network counts as connected when it has a
            // cellular, Wi-Fi or Ethernet transport; on older versions NetworkInfo.isConnected
            // decides. A missing ConnectivityManager, missing capabilities or any exception on the
            // older path leaves the result false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (networkCapabilities != null) {
                    ret = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                try {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (null != activeNetwork) {
                        if (activeNetwork.isConnected()) {
                            ret = true;
                            Log.i("tag", "isNetworkConnected: " + ret);
                        }
                    }
                } catch (Exception e) {
                    Log.i("tag", "isNetworkConnected: " + e.getMessage());
                }
            }
        }
        return ret;
    }

}
