/*
 * Dialog asking the user to rate the app, using the "appRater" preferences. It cannot be
 * cancelled, so one of its two buttons must be pressed. The positive button stores "dontShowAgain"
 * as true and opens the app's store listing with a VIEW intent. The negative button sets
 * "dateFirstLaunch" to the current time and "launchCount" to 0.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class DialogAppRater extends DialogFragment {

    /**
     * Editor for the "appRater" preferences, created in onCreateDialog; both button listeners
     * depend on it.
     */
    private SharedPreferences.Editor rateEditor;
    private final Handler handler = new Handler();
    private AppCompatActivity mActivity;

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
        View view = View.inflate(mActivity, R.layout.dialog_fragment_rate,null);

        SharedPreferences rateEditPreferences = mActivity.getSharedPreferences("appRater",0);
        rateEditor = rateEditPreferences.edit();
        rateEditor.apply();

        // The positive and negative buttons use the inner listener classes below, which share
        // rateEditor and mActivity with this fragment.
        builder.setPositiveButton(getString(R.string.sawa), new interested());
        builder.setNegativeButton(getString(R.string.baadae), new interestedLater());


        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    class interested implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The flag is saved before the store page opens, so it stays set even if the user
            // leaves the app at that point.
            rateEditor.putBoolean("dontShowAgain",true);
            rateEditor.apply();
            dialog.dismiss();
            mActivity.startActivity(new Intent("android.intent.action.VIEW"
                    , Uri.parse("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho")));
        }
    }

    class interestedLater implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Resetting both values keeps the "later" choice in effect by restarting the stored
            // first-launch time and launch count.
            rateEditor.putLong("dateFirstLaunch", System.currentTimeMillis());
            rateEditor.putLong("launchCount",0);
            rateEditor.apply();
        }
    }
}
