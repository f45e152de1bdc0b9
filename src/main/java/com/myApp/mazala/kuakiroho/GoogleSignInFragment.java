/*
 * Presents a Google sign-in screen whose button first checks the network and then either launches
 * the Google sign-in activity or, when an account is already cached, overlays an informational
 * prompt over a blurred snapshot of the host activity. The sign-in result comes back through
 * onActivityResult to handleSignInResult and then updateUI, which drives the MotionLayout to its
 * end state and then swaps the subtitle text with a fade. onCreate must run before onCreateView
 * because the view code uses mActivity. The MotionLayout progress and the three texts are saved in
 * onSaveInstanceState and read back in onCreateView. showUpPromptDialog and dismissPromptDialog
 * share the hostFrame foreground and the prompt child inside majorFrame.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.firestore.FirebaseFirestore;

public class GoogleSignInFragment extends Fragment {

    private static final String TAG = "googleSignIn";
    /**
     * Set in onCreate and dereferenced in onCreateView, showUpPromptDialog and
     * getPromptInfoLayout, so it must be non-null before the view is built.
     */
    private Activity mActivity;
    private GoogleSignInClient mGoogleSignInClient;
    private View layout;
    /**
     * Request code passed with the sign-in intent and matched in onActivityResult so that results
     * from other launches are ignored.
     */
    public static final int RC_SIGN_IN = 154;
    private FirebaseFirestore cloudDatabase;
    /**
     * Both frames are looked up in the host activity, not in this fragment's layout, so the blur
     * and the prompt overlay cover views outside the fragment.
     */
    private FrameLayout hostFrame,majorFrame;
    private int dialogTag;
    TextView userNameText,emailText,subtitle;
    MotionLayout motionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter slides forward along the Y axis; return uses the backward direction so leaving
        // reverses the entry motion.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        cloudDatabase = FirebaseFirestore.getInstance();
        if(getActivity() != null){
            mActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.activity_google_sign_in,container,false);
        motionLayout = layout.findViewById(R.id.motionLayout);
        userNameText = layout.findViewById(R.id.userNameText);
        emailText = layout.findViewById(R.id.emailText);
        subtitle = layout.findViewById(R.id.subtitle);
        hostFrame = mActivity.findViewById(R.id.hostFrame);
        majorFrame = mActivity.findViewById(R.id.majorFrame);

        // requestEmail makes the returned account carry the address that updateUI writes into
        // emailText.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .build();
        CoordinatorLayout coordinatorLayout = layout.findViewById(R.id.coordinatorLayout);
        // Build a GoogleSignInClient with the options specified by gso
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);
        layout.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start sign in process if user has internet connection
                if (MethodUtils.isNetworkConnected(view.getContext())) {
                    // A non-null cached account means sign-in already happened, so the prompt is
                    // shown instead of starting a second sign-in flow.
                    if (!UserIsSignedInWithGoogle(view.getContext())) {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        // The outcome arrives in onActivityResult tagged with RC_SIGN_IN.
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    }else {
                        showUpPromptDialog(getPromptInfoLayout());
                    }
                } else
                    Snackbar.make(coordinatorLayout, "haujaunganishwa na mtandao wa intaneti", Snackbar.LENGTH_SHORT).show();
            }
        });
        // Only present when the fragment is recreated; the keys read here must match the ones
        // written in onSaveInstanceState.
        if(savedInstanceState != null){
            motionLayout.setProgress(savedInstanceState.getFloat("motionProgress"));
            userNameText.setText(savedInstanceState.getString("userNameText"));
            emailText.setText(savedInstanceState.getString("emailText"));
            subtitle.setText(savedInstanceState.getString("subtitleText"));
            restoreDialogSession(savedInstanceState.getInt("dialogTag"));
        }
        return layout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the MotionLayout progress keeps the revealed subtitle state across recreation,
        // for example after a rotation once sign-in has completed.
        outState.putFloat("motionProgress",motionLayout.getProgress());
        outState.putString("subtitleText",subtitle.getText().toString());
        outState.putString("userNameText",userNameText.getText().toString());
        outState.putString("emailText",emailText.getText().toString());
        outState.putInt("dialogTag",dialogTag);

    }

    /**
     * Static so other screens can ask the same question without an instance; it is true whenever
     * Google Sign-In has a cached account for the app.
     */
    static boolean UserIsSignedInWithGoogle(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context) != null;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so both the
            // success and failure branches end in updateUI, with null on failure.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.e("TAG", "signInResult: signed in successfully");

            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e("TAG", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /**
     * A null account shows an error Snackbar anchored on the root layout; a real account fills the
     * name and email and animates the screen.
     */
    void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            userNameText.setText(account.getDisplayName());
            emailText.setText(account.getEmail());
            // start animation to expose the sub title to inform user to keep going
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float)animation.getAnimatedValue();
                    motionLayout.setProgress(progress);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    TextView textView = motionLayout.findViewById(R.id.subtitle);
                    changeTextWithFade(textView);
                }
            });
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(350);
            valueAnimator.start();
        }else {
            Snackbar.make(layout,"Kuna tatizo limetokea, unaweza kujaribu tena",Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * The first animator takes alpha from 1 to 0 and sets the new text when it ends; the second
     * brings alpha from 0 back to 1. setDuration on the set applies 300 ms to each child, so with
     * the 100 ms start delay the whole change lasts about 300 + 100 + 300 = 700 ms.
     */
    void changeTextWithFade(final TextView textView) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA,1,0);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA,0,1);
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setText("Sasa unaweza kuendelea.");
            }
        });
        fadeOutAnimator.setStartDelay(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutAnimator).after(fadeInAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Snapshots majorFrame to a bitmap, blurs it with a factor of 20 and sets it as the hostFrame
     * foreground at alpha 0, then fades it in while the prompt scales from 1.25 to 1.0 and fades
     * in over 250 ms. At progress 0.5 the foreground alpha is (int)127.5 = 127 and the scale is
     * 1.125.
     */
    void showUpPromptDialog(final View launchPrompt){
        Bitmap viewBitmap = MethodUtils.getViewBitmap(majorFrame);
        BitmapDrawable drawable = MethodUtils.BlurProcessor(mActivity,viewBitmap,20);
        // mutate gives this drawable its own state so that the alpha changes here and in the
        // update listener do not alter other drawables that share the same state.
        drawable.mutate().setAlpha(0);
        hostFrame.setForeground(drawable);
        majorFrame.addView(launchPrompt,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT));
        launchPrompt.setAlpha(0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float)animation.getAnimatedValue();
                hostFrame.getForeground().mutate().setAlpha((int)(255*progress));
                launchPrompt.setScaleX(1.25f-0.25f*progress);
                launchPrompt.setScaleY(1.25f-0.25f*progress);
                launchPrompt.setAlpha(progress);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }
    void restoreDialogSession(int tag){

    }
    /**
     * Runs the show animation in reverse: progress falls from 1 to 0, so the blur alpha drops to 0
     * and the prompt grows back to 1.25 while fading out. The prompt is found by R.id.launchPrompt
     * inside majorFrame.
     */
    void dismissPromptDialog(){
        final ConstraintLayout launchPrompt = majorFrame.findViewById(R.id.launchPrompt);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1,0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float)animation.getAnimatedValue();
                hostFrame.getForeground().mutate().setAlpha((int)(255*progress));
                launchPrompt.setScaleX(1.25f-0.25f*progress);
                launchPrompt.setScaleY(1.25f-0.25f*progress);
                launchPrompt.setAlpha(progress);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the prompt and clearing the foreground only after the animation ends
                // keeps both visible for the whole fade and then drops the blurred bitmap.
                majorFrame.removeView(launchPrompt);
                hostFrame.setForeground(null);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }
    View getPromptInfoLayout(){
        View root = View.inflate(mActivity,R.layout.prompt_no_buttons_dialog,null);
        // A clickable root consumes touches, so taps on the full-screen overlay do not reach the
        // views beneath it.
        root.setClickable(true);
        return root;
    }

    /**
     * Dialog fragment that shows one string; newInstance stores it in the arguments under infoKey,
     * which the framework keeps across recreation, and onCreate reads it back before onCreateView
     * sets it on the text view.
     */
    public static class infoFragment extends DialogFragment{
        private String infoText;
        private Activity mActivity;
        public static infoFragment newInstance(String infoRequired){
            Bundle bundle = new Bundle();
            bundle.putString("infoKey",infoRequired);
            infoFragment infoFragment = new infoFragment();
            infoFragment.setArguments(bundle);
            return infoFragment;
        }
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if(getActivity() != null){
                mActivity = getActivity();
            }
            if(getArguments() != null){
                infoText = getArguments().getString("infoKey");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_info_layout,container,false);
            TextView textView = root.findViewById(R.id.text);
            textView.setText(infoText);
            root.setClickable(true);
            return root;
        }

    }

}
