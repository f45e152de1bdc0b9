/*
 * Shows the signed-in Google account's email and account ID in a dialog, and copies the ID, not
 * the email, to the clipboard when the positive button is pressed. A toast follows 250 ms later.
 * onCreate sets Y-axis shared transitions and keeps the host activity for the builder and the
 * listener. The emailId field carries the ID from onCreateDialog to the listener.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialSharedAxis;

public class copyAccountIdDialog extends DialogFragment {

    private Activity mActivity;
    private String emailId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));

        if (getActivity() != null){
            mActivity = getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        View inflate = View.inflate(getActivity(), R.layout.dialg_copy_token_layout, null);

        // Needs a prior Google sign-in. getLastSignedInAccount returns null otherwise, and the
        // assert below checks only when assertions are enabled.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(mActivity);

        MaterialTextView emailText = inflate.findViewById(R.id.emailText);
        MaterialTextView emailIdText = inflate.findViewById(R.id.emailIdText);

        assert googleSignInAccount != null;
        emailId = googleSignInAccount.getId();
        emailText.setText(googleSignInAccount.getEmail());
        emailIdText.setText(emailId);

        builder.setPositiveButton("NAKILI", new saveChanges());

        builder.setView(inflate);

        return builder.create();
    }

    class saveChanges implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "token" is just the clip's label; the copied text is the account ID stored in
            // onCreateDialog.
            ClipData clip = ClipData.newPlainText("token", emailId);
            clipboard.setPrimaryClip(clip);
            dialog.dismiss();

            // The toast is posted 250 ms after the dismiss, through a Handler on the click's
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Akaunti namba imenakiliwa", Toast.LENGTH_SHORT).show();
                }
            },250);
        }
    }
}
