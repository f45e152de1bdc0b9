/*
 * Checks the dark-theme choice end to end. Picking item1 and confirming in UserInterfaceMode
 * stores DARK_MODE_ON under uiMode in the Settings preferences and switches AppCompat to night
 * mode. Running the application's onCreate again, after the mode has been reset, brings night mode
 * back.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInterfaceModeTest {

    @Test
    public void theChosenThemeIsSavedAppliedAndRestoredAtTheNextStart() throws Exception {
        UserInterfaceMode mode = Robolectric.setupActivity(UserInterfaceMode.class);
        mode.findViewById(R.id.item1).performClick();
        mode.findViewById(R.id.positiveButton).performClick();
        AppHost.settle();
        SharedPreferences settings = mode.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        assertEquals(UserInterfaceMode.DARK_MODE_ON, settings.getString("uiMode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Clears the mode first, so the next assertion can only pass if onCreate sets it again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Puts the static default back to NO so night mode does not outlive this test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
