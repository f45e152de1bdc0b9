/*
 * Lets the user unlock paid content with a token. The activity's layout holds a pay button and a
 * verify button, and each result screen is swapped into the R.id.parent container as a fragment
 * tagged infoFragment, verificationFragment or successFragment. Verifying shows the loading
 * verificationFragment, which signs in anonymously with Firebase when there is no current user and
 * then looks up the token in Firestore under the current quarter. An unused token is marked
 * consumed, recorded in SharedPreferences and answered with successFragment, while other outcomes
 * replace the loader with an infoFragment message. All fragments use the activity's static
 * FragmentManager, so onCreate must have run before any of them acts.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class VodacomPayment extends AppCompatActivity
{
    /**
     * Static so that the static nested fragment classes and their async callbacks can run
     * transactions on the activity's manager; it holds whatever onCreate last assigned.
     */
    private static FragmentManager fm;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_payment_layout);
        fm = getSupportFragmentManager();


        AppCompatButton buyLesson = findViewById(R.id.payButton);
        AppCompatButton verifyToken = findViewById(R.id.verifyButton);

        verifyToken.setOnClickListener(new TokenVerificationListener());


        // When premium is not unlocked, the click opens the dialer with a fixed number; when it is
        // unlocked, an infoFragment message covers the layout instead.
        buyLesson.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!LauncherActivity.isAppPremiumUnlocked(VodacomPayment.this))
                {
                    // ACTION_DIAL only fills in the dialer, so no call permission is needed and
                    // the user must still place the call.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    String callNo = "tel:0700000000";
                    phoneIntent.setData(Uri.parse(callNo));
                    startActivity(phoneIntent);
                }
                else
                {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                    ft.replace(R.id.parent, VodacomPayment.infoFragment
                            .newInstance("Huduma zote zilishafunguliwa kwa malipo ya mara moja. " +
                                    "Hapana haja ya kulipia tena"), "infoFragment");
                    // The back stack entry lets onBackPressed pop the message and return to the
                    // payment layout.
                    ft.addToBackStack("");
                    ft.commit();
                }
            }
        });


    }


    @Override
    public void onBackPressed()
    {
        // Fragments are found by the tags they were added with. A visible message or loading
        // screen is popped so Back returns to the payment layout, and a visible success screen
        // closes the whole activity. If none of them is visible, the default Back behaviour runs.
        Fragment infoFrag = fm.findFragmentByTag("infoFragment");
        Fragment verificationFrag = fm.findFragmentByTag("verificationFragment");
        Fragment successFrag = fm.findFragmentByTag("successFragment");

        if (infoFrag != null && infoFrag.isVisible())
        {
            fm.popBackStack();
        }
        else if (verificationFrag != null && verificationFrag.isVisible())
        {
            fm.popBackStack();
        }
        else if (successFrag != null && successFrag.isVisible())
        {
            finish();
        }
        else
        {
            super.onBackPressed();
        }

    }


    /**
     * Reads the token field on each click and picks a screen. An empty field gets an infoFragment
     * prompt, and a token entered after premium is already unlocked gets an infoFragment message.
     * Any other token starts verification.
     */
    class TokenVerificationListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            EditText userToken = findViewById(R.id.tokenText);
            String token = userToken.getText().toString();
            userToken.clearFocus();

            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Only an exactly empty field is rejected; a token made of spaces is passed to
            // verification as typed, without trimming.
            if (!token.equalsIgnoreCase(""))
            {
                if (!LauncherActivity.isAppPremiumUnlocked(VodacomPayment.this))
                {
                    ft.replace(R.id.parent, verificationFragment.newInstance(token), "verificationFragment");
                    ft.addToBackStack("");
                    ft.commit();
                }
                else
                {
                    ft.replace(R.id.parent, VodacomPayment.infoFragment
                            .newInstance("Huduma zote zilishafunguliwa kwa malipo ya mara moja. " +
                                    "Hapana haja ya kulipia tena"), "infoFragment");
                    ft.addToBackStack("");
                    ft.commit();
                }
            }
            else
            {
                ft.replace(R.id.parent, VodacomPayment.infoFragment
                        .newInstance("Unatakiwa kuingiza tarakimu za tokeni kwenye nafasi iliyoainishwa" +
                                " ndipo programu iweze kuifanyia uhakiki"), "infoFragment");
                ft.addToBackStack("");
                ft.commit();
            }
        }

    }


    /**
     * Shows one text passed in through its arguments, so the text survives if the fragment is
     * recreated. It is added with replace into a container rather than with show, so it is drawn
     * inside the layout like an ordinary fragment rather than as a separate dialog window.
     */
    public static class infoFragment extends DialogFragment
    {
        private String infoText;
        private Activity mActivity;

        /**
         * The text is stored under infoKey, which onCreate reads back.
         */
        public static infoFragment newInstance(String text)
        {
            Bundle argsBundle = new Bundle();
            argsBundle.putString("infoKey", text);

            infoFragment fragment = new infoFragment();
            fragment.setArguments(argsBundle);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            if (getActivity() != null)
                mActivity = getActivity();

            // A fragment built without newInstance has no arguments, so infoText stays null and
            // the TextView shows nothing.
            if (getArguments() != null) infoText = getArguments().getString("infoKey");

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.dialog_token_layout, container, false);

            TextView info = view.findViewById(R.id.text);
            info.setText(infoText);

            // A clickable root consumes touches, so they are not passed on to views beneath it in
            // the container.
            view.setClickable(true);

            return view;
        }

    }

    /**
     * Success screen shown after a token is accepted. It is created with its no-argument
     * constructor, so getArguments is null and infoText stays unset. Its layout is inflated
     * without setting any text.
     */
    public static class successFragment extends DialogFragment
    {
        private String infoText;
        private Activity mActivity;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            if (getActivity() != null)
                mActivity = getActivity();

            if (getArguments() != null) infoText = getArguments().getString("infoKey");

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.dialog_token_verified_layout, container, false);

            view.setClickable(true);

            return view;
        }

    }

    /**
     * Loading screen that carries the token in its arguments and starts sign-in and lookup when
     * its view is created. Each result callback pops this fragment's back stack entry and puts the
     * outcome screen in its place. As a plain Fragment, it always fills the container.
     */
    public static class verificationFragment extends Fragment
    {
        private String mToken;
        private Activity mActivity;
        private boolean authenticationSuccessful = false;

        public static verificationFragment newInstance(String token)
        {
            Bundle argsBundle = new Bundle();
            argsBundle.putString("tokenKey", token);

            verificationFragment fragment = new verificationFragment();
            fragment.setArguments(argsBundle);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            if (getActivity() != null)
                mActivity = getActivity();

            if (getArguments() != null) mToken = getArguments().getString("tokenKey");

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.dialog_token_loading, container, false);

            // Verification starts on every creation of this view and uses the activity captured in
            // onCreate.
            AuthenticateAndVerifyToken(mActivity);

            view.setClickable(true);

            return view;
        }

        /**
         * The Firestore lookup runs only with a signed-in user. An existing current user goes
         * straight to the lookup; otherwise an anonymous sign-in runs first. The sign-in listener
         * is bound to the activity, so Play services removes it when the activity stops, and a
         * sign-in that finishes after that point is not delivered here.
         */
        private void AuthenticateAndVerifyToken(Activity mActivity)
        {
            FirebaseUser user;

            // Any exception from getCurrentUser is handled as if there were no user, which leads
            // to an anonymous sign-in.
            try
            {
                user = FirebaseAuth.getInstance().getCurrentUser();
            }
            catch (Exception e)
            {
                user = null;
                e.printStackTrace();
            }

            if (user == null)
            {
                FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(mActivity,
                        new OnCompleteListener<AuthResult>()
                        {
                            @Override
                            public void onComplete(Task<AuthResult> task)
                            {
                                if (task.isSuccessful())
                                {
                                    authenticationSuccessful = true;
                                    performVerificationOfToken(mToken);
                                }
                                else
                                {
                                    // When sign-in fails, the loader's entry is popped and a
                                    // network error message is shown instead; no token lookup is
                                    // made.
                                    fm.popBackStack();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    ft.replace(R.id.parent, VodacomPayment.infoFragment
                                            .newInstance("Mawasiliano kati ya Programu na watoa huduma hayakufanikiwa, kuna hitilafu ya kimawasiliano kwenye mtandao, unaweza kujaribu tena")
                                            , "infoFragment");
                                    ft.addToBackStack("");
                                    ft.commit();
                                }

                            }
                        });
            }
            else
                performVerificationOfToken(mToken);

        }

        /**
         * Reads the token's document for the current quarter and branches on its
         * transactionConsumed flag. The path ends in Quarters/Quarter N/<token>; for example,
         * quarter 3 and token AB12 give .../Quarter 3/AB12. A token is therefore looked up only
         * under the quarter the app currently reports.
         */
        void performVerificationOfToken(String token)
        {
            Log.e(Lesson.TAG, "performVerificationOfToken: token == null" + (token == null));
            int currQuarter;

            if (token != null)
            {
                final FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
                currQuarter = Lesson.getCurrentQuarterIndex(mActivity);

                final DocumentReference mRef = mFirestore.collection("MpesaTokens")
                        .document("Quarters").collection("Quarter " + (currQuarter)).document(token);

                Log.e(Lesson.TAG, "performVerificationOfToken: token.length == " + (token.length()));

                mRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>()
                {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task)
                    {
                        // Failures are turned into exceptions so that the two catch blocks choose
                        // the message. A missing or null document raises NullPointerException, and
                        // an unsuccessful read raises a plain Exception.
                        try
                        {
                            if (task.isSuccessful())
                            {
                                DocumentSnapshot documentSnapShot = task.getResult();
                                if (documentSnapShot != null)
                                {
                                    if (documentSnapShot.exists())
                                    {
                                        Boolean consumeState = documentSnapShot.getBoolean("transactionConsumed");
                                        Log.e(Lesson.TAG, "performVerificationOfToken: consumeState == " + consumeState);
                                        if (consumeState != null)
                                        {
                                            if (consumeState)
                                            {
                                                // A consumed flag of true means the token exists but
                                                // was already used: an infoFragment message replaces
                                                // the loader and nothing is unlocked.
                                                fm.popBackStack();
                                                FragmentTransaction ft = fm.beginTransaction();
                                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                ft.replace(R.id.parent, VodacomPayment.infoFragment
                                                        .newInstance("Tokeni namba uliyotumia ni halali, lakini ilishatumika. " +
                                                                "Kama ulibadilisha simu au ulifuta programu unatakiwa kuomba tokeni hii iwezeshwe ili iweze kufungua lesoni.")
                                                        , "infoFragment");
                                                ft.addToBackStack("");
                                                ft.commit();

                                            }
                                            else
                                            {
                                                // For an unused token, the unlock is first saved
                                                // locally under a key ending in the quarter, for
                                                // example isTeachersLessonBought3 for quarter 3. The
                                                // document is then marked consumed, so any later
                                                // lookup of this token takes the already-used
                                                // branch. The success screen is shown without
                                                // waiting for that update to finish.
                                                SharedPreferences manager = mActivity.getSharedPreferences("lessonData", Context.MODE_PRIVATE);
                                                manager.edit().putBoolean("isTeachersLessonBought" + (currQuarter), true).apply();

                                                mRef.update("transactionConsumed", true);

                                                mActivity.runOnUiThread(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        fm.popBackStack();
                                                        FragmentTransaction ft = fm.beginTransaction();
                                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                        // The successFragment tag lets onBackPressed detect
                                                        // this screen and finish the activity.
                                                        ft.replace(R.id.parent, new VodacomPayment.successFragment()
                                                                , "successFragment");
                                                        ft.addToBackStack("");
                                                        ft.commit();
                                                    }
                                                });
                                            }
                                        }

                                    }
                                    else
                                    {
                                        Log.e(Lesson.TAG, "performVerificationOfToken: The document referred does not exist");
                                        throw new NullPointerException("The document referred does not exist");
                                    }

                                }
                                else
                                {
                                    Log.e(Lesson.TAG, "performVerificationOfToken: The document referred does not exist");
                                    throw new NullPointerException("The document referred does not exist");
                                }

                            }
                            else
                            {
                                // The task's exception is logged, and a generic Exception is then
                                // thrown so that the last catch block shows the network message.
                                task.getException().printStackTrace();
                                Log.e(Lesson.TAG, "onComplete: " + task.getException().getMessage());
                                throw new Exception("There was a connectivity problem in the network");
                            }
                        }
                        // The token document was not found
                        catch (NullPointerException e)
                        {
                            // Every NullPointerException raised inside the try reaches this block,
                            // not only the two thrown above. All of them show the
                            // unrecognised-token message in place of the loader.
                            mActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    fm.popBackStack();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    ft.replace(R.id.parent, VodacomPayment.infoFragment
                                            .newInstance("Tokeni namba uliyotumia haikutambulika. " +
                                                    "Angalia kusiwepo na nafasi yoyote mwanzoni, katikati au mwisho wa tokeni namba. Hakikisha tarakimu za tokeni ziko sahihi.")
                                            , "infoFragment");
                                    ft.addToBackStack("");
                                    ft.commit();
                                }
                            });

                            e.printStackTrace();
                        }
                        catch (Exception e)
                        {
                            // Reached from an unsuccessful read or from any other non-null-pointer
                            // exception in the try. The loader's entry is popped and a network
                            // problem message is shown.
                            mActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {

                                    fm.popBackStack();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    ft.replace(R.id.parent, VodacomPayment.infoFragment
                                            .newInstance("Kuna shida kwenye mtandao na programu haikufanikiwa " +
                                                    "kufanya uhakiki wa tokeni unaweza kujaribu tena.")
                                            , "infoFragment");
                                    ft.addToBackStack("");
                                    ft.commit();
                                }
                            });

                        }

                    }
                });
            }
        }
    }
}
