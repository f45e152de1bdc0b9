/*
 * Handles a fired alarm broadcast. The "channelId" extra, together with its on/off flag in the
 * "Settings" preferences, picks one of two daily reminder notifications. Each branch sets a
 * Calendar to the user-chosen hour, minute and AM/PM and takes the matching PendingIntent from
 * Settings. The closing block then re-arms AlarmManager with that intent, adding a day when the
 * chosen time has already passed, so each alarm schedules the next one. Tapping a notification
 * opens LauncherActivity with a "page" extra of 11 or 22.
 */
package com.myApp.mazala.kuakiroho;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class mAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("tag", "onReceive: alarm receiver has received intent");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Stays null unless one branch matches. The rescheduling block at the end depends on this,
        // so a disabled or unknown channel neither notifies nor reschedules.
        PendingIntent pendingIntent = null;

        // Starts from the current moment. Only hour, minute and AM/PM are overwritten below, so
        // the date stays today and seconds and milliseconds keep their current values.
        Calendar calendar = Calendar.getInstance();

        Bundle bundle = intent.getExtras();
        String channelID = intent.getStringExtra("channelId");
        int codeForIntent = intent.getIntExtra("codeForIntent", 0);

        Log.d("tag", "onReceive alarm: extras == null, " + (bundle == null));
        Log.d("tag", "onReceive alarm: channelID == null, " + (channelID == null));
        Log.d("tag", "onReceive alarm: codeForIntent == " + codeForIntent);

        if (channelID != null) {
            // The channel name is matched ignoring case, and the branch also needs the
            // "alarmSession1" flag to be true.
            if (channelID.equalsIgnoreCase("kkChannel") && sharedPreferences.getBoolean("alarmSession1", false)) {

                // Calendar.HOUR is the 12-hour field, so it works together with AM_PM: for
                // example, hour 6 with AM_PM set to Calendar.PM gives 18:00.
                calendar.set(Calendar.HOUR, Settings.getHourOne(context));
                calendar.set(Calendar.MINUTE, Settings.getMinutesOne(context));
                calendar.set(Calendar.AM_PM, Settings.getTimeFormatOne(context));

                Intent bootNotificationIntent = new Intent(context, LauncherActivity.class);
                bootNotificationIntent.putExtra("page", 11);
                pendingIntent = Settings.getDevotionalPendingIntent(context);
                // Request codes 11 and 22 keep the two content intents distinct, so
                // FLAG_UPDATE_CURRENT on one does not overwrite the "page" extra of the other.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 11, bootNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
                builder.setSmallIcon(R.drawable.ic_app_notification);
                builder.setContentTitle((context).getString(R.string.heading));
                    builder.setContentText("soma kesha la asubuhi ya leo");
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(true);
                // Fixed id 1 means a new devotional notification replaces the previous one instead
                // of stacking.
                notificationManager.notify(1, builder.build());
            } else if (channelID.equalsIgnoreCase("llChannel") && sharedPreferences.getBoolean("alarmSession2", false)) {

                calendar.set(Calendar.HOUR, Settings.getHourTwo(context));
                calendar.set(Calendar.MINUTE, Settings.getMinutesTwo(context));
                calendar.set(Calendar.AM_PM, Settings.getTimeFormatTwo(context));

                Intent bootNotificationIntent = new Intent(context, LauncherActivity.class);
                bootNotificationIntent.putExtra("page", 22);
                pendingIntent = Settings.getLessonPendingIntent(context);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 22, bootNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
                builder.setSmallIcon(R.drawable.ic_app_notification);
                builder.setContentTitle((context).getString(R.string.lesoni));
                builder.setContentText("soma lessoni ya leo");
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(true);
                // Id 2 keeps the lesson notification separate from the devotional one.
                notificationManager.notify(2, builder.build());
            }
        }
        // nothing to reschedule when no alarm matched
        if (alarmManager != null && pendingIntent != null) {
            // From API 23, setExactAndAllowWhileIdle fires even in Doze. Older versions use set.
            // Neither call repeats by itself, so the next day's alarm depends on this receiver
            // running again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Example: at 07:30 with a chosen time of 07:00, the calendar is in the past, so
                // INTERVAL_DAY (86,400,000 ms) is added and the alarm fires at 07:00 tomorrow.
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } else {
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }
}
