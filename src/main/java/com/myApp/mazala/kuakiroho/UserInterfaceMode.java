/*
 * Lets the user pick a light, dark or follow-system theme from a radio group, previews the choice
 * by animating a light icon, a night icon and a swap icon, and applies it only when the positive
 * button is pressed. onCreate reads the stored mode from the "Settings" preferences, checks the
 * matching radio button and poses the icons for it. Each radio change runs one transit method,
 * chosen by the mode currently shown, and only then overwrites currentUiMode, so the animation
 * starts from the old pose. The positive button finishes the activity and, after two chained
 * delays, sets the AppCompat night mode and commits the choice.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;

public class UserInterfaceMode extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Preference key under which one of the three mode strings below is stored; every comparison
     * against these strings uses equalsIgnoreCase.
     */
    public static final String UI_MODE = "uiMode";
    public static final String DARK_MODE_OFF = "darkModeOff";
    public static final String DARK_MODE_ON  = "darkModeOn";
    public static final String DARK_MODE_SYSTEM   = "darkModeSystem";

    /**
     * Mode currently shown by the radio group and icons; starts as the stored value, is replaced
     * in onCheckedChanged after each transit starts, and is read by applyMode when the choice is
     * applied.
     */
    private String currentUiMode;
    /**
     * Mode stored when the screen opened; read only in onCreate to pick the initial radio button
     * and icon pose.
     */
    private String previousUiMode;
    private SharedPreferences.Editor editor;
    private SharedPreferences settingsPreferences;
    /**
     * Built with the no-argument constructor while the activity is created, so posted runnables
     * run on that thread's looper; applyMode uses it to delay applying the mode.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstance ){

        super.onCreate(savedInstance);
        setContentView(R.layout.fragment_user_interface_mode);

        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        settingsPreferences = getSharedPreferences("Settings", 0);
        editor = settingsPreferences.edit();
        editor.apply();

        // A missing key yields DARK_MODE_OFF; a stored value matching none of the three constants
        // leaves every radio button unchecked and the icons in their layout pose.
        currentUiMode = previousUiMode = settingsPreferences.getString(UI_MODE,DARK_MODE_OFF);

        ImageView swap = findViewById(R.id.swap);
        ImageView light = findViewById(R.id.lightMode);
        ImageView night =  findViewById(R.id.nightMode);

        // A quarter of the display width: 1080 px gives 270, so the light icon starts 270 px right
        // of centre and the night icon 270 px left. Each transit method recomputes the same
        // offset.
        int halfWidth = MethodUtils.getDisplayMetrics(this).widthPixels/4;

        light.setTranslationX((float)halfWidth );
        night.setTranslationX((float)-halfWidth );

        // Below API 21 the follow-system option is hidden and the heading text is replaced,
        // leaving only the light and dark choices.
        if(Build.VERSION.SDK_INT < 21){
            View layout = radioGroup.findViewById(R.id.item0);
            layout.setVisibility(View.GONE);
            TextView textView = findViewById(R.id.dText);
            textView.setText("Chagua aina ya muonekano wa programu");
        }

        // Each branch sets a pose: dark shows only the night icon and light only the light icon,
        // both at their offsets; system centres both icons at scale 1 and shows the swap icon
        // between them.
        if(previousUiMode.equalsIgnoreCase(DARK_MODE_ON)){
            RadioButton radioButton = radioGroup.findViewById(R.id.item1);
            radioButton.setChecked(true);
            light.setAlpha((float) 0.0);
            night.setAlpha((float)1.0);
        }else if(previousUiMode.equalsIgnoreCase(DARK_MODE_OFF)){
            RadioButton radioButton = radioGroup.findViewById(R.id.item2);
            radioButton.setChecked(true);
            light.setAlpha((float) 1.0);
            night.setAlpha((float)0.0);

        }else if(previousUiMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){
            RadioButton radioButton = radioGroup.findViewById(R.id.item0);
            radioButton.setChecked(true);
            light.setTranslationX((float) 0.0 );
            night.setTranslationX((float)0.0 );
            light.setScaleX((float) 1);
            light.setScaleY((float) 1);
            night.setScaleX((float) 1);
            night.setScaleY((float) 1);
            swap.setAlpha((float)1);
        }

        // Attached after the initial setChecked, so restoring the stored choice does not trigger a
        // transit animation.
        radioGroup.setOnCheckedChangeListener(this);

        AppCompatButton negativeButton = findViewById(R.id.negativeButton);
        AppCompatButton positiveButton = findViewById(R.id.positiveButton);

        // Only the positive button applies and saves the mode; the negative button closes the
        // screen and leaves the stored value unchanged.
        positiveButton.setOnClickListener(new applyMode());
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case animates from the pose of currentUiMode to the new mode, then records the new
        // mode. Re-selecting the mode already shown, such as item2 while currentUiMode is
        // DARK_MODE_OFF, matches no branch and starts no animation.
        switch (group.getCheckedRadioButtonId()){
            case R.id.item2:{
                if(currentUiMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){
                    transitFromSystemMode(DARK_MODE_OFF);
                }else if (currentUiMode.equalsIgnoreCase(DARK_MODE_ON)){
                    transitFromNightMode(DARK_MODE_OFF);
                }
                currentUiMode = DARK_MODE_OFF;
                break;
            }case R.id.item1:{

                if(currentUiMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){
                    transitFromSystemMode(DARK_MODE_ON);
                }else if (currentUiMode.equalsIgnoreCase(DARK_MODE_OFF)){
                    transitFromLightMode(DARK_MODE_ON);
                }
                currentUiMode = DARK_MODE_ON;
                break;
            }case R.id.item0:{
                if(currentUiMode.equalsIgnoreCase(DARK_MODE_ON)){
                    transitFromNightMode(DARK_MODE_SYSTEM);
                }else if (currentUiMode.equalsIgnoreCase(DARK_MODE_OFF)){
                    transitFromLightMode(DARK_MODE_SYSTEM);
                }
                currentUiMode = DARK_MODE_SYSTEM;
                break;
            }
        }
    }

    /**
     * Leaves the system pose. The swap icon fades out first; then both icons slide out to plus or
     * minus a quarter width and grow to 1.25 while the icon of the mode not chosen fades out.
     * Asking for DARK_MODE_SYSTEM returns at once.
     */
    void transitFromSystemMode(String nightMode){

        if (nightMode.equalsIgnoreCase(DARK_MODE_SYSTEM)) {
            return;
        }
        ImageView swap = findViewById(R.id.swap);
        ImageView light = findViewById(R.id.lightMode);
        ImageView night =  findViewById(R.id.nightMode);

        int halfWidth = MethodUtils.getDisplayMetrics(this).widthPixels/4;

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animator = ObjectAnimator.ofFloat(swap, View.ALPHA,1.0F , 0.0F);

        // Drives the slide as a 0 to 1 fraction. With a 270 px offset at 0.5, the night icon sits
        // at -135 px, the light icon at +135 px, and both are scaled to 1.125.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F,1.0F);

        // Going dark fades the light icon, while the else branch, going light, fades the night
        // icon; the motion is otherwise identical.
        if (nightMode.equalsIgnoreCase(DARK_MODE_ON)) {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator va) {
                    float floatValue = (float) va.getAnimatedValue();

                    night.setTranslationX(-halfWidth* floatValue );
                    light.setTranslationX(halfWidth* floatValue);
                    light.setScaleX(1+0.25F *floatValue );
                    light.setScaleY(1+0.25F *floatValue );
                    night.setScaleX(1+0.25F *floatValue );
                    night.setScaleY(1+0.25F *floatValue );
                    light.setAlpha(1-floatValue);
                }
            });

        }else{
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator va) {

                    float floatValue = (float) va.getAnimatedValue();

                    night.setTranslationX(-halfWidth* floatValue );
                    light.setTranslationX(halfWidth* floatValue);
                    light.setScaleX(1+0.25F *floatValue );
                    light.setScaleY(1+0.25F *floatValue );
                    night.setScaleX(1+0.25F *floatValue );
                    night.setScaleY(1+0.25F *floatValue );
                    night.setAlpha(1-floatValue);


                }
            });
        }

        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // The swap fade completes before the slide starts. setDuration gives each child animation
        // 270 ms, so the whole change takes about 540 ms.
        set.play(animator).before(valueAnimator);
        set.setDuration(270);
        set.start();

    }
    /**
     * Leaves the light pose. Going to system forces the light icon visible and the night icon
     * hidden, slides both back to centre while shrinking from 1.25 to 1 and fading the night icon
     * in, then fades the swap icon in. Going dark only cross-fades the two icons in place over 270
     * ms.
     */
    void transitFromLightMode(String nightMode){

        ImageView switchMode = findViewById(R.id.swap);
        ImageView lightMode = findViewById(R.id.lightMode);
        ImageView nightMode1 =  findViewById(R.id.nightMode);

        int twoThirdsWidth = MethodUtils.getDisplayMetrics(this).widthPixels;

        AnimatorSet set = new AnimatorSet();

        int halfWidth  = twoThirdsWidth /4;

          if(nightMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){

              lightMode.setAlpha(1.0F);
              nightMode1.setAlpha(0.0F);



              ObjectAnimator animator = ObjectAnimator.ofFloat(switchMode, View.ALPHA,0.0F,1.0F);
              ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F,1.0F);

              valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public void onAnimationUpdate(ValueAnimator va) {

                      float floatValue = (float) va.getAnimatedValue();

                      // At a fraction of 0, the night icon is at minus a quarter width and scale
                      // 1.25; at 1, both icons are centred at scale 1.
                      nightMode1.setTranslationX(-halfWidth + halfWidth* floatValue );
                      lightMode.setTranslationX(halfWidth - halfWidth* floatValue);
                      lightMode.setScaleX(1.25F - 0.25F *floatValue );
                      lightMode.setScaleY(1.25F - 0.25F *floatValue );
                      nightMode1.setScaleX(1.25F - 0.25F *floatValue );
                      nightMode1.setScaleY(1.25F - 0.25F *floatValue );
                      nightMode1.setAlpha(floatValue);
                  }
              });


               set.setInterpolator(new AccelerateDecelerateInterpolator());
               // The slide runs first and the swap fade second, so the swap icon appears only once
               // the icons are centred.
               set.playSequentially(valueAnimator,animator);
               set.setDuration(270);
               set.start();

          }else{

              ObjectAnimator animator0 = ObjectAnimator.ofFloat(lightMode, View.ALPHA,1.0F,0.0F);
              ObjectAnimator animator1 = ObjectAnimator.ofFloat(nightMode1, View.ALPHA,0.0F,1.0F);
              set.setInterpolator(new AccelerateDecelerateInterpolator());
              set.playTogether(animator0,animator1);
              set.setDuration(270);
              set.start();

          }
    }
    /**
     * Leaves the dark pose. Going to system sets both icons fully visible before sliding them back
     * to centre, so no icon fade is animated. Going light fades the night icon out while the light
     * icon fades in.
     */
    void transitFromNightMode(String nightMode){
        ImageView switchMode = findViewById(R.id.swap);
        ImageView lightMode = findViewById(R.id.lightMode);
        ImageView nightMode1 =  findViewById(R.id.nightMode);
        AnimatorSet set = new AnimatorSet();
        int halfWidth = MethodUtils.getDisplayMetrics(this).widthPixels/4;
        if(nightMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){

            lightMode.setAlpha(1.0F);
            nightMode1.setAlpha(1.0F);

            ObjectAnimator animator = ObjectAnimator.ofFloat(switchMode, View.ALPHA,0.0F,1.0F);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F,1.0F);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator va) {

                    float floatValue = (float) va.getAnimatedValue();

                    nightMode1.setTranslationX(-halfWidth + halfWidth* floatValue );
                    lightMode.setTranslationX(halfWidth - halfWidth* floatValue);
                    lightMode.setScaleX(1.25F - 0.25F *floatValue );
                    lightMode.setScaleY(1.25F - 0.25F *floatValue );
                    nightMode1.setScaleX(1.25F - 0.25F *floatValue );
                    nightMode1.setScaleY(1.25F - 0.25F *floatValue );
                }
            });
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            // The slide to centre finishes before the swap icon fades in, each taking 270 ms.
            set.playSequentially(valueAnimator,animator);
            set.setDuration(270);
            set.start();

        }else{

            ObjectAnimator animator0 = ObjectAnimator.ofFloat(lightMode, View.ALPHA,0.0F,1.0F);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(nightMode1, View.ALPHA,1.0F,0.0F);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.playTogether(animator0,animator1);
            set.setDuration(270);
            set.start();

        }
    }

    /**
     * Applies currentUiMode after the screen is closed. finish() runs first; a 200 ms post then
     * logs and reposts, and 400 ms later the AppCompat default night mode is set and the value
     * saved, about 600 ms after the click.
     */
    class applyMode implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("tag", "run: currentUiMode == "+currentUiMode);
                    // Drops any still-queued copy of this runnable before the next one is posted.
                    handler.removeCallbacks(this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Each branch pairs an AppCompat MODE_NIGHT constant with the matching
                            // string, commits it synchronously and shows a toast from the clicked
                            // view's context. A value matching none of them changes nothing.
                            if(currentUiMode.equalsIgnoreCase(DARK_MODE_ON)){

                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                editor.putString(UI_MODE, DARK_MODE_ON);
                                editor.commit();
                                Log.d("tag", "onClick: dark mode on");
                                Toast.makeText(v.getContext(), "Umeweka mwanga hafifu", Toast.LENGTH_SHORT).show();

                            }else if(currentUiMode.equalsIgnoreCase(DARK_MODE_OFF)){

                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                editor.putString(UI_MODE, DARK_MODE_OFF);
                                editor.commit();
                                Log.d("tag", "onClick: dark mode off");
                                Toast.makeText(v.getContext(), "Umeweka mwanga zaidi", Toast.LENGTH_SHORT).show();
                            }
                            else if(currentUiMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){

                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                editor.putString(UI_MODE, DARK_MODE_SYSTEM);
                                editor.commit();
                                Log.d("tag", "onClick: dark mode system");
                                Toast.makeText(v.getContext(), "Umeweka mwanga hafifu ufuatishe mfumo", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },400);

                }
            },200);

        }
    }
}
