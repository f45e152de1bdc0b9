/*
 * Runs a settings screen for two daily reminder times and a text-size slider, all stored in the
 * private "Settings" preferences file. onCreate binds the views and listeners, and onResume
 * reloads the stored hour, minute, AM/PM and scale values, switching to a 24-hour display when the
 * device uses one. Tapping a time opens TimePicker for that session; toggling a switch stores the
 * enabled flag, schedules or cancels a one-shot alarm and recolors the time. The static helpers
 * read the same preference keys from any Context to build a Calendar time and hand a broadcast for
 * mAlarmReceiver to AlarmManager, while the cancel methods use the AlarmManager stored by
 * onCreate.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Locale;

public class Settings extends AppCompatActivity {

    /**
     * Set in onCreate, so it stays null until this activity has been created once in the process.
     */
    public static SharedPreferences settingsPreferences;
    /**
     * One editor shared by both listeners: switchClicker stages booleans and calls apply, the
     * slider stages three values and calls commit, and either call also writes whatever the other
     * left staged.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Holds the extra scale added to 1.0, not the full scale: a stored 0.1 means the sample is
     * drawn at 110 percent.
     */
    static final String TEXT_SIZE = "textSize";
    private static final String SEEKBAR_PROGRESS = "seekBarProgress";
    private static final String SEEKBAR_TEXT = "seekBarText";

    /**
     * These keys name each session's enabled flag, and AlarmClicker also passes them to TimePicker
     * as the session name.
     */
    public static final String ALARM_SESSION_ONE = "alarmSession1";
    public static final String ALARM_SESSION_TWO = "alarmSession2";
    public static final String TIME_OF_THE_DAY = "timeOfTheDay";
    public static final int FORMAT_12HRS = 22;
    public static final int FORMAT_24HRS = 11;

    public static final String HOUR_ANGLE = "hourAngle";
    public static final String MINUTE_ANGLE = "minuteAngle";
    public static final String HOUR_TEXT = "hourText";
    public static final String MINUTE_TEXT = "minuteText";

    private RelativeLayout colons1, colons2;

    private static PendingIntent devotionalPendingIntent;
    private static PendingIntent lessonPendingIntent;
    private static AlarmManager alarmManager;

    private SwitchCompat keshaSwitch;
    private SwitchCompat lessonSwitch;

    /**
     * Set by AlarmClicker before TimePicker starts, so it can be read through getAlarmInSession;
     * empty until a time is tapped.
     */
    private static String alarmInSession = "";

    /**
     * Index 0 is the hour text, 1 the minutes and 2 the AM/PM or 24-hour label, shared by onResume
     * and the power methods.
     */
    private static TextView[] timeTexts1 = new TextView[3];
    private static TextView[] timeTexts2 = new TextView[3];
    /**
     * Slots 0 and 1 hold the first two children of colons1 and colons2, the dots the power methods
     * recolor.
     */
    private static View[] timeColons1 = new View[3];
    private static View[] timeColons2 = new View[3];

    private AppCompatSeekBar seekBar;
    private TextView percentageText;
    private TextView textView;
    private Activity activity;

    public static FragmentManager fragmentManager;

    public static String getAlarmInSession() {
        return alarmInSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Must come before every preference read below; the static field also exposes it to other
        // classes.
        settingsPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // Kept static because cancelAlarmOne and cancelAlarmTwo use this instance rather than
        // looking one up from their Context.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        fragmentManager = getSupportFragmentManager();

        // The navigation bar color can only be set from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_settings);
        activity = this;

        Intent intent = new Intent(Settings.this, mAlarmReceiver.class);
        intent.putExtra("codeForIntent", 200);
        intent.putExtra("channelId", "llChannel");
        lessonPendingIntent = PendingIntent.getBroadcast(this, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        editor = settingsPreferences.edit();
        editor.apply();

        keshaSwitch = (SwitchCompat) findViewById(R.id.SwitchCompat1);
        lessonSwitch = (SwitchCompat) findViewById(R.id.SwitchCompat2);

        timeTexts1[0] = (TextView) findViewById(R.id.hourText1);
        timeTexts1[1] = (TextView) findViewById(R.id.minutesText1);
        timeTexts1[2] = (TextView) findViewById(R.id.timeFormat1);

        timeTexts2[0] = (TextView) findViewById(R.id.hourText2);
        timeTexts2[1] = (TextView) findViewById(R.id.minutesText2);
        timeTexts2[2] = (TextView) findViewById(R.id.timeFormat2);

        colons1 = (RelativeLayout) findViewById(R.id.timeColons1);
        colons2 = (RelativeLayout) findViewById(R.id.timeColons2);

        timeColons1[0] = colons1.getChildAt(0);
        timeColons1[1] = colons1.getChildAt(1);
        timeColons2[0] = colons2.getChildAt(0);
        timeColons2[1] = colons2.getChildAt(1);

        textView = (TextView) findViewById(R.id.sample_text);

        // Both flags default to true, so on first run both switches start on and both times are
        // painted green; a false flag leaves the switch and colors as the layout inflated them.
        if (settingsPreferences.getBoolean(ALARM_SESSION_ONE, true)) {
            keshaSwitch.setChecked(true);
            powerOnAlarm1();
        }

        if (settingsPreferences.getBoolean(ALARM_SESSION_TWO, true)) {
            lessonSwitch.setChecked(true);
            powerOnAlarm2();
        }

        LinearLayout time1 = (LinearLayout) findViewById(R.id.time1);
        LinearLayout time2 = (LinearLayout) findViewById(R.id.time2);

        // Each clicker carries its session key, which is both its preference flag and the name
        // handed to TimePicker.
        time1.setOnClickListener(new AlarmClicker(ALARM_SESSION_ONE));
        time2.setOnClickListener(new AlarmClicker(ALARM_SESSION_TWO));

        // A single listener class serves both switches and tells them apart by view id.
        keshaSwitch.setOnClickListener(new switchClicker());
        lessonSwitch.setOnClickListener(new switchClicker());

        seekBar = (AppCompatSeekBar) findViewById(R.id.textSeekBar);
        percentageText = (TextView) findViewById(R.id.percentText);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int mProgress;
            String st;
            float scaleFactor;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Label and scale are recomputed on every change, but nothing is saved until the
                // touch ends.
                st = String.format(Locale.ENGLISH, "%d %%", i);
                percentageText.setText(st);
                mProgress = i;
                // The scale grows 0.2 per 100 steps: progress 50 gives 0.5 times 0.2, so 0.1, and
                // the sample is drawn at 1.1 times its size.
                scaleFactor = (((float) i / 100f) * .2f);
                textView.setScaleX(1.0f + scaleFactor);
                textView.setScaleY(1.0f + scaleFactor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves the values from the last onProgressChanged; commit writes before
                // returning, unlike the apply used by the switches.
                editor.putInt(SEEKBAR_PROGRESS, mProgress);
                editor.putFloat(TEXT_SIZE, scaleFactor);
                editor.putString(SEEKBAR_TEXT, st);
                editor.commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the slider from the stored progress, 0 when none; the stored label is
        // preferred, and a label rebuilt from the progress is the fallback.
        seekBar.setProgress(settingsPreferences.getInt(SEEKBAR_PROGRESS, 0));
        percentageText.setText(settingsPreferences.getString(SEEKBAR_TEXT,
                String.format(Locale.ENGLISH, "%d %%", settingsPreferences.getInt(SEEKBAR_PROGRESS, 0))));
        // Adds 1.0 back to the stored extra scale, so with nothing stored the sample stays at
        // normal size.
        textView.setScaleX(1.0f + settingsPreferences.getFloat(TEXT_SIZE, 0));
        textView.setScaleY(1.0f + settingsPreferences.getFloat(TEXT_SIZE, 0));
        Log.d("tag", "onCreateView: scaleFactor in settings == " + settingsPreferences.getFloat(TEXT_SIZE, 0));

        // Minute text is shown exactly as stored in both clock modes.
        timeTexts1[1].setText(settingsPreferences.getString("minuteText1", getString(R.string.dakika00)));
        timeTexts2[1].setText(settingsPreferences.getString("minuteText2", getString(R.string.dakika00)));

        // Resyncs the switches with the stored flags each time the screen returns to the front.
        keshaSwitch.setChecked(settingsPreferences.getBoolean(Settings.ALARM_SESSION_ONE, true));
        lessonSwitch.setChecked(settingsPreferences.getBoolean(Settings.ALARM_SESSION_TWO, true));

        // Defaults differ by session: session one falls back to the AM text and session two to the
        // PM text, while both hours fall back to the hourText string.
        String hr1 = settingsPreferences.getString("hourText1", getString(R.string.hourText));
        String hr2 = settingsPreferences.getString("hourText2", getString(R.string.hourText));
        String tOfD1 = settingsPreferences.getString("timeOfTheDay1", getString(R.string.amFormat));
        String tOfD2 = settingsPreferences.getString("timeOfTheDay2", getString(R.string.pmFormat));

        // In 24-hour mode the stored 12-hour text is converted for display only and stays stored
        // in 12-hour form; for example "07" with PM shows as 19, the format slot shows the 24-hour
        // label, and the colon layouts are hidden until 12-hour mode shows them again.
        if (DateFormat.is24HourFormat(activity)) {

            timeTexts1[2].setText(getString(R.string.hrsFormat24));
            timeTexts2[2].setText(getString(R.string.hrsFormat24));
            colons1.setVisibility(View.GONE);
            colons2.setVisibility(View.GONE);

            // The hour counts as PM only when the stored AM/PM text equals the PM string exactly;
            // any other text is treated as AM.
            timeTexts1[0].setText(getHourOfDayText(activity, hr1, tOfD1.equals(getString(R.string.pmFormat))));
            timeTexts2[0].setText(getHourOfDayText(activity, hr2, tOfD2.equals(getString(R.string.pmFormat))));
        } else {
            colons1.setVisibility(View.VISIBLE);
            colons2.setVisibility(View.VISIBLE);

            timeTexts1[2].setText(tOfD1);
            timeTexts2[2].setText(tOfD2);

            timeTexts1[0].setText(hr1);
            timeTexts2[0].setText(hr2);
        }
    }

    /**
     * Runs after the switch has toggled, so isChecked already gives the new state.
     */
    class switchClicker implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            SwitchCompat mSwitch = (SwitchCompat) v;

            if (mSwitch.isChecked()) {
                // The boot receiver is enabled whenever either switch is turned on.
                Settings.enableBootReceiver(v.getContext());
                if (mSwitch.getId() == R.id.SwitchCompat1) {
                    editor.putBoolean(ALARM_SESSION_ONE, true);
                    Settings.scheduleRepeatingRTCNotificationOne(v.getContext());
                    powerOnAlarm1();
                } else {
                    editor.putBoolean(ALARM_SESSION_TWO, true);
                    Settings.scheduleRepeatingRTCNotificationTwo(v.getContext());
                    powerOnAlarm2();
                }
            } else {
                // The boot receiver is disabled once both switches are off.
                if (!keshaSwitch.isChecked() && !lessonSwitch.isChecked())
                    Settings.disableBootReceiver(v.getContext());
                if (mSwitch.getId() == R.id.SwitchCompat1) {
                    editor.putBoolean(ALARM_SESSION_ONE, false);
                    Settings.cancelAlarmOne(v.getContext());
                    // Must run before the apply below: powerOffAlarm1 recolors only while the
                    // stored flag reads true, and the false staged above is not visible through
                    // settingsPreferences until apply.
                    powerOffAlarm1();
                } else {
                    editor.putBoolean(ALARM_SESSION_TWO, false);
                    Settings.cancelAlarmTwo(v.getContext());
                    powerOffAlarm2();
                }
            }
            // Persists the flag in the background, together with anything else staged on the
            // shared editor.
            editor.apply();
        }
    }

    /**
     * Paints session one's two dots and all three texts in the enabled style; powerOnAlarm2 does
     * the same for session two.
     */
    void powerOnAlarm1() {
        timeColons1[0].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_one));
        timeColons1[1].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_one));
        timeTexts1[0].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
        timeTexts1[1].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
        timeTexts1[2].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
    }

    void powerOnAlarm2() {
        timeColons2[0].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_one));
        timeColons2[1].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_one));
        timeTexts2[0].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
        timeTexts2[1].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
        timeTexts2[2].setTextColor(ContextCompat.getColor(activity, R.color.greenDark));
    }

    /**
     * Paints session one in the pale style, but only while its stored flag still reads true; once
     * the flag is stored as false the call changes nothing.
     */
    void powerOffAlarm1() {
        if (settingsPreferences.getBoolean(ALARM_SESSION_ONE, true)) {
            int mColorPale = ContextCompat.getColor(activity, R.color.clockDisabled);
            timeColons1[0].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_pale));
            timeColons1[1].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_pale));
            timeTexts1[0].setTextColor(mColorPale);
            timeTexts1[1].setTextColor(mColorPale);
            timeTexts1[2].setTextColor(mColorPale);
        }
    }

    /**
     * Session-two counterpart of powerOffAlarm1, with the same check on the stored flag.
     */
    void powerOffAlarm2() {
        if (settingsPreferences.getBoolean(ALARM_SESSION_TWO, true)) {
            int mColorPale = ContextCompat.getColor(activity, R.color.clockDisabled);
            timeColons2[0].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_pale));
            timeColons2[1].setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_icon_pale));
            timeTexts2[0].setTextColor(mColorPale);
            timeTexts2[1].setTextColor(mColorPale);
            timeTexts2[2].setTextColor(mColorPale);
        }
    }

    /**
     * Opens TimePicker for its session only when that session's stored flag is on, otherwise
     * showing a long toast; alarmInSession is set in both cases.
     */
    class AlarmClicker implements View.OnClickListener {

        String mSession;

        AlarmClicker(String session) {
            mSession = session;
        }

        @Override
        public void onClick(final View view) {
            boolean swState = settingsPreferences.getBoolean(mSession, true);
            alarmInSession = mSession;
            if (swState) {
                // The view is disabled for 500 ms so a quick double tap cannot start two pickers;
                // the Handler posts to the main thread, where onClick runs.
                view.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 500);
                Intent timePicker = new Intent(Settings.this, TimePicker.class);
                timePicker.putExtra("alarmInSession", mSession);
                startActivity(timePicker);
            } else {
                Toast.makeText(view.getContext(), "Washa kitufe ili kupanga muda wa kusoma", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Has to be called on an activity before its content view is set for the theme to apply to it.
     */
    public static void setUiTheme(Activity context) {
        context.setTheme(R.style.settingsTransition);
    }

    /**
     * Returns 1 when session one's stored AM/PM text matches the PM string ignoring case and 0
     * otherwise, the values Calendar.AM_PM uses for PM and AM; with no text stored it gives 0.
     */
    static int getTimeFormatOne(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mTimeOfDay = pref.getString("timeOfTheDay1", ctx.getString(R.string.amFormat));

        int mTime;

        if (mTimeOfDay.equalsIgnoreCase(ctx.getString(R.string.pmFormat))) {
            mTime = 1;
        } else {
            mTime = 0;
        }
        return mTime;
    }

    /**
     * Works like getTimeFormatOne for session two, but with no text stored it defaults to PM and
     * returns 1.
     */
    static int getTimeFormatTwo(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mTimeOfDay = pref.getString("timeOfTheDay2", ctx.getString(R.string.pmFormat));

        int mTime;

        if (mTimeOfDay.equalsIgnoreCase(ctx.getString(R.string.pmFormat))) {
            mTime = 1;
        } else {
            mTime = 0;
        }

        return mTime;
    }

    /**
     * Returns the stored 12-hour hour text as the value of Calendar.HOUR, which runs 0 to 11, so
     * "12" gives 0: 12 AM is midnight and 12 PM noon. Text that is not a number throws
     * NumberFormatException.
     */
    static int getHourOne(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mHour = pref.getString("hourText1", ctx.getString(R.string.hourText));

        return Integer.parseInt(mHour) % 12;
    }

    /**
     * Turns stored 12-hour text into the 24-hour text that matches the alarm: "07" PM becomes
     * "19", "12" PM stays "12" and "12" AM is the dakika00 text. Non-numeric PM hour text throws
     * NumberFormatException.
     */
    static String getHourOfDayText(Context ctx, String hour, boolean pm) {
        if (pm) {
            return String.valueOf(Integer.parseInt(hour) % 12 + 12);
        }
        return hour.equals("12") ? ctx.getString(R.string.dakika00) : hour;
    }

    /**
     * Session-two counterpart of getHourOne with the same modulo, so "12" gives 0.
     */
    static int getHourTwo(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mHour = pref.getString("hourText2", ctx.getString(R.string.hourText));

        return Integer.parseInt(mHour) % 12;
    }

    /**
     * Parses the stored minute text as it is, so "05" gives 5, and non-numeric text throws
     * NumberFormatException; with nothing stored the dakika00 string is parsed.
     */
    static int getMinutesOne(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mMinutes = pref.getString("minuteText1", ctx.getString(R.string.dakika00));

        return Integer.parseInt(mMinutes);
    }

    static int getMinutesTwo(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("Settings", MODE_PRIVATE);
        String mMinutes = pref.getString("minuteText2", ctx.getString(R.string.dakika00));

        return Integer.parseInt(mMinutes);
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the component state changes, and the
     * setting stays in force after a restart.
     */
    public static void enableBootReceiver(Context mContext) {
        ComponentName receiver = new ComponentName(mContext, AlarmBootReceiver.class);
        PackageManager pm = mContext.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Called only from switchClicker, once both switches are off.
     */
    private static void disableBootReceiver(Context mContext) {
        ComponentName receiver = new ComponentName(mContext, AlarmBootReceiver.class);
        PackageManager pm = mContext.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Request code 100 against 200 is what keeps this PendingIntent apart from the lesson one,
     * since extras play no part when Android matches intents; FLAG_UPDATE_CURRENT returns the same
     * PendingIntent on every call, which lets cancelAlarmOne match the scheduled alarm.
     */
    static PendingIntent getDevotionalPendingIntent(Context context) {
        Intent intent = new Intent(context, mAlarmReceiver.class);
        intent.putExtra("codeForIntent", 100);
        intent.putExtra("channelId", "kkChannel");
        return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Request code 200 and the llChannel extra mark the lesson alarm.
     */
    static PendingIntent getLessonPendingIntent(Context context) {
        Intent intent = new Intent(context, mAlarmReceiver.class);
        intent.putExtra("codeForIntent", 200);
        intent.putExtra("channelId", "llChannel");
        return PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Sets one alarm for the next occurrence of session one's stored time, and it does not repeat
     * by itself; scheduling again replaces it because the PendingIntent matches. The Calendar
     * starts at now, so seconds and milliseconds keep their current values. Example: at 20:30 with
     * "07", "30" and PM stored, HOUR 7 with AM_PM 1 gives 19:30 today, which has passed, so the
     * alarm is set for 19:30 tomorrow.
     */
    public static void scheduleRepeatingRTCNotificationOne(Context context) {
        Calendar calendar = Calendar.getInstance();
        PendingIntent pendingIntent = getDevotionalPendingIntent(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        calendar.set(Calendar.HOUR, Settings.getHourOne(context));
        calendar.set(Calendar.MINUTE, Settings.getMinutesOne(context));
        // AM_PM together with HOUR, which only runs 0 to 11, fixes the hour of the day.
        calendar.set(Calendar.AM_PM, Settings.getTimeFormatOne(context));

        if (alarmManager != null) {
            // setExactAndAllowWhileIdle exists from API 23 and fires on time even when the device
            // is idle; older releases use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("tag", "devotional Notification: System.currentTimeMillis() > calendar.getTimeInMillis() == " + (System.currentTimeMillis() > calendar.getTimeInMillis()));
                // Adding 24 hours keeps the same clock time only when no daylight-saving change
                // falls in between.
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (calendar.getTimeInMillis() + 1000 * 60 * 60 * 24), pendingIntent);
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } else {
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 1000 * 60 * 60 * 24, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Same steps as the session-one method, using the lesson PendingIntent and session two's
     * stored time.
     */
    public static void scheduleRepeatingRTCNotificationTwo(Context context) {
        Calendar calendar = Calendar.getInstance();
        PendingIntent pendingIntent = getLessonPendingIntent(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        calendar.set(Calendar.HOUR, Settings.getHourTwo(context));
        calendar.set(Calendar.MINUTE, Settings.getMinutesTwo(context));
        calendar.set(Calendar.AM_PM, Settings.getTimeFormatTwo(context));

        Log.e("tag", "lesson Notification: System.currentTimeMillis() > calendar.getTimeInMillis() == " + (System.currentTimeMillis() > calendar.getTimeInMillis()));
        Log.e("tag", "scheduleRepeatingRTCNotificationTwo: mAlarmManager == null, " + (alarmManager == null));

        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (calendar.getTimeInMillis() + 1000 * 60 * 60 * 24), pendingIntent);
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } else {
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 1000 * 60 * 60 * 24, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Uses the static alarmManager from onCreate, so Settings must have been created in this
     * process; the Context only builds the matching PendingIntent.
     */
    static void cancelAlarmOne(Context context) {
        PendingIntent sender = getDevotionalPendingIntent(context);
        alarmManager.cancel(sender);
    }

    static void cancelAlarmTwo(Context context) {
        PendingIntent sender = getLessonPendingIntent(context);
        alarmManager.cancel(sender);
    }

}
