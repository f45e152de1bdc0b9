/*
 * Lets the user pick the time for one of two alarm sessions on rotating clock dials, and
 * reschedules that session's alarm when the set button is pressed. The activity works out the
 * session from the launching intent or from Settings. It takes a snapshot of the session's stored
 * time. It then hosts a two-page ViewPager: the first page is a 12- or 24-hour hour dial, chosen
 * from the system setting, and the second is a minute dial. The static nested fragments share the
 * activity's static preferences, editor and session string. Each recognised dial step or AM/PM
 * change is committed to preferences at once and written into the activity's header texts. Back
 * navigation compares the snapshot with the stored values to decide whether to show a changes
 * dialog, and setTimeFromCache or setTimeFromCacheOne restore the snapshot.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TimePicker extends AppCompatActivity
{
    private ViewPager pager;
    private TextView hourText, minuteText, timeOfDayText;
    /**
     * Static so the static nested fragments can reach them; all three are assigned in onCreate,
     * which must therefore run before any fragment builds its view, since the fragments call
     * equalsIgnoreCase on the session string.
     */
    private static SharedPreferences settingsPreferences;
    private static SharedPreferences.Editor editor;
    private static String alarmInSession;
    /**
     * Records the clock mode seen at the last onResume: 11 after a 24-hour resume, 22 after a
     * 12-hour one, and 0 before the first resume, a value that matches neither test in onResume.
     */
    private int timeFormat;
    /**
     * Snapshot of the session's stored time, taken once in onCreate; detectUnsavedTimeChanges
     * compares the three texts against preferences, and both restore methods write these values
     * back.
     */
    private float initialHourAngle,initialMinuteAngle;
    private String initialHour,initialMinute,initialTimeOfTheDay;
    private float scale;
    RadioGroup radioGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);

        //Settings Preferences
        settingsPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        //Time Texts
        hourText = (TextView) findViewById(R.id.hourText);
        minuteText = (TextView) findViewById(R.id.minutesText);
        timeOfDayText = (TextView) findViewById(R.id.timeOfDay);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Editor
        editor = settingsPreferences.edit();
        editor.apply();

        //Retrieve intent extra
        Bundle lunchedIntent = getIntent().getExtras();
        // The intent extra wins; Settings.getAlarmInSession is used only when the extra is absent
        // or null. The session string must be non-null after this step, since every later branch
        // calls equalsIgnoreCase on it.
        if (lunchedIntent != null)
        {
            alarmInSession = lunchedIntent.getString("alarmInSession");
        }
        if(alarmInSession == null)
        {
            alarmInSession = Settings.getAlarmInSession();
        }
        
        // The title is set only for the two known session names; any other value leaves the
        // toolbar's default title.
        if (getSupportActionBar() != null)
        {
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                getSupportActionBar().setTitle("Muda wa " + getString(R.string.kesha));
            }
            else if (alarmInSession.equalsIgnoreCase("alarmSession2"))
            {
                getSupportActionBar().setTitle("Muda wa " + getString(R.string.lesoni));
            }
        }

        //Pager
        pager = (ViewPager)findViewById(R.id.setTimePager);
        // The adapter gets this activity as its context so it can read the system 12/24-hour
        // setting each time it builds or checks a page.
        pager.setAdapter(new setTimeAdapter(getSupportFragmentManager(), this));

        //Tablayout
        int tabTextColor = ContextCompat.getColor(this,R.color.textColorPrimary);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabTextColors(ColorStateList.valueOf(tabTextColor));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the tabs
        // follow the adapter's two positions.
        tabLayout.setupWithViewPager(pager);
        tabLayout.setScrollBarSize(10);

        //save initial time
        memorizeTimeInSet();

        //set button
        Button setButton = (Button) findViewById(R.id.setButton);
        // Pressing set keeps whatever the fragments have already committed to preferences. It
        // cancels and reschedules the session's alarm through Settings, then closes the activity.
        // An unknown session string skips the rescheduling but still finishes.
        setButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                {
                    // Each session has its own cancel and schedule pair in Settings, and the
                    // cancel call runs before the schedule call for the same session.
                    Settings.cancelAlarmOne(view.getContext());
                    Settings.scheduleRepeatingRTCNotificationOne(view.getContext());
                }
                else if (alarmInSession.equalsIgnoreCase("alarmSession2"))
                {
                    Settings.cancelAlarmTwo(view.getContext());
                    Settings.scheduleRepeatingRTCNotificationTwo(view.getContext());
                }

                // The Handler is created on the main thread here, so finish runs there 250 ms
                // after the click instead of at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finish();
                    }
                },250);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Because the fragments commit each change straight away, any difference between the
        // snapshot and the stored texts means a dial or the AM/PM choice changed since onCreate.
        // In that case the changes dialog is built for the current session; otherwise back behaves
        // normally.
        if (detectUnsavedTimeChanges())
        {
            changedAlarm ch = changedAlarm.newInstance(alarmInSession);
            ch.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);
            ch.show(getSupportFragmentManager(),"alarmChangesDialog");
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        String hour, timeOfDay, minute;

        // Any session other than alarmSession1 reads the session-2 keys. The defaults match
        // memorizeTimeInSet, so an untouched session shows the same values that were snapshotted.
        if (alarmInSession.equalsIgnoreCase("alarmSession1"))
        {
            hour = settingsPreferences.getString("hourText1",getString(R.string.hourText));
            timeOfDay = settingsPreferences.getString("timeOfTheDay1",getString(R.string.amFormat));
            minute = settingsPreferences.getString("minuteText1",getString(R.string.dakika00));
        }
        else
        {
            hour = settingsPreferences.getString("hourText2",getString(R.string.hourText));
            timeOfDay = settingsPreferences.getString("timeOfTheDay2",getString(R.string.pmFormat));
            minute = settingsPreferences.getString("minuteText2",getString(R.string.dakika00));
        }

        //update frags if system has changed timeFormat
        Log.d("tag", "onResume: time format has changed == " + ((timeFormat == 22 && DateFormat.is24HourFormat(this)) || (timeFormat == 11 && !DateFormat.is24HourFormat(this))));
        // True only when the system clock mode differs from the one recorded at the previous
        // resume; for example, 22 was stored and the system is now in 24-hour mode.
        // notifyDataSetChanged then asks getItemPosition about each page, and an hour page of the
        // wrong type is replaced.
        if((timeFormat == 22 && DateFormat.is24HourFormat(this)) || (timeFormat == 11 && !DateFormat.is24HourFormat(this)))
        {
            Log.d("tag", "onResume: pager.getAdapter() == null, "+(pager.getAdapter() == null));
            if(pager.getAdapter() != null)
            pager.getAdapter().notifyDataSetChanged();
        }

        minuteText.setText(minute);
        
        // timeFormat is set after the check above, so the next resume compares against the mode
        // seen on this one.
        if (DateFormat.is24HourFormat(this))
        {
            timeOfDayText.setText(getString(R.string.hrsFormat24));
            timeFormat = 11;

            // Stored hours are 12-hour text, shifted for the 24-hour display only. The stored
            // preference itself is not changed.
            hourText.setText(Settings.getHourOfDayText(this, hour, timeOfDay.equals(getString(R.string.pmFormat))));

        }
        else
        {
            // In 12-hour mode the stored hour and AM/PM texts are shown unchanged.
            timeOfDayText.setText(timeOfDay);
            hourText.setText(hour);
            timeFormat = 22;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Restores texts and dial rotations to the snapshot at once, without animation, and writes the
     * snapshot back to the session's preferences, so a discarded change is not kept. Both
     * hourLayout and minutesLayout must currently be in the view hierarchy, since findViewById
     * returns null otherwise.
     */
    void setTimeFromCache()
    {
        hourText.setText(initialHour);
        minuteText.setText(initialMinute);
        timeOfDayText.setText(initialTimeOfTheDay);
        
        FrameLayout hourPicker = (FrameLayout)findViewById(R.id.hourLayout);
        FrameLayout minutePicker = (FrameLayout)findViewById(R.id.minutesLayout);

        hourPicker.setRotation(initialHourAngle);
        minutePicker.setRotation(initialMinuteAngle);

        // Any session other than alarmSession1 maps to suffix 2, the same split that
        // memorizeTimeInSet uses for reading.
        String session = alarmInSession.equalsIgnoreCase("alarmSession1") ? "1" : "2";
        editor.putString("hourText" + session, initialHour);
        editor.putString("minuteText" + session, initialMinute);
        editor.putString("timeOfTheDay" + session, initialTimeOfTheDay);
        editor.putFloat("hourAngle" + session, initialHourAngle);
        editor.putFloat("minuteAngle" + session, initialMinuteAngle);
        // commit writes synchronously, so the restored values are stored before this method
        // returns, and a later detectUnsavedTimeChanges finds no difference.
        editor.commit();
    }

    /**
     * Restores the snapshot like setTimeFromCache, but animates each dial that is away from its
     * snapshot angle back over 300 ms and reselects the AM/PM radio button. The views are looked
     * up in act, so the hour and minute pages must both be attached, or the lookups return null.
     */
    void setTimeFromCacheOne(Activity act)
    {
        RadioGroup radioGroup = (RadioGroup)act.findViewById(R.id.radioGroup);
        FrameLayout hourPicker = (FrameLayout)act.findViewById(R.id.hourLayout);
        FrameLayout minutePicker = (FrameLayout)act.findViewById(R.id.minutesLayout);

        hourText.setText(initialHour);
        minuteText.setText(initialMinute);

        // Current rotations are read before any animator starts, so each animation runs from where
        // the dial is right now.
        final float hourAngle = hourPicker.getRotation();
        final float minutesAngle = minutePicker.getRotation();

        // Exact float comparison: a dial already at its snapshot angle gets no animator.
        if(hourAngle != initialHourAngle)
        {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(hourPicker, View.ROTATION,hourAngle,initialHourAngle);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(300);
            rotate.start();
        }

        if(minutesAngle != initialMinuteAngle)
        {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(minutePicker, View.ROTATION,minutesAngle,initialMinuteAngle);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate.setDuration(300);
            rotate.start();
        }
        
        //set the timeOfTheDay
        if (!DateFormat.is24HourFormat(act))
        {
            // In 24-hour mode the label shows the 24-hour marker set in onResume, so only 12-hour
            // mode gets the snapshot AM/PM text back.
            timeOfDayText.setText(initialTimeOfTheDay);
        }

        // Child 0 is the AM button and child 1 the PM button, the same order the hour fragments
        // use. If the checked button changes, RadioGroup calls the registered fragment's
        // onCheckedChanged, which commits timeOfTheDay by itself.
        if (initialTimeOfTheDay.equals(getString(R.string.amFormat)))
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
        else
            ((RadioButton)radioGroup.getChildAt(1)).setChecked(true);

        //store Initial Time (shared Preferences)
        editor.putString("hourText1", initialHour);
        editor.putString("minuteText1", initialMinute);
        editor.putFloat("hourAngle1", initialHourAngle);
        editor.putFloat("minuteAngle1", initialMinuteAngle);
        editor.commit();
    }

    /**
     * Called once from onCreate, after alarmInSession is resolved. The defaults are 240 degrees
     * for the hour dial, 0 for the minute dial, AM for session 1 and PM for session 2. They must
     * stay equal to the defaults in onResume, detectUnsavedTimeChanges and the fragments, so an
     * untouched session reads the same everywhere.
     */
    private void memorizeTimeInSet()
    {
        if (alarmInSession.equalsIgnoreCase("alarmSession1"))
        {
            initialHour = settingsPreferences.getString("hourText1", getString(R.string.hourText));
            initialMinute = settingsPreferences.getString("minuteText1", getString(R.string.dakika00));
            initialHourAngle = settingsPreferences.getFloat("hourAngle1", 240);
            initialMinuteAngle = settingsPreferences.getFloat("minuteAngle1", 0);
            initialTimeOfTheDay = settingsPreferences.getString("timeOfTheDay1", getString(R.string.amFormat));
        }
        else
        {
            initialHour = settingsPreferences.getString("hourText2",getString(R.string.hourText));
            initialMinute = settingsPreferences.getString("minuteText2",getString(R.string.dakika00));
            initialHourAngle = settingsPreferences.getFloat("hourAngle2",240);
            initialMinuteAngle = settingsPreferences.getFloat("minuteAngle2",0);
            initialTimeOfTheDay = settingsPreferences.getString("timeOfTheDay2",getString(R.string.pmFormat));
        }
    }

    /**
     * Only the three texts are compared, not the angles, because every dial step stores its angle
     * and text together. Example: the snapshot hour is "08", the user turns the 12-hour dial to 90
     * degrees, hourFragment commits "03", and this returns true.
     */
    boolean detectUnsavedTimeChanges()
    {
        if (alarmInSession.equalsIgnoreCase("alarmSession1"))
        {
            return
                    !initialHour.equals(settingsPreferences.getString("hourText1", getString(R.string.hourText)))
                            ||
                            !initialMinute.equals(settingsPreferences.getString("minuteText1", getString(R.string.dakika00)))
                            ||
                            !initialTimeOfTheDay.equals(settingsPreferences.getString("timeOfTheDay1", getString(R.string.amFormat)));
        }
        else
        {
            return
                    !initialHour.equals(settingsPreferences.getString("hourText2", getString(R.string.hourText)))
                            ||
                            !initialMinute.equals(settingsPreferences.getString("minuteText2", getString(R.string.dakika00)))
                            ||
                            !initialTimeOfTheDay.equals(settingsPreferences.getString("timeOfTheDay2",getString(R.string.pmFormat)));
        }
    }

    /**
     * Supplies the two pages: position 0 is an hour dial whose type follows the system 12/24-hour
     * setting at the moment it is built, and any other position is the minute dial.
     */
    static class setTimeAdapter extends FragmentStatePagerAdapter
    {
        private Context mContext;

        setTimeAdapter(FragmentManager fm, Context context)
        {
            // With this behaviour only the visible page is moved to the resumed state; the other
            // page stays started.
            super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment frangment = null;
            // The type is chosen when the page is created; an existing page keeps its type until
            // getItemPosition reports it as stale.
            if (position == 0)
            {
                Log.d("tag", "getItem: dateFormat is 24hrs == "+DateFormat.is24HourFormat(mContext));
                if (DateFormat.is24HourFormat(mContext))
                {
                    frangment = new hourFragment24();
                    Log.d("tag", "getItem: hourFragment24 is taken");
                }
                else
                {
                    frangment = new hourFragment();
                    Log.d("tag", "getItem: hourFragment12 is taken");
                }
            }
            else
            {
                frangment = new minutesFragment();
            }

            return frangment;
        }

        @Override
        public int getCount()
        {
            // Two pages, so the pager only ever asks for positions 0 and 1.
            return 2;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // An hour page whose type no longer matches the system setting is rebuilt by getItem.
            boolean is24 = DateFormat.is24HourFormat(mContext);
            // Only hour pages can be stale. The minute fragment matches neither test and keeps its
            // place, and an hour page that already matches the current mode is kept too.
            if ((object instanceof hourFragment24 && !is24) || (object instanceof hourFragment && is24))
                return POSITION_NONE;
            return POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Tab labels for the hour page at position 0 and the minute page at position 1.
            if (position == 0)
                return "SAA";
            else
                return "DAKIKA";
        }
    }

    /**
     * Hour dial for 24-hour mode. The dial still has twelve 30-degree steps and stores 12-hour
     * text, while the AM/PM radio group decides whether the labels and the header read as the
     * first or the second half of the day.
     */
    public static class hourFragment24 extends Fragment implements RadioGroup.OnCheckedChangeListener
    {
        private TextView hourText;
        private FrameLayout hourPicker;
        private RadioGroup radioGroup;
        /**
         * Filled in onCreateView; index i is labelled as hour i in AM (the dakika00 text for index
         * 0) and as i+12 in PM (12 for index 0).
         */
        private TextView[] hourTexts = new TextView[12];
        /**
         * Captured in onCreate only when getActivity is non-null; onCreateView depends on it to
         * reach the header views in the activity's layout.
         */
        private Activity mActivity;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            if(getActivity() != null)
            {
                mActivity = getActivity();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.time_hours_layout1,container,false);

            //hour picker
            hourPicker = (FrameLayout) view.findViewById(R.id.hourLayout);
            radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
            ConstraintLayout hrs = view.findViewById(R.id.hours);
            // The header hourText is in the activity's layout, not in this page, so it is looked
            // up through the activity.
            hourText = (TextView) mActivity.findViewById(R.id.hourText);
            view.findViewById(R.id.connector);
            view.findViewById(R.id.endCircle);
            view.findViewById(R.id.cHours);


            //collect the hour labels so they can be relabelled and animated on AM/PM change
            for(int i = 0; i < 12; i++)
            {
                // The cast requires the hours layout to have at least twelve TextView children, in
                // label order.
                hourTexts[i] = (TextView)hrs.getChildAt(i);
            }

            // Each angle the listener reports goes to setHour, which ignores any value that is not
            // a multiple of 30 from 0 to 360.
            ClockTouchListener clockTouchListener = new ClockTouchListener(settingsPreferences,ClockTouchListener.HOUR_CLOCK,mActivity);
            clockTouchListener.setClockChangedListener(new ClockTouchListener.clockChangedListener()
            {
                @Override
                public void onClockChanged(float angle)
                {
                    setHour(angle);
                }
            });

            // If the session matches neither name, timeOfTheDay stays empty and angle stays 0, so
            // the PM branch below is taken.
            String timeOfTheDay = "";
            float angle = 0;
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                timeOfTheDay = settingsPreferences.getString("timeOfTheDay1",getString(R.string.amFormat));
                angle = settingsPreferences.getFloat("hourAngle1", 240);
            }
            else if (alarmInSession.equalsIgnoreCase("alarmSession2"))
            {
                timeOfTheDay = settingsPreferences.getString("timeOfTheDay2",getString(R.string.pmFormat));
                angle = settingsPreferences.getFloat("hourAngle2",240);
            }

            // The radio button is checked before setHour because applyHour reads the checked
            // button to pick the AM/PM shift. The listener is attached only at the end, so this
            // first check does not run onCheckedChanged or commit timeOfTheDay again.
            if (timeOfTheDay.equals(getString(R.string.amFormat)))
            {
                //set first as checked radioButton
                ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

                //set hourText
                setHour(angle);

                // AM label 0 is midnight, shown as the dakika00 text.
                hourTexts[0].setText(getString(R.string.dakika00));
            }
            else
            {
                //set the second as checked radioButton
                ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);

                //setHourText
                setHour(angle);

                // PM labels: index 0 shows 12 (noon), and indices 1–11 show 13–23.
                for(int i = 0; i < hourTexts.length;i++)
                {
                    // Example: index 5 reads 17 and index 0 reads 12.
                    if(i == 0)
                        hourTexts[i].setText(String.valueOf(12));
                    else
                        hourTexts[i].setText(String.valueOf(i+12));
                }
            }

            // Attached after all initial state is in place; the dial rotation is restored last
            // from the stored angle.
            radioGroup.setOnCheckedChangeListener(this);
            hourPicker.setOnTouchListener(clockTouchListener);
            hourPicker.setRotation(angle);
            return view;
        }

        /**
         * True when item1 is checked, the button that onCheckedChanged treats as PM; applyHour
         * passes this as the PM flag to Settings.getHourOfDayText.
         */
        boolean hourIs12To24(RadioGroup rg)
        {
            return rg.getCheckedRadioButtonId() == R.id.item1;
        }

        @Override
        public void onResume()
        {
            super.onResume();
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i)
        {
           // One fade-in animator per label. All twelve are built in the first loop and started in
           // the second, so the labels fade in together.
           ObjectAnimator[] thOa = new ObjectAnimator[12];
            if (radioGroup.getCheckedRadioButtonId() == R.id.item0)
            {
                // The stored angle is read again so the header can be recomputed for the new half
                // of the day: timeOfTheDay is committed first, then setHour rewrites the header
                // and commits the hour with the same angle.
                float angle = 0;
                if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                {
                    angle = settingsPreferences.getFloat("hourAngle1",240);
                    editor.putString("timeOfTheDay1",getString(R.string.amFormat));
                    editor.commit();
                }
                else if (alarmInSession.equalsIgnoreCase("alarmSession2"))
                {
                    angle = settingsPreferences.getFloat("hourAngle2",240);
                    editor.putString("timeOfTheDay2",getString(R.string.amFormat));
                    editor.commit();
                }

                setHour(angle);

                for(int f = 0; f < hourTexts.length; f++)
                {
                    // Each label is made invisible, relabelled, then faded in over 150 ms after a
                    // 300 ms delay, so the text change is not seen mid-fade.
                    thOa[f] = ObjectAnimator.ofFloat(hourTexts[f],View.ALPHA,0f,1f);
                    thOa[f].setInterpolator(new AccelerateDecelerateInterpolator());
                    thOa[f].setStartDelay(300);
                    thOa[f].setDuration(150);
                    hourTexts[f].setAlpha(0.0f);
                    
                    // AM labels read the dakika00 text (midnight), then 1–11.
                    if(f == 0)
                        hourTexts[f].setText(getString(R.string.dakika00));
                    else
                        hourTexts[f].setText(String.valueOf(f));
                }

                for(int f = 0; f < hourTexts.length; f++)
                {
                    thOa[f].start();
                }
            }
            else
            {
                // PM version of the AM branch: the same angle gives a header shifted by
                // applyHour's PM flag, and the labels read 12, then 13 to 23.
                float angle = 0;
                if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                {
                    angle = settingsPreferences.getFloat("hourAngle1",240);
                    editor.putString("timeOfTheDay1",getString(R.string.pmFormat));
                    editor.commit();
                }
                else if (alarmInSession.equalsIgnoreCase("alarmSession2"))
                {
                    angle = settingsPreferences.getFloat("hourAngle2",240);
                    editor.putString("timeOfTheDay2",getString(R.string.pmFormat));
                    editor.commit();
                }

                setHour(angle);

                for(int f = 0; f < hourTexts.length; f++)
                {
                    thOa[f] = ObjectAnimator.ofFloat(hourTexts[f],View.ALPHA,0f,1f);
                    thOa[f].setInterpolator(new AccelerateDecelerateInterpolator());
                    thOa[f].setStartDelay(300);
                    thOa[f].setDuration(150);
                    hourTexts[f].setAlpha(0.0f);
    
                    if(f == 0)
                        hourTexts[f].setText(String.valueOf(12));
                    else
                        hourTexts[f].setText(String.valueOf(f+12));
                }

                for(int f = 0; f < hourTexts.length; f++)
                {
                    thOa[f].start();
                }
            }
        }

        /**
         * Maps an exact dial angle to 12-hour hour text and stores both. 0 and 360 both store
         * angle 0, so a full turn is saved as 0. Angles 30 to 270 get a leading "0" before the
         * resource text, while 300 and 330 use their resource text alone. Any other angle, such as
         * 45, matches no branch and changes nothing.
         */
        void setHour(float degree)
        {
            if (degree == 0 || degree == 360) {
                String hour = getString(R.string.kumiNaMbili);
                applyHour(hour, 0);
            } else if (degree == 30) {
                String hour = "0".concat(getString(R.string.moja));
                applyHour(hour, 30);
            } else if (degree == 60) {
                String hour = "0".concat(getString(R.string.mbili));
                applyHour(hour, 60);
            } else if (degree == 90) {
                String hour = "0".concat(getString(R.string.tatu));
                applyHour(hour, 90);
            } else if (degree == 120) {
                String hour = "0".concat(getString(R.string.nne));
                applyHour(hour, 120);
            } else if (degree == 150) {
                String hour = "0".concat(getString(R.string.tano));
                applyHour(hour, 150);
            } else if (degree == 180) {
                String hour = "0".concat(getString(R.string.sita));
                applyHour(hour, 180);
            } else if (degree == 210) {
                String hour = "0".concat(getString(R.string.saba));
                applyHour(hour, 210);
            } else if (degree == 240) {
                String hour = "0".concat(getString(R.string.nane));
                applyHour(hour, 240);
            } else if (degree == 270) {
                String hour = "0".concat(getString(R.string.tisa));
                applyHour(hour, 270);
            } else if (degree == 300) {
                String hour = getString(R.string.kumi);
                applyHour(hour, 300);
            } else if (degree == 330) {
                String hour = getString(R.string.kumiNaMoja);
                applyHour(hour, 330);
            }
        }

        /**
         * The stored hourText is always the 12-hour text; only the screen shows the shifted value.
         * With PM checked, "03" is shown as "15" and "12" as "12"; with AM checked, "12" is shown
         * as "00".
         * Integer.parseInt throws if the hour text is not numeric.
         */
        void applyHour(String hour, float angle)
        {
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                hourText.setText(Settings.getHourOfDayText(mActivity, hour, hourIs12To24(radioGroup)));
                editor.putFloat("hourAngle1", angle);
                editor.putString("hourText1", hour);
            }
            else if(alarmInSession.equalsIgnoreCase("alarmSession2"))
            {
                hourText.setText(Settings.getHourOfDayText(mActivity, hour, hourIs12To24(radioGroup)));
                editor.putFloat("hourAngle2",angle);
                editor.putString("hourText2",hour);
            }

            // One commit flushes every pending put on the shared static editor, including any left
            // by the other pages.
            editor.commit();
        }
    }

    /**
     * Hour dial for 12-hour mode. Dial angles map to fixed two-digit texts from "12" to "11", and
     * the AM/PM radio group writes the header's time-of-day text directly.
     */
    public static class hourFragment extends Fragment implements RadioGroup.OnCheckedChangeListener
    {
        private TextView hourText;
        private TextView timeOfDayText;
        private Activity mActivity;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            
            if(getActivity() != null)
            {
                mActivity = getActivity();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.time_hours_layout1,container,false);

            FrameLayout hourPicker = (FrameLayout) view.findViewById(R.id.hourLayout);
            RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);

            ContextCompat.getColor(mActivity,R.color.peachLite);

            // Both header views are in the activity's layout; setHour and onCheckedChanged write
            // them directly.
            hourText = (TextView)mActivity.findViewById(R.id.hourText);
            timeOfDayText = (TextView)mActivity.findViewById(R.id.timeOfDay);

            // Rotation and radio state are restored before the checked-change listener is attached
            // at the end, so restoring AM or PM commits nothing.
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                hourPicker.setRotation(settingsPreferences.getFloat("hourAngle1",240));
                String timeOfTheDay = settingsPreferences.getString("timeOfTheDay1",getString(R.string.amFormat));

                if (timeOfTheDay.equals(getString(R.string.amFormat)))
                {
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }
                else
                {
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                }
            }
            else
            {
                hourPicker.setRotation(settingsPreferences.getFloat("hourAngle2",240));
                String timeOfTheDay = settingsPreferences.getString("timeOfTheDay2",getString(R.string.pmFormat));

                if (timeOfTheDay.equals(getString(R.string.amFormat)))
                {
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }
                else
                {
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                }
            }

            ClockTouchListener clockTouchListener = new ClockTouchListener(settingsPreferences,ClockTouchListener.HOUR_CLOCK,mActivity);
            clockTouchListener.setClockChangedListener(new ClockTouchListener.clockChangedListener()
            {
                @Override
                public void onClockChanged(float angle)
                {
                    // Each 30-degree step is one hour: angle 90 gives "03", 240 gives "08", and 0
                    // or 360 gives "12", stored with angle 0. Angles between steps match no branch
                    // and are ignored.
                    if (angle == 0 || angle == 360)
                    {
                        String hour = "12";
                        setHour(hour, 0);
                    }
                    else if (angle == 30)
                    {
                        String hour = "01";
                        setHour(hour, 30);
                    }
                    else if (angle == 60)
                    {
                        String hour = "02";
                        setHour(hour, 60);
                    }
                    else if (angle == 90)
                    {
                        String hour = "03";
                        setHour(hour, 90);
                    }
                    else if (angle == 120)
                    {
                        String hour = "04";
                        setHour(hour, 120);
                    }
                    else if (angle == 150)
                    {
                        String hour = "05";
                        setHour(hour, 150);
                    }
                    else if (angle == 180)
                    {
                        String hour = "06";
                        setHour(hour, 180);
                    }
                    else if (angle == 210)
                    {
                        String hour = "07";
                        setHour(hour, 210);
                    }
                    else if (angle == 240)
                    {
                        String hour = "08";
                        setHour(hour, 240);
                    }
                    else if (angle == 270)
                    {
                        String hour = "09";
                        setHour(hour, 270);
                    }
                    else if (angle == 300)
                    {
                        String hour = "10";
                        setHour(hour, 300);
                    }
                    else if (angle == 330)
                    {
                        String hour = "11";
                        setHour(hour, 330);
                    }
                }
            });

            radioGroup.setOnCheckedChangeListener(this);
            hourPicker.setOnTouchListener(clockTouchListener);
            return view;
        }

        /**
         * Writes the header and the session's hour keys with a single commit, so
         * detectUnsavedTimeChanges sees the new hour at once; a session matching neither name adds
         * nothing new.
         */
        void setHour(String h,float degree)
        {
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                hourText.setText(h);
                editor.putFloat("hourAngle1", degree);
                editor.putString("hourText1", h);
            }
            else if(alarmInSession.equalsIgnoreCase("alarmSession2"))
            {
                hourText.setText(h);
                editor.putFloat("hourAngle2", degree);
                editor.putString("hourText2", h);
            }
            editor.commit();
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i)
        {
            // Unlike setHour, any session other than alarmSession1 writes to the session-2 key
            // here.
            if (radioGroup.getCheckedRadioButtonId() == R.id.item0)
            {
                if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                {
                    timeOfDayText.setText(getString(R.string.amFormat));
                    editor.putString("timeOfTheDay1",getString(R.string.amFormat));
                    editor.commit();
                }
                else
                {
                    timeOfDayText.setText(getString(R.string.amFormat));
                    editor.putString("timeOfTheDay2",getString(R.string.amFormat));
                    editor.commit();
                }
            }
            else
            {
                if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                {
                    timeOfDayText.setText(getString(R.string.pmFormat));
                    editor.putString("timeOfTheDay1",getString(R.string.pmFormat));
                    editor.commit();
                }
                else
                {
                    timeOfDayText.setText(getString(R.string.pmFormat));
                    editor.putString("timeOfTheDay2",getString(R.string.pmFormat));
                    editor.commit();
                }
            }
        }
    }

    /**
     * Minute dial in twelve 30-degree steps; each step selects one dakika resource text, which is
     * stored together with its angle.
     */
    public static class minutesFragment extends Fragment
    {
        private TextView minuteText;
        private Activity mActivity;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            
            if(getActivity() != null)
            {
                mActivity = getActivity();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.time_minutes_layout,container,false);

            FrameLayout minutePicker = (FrameLayout) view.findViewById(R.id.minutesLayout);
            // minuteText is the header view in the activity's layout, written by setMinute.
            minuteText = (TextView)mActivity.findViewById(R.id.minutesText);


            ClockTouchListener clockTouchListener = new ClockTouchListener(settingsPreferences,ClockTouchListener.MINUTES_CLOCK,mActivity);
            clockTouchListener.setClockChangedListener(new ClockTouchListener.clockChangedListener()
            {
                @Override
                public void onClockChanged(float angle)
                {
                    // Angle 30 gives dakika05 and 330 gives dakika55; 0 and 360 both give
                    // dakika00, stored as 0, and any angle between steps is ignored.
                    if (angle == 0 || angle == 360)
                    {
                        String minute = getString(R.string.dakika00);
                        setMinute(minute, 0);
                    }
                    else if (angle == 30)
                    {
                        String minute = getString(R.string.dakika05);
                        setMinute(minute, 30);
                    }
                    else if (angle == 60)
                    {
                        String minute = getString(R.string.dakika10);
                        setMinute(minute, 60);
                    }
                    else if (angle == 90)
                    {
                        String minute = getString(R.string.dakika15);
                        setMinute(minute, 90);
                    }
                    else if (angle == 120)
                    {
                        String minute = getString(R.string.dakika20);
                        setMinute(minute, 120);
                    }
                    else if (angle == 150)
                    {
                        String minute = getString(R.string.dakika25);
                        setMinute(minute, 150);
                    }
                    else if (angle == 180)
                    {
                        String minute = getString(R.string.dakika30);
                        setMinute(minute, 180);
                    }
                    else if (angle == 210)
                    {
                        String minute = getString(R.string.dakika35);
                        setMinute(minute, 210);
                    }
                    else if (angle == 240)
                    {
                        String minute = getString(R.string.dakika40);
                        setMinute(minute, 240);
                    }
                    else if (angle == 270)
                    {
                        String minute = getString(R.string.dakika45);
                        setMinute(minute, 270);
                    }
                    else if (angle == 300)
                    {
                        String minute = getString(R.string.dakika50);
                        setMinute(minute, 300);
                    }
                    else if (angle == 330)
                    {
                        String minute = getString(R.string.dakika55);
                        setMinute(minute, 330);
                    }
                }
            });

            // Restoring the rotation below does not run the touch listener, so attaching it first
            // commits nothing.
            minutePicker.setOnTouchListener(clockTouchListener);

            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
                minutePicker.setRotation(settingsPreferences.getFloat("minuteAngle1",0));

            else if(alarmInSession.equalsIgnoreCase("alarmSession2"))
                minutePicker.setRotation(settingsPreferences.getFloat("minuteAngle2",0));

            return view;
        }

        /**
         * Writes the header and the session's minute keys with one commit, so
         * detectUnsavedTimeChanges sees the change right away.
         */
        void setMinute(String m, float degree)
        {
            if (alarmInSession.equalsIgnoreCase("alarmSession1"))
            {
                minuteText.setText(m);
                editor.putFloat("minuteAngle1", degree);
                editor.putString("minuteText1", m);
            }
            else if(alarmInSession.equalsIgnoreCase("alarmSession2"))
            {
                minuteText.setText(m);
                editor.putFloat("minuteAngle2", degree);
                editor.putString("minuteText2", m);
            }
            editor.commit();
        }
    }
}
