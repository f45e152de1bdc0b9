/*
 * Lets a user type a purchase token and checks it against a Firestore collection keyed by token,
 * unlocking premium features when the token is found and not yet used. A tap on the floating
 * button or on the options dialog's verify button shows a loading dialog, signs in to Firebase
 * anonymously if needed, and reads the token document. The outcome of that read is posted as a
 * numeric state (11, 22, 33 or 44) to a view model, and an observer swaps the loading dialog for a
 * result dialog. Dialogs are plain views added to the activity's majorFrame and animated in and
 * out. dialogTag records which dialog is up so it can be rebuilt after the view is recreated.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class VodacomFragmentOne extends Fragment {

    /**
     * Shared by every delayed step below; the 300 ms posts it runs give the 250 ms dismiss
     * animation time to finish before the next dialog is added.
     */
    Handler handler = new Handler();
    /**
     * Values of dialogTag, one per dialog builder; restoreDialogSession switches on them, and 0
     * means no dialog is tracked.
     */
    public static final int INFO_DIALOG_CODE = 10;
    public static final int VERIFICATION_DIALOG_CODE = 20;
    public static final int SUCCESSFUL_DIALOG_CODE = 30;
    public static final int OPTIONS_DIALOG_CODE = 40;
    //...There is a provision to save the state of any particular dialog box on screen
    private String dialogInfo;
    /**
     * Set by each getPrompt builder and reset to 0 by dismissPromptDialog; the observer acts on a
     * result only while it equals VERIFICATION_DIALOG_CODE, so a result that arrives after the
     * loading dialog was replaced is ignored.
     */
    private int dialogTag;


    /**
     * Taken from newInstance's arguments and used as the document id under UserAccounts in
     * markTokenAsVerified.
     */
    private String accountId;
    /**
     * Last text read from the token field; it is saved with the instance state so
     * markTokenAsVerified still has it if the view is rebuilt mid-verification.
     */
    private String token;
    private View layout;
    private Activity mActivity;
    /**
     * Looked up in the host activity, not in this fragment's layout; majorFrame is where every
     * dialog view is added and searched for.
     */
    private FrameLayout majorFrame, hostFrame;
    private FirebaseFirestore cloudDatabase;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the verification state outlives
     * view recreation for as long as the fragment instance lives.
     */
    private TokenViewModel tokenViewModel;

    public VodacomFragmentOne() {
        // Required empty public constructor
    }

    /**
     * Only path that sets the accountId argument; a fragment built with the empty constructor
     * leaves accountId null.
     */
    public static VodacomFragmentOne newInstance(String accountId) {
        VodacomFragmentOne fragment = new VodacomFragmentOne();
        Bundle arguments = new Bundle();
        arguments.putString("accountId", accountId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides along the Y axis, forward on enter and backward on return.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        tokenViewModel = new ViewModelProvider(this).get(TokenViewModel.class);
        cloudDatabase = FirebaseFirestore.getInstance();

        if (getArguments() != null)
            accountId = getArguments().getString("accountId"); //If nothing is return the String receiving it will be 'null' and it will have to be handled

        // Cached so that dialog inflation and the Google account lookup have a context inside
        // async callbacks.
        if(getActivity() != null)
            mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = inflater.inflate(R.layout.lesson_payment_layout, container, false);

        // Relies on mActivity from onCreate; these frames belong to the activity, so the dialogs
        // sit outside this fragment's own layout.
        hostFrame =  mActivity.findViewById(R.id.hostFrame);
        majorFrame = mActivity.findViewById(R.id.majorFrame);

        //fab
        FloatingActionButton fab = layout.findViewById(R.id.fab);
        // The listener reads the token field from layout, so layout must be assigned before any
        // tap.
        fab.setOnClickListener(new TokenVerificationListener());

        // Rebuilds whichever dialog was up before the view was recreated; restoreDialogSession
        // adds it without the fade-in, and the builder it calls sets dialogTag again.
        if (savedInstanceState != null) {
            dialogTag = savedInstanceState.getInt("dialogTag");
            dialogInfo = savedInstanceState.getString("dialogInfo");
            token = savedInstanceState.getString("token");
            restoreDialogSession(dialogTag, dialogInfo);
        }

        return layout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The three values written here are exactly the ones onCreateView reads back.
        outState.putInt("dialogTag", dialogTag);
        outState.putString("dialogInfo", dialogInfo);
        outState.putString("token", token);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs for each new state value. The codes come from performVerificationOfToken: 11 means
        // unknown token, 22 means a pending token is now accepted, 33 means the token was already
        // verified, and 44 means the lookup failed.
        final Observer<Integer> observer = state ->{
            // Results are handled only while the fragment is shown and the loading dialog is the
            // current one.
            if(isVisible() && dialogTag == VERIFICATION_DIALOG_CODE) {
                // The lambda's state value is captured, so after the 300 ms wait the switch uses
                // the value that triggered this call even if a newer one has been posted since.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (state)
                        {
                            case 11:{
                                //token not recognised
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Replaces the dialog only if one is still in majorFrame,
                                        // so no result dialog appears once the loading dialog is
                                        // gone.
                                        if(dialogIsVisible())
                                        {
                                            dismissPromptDialog();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The message is also kept in dialogInfo so it is
                                                    // saved and restored with the instance state.
                                                    dialogInfo = "Tokeni namba uliyotumia haikutambulika. Angalia kusiwepo na nafasi yoyote mwanzoni, katikati au mwisho wa tokeni namba. Hakikisha tarakimu za tokeni ziko sahihi.\n\n\nKama haujalipia unahitaji kulipia ndipo upatiwe tokeni ambayo utaitumia hapa ili kuondoa vizuizi";
                                                    showUpPromptDialog(getPromptInfoLayout(dialogInfo));
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            }
                            break;
                            case 22:{
                                //Verification pending
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Log.e(Lesson.TAG, "run: dialogIsVisible == "+dialogIsVisible());
                                        if(dialogIsVisible())
                                        {
                                            dismissPromptDialog();
                                            Log.e(Lesson.TAG, "run: dismissPromptDialog for verification");
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.e(Lesson.TAG, "run: showUpPromptDialog for success");
                                                    // Shows the verified dialog, unlocks premium
                                                    // locally, then flags the token in Firestore so a
                                                    // second use of the same token is answered with
                                                    // state 33.
                                                    showUpPromptDialog(getPromptSuccessOperationLayout());
                                                    LauncherActivity.GrantOutPremiumPrivileges(mActivity);
                                                    markTokenAsVerified(token);
                                                    Log.e(Lesson.TAG, "run: markTokenAsVerified");
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            }
                            break;
                            // Uses the same dismiss-then-show pattern as the other cases, but runs
                            // directly in the handler's runnable rather than through
                            // runOnUiThread.
                            case 33:
                            {
                                if(dialogIsVisible())
                                {
                                    dismissPromptDialog();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialogInfo = "Tokeni namba uliyotumia ni halali, lakini ilishatumika. Kama ulifanya malipo na ulitumia tokeni hii kufungulia programu kipindi cha nyuma, taarifa yako ya malipo imehifadhiwa na akaunti yako ya google. Programu inahitaji kukufahamu kupitia akaunti yako ya google na si tokeni, ili ikuhakiki na iondoe vizuizi\n\n\nRudi hadi kwenye ukurasa wa lesoni, kisha bofya kitufe cha kuingia kwenye lesoni, utaletewa ujumbe wa kukuhakiki kwanza. Kama ulilipia bofya kitufe cha \"Nimeshalipia\", kisha fuata maelekezo yatakayofuata.";
                                            showUpPromptDialog(getPromptInfoLayout(dialogInfo));
                                        }
                                    }, 300);
                                }
                                break;
                            }
                            // Reached when the Firestore read fails or when handling its result
                            // throws anything other than a NullPointerException.
                            case 44:
                            {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(dialogIsVisible())
                                        {
                                            dismissPromptDialog();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialogInfo = "Kuna shida kwenye mtandao na programu haikufanikiwa kufanya uhakiki wa tokeni. Unaweza kujaribu tena.";
                                                    showUpPromptDialog(getPromptInfoLayout(dialogInfo));
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            }
                            break;
                        }
                    }
                }, 300);
            }

        };
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again in the next onViewCreated.
        tokenViewModel.getCurrTokenVerificationState().observe(getViewLifecycleOwner(), observer);
}

