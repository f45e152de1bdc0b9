/*
 * Confirmation dialog shown after an alarm time is changed. It is built from a session string
 * carried in newInstance's argument bundle. The positive button cancels and reschedules the alarm
 * named by that string, "alarmSession1" or "alarmSession2" in any letter case, through Settings.
 * The negative button calls setTimeFromCache on the host, which must be a TimePicker. Either way
 * the host activity finishes 250 ms after dismissal, and a touch outside the dialog does not
 * cancel it.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class changedAlarm extends DialogFragment {
    private String mSession;
    private Activity mActivity;

    /**
     * The session travels in the argument bundle, which survives fragment re-creation, and
     * onCreate reads it back from there.
     */
    public static changedAlarm newInstance(String selectedDayAndSession){

        Bundle bundle = new Bundle();
        bundle.putString("mSession", selectedDayAndSession);

        changedAlarm fragment = new changedAlarm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null){
            mActivity = getActivity();
        }

        if (getArguments() != null){
            mSession = getArguments().getString("mSession");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        View inflate = View.inflate(getActivity(), R.layout.dialog_alarm_changed_layout, null);

        builder.setPositiveButton("NDIYO", new saveChanges());

        builder.setNegativeButton("HAPANA", new discardChanges());

        builder.setView(inflate);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    class saveChanges implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // A session matching neither name reschedules nothing but still finishes the activity.
            if (mSession.equalsIgnoreCase("alarmSession1")){
                Settings.cancelAlarmOne(mActivity);
                Settings.scheduleRepeatingRTCNotificationOne(mActivity);
            } else if (mSession.equalsIgnoreCase("alarmSession2")){
                Settings.cancelAlarmTwo(mActivity);
                Settings.scheduleRepeatingRTCNotificationTwo(mActivity);
            }

            // The finish is posted 250 ms later on the calling thread's queue, after the dismiss
            // above has already run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            },250);
        }
    }

    class discardChanges implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((TimePicker)mActivity).setTimeFromCache();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            },250);
        }
    }
}
