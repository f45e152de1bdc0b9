/*
 * Dialog for choosing between dark mode off, dark mode on or following the system setting. When
 * built, it reads the stored "uiMode" string from the "Settings" preferences and checks the
 * matching radio button. onCheckedChanged keeps the chosen mode in currentUiMode. The positive
 * button dismisses the dialog, waits 200 ms and then 400 ms more, recreates the host activity and
 * writes the chosen string back under "uiMode".
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

public class DarkModeDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Host activity, captured in onCreate; onCreateDialog and the apply callback both use it and
     * assume it was set.
     */
    private AppCompatActivity mActivity;

    public static final String DARK_MODE_OFF = "darkModeOff";
    public static final String DARK_MODE_ON = "darkModeOn";
    public static final String DARK_MODE_SYSTEM = "darkModeSystem";

    private SharedPreferences settingsPreferences;
    private SharedPreferences.Editor editor;

    private final Handler handler = new Handler();
    /**
     * Mode picked in the dialog so far; it is only saved when the positive button is pressed.
     */
    private String currentUiMode;
    private String previousUiMode;
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null){
            mActivity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        View view = View.inflate(mActivity, R.layout.dialog_fragment_dark_mode, null);

        // Preferences named "Settings", opened in private mode (0); the editor is kept for the
        // delayed write in applyMode.
        settingsPreferences = mActivity.getSharedPreferences("Settings",0);
        editor = settingsPreferences.edit();
        editor.apply();

        // Modes are stored as the DARK_MODE_* strings, and a missing value counts as off.
        String uiMode = settingsPreferences.getString("uiMode",DARK_MODE_OFF);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        previousUiMode = uiMode;
        currentUiMode = uiMode;


        // Below API 21 the follow-system option (item2) and the dText view are hidden.
        if (Build.VERSION.SDK_INT < 21){
           radioGroup.findViewById(R.id.item2).setVisibility(View.GONE);
            view.findViewById(R.id.dText).setVisibility(View.GONE);
        }

        // Comparison ignores case; a stored value matching no constant leaves every button
        // unchecked.
        if (uiMode.equalsIgnoreCase(DARK_MODE_ON)){
            ((RadioButton)radioGroup.findViewById(R.id.item1)).setChecked(true);
        } else if (uiMode.equalsIgnoreCase(DARK_MODE_OFF)){
            ((RadioButton)radioGroup.findViewById(R.id.item0)).setChecked(true);
        } else if (uiMode.equalsIgnoreCase((DARK_MODE_SYSTEM))){
            ((RadioButton)radioGroup.findViewById(R.id.item2)).setChecked(true);
        }

          // Cancelling just closes the dialog, so the selection is dropped and nothing is written.
          builder.setNegativeButton("ONDOKA", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
              }
          });

        builder.setPositiveButton(getString(R.string.weka),new applyMode());
        // Cancelling is disabled both on the builder and on the dialog, and touches outside are
        // ignored, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setView(view);

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The listener is attached after the preselection above, so that setChecked call does not
        // reach onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);


        return dialog;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Uses the group's checked id rather than checkedId; an id outside the three items
            // leaves currentUiMode unchanged.
            switch (group.getCheckedRadioButtonId()){
                case R.id.item0:
                    currentUiMode = DARK_MODE_OFF;
                    break;
                case R.id.item1:
                    currentUiMode = DARK_MODE_ON;
                    break;
                case R.id.item2:
                    currentUiMode = DARK_MODE_SYSTEM;
                    break;
            }

    }

    class applyMode implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Dismisses through the stored dialog field rather than the callback's parameter.
            DarkModeDialog.this.dialog.dismiss();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("tag", "run: currentUiMode == " + currentUiMode);


                    handler.removeCallbacks(this);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The commit below writes synchronously, so the new value is stored
                            // before this runnable returns.
                            mActivity.recreate();

                            if (currentUiMode.equalsIgnoreCase(DARK_MODE_ON)){
                                editor.putString("uiMode",DARK_MODE_ON);
                                editor.commit();

                                Log.d("tag","onClick: dark mode on" );

                            } else if (currentUiMode.equalsIgnoreCase(DARK_MODE_OFF)){
                                editor.putString("uiMode",DARK_MODE_OFF);
                                editor.commit();

                                Log.d("tag","onClick: dark mode off" );

                            } else if (currentUiMode.equalsIgnoreCase(DARK_MODE_SYSTEM)){
                                editor.putString("uiMode",DARK_MODE_SYSTEM);
                                editor.commit();

                                Log.d("tag","onClick: dark mode system" );

                            }

                        }
                    },400);

                }
            },200);
        }
    }

    /**
     * Masks the configuration's uiMode with UI_MODE_NIGHT_MASK. Only UI_MODE_NIGHT_YES gives true;
     * NO and any other value, such as undefined, give false.
     */
    private boolean darkIsSystemActivated(Activity activity){
        int value = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        AppCompatDelegate.getDefaultNightMode();

        switch (value){
            case Configuration.UI_MODE_NIGHT_NO:
                Log.d("tag","darkIsSystemActivated: value == UI_MODE_NIGHT_NO");
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                Log.d("tag","darkIsSystemActivated: value == UI_MODE_NIGHT_YES");
                return true;
            default: return false;
        }

    }
}
