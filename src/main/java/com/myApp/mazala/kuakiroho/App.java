/*
 * Applies the saved theme choice when the process starts, before any activity is created, by
 * mapping the "uiMode" preference to an AppCompat night mode.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //Configure uiMode
        String mainMode = getApplicationContext().getSharedPreferences("Settings", 0).getString("uiMode", "darkModeOff");
        if(mainMode.equalsIgnoreCase("darkModeOn"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else if(mainMode.equalsIgnoreCase("darkModeOff"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        else if(mainMode.equalsIgnoreCase("darkModeSystem"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
