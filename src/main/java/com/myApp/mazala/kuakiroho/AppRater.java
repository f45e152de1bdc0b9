/*
 * Counts app launches in the "appRater" preferences and shows a rating dialog once enough launches
 * have happened and enough days have passed since the first launch.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class AppRater {
    public static final String APP_NAME = "com.myApp.mazala.kuakiroho";
    private final static String APP_TITLE = "Kua Kiroho";
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void appLaunched(Context appContext) {
        SharedPreferences prefs = appContext.getSharedPreferences("appRater", 0);
        // Once dontShowAgain is true, launches are no longer counted and the dialog is never
        // shown.
        if (prefs.getBoolean("dontShowAgain", false))
            return;

        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong("launchCount", 0) + 1;
        editor.putLong("launchCount", launchCount);
        long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0);
        // Zero means no first-launch time is stored yet, so the current time becomes the start of
        // the waiting period.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("dateFirstLaunch", dateFirstLaunch);
        }
        // Two days is 172,800,000 ms, which fits in an int. For example, a third launch three days
        // after the first shows the dialog, and it shows again on each later launch while
        // dontShowAgain stays false.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= dateFirstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
            showDialog(appContext);
        }
        editor.apply();
    }

    static void showDialog(Context context){
        final DialogAppRater dialogAppRater = new DialogAppRater();
        dialogAppRater.setCancelable(false);
        dialogAppRater.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);
        // The context must be an AppCompatActivity, because the dialog is attached through its
        // support fragment manager.
        dialogAppRater.show(((AppCompatActivity)context).getSupportFragmentManager(), "DialogRate");
    }
}
