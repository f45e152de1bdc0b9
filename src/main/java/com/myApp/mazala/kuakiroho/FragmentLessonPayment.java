/*
 * Shows a lesson payment screen with two payment options and gates each one behind a time check
 * and a Google sign-in. Prompts are views laid over the activity's majorFrame rather than dialogs.
 * A click first checks LauncherActivity.itIsSabbathHours, then whether a Google account is signed
 * in, and only then opens VodacomFragment or the Play Billing purchase flow. Sign-in runs through
 * startActivityForResult and returns in onActivityResult, which shows a success or retry prompt.
 * Each prompt builder records its code in dialogTag, which onSaveInstanceState stores so
 * onCreateView can re-add that prompt after recreation; dismissPromptDialog resets it to 0.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment holds no payment state of its own; purchase data lives in LauncherActivity's static
 * billingClient and skuDetails, and prompt state lives only in dialogTag.
 */
public class FragmentLessonPayment extends Fragment {

    /**
     * Request code for the Google sign-in activity; onActivityResult handles only results that
     * carry this code.
     */
    public static final int RC_SIGN_IN = 154;
    private static final String TAG = "googleSignIn";
    private Activity mActivity;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * The four dialog codes have distinct values, so restoreDialogSession can tell from one saved
     * int which prompt to rebuild.
     */
    public static final int SIGN_IN_RETRY_DIALOG_CODE = 20;
    public static final int SIGN_IN_SUCCESS_DIALOG_CODE = 30;
    public static final int SIGN_IN_DIALOG_CODE = 40;
    public static final int SABBATH_DIALOG_CODE = 70;
    /**
     * Code of the prompt built most recently, or 0 once it has been dismissed; dismissPromptDialog
     * animates only while it is nonzero.
     */
    private int dialogTag;
    /**
     * Both frames come from the activity layout, not this fragment's view, so prompts cover the
     * whole activity screen.
     */
    private FrameLayout hostFrame;
    private FrameLayout majorFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forward shared-axis motion on the Y axis is used for enter and exit, and backward motion
        // for return and reenter.
        MaterialSharedAxis transition = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        setEnterTransition(transition);
        this.setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        this.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        this.setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));

        // mActivity must be set before GoogleSignIn.getClient below and before any view lookups
        // that use it.
        if(getActivity() != null){
            mActivity = getActivity();}

        // Email is requested because the success prompt prints account.getEmail().
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_info, container, false);

        hostFrame = mActivity.findViewById(R.id.hostFrame);
        majorFrame = mActivity.findViewById(R.id.majorFrame);

        TextView vodacomText = view.findViewById(R.id.vodacomText);
        TextView gPayText = view.findViewById(R.id.gPayText);

        // Both payment texts run the same check order: the time check first, then sign-in, then
        // the payment action.
        gPayText.setOnClickListener(new gPayListener());

        vodacomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLastSignedInAccount gives null when no account is signed in, and that null
                // selects the sign-in prompt below.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
                if(LauncherActivity.itIsSabbathHours()){
                    View launchPrompt = FragmentLessonPayment.this.getPromptDialogLayout();
                    showUpPromptDialog(launchPrompt);
                }else if (account == null) {
                    View launchPrompt = FragmentLessonPayment.this.getPromptSignInLayout();
                    showUpPromptDialog(launchPrompt);
                }else {
                    // Replaces contentFrame and adds the change to the back stack, so Back returns
                    // to this screen; VodacomFragment receives the Google account id.
                    FragmentTransaction transaction = LauncherActivity.fm.beginTransaction();
                    transaction.replace(R.id.contentFrame, VodacomFragment.newInstance(account.getId()));
                    transaction.addToBackStack("");
                    transaction.commit();
                }
            }
        });

        // After recreation the saved code re-adds the same prompt without an animation; a code of
        // 0 matches no branch, so nothing is added.
        if(savedInstanceState != null){
            int dialogTag = savedInstanceState.getInt("dialogTag");
            restoreDialogSession(dialogTag);
        }

        return view;
    }

    // Save the value of dialogTag here
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreateView reads back.
        outState.putInt("dialogTag", dialogTag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed to super only.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed or was cancelled, which sends control
        // to the retry prompt instead of the success prompt.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            Log.e("TAG", "signInResult: signed in successfully");
            View launchPrompt = FragmentLessonPayment.this.getPromptSuccessOperationLayout(account.getEmail());
            // Success uses the slide-in animation, while the other prompts use the scale-in
            // animation.
            showUpPromptDialogWithSlide(launchPrompt);
        } catch (ApiException e) {
            Log.e("TAG", "signInResult:failed code=" + e.getStatusCode());
            View launchPrompt = FragmentLessonPayment.this.getPromptSignInRetryLayout();
            showUpPromptDialog(launchPrompt);
        }
    }

    /**
     * Each getPrompt builder also sets dialogTag again, so the restored prompt is saved once more
     * on the next state save.
     */
    void restoreDialogSession(int dialogTag){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        if(dialogTag == SIGN_IN_SUCCESS_DIALOG_CODE){
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
            View launchPrompt = FragmentLessonPayment.this.getPromptSuccessOperationLayout(account.getEmail());
            majorFrame.addView(launchPrompt,params);
        }else if(dialogTag == SABBATH_DIALOG_CODE){
            View launchPrompt = FragmentLessonPayment.this.getPromptDialogLayout();
            majorFrame.addView(launchPrompt,params);
        }else if(dialogTag == SIGN_IN_RETRY_DIALOG_CODE){
            View launchPrompt = FragmentLessonPayment.this.getPromptSignInRetryLayout();
            majorFrame.addView(launchPrompt,params);
        }else if(dialogTag == SIGN_IN_DIALOG_CODE){
            View launchPrompt = FragmentLessonPayment.this.getPromptSignInLayout();
            majorFrame.addView(launchPrompt,params);
        }
    }

    /**
     * Adds the prompt, then slides it down into place while fading it in. With a density factor of
     * 2, distance is 200 px, so translationY goes from -200 at fraction 0, to -100 at 0.5, to 0 at
     * 1.
     */
    void showUpPromptDialogWithSlide(View launchPrompt){
        float density = MethodUtils.screenDensityScale(mActivity);
        final float distance = 100 * density;
        majorFrame.addView(launchPrompt, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Alpha is set to 0 before the first frame so the prompt does not flash at full opacity.
        launchPrompt.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                launchPrompt.setTranslationY(- distance * (1 -  fraction));
                launchPrompt.setAlpha(fraction);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);
        animator.start();
    }

    /**
     * Adds the prompt and shrinks it from scale 1.25 to 1.0 while fading it in: 1.25 at fraction
     * 0, 1.125 at 0.5 and 1.0 at 1.
     */
    void showUpPromptDialog(View launchPrompt){
        majorFrame.addView(launchPrompt, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        launchPrompt.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                launchPrompt.setScaleX(1.25f - (0.25f * fraction));
                launchPrompt.setScaleY(1.25f - (0.25f * fraction));
                launchPrompt.setAlpha(fraction);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);
        animator.start();
    }

    /**
     * Runs the show-up animation in reverse by animating from 1 to 0, so scale grows from 1.0 to
     * 1.25 as alpha drops to 0. The view is removed only when the animation ends.
     */
    void dismissPromptDialog() {
        // Looks the prompt up by R.id.launchPrompt inside majorFrame, so only a prompt whose
        // layout carries that id can be dismissed here.
        View launchPrompt = majorFrame.findViewById(R.id.launchPrompt);
        if(launchPrompt != null){
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    launchPrompt.setScaleX(1.25f - (0.25f * fraction));
                    launchPrompt.setScaleY(1.25f - (0.25f * fraction));
                    launchPrompt.setAlpha(fraction);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    majorFrame.removeView(launchPrompt);
                }
            });
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(250L);
            // Clearing dialogTag before starting means a second tap during the 250 ms fade finds
            // dialogTag at 0 and does not start another animation on the same view.
            if(dialogTag != 0){
                dialogTag = 0;
                animator.start();
            }
        }
    }

    View getPromptDialogLayout(){
        View promptDialogLayout = View.inflate(mActivity,R.layout.prompt_sabbath_dialog,null);
        MaterialButton button = promptDialogLayout.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromptDialog();
            }
        });
        // Set during building rather than on display, so dialogTag tracks the prompt most recently
        // built.
        dialogTag = SABBATH_DIALOG_CODE;
        // A clickable root consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        promptDialogLayout.setClickable(true);
        return promptDialogLayout;
    }

    View getPromptSignInLayout(){
        View promptSignInLayout = View.inflate(mActivity,R.layout.prompt_sign_in_dialog,null);;
        MaterialButton yesButton = promptSignInLayout.findViewById(R.id.positiveButton);
        MaterialButton noButton = promptSignInLayout.findViewById(R.id.negativeButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromptDialog();
                // The 300 ms delay is longer than the 250 ms dismiss animation, so the sign-in
                // screen opens after the prompt has faded and been removed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        // The result returns through onActivityResult under RC_SIGN_IN.
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    }
                }, 300);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromptDialog();
            }
        });

        dialogTag = SIGN_IN_DIALOG_CODE;
        promptSignInLayout.setClickable(true);
        return promptSignInLayout;
    }

    View getPromptSignInRetryLayout(){
        // Reuses the sign-in layout and only replaces the positive button label and the message
        // text.
        View promptLayout = View.inflate(mActivity,R.layout.prompt_sign_in_dialog,null);;
        MaterialButton yesButton = promptLayout.findViewById(R.id.positiveButton);
        MaterialButton noButton = promptLayout.findViewById(R.id.negativeButton);
        TextView dText = promptLayout.findViewById(R.id.dText);

        yesButton.setText("Jaribu Tena");
        dText.setText("Usajili wa akaunti haukufanikiwa. Hakikisha umeunganishwa na mtandao wa intaneti unaofanya kazi, kisha jaribu tena");

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the first sign-in prompt, this one is dismissed before sign-in starts.
                dismissPromptDialog();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    }
                }, 300);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromptDialog();
            }
        });

        dialogTag = SIGN_IN_RETRY_DIALOG_CODE;
        promptLayout.setClickable(true);
        return promptLayout;
    }

    View getPromptSuccessOperationLayout(String email){
        // Has no buttons and sets no click listener of its own, so it stays until the view is
        // removed some other way.
        View promptSuccessOperationLayout = View.inflate(mActivity,R.layout.dialog_token_verified_layout,null);
        TextView dText = promptSuccessOperationLayout.findViewById(R.id.internetText);
        String text = "Umeunganishwa na akaunti, sasa unaweza kuendelea na huduma ya malipo."
                .concat("\n\n").concat(email);
        dText.setText(text);
        // The success prompt shows the account email, so restoreDialogSession reads it again from
        // getLastSignedInAccount.
        dialogTag = SIGN_IN_SUCCESS_DIALOG_CODE;
        promptSuccessOperationLayout.setClickable(true);
        return promptSuccessOperationLayout;
    }

    /**
     * Unlike the other builders it leaves dialogTag unchanged, so this prompt is not restored
     * after recreation; tapping it recreates the activity.
     */
    View getPromptInfoLayout(){
        View promptSuccessOperationLayout = View.inflate(mActivity,R.layout.prompt_no_buttons_dialog,null);
        TextView dText = promptSuccessOperationLayout.findViewById(R.id.dText);

        promptSuccessOperationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.recreate();
            }
        });
        dText.setText("Haukuweza kuunganishwa na huduma. Kuna tatizo limetokea upande wetu");
        return promptSuccessOperationLayout;
    }

    /**
     * Starts the Play Billing purchase flow for one product. The response code from
     * launchBillingFlow is only logged, and this method does not act on it.
     */
    void launchBilling(SkuDetails details){

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build();

        // Launch the billing flow
        BillingResult billingResult = LauncherActivity.billingClient.launchBillingFlow(mActivity, billingFlowParams);
        int errorCode = billingResult.getResponseCode();
        Log.e("googleSignIn", "launchBilling: errorCode == " + errorCode );
    }

    /**
     * Queries Play Billing for the single in-app product LauncherActivity.PREMIUM_SKU. Only an OK
     * response with a non-empty list caches the list and starts billing; any other response ends
     * the click without visible feedback.
     */
    void fetchSkuDetailsAndLaunchBilling(Context context){

        List<String> skuList = new ArrayList<> ();
        skuList.add(LauncherActivity.PREMIUM_SKU);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        LauncherActivity.billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        // Process the result
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                            // Caching the list lets later clicks in gPayListener skip this query
                            // and call launchBilling directly.
                            LauncherActivity.skuDetails = list;
                            launchBilling(list.get(0));
                            Log.e("googleSignIn", "fetchSkuDetailsAndLaunchBilling: skuDetails size == " + LauncherActivity.skuDetails.size());
                            Log.e("googleSignIn", "fetchSkuDetailsAndLaunchBilling: skuDetails description == " + LauncherActivity.skuDetails.get(0).getDescription());
                        }
                    }
                });
    }


    /**
     * Handles the Google payment text. It uses GoogleSignInFragment.UserIsSignedInWithGoogle for
     * the sign-in check instead of getLastSignedInAccount.
     */
    class gPayListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if(LauncherActivity.itIsSabbathHours()){
                View launchPrompt = getPromptDialogLayout();
                showUpPromptDialog(launchPrompt);
            }else if(!GoogleSignInFragment.UserIsSignedInWithGoogle(mActivity)) {
                View launchPrompt = getPromptSignInLayout();
                showUpPromptDialog(launchPrompt);
            }else if(!LauncherActivity.skuDetails.isEmpty()){
                Log.e("googleSignIn", "onClick: skuDetails size == " + LauncherActivity.skuDetails.size());
                Log.e("googleSignIn", "onClick: skuDetails description == " + LauncherActivity.skuDetails.get(0).getDescription());
                launchBilling(LauncherActivity.skuDetails.get(0));
            }else{
                fetchSkuDetailsAndLaunchBilling(mActivity);
            }
        }
    }

}
