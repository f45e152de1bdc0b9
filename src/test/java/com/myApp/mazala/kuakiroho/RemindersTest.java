/*
 * Robolectric tests of the two daily reminders set on the Settings screen: the devotional one,
 * default 08:00, and the lesson one, default 20:00. Tests open Settings from the launcher drawer
 * and TimePicker from a Settings row. They then read the alarms that Robolectric's AlarmManager
 * shadow holds for Settings.getDevotionalPendingIntent and Settings.getLessonPendingIntent. Times
 * are kept in the "Settings" preferences as 12-hour text with AM or PM. A test that seeds those
 * keys directly must call the scheduling methods, or reopen the screens, before the new times show
 * up.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {

    /** When the alarm of a reminder's pending intent is set for, or null when it is not set. */
    private static Calendar alarm(Context context, PendingIntent reminder) {
        // Matches alarms by PendingIntent equality and returns the first scheduled alarm for that
        // intent. A cancelled intent is no longer in the list, so null means the reminder is off.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (reminder.equals(alarm.operation)) {
                Calendar time = Calendar.getInstance();
                time.setTimeInMillis(alarm.triggerAtTime);
                return time;
            }
        }
        return null;
    }

    /**
     * Besides the hour and minute, the alarm must be after now and at most one day ahead, which
     * rules out a time already passed today or one pushed a day too far. Example: at 09:00, an
     * 08:00 reminder must fire tomorrow at 08:00, 23 hours ahead.
     */
    private static void assertNextOccurrence(Calendar time, int hourOfDay, int minute) {
        assertEquals(hourOfDay, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, time.get(Calendar.MINUTE));
        long inFuture = time.getTimeInMillis() - System.currentTimeMillis();
        assertTrue(inFuture > 0 && inFuture <= AlarmManager.INTERVAL_DAY);
    }

    /** A tap on a clock dial at a fraction of its width and height, as a finger gives it. */
    private static void tap(View dial, float x, float y) {
        // Fractions are scaled by the dial's visible rectangle: on a dial at left 0 and 600 px
        // wide, x = 0.9 gives 540. Down and up at the same point 50 ms apart make a tap, not a
        // drag. A tap at (0.9, 0.5) lands on the right-hand middle, which the tests expect to read
        // as 3 o'clock or 15 minutes.
        Rect bounds = new Rect();
        dial.getGlobalVisibleRect(bounds);
        float rawX = bounds.left + x * bounds.width();
        float rawY = bounds.top + y * bounds.height();
        long now = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rawX, rawY, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rawX, rawY, 0));
    }

    /**
     * Settings is opened the way a user reaches it, from drawer button4, and is built from the
     * intent the launcher started.
     */
    private static Settings openSettings() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        launcher.getSupportFragmentManager().findFragmentByTag("main").getView().findViewById(R.id.nav_view)
                .findViewById(R.id.button4).performClick();
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppHost.settle();
        return settings;
    }

    /**
     * row selects the time row to edit: time1 for the devotional reminder, time2 for the lesson
     * one. The picker is built from the intent Settings started.
     */
    private static TimePicker openPicker(Settings settings, int row) throws Exception {
        settings.findViewById(row).performClick();
        TimePicker picker = Robolectric.buildActivity(TimePicker.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        AppHost.settle();
        return picker;
    }

    @Test
    public void switchesScheduleOrCancelTheirRemindersAndTheSliderSizesText() throws Exception {
        Settings settings = openSettings();
        // Both switches start on, so opening Settings alone schedules both default times.
        assertNextOccurrence(alarm(settings, Settings.getDevotionalPendingIntent(settings)), 8, 0);
        assertNextOccurrence(alarm(settings, Settings.getLessonPendingIntent(settings)), 20, 0);

        SwitchCompat devotional = settings.findViewById(R.id.SwitchCompat1);
        // Turning the devotional switch off cancels its alarm and greys its hour text. Turning it
        // on again restores the 08:00 alarm and the normal color.
        devotional.performClick();
        assertNull(alarm(settings, Settings.getDevotionalPendingIntent(settings)));
        assertEquals(ContextCompat.getColor(settings, R.color.clockDisabled), ((TextView) settings.findViewById(R.id.hourText1)).getCurrentTextColor());
        devotional.performClick();
        assertNextOccurrence(alarm(settings, Settings.getDevotionalPendingIntent(settings)), 8, 0);
        assertEquals(ContextCompat.getColor(settings, R.color.greenDark), ((TextView) settings.findViewById(R.id.hourText1)).getCurrentTextColor());

        SeekBar slider = settings.findViewById(R.id.textSeekBar);
        // The listener is called by hand around setProgress so the change is handled as a finished
        // drag.
        SeekBar.OnSeekBarChangeListener finger = shadowOf(slider).getOnSeekBarChangeListener();
        finger.onStartTrackingTouch(slider);
        slider.setProgress(50);
        finger.onStopTrackingTouch(slider);
        // Progress 50 gives the sample a scale of 1.1 and stores a textSize of 0.1, the part added
        // on top of the normal size.
        assertEquals("50 %", ((TextView) settings.findViewById(R.id.percentText)).getText().toString());
        assertEquals(1.1f, settings.findViewById(R.id.sample_text).getScaleX(), 0.001f);
        assertEquals(0.1f, settings.getSharedPreferences("Settings", 0).getFloat("textSize", 0), 0.001f);

        // the devotional page reads the saved size: 16sp grows by a tenth
        CloudDocuments.storedDevotional(settings);
        Robolectric.setupActivity(LauncherActivity.class);
        KeshaActivity reader = Robolectric.setupActivity(KeshaActivity.class);
        AppHost.settle();
        ViewPager pager = reader.findViewById(R.id.viewPager);
        TextView body = null;
        // The pager keeps several pages as children; the loop keeps the last one that has a
        // contentText view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.contentText) != null) {
                body = pager.getChildAt(i).findViewById(R.id.contentText);
            }
        }
        // 17.6 is 16 × 1.1 in sp. getTextSize reports pixels, so the expected value is multiplied
        // by scaledDensity.
        assertEquals(17.6f * reader.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01f);
    }

    @Test
    public void theDialSetsTheTimeThatSetSchedulesAndBackKeepsAChangeOnYes() throws Exception {
        Settings settings = openSettings();
        TimePicker picker = openPicker(settings, R.id.time2);
        // The hour dial is on the first pager page, where the right-middle spot gives 03. The
        // minutes dial is on the second page, where the same spot gives 15.
        tap(picker.findViewById(R.id.hourLayout), 0.9f, 0.5f);
        AppHost.settle();
        assertEquals("03", ((TextView) picker.findViewById(R.id.hourText)).getText().toString());
        ViewPager pages = picker.findViewById(R.id.setTimePager);
        pages.setCurrentItem(1, false);
        AppHost.settle();
        tap(picker.findViewById(R.id.minutesLayout), 0.9f, 0.5f);
        AppHost.settle();
        assertEquals("15", ((TextView) picker.findViewById(R.id.minutesText)).getText().toString());
        picker.findViewById(R.id.setButton).performClick();
        AppHost.settle();
        assertTrue(picker.isFinishing());
        // Set saves and closes the picker. The lesson reminder is an evening (PM) time, so hour 03
        // with 15 minutes becomes 15:15.
        assertNextOccurrence(alarm(settings, Settings.getLessonPendingIntent(settings)), 15, 15);

        TimePicker again = openPicker(settings, R.id.time2);
        // The bottom-middle spot gives hour 6. Back with a change pending asks whether to keep it;
        // yes keeps 6 PM with the earlier 15 minutes, so 18:15.
        tap(again.findViewById(R.id.hourLayout), 0.5f, 0.9f);
        AppHost.settle();
        again.onBackPressed();
        AppHost.settle();
        DialogFragment changed = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("alarmChangesDialog");
        ((AlertDialog) changed.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(again.isFinishing());
        assertNextOccurrence(alarm(settings, Settings.getLessonPendingIntent(settings)), 18, 15);
    }

    @Test
    public void eachReminderNotifiesOnItsChannelSetsTomorrowAndOpensItsSection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(LauncherActivity.class);
        PendingIntent devotional = Settings.getDevotionalPendingIntent(context);
        // The receiver gets the intents saved in both reminders' pending intents, as if both
        // alarms had fired.
        new mAlarmReceiver().onReceive(context, shadowOf(devotional).getSavedIntent());
        new mAlarmReceiver().onReceive(context, shadowOf(Settings.getLessonPendingIntent(context)).getSavedIntent());

        // The devotional notification has id 1 and the lesson one id 2, both on channel kkChannel.
        // Handling the devotional alarm also sets the next one for 08:00 within a day.
        Notification reminder = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("kkChannel", reminder.getChannelId());
        assertEquals("Kesha la Asubuhi", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertNextOccurrence(alarm(context, devotional), 8, 0);

        // Opening the notification's content intent shows the Kesha intro, and Back goes to the
        // main page rather than leaving the app.
        LauncherActivity opened = Robolectric.buildActivity(LauncherActivity.class, shadowOf(reminder.contentIntent).getSavedIntent()).setup().get();
        AppHost.settle();
        assertEquals(IntroFragmentKesha.class, opened.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getClass());
        opened.onBackPressed();
        AppHost.settle();
        assertEquals(IntroFragmentMain.class, opened.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getClass());

        Notification lesson = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(2);
        // The lesson notification's intent carries a page extra of 22.
        assertEquals(22, shadowOf(lesson.contentIntent).getSavedIntent().getIntExtra("page", 0));
    }

    @Test
    public void aReminderThatIsOffStaysQuietAndBootSetsBothAgain() throws Exception {
        Settings settings = openSettings();
        ComponentName boot = new ComponentName(settings, AlarmBootReceiver.class);
        // With the lesson switch off there is no alarm. A delivered lesson intent then posts
        // nothing and sets no new alarm.
        settings.findViewById(R.id.SwitchCompat2).performClick();
        assertNull(alarm(settings, Settings.getLessonPendingIntent(settings)));
        new mAlarmReceiver().onReceive(settings, shadowOf(Settings.getLessonPendingIntent(settings)).getSavedIntent());
        assertNull(shadowOf(settings.getSystemService(NotificationManager.class)).getNotification(2));
        assertNull(alarm(settings, Settings.getLessonPendingIntent(settings)));

        // a reboot clears the alarms; the boot receiver, still on, sets both again
        ((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).cancel(Settings.getDevotionalPendingIntent(settings));
        // The boot receiver stays enabled while the devotional switch is on.
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, settings.getPackageManager().getComponentEnabledSetting(boot));
        new AlarmBootReceiver().onReceive(settings, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNextOccurrence(alarm(settings, Settings.getDevotionalPendingIntent(settings)), 8, 0);
        assertNextOccurrence(alarm(settings, Settings.getLessonPendingIntent(settings)), 20, 0);

        // With the devotional switch also turned off, the boot receiver component is disabled.
        settings.findViewById(R.id.SwitchCompat1).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, settings.getPackageManager().getComponentEnabledSetting(boot));
    }

    @Test
    public void twelveOClockAndTheTwoDialFormats() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences settings = context.getSharedPreferences("Settings", 0);
        // 12 AM must schedule 00:00 and 12 PM must schedule 12:30. These are the two cases where
        // keeping AM hours as they are and adding 12 to PM hours would give 12 and 24.
        settings.edit().putString("hourText1", "12").putString("timeOfTheDay1", "AM")
                .putString("hourText2", "12").putString("timeOfTheDay2", "PM").putString("minuteText2", "30").commit();
        Settings.scheduleRepeatingRTCNotificationOne(context);
        Settings.scheduleRepeatingRTCNotificationTwo(context);
        assertNextOccurrence(alarm(context, Settings.getDevotionalPendingIntent(context)), 0, 0);
        assertNextOccurrence(alarm(context, Settings.getLessonPendingIntent(context)), 12, 30);

        // With 24-hour display on, the rows show 00 and 12; the last line of the test sets this
        // global shadow flag back to 12-hour.
        ShadowSettings.set24HourTimeFormat(true);
        Settings midnightAndNoon = openSettings();
        assertEquals("00", ((TextView) midnightAndNoon.findViewById(R.id.hourText1)).getText().toString());
        assertEquals("12", ((TextView) midnightAndNoon.findViewById(R.id.hourText2)).getText().toString());
        // An hour angle of 0 with hour 12 PM shows 12 in the picker.
        settings.edit().putFloat("hourAngle2", 0).commit();
        assertEquals("12", ((TextView) openPicker(midnightAndNoon, R.id.time2).findViewById(R.id.hourText)).getText().toString());

        // Hour 07 PM, with its stored angle of 210, shows as 19 in both Settings and the picker.
        // The right-middle tap then shows 15 but stores 03, because stored hours stay in 12-hour
        // form.
        settings.edit().putString("hourText2", "07").putFloat("hourAngle2", 210).commit();
        Settings screen = openSettings();
        assertEquals("19", ((TextView) screen.findViewById(R.id.hourText2)).getText().toString());
        TimePicker picker = openPicker(screen, R.id.time2);
        assertEquals("19", ((TextView) picker.findViewById(R.id.hourText)).getText().toString());
        tap(picker.findViewById(R.id.hourLayout), 0.9f, 0.5f);
        AppHost.settle();
        assertEquals("15", ((TextView) picker.findViewById(R.id.hourText)).getText().toString());
        assertEquals("03", settings.getString("hourText2", null));
        ShadowSettings.set24HourTimeFormat(false);
    }

    @Test
    public void backThenNoKeepsThePreviousTime() throws Exception {
        Settings settings = openSettings();
        TimePicker picker = openPicker(settings, R.id.time1);
        tap(picker.findViewById(R.id.hourLayout), 0.9f, 0.5f);
        AppHost.settle();
        // The dial writes the new hour to preferences at once, before Set or Back.
        assertEquals("03", settings.getSharedPreferences("Settings", 0).getString("hourText1", null));
        picker.onBackPressed();
        AppHost.settle();
        DialogFragment changed = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("alarmChangesDialog");
        ((AlertDialog) changed.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertTrue(picker.isFinishing());
        // Answering No puts the earlier 08 back and leaves the 08:00 alarm in place.
        assertEquals("08", settings.getSharedPreferences("Settings", 0).getString("hourText1", null));
        assertNextOccurrence(alarm(settings, Settings.getDevotionalPendingIntent(settings)), 8, 0);
    }
}
