/*
 * Checks the launcher's first start. It checks the version and date text, that both notification
 * channels exist, that two alarms are scheduled with the boot receiver enabled, and that the
 * wallpaper strip holds five items. The date line is built in the test from the same MethodUtils
 * calls, so the assertion holds on any day.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstStartShowsTheMainPageAndSetsUpRemindersAndWallpapers() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();

        assertEquals("Toleo namba: 1.8.1", ((TextView) activity.findViewById(R.id.versionText)).getText().toString());
        // The intro is getMonthString of getCurrMonth() minus one, a comma and a space, then
        // getCurrDate().
        assertEquals(MethodUtils.getMonthString(MethodUtils.getCurrMonth() - 1) + ", " + MethodUtils.getCurrDate(),
                ((TextView) activity.findViewById(R.id.textIntro)).getText().toString());

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("kkChannel"));
        assertNotNull(notifications.getNotificationChannel("llChannel"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Exactly two alarms are expected after a single start.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // The boot receiver must be switched on explicitly so that it can handle the device's boot
        // broadcast.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(activity, AlarmBootReceiver.class)));

        HorizontalScrollView strip = activity.findViewById(R.id.wallScroller);
        assertEquals(5, ((LinearLayout) strip.getChildAt(0)).getChildCount());
    }
}
