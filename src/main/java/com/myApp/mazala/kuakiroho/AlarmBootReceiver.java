/*
 * Re-arms two daily reminder alarms, one per channel, after the device boots, because alarms set
 * with AlarmManager do not survive a reboot. Each alarm's time is read from Settings and moved one
 * day ahead if it has already passed today. Each alarm fires a broadcast to mAlarmReceiver that
 * carries its request code and channel id.
 */
package com.myApp.mazala.kuakiroho;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

public class AlarmBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot-completed action is handled; any other broadcast delivered here is
        // ignored.
        if(intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
            Log.d("tag", "onReceive: boot receiver is passed, ");
            // Iteration 0 schedules llChannel with request code 200, and iteration 1 schedules
            // kkChannel with request code 100.
            for(int i=0; i < 2; i++) {
                if(i == 0)
                    scheduleNotification("llChannel", 200, context);
                else
                    scheduleNotification("kkChannel", 100, context);
            }
        }
    }

    void scheduleNotification(String channel, int requestCode, Context context){
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        if(channel.equalsIgnoreCase("kkChannel")){
            // HOUR is the 12-hour field (0 to 11), so it must be paired with the AM_PM value from
            // the same slot. kkChannel takes the "One" settings, and every other channel takes the
            // "Two" settings.
            calendar.set(Calendar.HOUR, Settings.getHourOne(context));
            calendar.set(Calendar.MINUTE, Settings.getMinutesOne(context));
            calendar.set(Calendar.AM_PM, Settings.getTimeFormatOne(context));
            Log.d("tag", "onReceive: getHourOne == , " + Settings.getHourOne(context));
        }else{
            calendar.set(Calendar.HOUR, Settings.getHourTwo(context));
            calendar.set(Calendar.MINUTE, Settings.getMinutesTwo(context));
            calendar.set(Calendar.AM_PM, Settings.getTimeFormatTwo(context));
            Log.d("tag", "onReceive: getHourTwo == , " + Settings.getHourTwo(context));
        }

        Intent intent = new Intent(context, mAlarmReceiver.class);
        intent.putExtra("codeForIntent", requestCode);
        intent.putExtra("channelId", channel);

        // Distinct request codes keep the two PendingIntents separate. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing PendingIntent with the same code.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Log.d("tag", "onReceive: boot alarmManager == null, " + (alarmManager == null));
        Log.d("tag", "onReceive: time set is behind, " + (System.currentTimeMillis() > calendar.getTimeInMillis()));

        if(alarmManager != null) {
            // From Android M onward, setExactAndAllowWhileIdle lets the alarm fire even in Doze;
            // older versions use plain set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A time that has already passed today is pushed one day (86,400,000 ms) ahead: at
                // 09:00, a 07:30 setting fires tomorrow at 07:30.
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, broadcast);
                }else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                }
            }else {
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, broadcast);
                }else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                }
            }
        }
    }
}