/**
 * Shared by the floating button and the options dialog's verify button.
 */
class TokenVerificationListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Users who already have premium skip verification and get an info dialog straight
            // away.
            if(!LauncherActivity.isAppPremiumUnlocked(mActivity)) {
                EditText mText = layout.findViewById(R.id.tokenText);
                token = mText.getText().toString();
                mText.clearFocus();

                // Only a completely blank field is rejected; a value containing spaces goes on to
                // the lookup.
                if(!token.equalsIgnoreCase(""))
                {
                    // Clears any current dialog first; the 300 ms delay lets its 250 ms fade-out
                    // remove it before the loading dialog is added.
                    dismissPromptDialog();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpPromptDialog(getPromptVerificationLayout());
                            // Started only after the loading dialog is built, so dialogTag already
                            // equals VERIFICATION_DIALOG_CODE when a result reaches the observer.
                            AuthenticateAndVerifyToken(mActivity, token);
                        }
                    }, 300);
                }
                else{
                        dismissPromptDialog();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogInfo = "Unatakiwa kuingiza tarakimu za tokeni kwenye nafasi iliyoainishwa ndipo programu iweze kuifanyia uhakiki";
                                showUpPromptDialog(getPromptInfoLayout(dialogInfo));
                            }
                        }, 300);
                }
            }
            else
            {
                dialogInfo = "Huduma zote zilishafunguliwa kwa malipo ya mara moja. Hapana haja ya uhakiki au kulipia tena";
                // Shown without a dismiss first, so it is added on top of whatever majorFrame
                // already holds.
                showUpPromptDialog(getPromptInfoLayout(dialogInfo));
            }
            }
    }

    /**
     * The parameters shadow the fields of the same names. The view is added at full size with no
     * animation, and the builder it calls sets dialogTag back to the same code.
     */
    void restoreDialogSession(int dialogTag, String dialogInfo)
    {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A tag of 0 or any unknown value falls to default and adds nothing.
        switch (dialogTag)
        {
                case INFO_DIALOG_CODE:{
                    View dialogView = getPromptInfoLayout(dialogInfo);
                    majorFrame.addView(dialogView, layoutParams);
                }
                break;
            case VERIFICATION_DIALOG_CODE:{
                View dialogView = getPromptVerificationLayout();
                majorFrame.addView(dialogView, layoutParams);
            }
            break;
            case SUCCESSFUL_DIALOG_CODE:{
                View dialogView = getPromptSuccessOperationLayout();
                majorFrame.addView(dialogView, layoutParams);
            }
            break;
            case OPTIONS_DIALOG_CODE:{
                View dialogView = getPromptOptionsLayout();
                majorFrame.addView(dialogView, layoutParams);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Inflates the view without attaching it and records its code in dialogTag; showing it is left
     * to showUpPromptDialog or restoreDialogSession.
     */
    View getPromptInfoLayout(String text)
    {
        View launchPrompt = View.inflate(mActivity, R.layout.prompt_no_buttons_dialog, null);
        TextView dText = launchPrompt.findViewById(R.id.dText);
        launchPrompt.setClickable(true); //(I) all touch events will be consume by the dialog layout, preventing them from getting the parent view

        // A null message keeps the layout's own text and sets dialogInfo to null, so null is what
        // gets saved.
        if(text != null)
            dText.setText(text);
        else
            dialogInfo = null;
        dialogTag = INFO_DIALOG_CODE;
        return launchPrompt;
    }

    /**
     * Offers either verification, reusing TokenVerificationListener, or payment by opening the
     * dialer with a fixed number.
     */
    View getPromptOptionsLayout()
    {
        View launchPrompt = View.inflate(mActivity, R.layout.token_options_layout, null);
        TextView verifyButton = launchPrompt.findViewById(R.id.verifyButton);
        TextView payButton = launchPrompt.findViewById(R.id.payButton);

        verifyButton.setOnClickListener(new TokenVerificationListener());
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromptDialog();
                // The dialer opens only after the 300 ms that lets the dialog fade out.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:0700000000"));
                        startActivity(dialIntent);
                    }
                }, 300);
            }
        });

        launchPrompt.setClickable(true); //(I) all touch events will be consume by the dialog layout, preventing them from getting the parent view

        dialogTag = OPTIONS_DIALOG_CODE;
        return launchPrompt;
    }

    /**
     * Builds the loading dialog shown while the lookup runs; its code is the one the observer
     * waits for.
     */
    View getPromptVerificationLayout()
    {
        View launchPrompt = View.inflate(mActivity, R.layout.dialog_token_loading, null);
        dialogTag = VERIFICATION_DIALOG_CODE;
        launchPrompt.setClickable(true); //(I) all touch events will be consume by the dialog layout, preventing them from getting the parent view
        return launchPrompt;
    }

    /**
     * Sets SUCCESSFUL_DIALOG_CODE, which also stops the observer from handling any further
     * results.
     */
    View getPromptSuccessOperationLayout()
    {
        View launchPrompt = View.inflate(mActivity, R.layout.dialog_token_verified_layout, null);
        dialogTag = SUCCESSFUL_DIALOG_CODE;
        launchPrompt.setClickable(true); //(I) all touch events will be consume by the dialog layout, preventing them from getting the parent view
        return launchPrompt;
    }


    /**
     * Adds the view on top of majorFrame's children and animates it in over 250 ms along a
     * decelerating curve.
     */
    void showUpPromptDialog(View launchPrompt)
    {
        //MATCH_PARENT TO ENSURE THE DIALOG WILL SHOW ON TOP OF ALL THE VIEWS THAT RESIDE WITHIN THE MAJOR FRAME
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        majorFrame.addView(launchPrompt, layoutParams);

        launchPrompt.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //shrink from 1.25 to normal size while fading in
                float value  = (float) animation.getAnimatedValue();
                // Scale runs from 1.25 down to 1.0 as value goes from 0 to 1; at value 0.5 the
                // scale is 1.125 and the alpha is 0.5.
                launchPrompt.setScaleX(1.25f - 0.25f * value);
                launchPrompt.setScaleY(1.25f - 0.25f * value);
                launchPrompt.setAlpha(value);
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        // The dismiss animation also lasts 250 ms, and the 300 ms delays used elsewhere are sized
        // against it.
        animator.setDuration(250);
        animator.start();
    }

    /**
     * A dialog counts as visible only while some view in majorFrame carries the id launchPrompt.
     */
    boolean dialogIsVisible()
    {
        return majorFrame.findViewById(R.id.launchPrompt) != null;
    }
    /**
     * Runs the show animation in reverse, from value 1 to 0, so the view grows back to 1.25 while
     * fading out, and removes it from majorFrame at the end.
     */
    void dismissPromptDialog()
    {
        View launchPrompt = majorFrame.findViewById(R.id.launchPrompt);
        if(launchPrompt != null)
        {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value  = (float) animation.getAnimatedValue();
                    launchPrompt.setScaleX(1.25f - 0.25f * value);
                    launchPrompt.setScaleY(1.25f - 0.25f * value);
                    launchPrompt.setAlpha(value);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal waits for the end of the animation, so dialogIsVisible still reports
                    // true during those 250 ms.
                    majorFrame.removeView(launchPrompt);
                }
            });

            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(250);
            // The animation, and with it the removal, starts only when a dialog is tracked;
            // dialogTag is zeroed first, so a second call made before the next builder runs does
            // nothing.
            if(dialogTag != 0) {
                dialogTag = 0;
                animator.start();
            }
        }
    }

    /**
     * Makes sure a Firebase user exists before the Firestore read. An existing user goes straight
     * on; otherwise an anonymous sign-in is attempted, and if it fails a network-error info dialog
     * is shown instead.
     */
    private void AuthenticateAndVerifyToken(Activity activity, String token)
    {
        FirebaseUser currentUser = null;
        // An exception here is only printed and leaves currentUser null, which sends control to
        // the sign-in branch.
        try {
                     currentUser = FirebaseAuth.getInstance().getCurrentUser();
        } catch (Exception e){e.printStackTrace();}

        if(currentUser == null)
        {
           // The listener is registered with the activity, so the callback is dropped if the
           // activity stops before the sign-in completes.
           FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if(task.isSuccessful())
                    {
                        //perform the task here
                        String mToken = token;
                        // The anonymous sign-in only provides the Firebase user;
                        // performVerificationOfToken still checks separately for a signed-in
                        // Google account.
                        performVerificationOfToken(mToken);
                    }
                    else{
                        //Authentication did not occur successfully
                        dismissPromptDialog();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogInfo = "Mawasiliano kati ya Programu na watoa huduma hayakufanikiwa, kuna hitilafu ya kimawasiliano kwenye mtandao, unaweza kujaribu tena";
                                showUpPromptDialog(getPromptInfoLayout(dialogInfo));
                            }
                        }, 300);

                    }
                }
            });
        }
        else
        {
            String mToken = token;
            performVerificationOfToken(mToken);
        }
    }

    /**
     * Reads PurchaseTokens/<token> and turns the outcome into a state code for the observer;
     * nothing is posted when no Google account is signed in.
     */
    void performVerificationOfToken(String token)
    {
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(mActivity);
        Log.e(Lesson.TAG, "performVerificationOfToken: token == null"+(token == null));

        if(signInAccount != null)
        {
            CollectionReference cRef = cloudDatabase.collection("PurchaseTokens");
            // The token text itself serves as the document id.
            DocumentReference dRef = cRef.document(token);
            Log.e(Lesson.TAG, "performVerificationOfToken: token.length == "+token.length());

            dRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                    try {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if(document.exists())
                            {
                                if(document.contains("TokenState"))
                                {
                                    Log.e(Lesson.TAG, "onComplete: TokenState field is available");
                                    String tState = document.getString("TokenState");
                                    // Any other value, including null, counts as pending and
                                    // yields 22.
                                    if(tState != null && tState.equalsIgnoreCase("VERIFIED"))
                                    {
                                        tokenViewModel.getCurrTokenVerificationState().setValue(33);
                                        Log.e(Lesson.TAG, "onComplete: TokenState field is in VERIFIED state");
                                    }
                                    else
                                    {
                                        Log.e(Lesson.TAG, "onComplete: TokenState field is in pending state");
                                        tokenViewModel.getCurrTokenVerificationState().setValue(22);
                                    }
                                }
                                else
                                {
                                    //lets initiate the token state to a pending mode here
                                    Map<String, Object> entry = new HashMap<>();
                                    // set replaces the whole document with just this field, and
                                    // the write is not awaited before 22 is posted.
                                    entry.put("TokenState", "Pending");
                                    dRef.set(entry);
                                    Log.e(Lesson.TAG, "onComplete: TokenState field is initialized with a pending state");
                                    tokenViewModel.getCurrTokenVerificationState().setValue(22);
                                }
                            }
                            else
                            {
                                Log.e(Lesson.TAG, "performVerificationOfToken: The document referred does not exist");
                                // Thrown on purpose so that the NullPointerException catch below
                                // maps a missing document to state 11.
                                throw new NullPointerException("The document referred does not exist");
                            }
                        } else {
                            if(task.getException() != null)
                                Log.e(Lesson.TAG, "onComplete: "+task.getException().getMessage());

                            // Caught by the general Exception handler, which maps it to 44.
                            throw new Exception("There was a connectivity problem with the server, probably access was denied and the task was not successful");
                        }
                    }
                    catch (NullPointerException npe)
                    {
                        // This catch has to come before the general one, because Java rejects a
                        // subclass catch placed after its superclass; any other
                        // NullPointerException inside the block also ends up as 11.
                        tokenViewModel.getCurrTokenVerificationState().setValue(11);
                        npe.printStackTrace();
                    }
                    catch (Exception e){
                        tokenViewModel.getCurrTokenVerificationState().setValue(44);
                    }
                }
            });
        }
    }

    /**
     * Called from the observer's 22 branch after premium has been granted. Reads the token
     * document again and, if it still exists, overwrites it with TokenState VERIFIED and records
     * the Google account under accountId.
     */
    void markTokenAsVerified(String token)
    {
        //get the user account
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(mActivity);
        Log.e(Lesson.TAG, "performVerificationOfToken: token == null"+(token == null));
        if(signInAccount != null)
        {
            CollectionReference cRef = cloudDatabase.collection("PurchaseTokens");
            DocumentReference dRef = cRef.document(token);
            Log.e(Lesson.TAG, "performVerificationOfToken: token.length == "+token.length());
            dRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // A failed read here is not reported, because premium has already been granted
                    // locally by this point.
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if(document.exists())
                        {
                            //lets mark the token as verified
                            Map<String, Object> entry1 = new HashMap<>();
                            entry1.put("TokenState", "VERIFIED");
                            // As with the pending write, set replaces the whole document and is
                            // not awaited.
                            dRef.set(entry1);

                            //lets add the current user here as well to the database
                            DocumentReference userRef = cloudDatabase.collection("UserAccounts").document(accountId);
                            Map<String, Object> entry2 = new HashMap<>();

                            // Display name and email are nullable on a Google account and are
                            // stored as they are returned.
                            String userName = signInAccount.getDisplayName();
                            String userEmail = signInAccount.getEmail();

                            entry2.put("UserName", userName);
                            entry2.put("UserEmail", userEmail);

                            // Replaces any earlier UserAccounts entry for this accountId with just
                            // these two fields.
                            userRef.set(entry2);

                            //keep track of the user's purchase
                            LauncherActivity.uploadPurchaseTrackingData(signInAccount, mActivity);


                        }
                    }
                }
            });
        }
    }
}
