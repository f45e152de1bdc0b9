/*
 * Shows the lesson for the current week of the stored quarter. When no quarter is stored, or today
 * falls outside the quarter's dates, it shows a download panel instead. Full lessons are open only
 * to premium users. For other users the floating button starts a chain of full-screen prompt views
 * added to majorFrame: payment, sign-in, verification, success, no-internet, failure and retry.
 * Each prompt builder sets dialogTag to its code, and onSaveInstanceState saves dialogTag and
 * emailId so that onCreateView can re-add the same prompt through restoreDialogSession.
 * Verification signs in to Firebase when needed, reads a Firestore account document and falls back
 * to Play Billing purchases. The result reaches the screen through the ProgressViewModel flag
 * watched in onViewCreated, or directly from VerifyPurchase.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

/**
 * The fragment is its own RadioGroup listener, so the normal/teachers edition toggle writes
 * straight into the lessonData preferences through prefsEditor.
 */
public class FragmentLessonOne extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private View layout;
    private Activity mActivity;
    /**
     * majorFrame, contentFrame and hostFrame belong to the host activity, not to this fragment's
     * layout. Prompts are stacked in majorFrame, replacement fragments go into contentFrame, and
     * hostFrame only receives the blurred foreground.
     */
    private FrameLayout majorFrame, contentFrame,hostFrame;
    /**
     * Editor for the lessonData preferences, created once in onCreateView and reused by every
     * onCheckedChanged call.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private AppCompatRadioButton  teachersButton, normalButton;
    private SQLiteDatabase lessonDatabase;
    private GoogleSignInClient mGoogleSignInClient;
    private String emailId;
    /**
     * Slide offset in pixels, 100 times the screen density scale. Prompts shown with a slide start
     * this far above their resting place.
     */
    float distance;
    CoordinatorLayout coordinatorLayout;
    /**
     * Delays every prompt swap by 250–300 ms so the previous prompt's 250 ms exit animation can
     * run first. It is bound to the thread that creates the fragment.
     */
    Handler handler=new Handler();
    /**
     * Codes saved in dialogTag to say which prompt is showing. 0 means no prompt, and
     * restoreDialogSession switches on these values.
     */
    public final static int MAIN_DIALOG_CODE=10, SIGN_IN_DIALOG_CODE=20, VERIFICATION_DIALOG_CODE=30, SUCCESSFUL_DIALOG_CODE=40;
    public final static int NO_INTERNET_DIALOG_CODE=50,FAILURE_DIALOG_CODE=60,RETRY_DIALOG_CODE=70;
    /**
     * Scoped to this fragment, so it lives through configuration changes while the fragment is
     * rebuilt.
     */
    private ProgressViewModel viewModel;
    /**
     * Static, so it is shared by every instance of this class. It is reset to 0 when no quarter is
     * stored.
     */
    private static int progress;

    /**
     * Set by each prompt builder as soon as it inflates its view, so building a prompt counts as
     * showing it. The dismiss method clears it back to 0.
     */
    public int dialogTag;


    /**
     * Opens the lesson database, which stays open until onDestroy. It also records the activity
     * and the slide distance, but only if the fragment is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity()!=null)
        {
            lessonDatabase=new databaseForLessonHelper(getActivity()).getReadableDatabase();
            distance=MethodUtils.screenDensityScale(getActivity())*100;
            mActivity=getActivity();
        }

        // The Google sign-in client asks for the email address. That email is shown in the
        // verification and retry prompts and saved as emailId. The client is built from mActivity,
        // so it relies on the assignment above.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);

        viewModel = new ViewModelProvider(this).get(ProgressViewModel.class);
    }

    /**
     * Decides between the weekly lesson card and the download panel, wires the floating button and
     * the edition toggle, and re-adds any prompt that was showing before a rebuild.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout=inflater.inflate(R.layout.main_fragment_lesson,container,false);
        // The same lessonData file holds the teachersEdition flag and the per-quarter start dates
        // read below.
        prefs=mActivity.getSharedPreferences("lessonData", Context.MODE_PRIVATE);
        boolean isTeachersEdition=prefs.getBoolean("teachersEdition", false);
        prefsEditor=prefs.edit();
        prefsEditor.apply();
        coordinatorLayout=layout.findViewById(R.id.coordinator);
        // These lookups search the activity's view hierarchy, so the activity layout must already
        // contain these frames when this view is created.
        contentFrame=mActivity.findViewById(R.id.contentFrame);
        hostFrame=mActivity.findViewById(R.id.hostFrame);
        majorFrame=mActivity.findViewById(R.id.majorFrame);
        FloatingActionButton fab=layout.findViewById(R.id.lessonFab);
        // Premium users go straight to the Lesson activity for the current quarter. Everyone else
        // gets the payment prompt, which opens the purchase and verification chain.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so the payment prompt's builder becomes the only source of the new
                // dialogTag value.
                dialogTag=0;
                if(!LauncherActivity.isAppPremiumUnlocked(mActivity)){
                    showUpPromptDialog(getPaymentDialogLayout());
                }else {
                    Intent intent = new Intent(mActivity, Lesson.class);
                    intent.putExtra("QuarterIndex", Lesson.getCurrentQuarterIndex(mActivity));
                    startActivity(intent);
                }
            }
        });
        ConstraintLayout downloadLayout=layout.findViewById(R.id.downloadLayout);
        ScrollView mainLessonLayout=layout.findViewById(R.id.lScroll);

        final AppCompatRadioButton  normal=layout.findViewById(R.id.item0);
        final AppCompatRadioButton  teachers=layout.findViewById(R.id.item1);
        RadioGroup radioGroup=layout.findViewById(R.id.radioGroup);
        TextView lessonTypeText=layout.findViewById(R.id.lessonTypeText);

        // The listener is attached before the initial setChecked below. That check therefore fires
        // onCheckedChanged and writes the stored edition flag back unchanged.
        radioGroup.setOnCheckedChangeListener(this);
        ContextCompat.getColor(mActivity,R.color.cyanLite);

        if(isTeachersEdition)
        {
            teachers.setChecked(true);
        }else
            normal.setChecked(true);


        //we have the current quarter number
        int quarterIndex=Lesson.getCurrentQuarterIndex(mActivity);
        Lesson.isTeachersEditionPreferred(mActivity);
        Log.e(Lesson.TAG, "onCreateView: quarterIndex == "+quarterIndex );

        int day=MethodUtils.getCurrDate();
        int month=MethodUtils.getCurrMonth();
        int year=MethodUtils.getCurrYear();
        Log.e(Lesson.TAG, "onCreateView: month == "+month );

        // A quarter index of -1 means no quarter has been downloaded, which leads to the else
        // branch with the download panel.
        if(quarterIndex!=-1){
            //if the quarter index is -1, we have no lesson quarter to load and we show the download quarter layout instead

            String quarterStartDate=prefs.getString("QuarterStartDate"+quarterIndex,null);

            TextView heading=layout.findViewById(R.id.heading);
            TextView scriptureText=layout.findViewById(R.id.scriptureText);
            TextView lessonIndex=layout.findViewById(R.id.headerIndex);

            //check if the date falls within the range of dates for this quarter
            int dayIndex=Lesson.getLessonPageIndexForDate( mActivity,quarterIndex,month,day,year);

            Log.d(Lesson.TAG, "onCreateView: dayIndex == "+dayIndex);


            if(dayIndex!=0) {
                Log.i(Lesson.TAG, "onCreateView: the date today is within the range of dates for this quarter");
                Log.e(Lesson.TAG, "onCreateView: dayIndex == "+dayIndex );

                //the date today is within the range of dates for this quarter

                int dataPosition;
                // Looks for the row whose dateToday text matches today's date. That text is built
                // from the month name that getMonthString returns for month - 1, then the day and
                // the year, joined by commas. The row's number column gives today's position in
                // the quarter.
                try{
                    String month0=MethodUtils.getMonthString(month - 1);
                    String dateToday=month0+", "+day+", "+year;
                    String[] projection={"number"};
                    String[] selectionArgs={dateToday};
                    Cursor c0=lessonDatabase.query(Lesson.getQuarterTableName(quarterIndex),projection,"dateToday=?", selectionArgs, null,null,null);
                    Log.e(Lesson.TAG, "onCreateView: dateToday == "+dateToday );
                    Log.e(Lesson.TAG, "onCreateView: quarterStartDate == "+quarterStartDate );
                    Log.e(Lesson.TAG, "onCreateView: cursor.getCount() == "+c0.getCount());
                    try {
                        // If no row matches, the cursor is empty and getInt throws. The outer
                        // catch then uses dayIndex - 1 as the position instead.
                        c0.moveToPosition(0);
                        dataPosition= c0.getInt(c0.getColumnIndex("number"));
                    } finally {
                        c0.close();
                    }


                }catch(Exception ex)
                {
                    ex.printStackTrace();
                    // Fallback taken on any failure of the lookup above, for example when the
                    // table or the matching row does not exist.
                    dataPosition=dayIndex-1;
                }

                String[] columns={"title","memoryText"};
                String title;
                String memoryText;
                String memoryTextHeader;
                Log.e(Lesson.TAG, "onCreateView: dataPosition == "+dataPosition );

                //find the first day of the following week and show the lesson of the current week
                for(int i=0;i<7;i++)
                {
                    if((i+dataPosition+1)%7==0) {
                        int day_i = i+dataPosition+1;
                        Log.e(Lesson.TAG, "onCreateView: day == "+day_i );
                        String[] selectionArgs={String.valueOf(day_i -7)};
                        // Reads the title and memory text from the week's first row, identified by
                        // day_i - 7. The memory text is shown after the prefix string from
                        // resources.
                        Cursor c=lessonDatabase.query(Lesson.getQuarterTableName(quarterIndex), columns, "number=?", selectionArgs,null,null,null);
                        c.moveToPosition(0);
                        memoryText=c.getString(c.getColumnIndex("memoryText"));
                        title=c.getString(c.getColumnIndex("title"));
                        memoryTextHeader=getString(R.string.funguLaKukariri)+" "+memoryText;
                        lessonIndex.setText(String.valueOf((i+dataPosition+1)/7));
                        heading.setText(title);
                        scriptureText.setText(memoryTextHeader);
                        c.close();
                        break;

                    }
                }
            }
            else
            {

                // Today is outside the quarter. The lesson card and the floating button are
                // hidden, and the download panel is shown instead.
                Log.i(Lesson.TAG, "onCreateView: the date today is out of range of dates for this quarter");
                prefs.getString("QuarterStartDate"+quarterIndex,null);
                mainLessonLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
                ImageView downloadBtn=layout.findViewById(R.id.downloadIcon);
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //we save our current app state
                        DownloadFragment.saveDownloadState(v.getContext(),104);

                        FragmentTransaction ft= LauncherActivity.fm.beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        // Same transaction as in the no-quarter branch below, except for the
                        // second argument: 333 here, 444 there.
                        ft.replace(R.id.contentFrame, DownloadFragment.newInstance(111,333,0), "downloadFragment");
                        ft.addToBackStack("downloadFragment");
                        ft.commit();
                    }
                });

            }

        }
        else
        {
            // With no quarter stored, the shared progress counter starts again from 0.
            progress=0;


            // The same panel swap as the out-of-range branch: lesson card and floating button
            // hidden, download panel shown.
            mainLessonLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
            ImageView downloadBtn=layout.findViewById(R.id.downloadIcon);
            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    //we save our current app state
                    DownloadFragment.saveDownloadState(v.getContext(),104);

                    // Opens the download fragment in contentFrame and adds it to the back stack,
                    // after saving state 104 as the other branch does.
                    FragmentTransaction ft= LauncherActivity.fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    //create the FragmentDownload instance
                    ft.replace(R.id.contentFrame, DownloadFragment.newInstance(111,444,0), "downloadFragment");
                    ft.addToBackStack("downloadFragment");
                    ft.commit();
                }
            });
        }

        // After a rebuild, the saved code and email bring back the prompt that was up. It is
        // re-added without an entry animation.
        if(savedInstanceState!=null){
            emailId=savedInstanceState.getString("emailId");
            dialogTag=savedInstanceState.getInt("dialogTag");
            restoreDialogSession(dialogTag,emailId);
        }
        layout.setTag(Integer.valueOf(1) );
        return layout;
    }
    /**
     * Saves which prompt is showing and the email it concerns, so onCreateView can rebuild that
     * prompt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dialogTag", dialogTag);
        outState.putString("emailId", emailId);
    }
    /**
     * Builds a blurred foreground for hostFrame. It overlays a saved screenshot on the wallpaper,
     * using the saved file path if there is one, otherwise the built-in wallpaper for
     * wallpaperIndex (default 5), then blurs the result with radius 20. Glide's submit().get()
     * blocks and may not run on the main thread, so this must be called from a background thread.
     * Any exception falls back to a plain translucent black overlay.
     */
    void restoreBlurDrawable(){

        SharedPreferences settingsPrefs=mActivity.getSharedPreferences("Settings",Context.MODE_PRIVATE);
        int wallpaperIndex=settingsPrefs.getInt("wallpaperIndex",5);

        BitmapDrawable bitmapDrawable= null;
        try {
            String wallpaperFilePath=settingsPrefs.getString("wallpaperFilePath",null);
            String string=settingsPrefs.getString("tempScreenShot",null);
            int width= LauncherActivity.getScreenWidth(mActivity);
            int height= LauncherActivity.getScreenHeight(mActivity);

            Log.e(Lesson.TAG, "run: string savedPath == "+string);
            Bitmap wallpaperBitmap;
            // A wallpaper file picked by the user takes priority over the indexed built-in
            // wallpaper.
            if(wallpaperFilePath!=null)
            {
                BitmapDrawable drawable;
                drawable= (BitmapDrawable) Glide.with(mActivity).asDrawable().load(wallpaperFilePath)
                        .apply(new RequestOptions().override(width,height).centerCrop())
                        .submit()
                        .get();
                wallpaperBitmap=drawable.getBitmap();
            }else {
                BitmapDrawable drawable;
                drawable= (BitmapDrawable) Glide.with(mActivity).asDrawable().load(LauncherActivity.decodeWallpaperId(wallpaperIndex))
                        .apply(new RequestOptions().override(width,height).centerCrop())
                        .submit()
                        .get();
                wallpaperBitmap=drawable.getBitmap();
            }
            BitmapDrawable drawable;
            // The screenshot is decoded at the same screen width and height with centerCrop, so
            // both bitmaps match in size before they are merged.
            drawable= (BitmapDrawable) Glide.with(mActivity).asDrawable().load(string)
                    .apply(new RequestOptions().override(width,height).centerCrop())
                    .submit()
                    .get();
            Bitmap screenShotBitmap=drawable.getBitmap();
            // The screenshot is merged over the wallpaper, then the combined image is blurred.
            Bitmap overlaidBitmap=MethodUtils.mergeBitmaps(wallpaperBitmap,screenShotBitmap);
            bitmapDrawable=MethodUtils.BlurProcessor(mActivity, overlaidBitmap, 20f);
            final BitmapDrawable finalBitmapDrawable = bitmapDrawable;
            // View changes must happen on the UI thread, while this method runs on a worker thread
            // because of the blocking Glide calls.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hostFrame.setForeground(finalBitmapDrawable);

                }
            });
        } catch (Exception e) {
            ColorDrawable colorDrawable=new ColorDrawable(Color.BLACK);
            colorDrawable.setAlpha(102);//40 percent opacity
            hostFrame.setForeground(colorDrawable);
            e.printStackTrace();
        }
    }
    /**
     * Re-inflates the prompt for a saved code and adds it to majorFrame at full size. Calling the
     * builder also re-attaches the prompt's button listeners and sets dialogTag to that code again
     * before the method ends. Code 0 and unknown codes add nothing.
     */
    void restoreDialogSession(int tag, String email){
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        switch (tag)
        {
            case 0:
                break;
            case MAIN_DIALOG_CODE:
                View promptMaterialDialogView= getPaymentDialogLayout();
                majorFrame.addView(promptMaterialDialogView,params);
                break;
            case SIGN_IN_DIALOG_CODE:

                View promptSignInView= getPromptSignInLayout();
                majorFrame.addView(promptSignInView,params);
                break;
            case VERIFICATION_DIALOG_CODE:
                // If the user is still signed in to Google, verification is restarted for the
                // restored spinner prompt, so a result can still arrive after the rebuild.
                GoogleSignInAccount accountR=GoogleSignIn.getLastSignedInAccount(mActivity);
                View promptVerificationView= getPromptVerificationLayout(email);
                majorFrame.addView(promptVerificationView,params);
                //now authenticate and verify the user

                if(accountR!=null)
                {
                    AuthenticateAndVerifyUser(mActivity,accountR);


                }
                break;
            case SUCCESSFUL_DIALOG_CODE:
                View promptSuccessView= getPromptSuccessOperationLayout();
                majorFrame.addView(promptSuccessView,params);
                break;
            case NO_INTERNET_DIALOG_CODE:

                View promptNoInternetView= getPromptNoInternetLayout();
                majorFrame.addView(promptNoInternetView,params);
                break;
            case FAILURE_DIALOG_CODE:

                View promptSignInFailedView= getPromptSignInFailedLayout();
                majorFrame.addView(promptSignInFailedView,params);
                break;
            case RETRY_DIALOG_CODE:
                // The retry prompt needs the email saved before the rebuild, because the builder
                // shows it and stores it again.
                View promptSignInRetryView= getPromptSignInRetryLayout(email);
                majorFrame.addView(promptSignInRetryView,params);
                break;

        }
        dialogTag=0;
    }

    /**
     * Watches the authentication flag in the view model and turns a new value into the next
     * prompt. This only happens while a Google account is signed in and the verification prompt is
     * current.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Observer<Boolean> observer=new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //here, we want to be signed in, otherwise, we have been signed out, and there is no logical operation to work on
                GoogleSignInAccount account=GoogleSignIn.getLastSignedInAccount(mActivity);
                //only react while the verification dialog is the current dialog
                if(account!=null)
                {
                    // Other prompts ignore the flag, so a change while, for example, the payment
                    // prompt is up has no effect.
                    if(dialogTag==VERIFICATION_DIALOG_CODE)
                    {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // true grants premium access, removes the spinner and shows the
                                // success prompt 300 ms later. Any other value removes the spinner
                                // and offers the retry prompt for the same account.
                                if(aBoolean){
                                    Log.e(Lesson.TAG, "onComplete: user verified, now granting user access to premium content .....");
                                    //now, grant the user, access to premium content
                                    LauncherActivity.GrantOutPremiumPrivileges(mActivity);
                                    dismissPaymentPromptDialog();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(Lesson.TAG, "onComplete: operation was a success");
                                            showUpPromptDialog(getPromptSuccessOperationLayout());
                                        }
                                    },300);
                                }else {

                                    //here, offer retry
                                    dismissPaymentPromptDialog();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(Lesson.TAG, "onComplete: operation failed. prompting retry ...");
                                            showUpPromptDialog(getPromptSignInRetryLayout(account.getEmail()));
                                        }
                                    },300);

                                }
                            }
                        },300);
                    }
                }

            }
        };
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. When the view
        // starts again, the latest stored value is delivered, and it only acts if dialogTag is
        // VERIFICATION_DIALOG_CODE at that moment.
        viewModel.getCurrAuthenticationState().observe(getViewLifecycleOwner(), observer);

    }

    /**
     * Closes the database opened in onCreate. The view and this fragment's queries must not use it
     * afterwards.
     */
    @Override
    public void onDestroy() {
        lessonDatabase.close();
        super.onDestroy();
    }
    /**
     * 154 is the request code both sign-in launches in this class use, so only those results are
     * handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent()
        Log.e(Lesson.TAG, "onActivityResult: requestCode == GoogleSignInFragment.RC_SIGN_IN"+(requestCode==154));
        if (requestCode == 154) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled. On success the
     * email is remembered, the verification prompt slides in and verification starts. On failure
     * the sign-in-failed prompt slides in instead.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        Log.e(Lesson.TAG, "now handling signInResult");


        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            Log.e("TAG", "signInResult: signed in successfully");
            emailId=account.getEmail();

           showUpPromptDialogWithSlide(getPromptVerificationLayout(account.getEmail()));

           //now verify if the purchase data of the user is on the server
           AuthenticateAndVerifyUser(mActivity,account);


        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e("TAG", "signInResult:failed code=" + e.getStatusCode() );

            showUpPromptDialogWithSlide(getPromptSignInFailedLayout());

        }
    }
    /**
     * Makes sure a Firebase user exists before Firestore is read, signing in anonymously if there
     * is none, and then runs performVerificationOfUser. The completion listener is bound to the
     * activity, so it is dropped if the activity stops first. A failed anonymous sign-in only
     * removes the current prompt.
     */
    private void AuthenticateAndVerifyUser(Activity activity, GoogleSignInAccount account) {
        //we will have to check if the user is signed in or not. if signed in, proceed to the verification
        //else, authenticate with firebase before proceeding to the verification step
        FirebaseUser currentUser=null;
        try{
            currentUser=FirebaseAuth.getInstance().getCurrentUser();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if(currentUser==null){
            FirebaseAuth.getInstance().signInAnonymously()
                    .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                performVerificationOfUser(account,activity);
                                Log.e(Lesson.TAG, "onComplete: authentication Successful");
                            } else {
                                // If sign in fails, dismiss the dialog

                                Log.e(Lesson.TAG, "onComplete: authentication failed");
                              dismissPaymentPromptDialog();
                            }
                        }
                    });
        }else {
            performVerificationOfUser(account,activity);
        }
    }

    /**
     * Reads the document with the Google account id in the UserAccounts collection. If it exists,
     * the view model flag is set to true and the observer in onViewCreated shows success. If it is
     * missing, verification falls back to the Play Billing purchases. A failed read changes
     * nothing here, so the verification prompt stays up.
     */
    private void performVerificationOfUser(GoogleSignInAccount account,Context context) {
        //the user is authenticated, let us now verify the user

        FirebaseFirestore db=FirebaseFirestore.getInstance();
        DocumentReference reference= db.collection("UserAccounts").document(account.getId());
        Log.e(Lesson.TAG, "onComplete: accountID =="+account.getId() );
        reference.get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()){
                            final DocumentSnapshot document = task.getResult();

                            //if our document exist then the user is verified
                            Log.e(Lesson.TAG, "onComplete: task is successful" );
                            Log.e(Lesson.TAG, "onComplete: document exists =="+document.exists() );
                            if(document.exists()) {

                                // The completion callback runs on the main thread, which setValue
                                // requires.
                                viewModel.getCurrAuthenticationState().setValue(true);
                            }else {

                                //we should query activity purchases
                                VerifyPurchase(LauncherActivity.billingClient,mActivity);
                            }
                        }

                    }
                });
    }

    /**
     * Verifies a purchase from Play Billing's list of in-app purchases. The first purchase whose
     * SKU matches PREMIUM_SKU decides the outcome: PURCHASED uploads the data, acknowledges the
     * purchase, grants access and shows the success prompt; PENDING and any other state show a
     * snackbar. A null or empty list, or no match up to the last item, leads to the retry prompt.
     * Example: with one purchase of a different SKU, i = 0 is also the last index, so the retry
     * prompt appears.
     */
    void VerifyPurchase(BillingClient billingClient,Context context){


        List<Purchase> purchaseList=billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();

        // The last signed-in Google account supplies the identity for the server uploads and the
        // email for the retry prompt.
        final GoogleSignInAccount account=GoogleSignIn.getLastSignedInAccount(context);
        Log.e(Lesson.TAG, "VerifyPurchase: purchaseList != null, "+(purchaseList!=null) );
        if(purchaseList!=null) {
            Log.e(Lesson.TAG, "VerifyPurchase: purchaseList size == "+purchaseList.size());
            if(purchaseList.size()!=0) {


                for (int i = 0; i < purchaseList.size(); i++) {

                    Purchase purchase = purchaseList.get(i);
                    // SKUs are compared case-insensitively against the premium SKU.
                    boolean isPackageRelevant = purchase.getSku().equalsIgnoreCase(LauncherActivity.PREMIUM_SKU);
                    if (isPackageRelevant) {

                        Log.e(Lesson.TAG, "VerifyPurchase: purchase SKU == " + purchase.getSku());
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            Log.e(Lesson.TAG, "VerifyPurchase: purchase state == PURCHASED");
                            //upload the purchase information, acknowledge the purchase and grant premium access
                            LauncherActivity.sendUserDataToServer(account);
                            LauncherActivity.uploadPurchaseTrackingData(account,mActivity);
                            LauncherActivity.acknowledgePurchase(billingClient, purchase);

                            LauncherActivity.GrantOutPremiumPrivileges(context);
                            // Every outcome removes the current prompt first and shows the next
                            // message 300 ms later, after the 250 ms exit animation.
                            dismissPaymentPromptDialog();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(Lesson.TAG, "onComplete: operation was a success");
                                    showUpPromptDialog(getPromptSuccessOperationLayout());

                                }
                            },300);


                            break;
                        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            Log.e(Lesson.TAG, "VerifyPurchase: purchase state == PENDING");
                            dismissPaymentPromptDialog();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LauncherActivity.showSnackBar(context,"Malipo uliyofanya kupitia google pay yanachakatwa. Utajulishwa ikiwa uhakiki umefanikisha muamala au la. " +
                                            "Uhakiki ukifanikisha muamala programu itakuongoza kufungua lesoni.");
                                }
                            },300);
                            break;
                        } else {
                            Log.e(Lesson.TAG, "VerifyPurchase: purchase state == UNSPECIFIED");
                            dismissPaymentPromptDialog();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LauncherActivity.showSnackBar(context,"Malipo uliyofanya kupitia google pay hayakufanikiwa. Yawezekana tarifa zako kwenye kadi ya benki ulizotumia kufanya malipo hazikuwa sahihi, hakiki taarifa za kadi wakati unalipia.");
                                }
                            },300);
                            break;
                        }

                    } else {
                        // A non-matching purchase only ends the search when it is the last in the
                        // list. Earlier non-matches let the loop go on to the next purchase.
                        if (i == purchaseList.size()-1) {
                            dismissPaymentPromptDialog();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(Lesson.TAG, "onComplete: operation failed. prompting retry ...");
                                    showUpPromptDialog(getPromptSignInRetryLayout(account.getEmail()));
                                }
                            },300);
                            break;
                        }
                    }
                }
            }else {
                dismissPaymentPromptDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(Lesson.TAG, "onComplete: operation failed. prompting retry ...");
                        showUpPromptDialog(getPromptSignInRetryLayout(account.getEmail()));
                    }
                },300);
            }
        }else {
            dismissPaymentPromptDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e(Lesson.TAG, "onComplete: operation failed. prompting retry ...");
                    showUpPromptDialog(getPromptSignInRetryLayout(account.getEmail()));
                }
            },300);
        }

    }

    /**
     * Builds the payment prompt. "Pay" opens the payment fragment. "Paid" checks for a network
     * connection and a Google sign-in before starting verification. Building the view sets
     * dialogTag to MAIN_DIALOG_CODE.
     */
    View getPaymentDialogLayout(){
        //the job of this method is to create the actual layout of our main prompt dialog
        View promptMaterialDialogView;
        promptMaterialDialogView=View.inflate(mActivity,R.layout.lesson_payment_prompt,null);

        MaterialButton paidButton=promptMaterialDialogView.findViewById(R.id.paidButton);
        MaterialButton payButton=promptMaterialDialogView.findViewById(R.id.payButton);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this prompt, then replaces the content with the payment fragment 300 ms
                // later and adds it to the back stack.
                dismissPaymentPromptDialog();
                dialogTag=0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTransaction ft= LauncherActivity.fm.beginTransaction();
                        ft.replace(R.id.contentFrame, new FragmentLessonPayment());
                        ft.addToBackStack("");
                        ft.commit();
                    }
                },300);
            }
        });



        paidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //the user says the payment has been made, so we verify it
                if(MethodUtils.isNetworkConnected(v.getContext()))
                {
                    final GoogleSignInAccount account=GoogleSignIn.getLastSignedInAccount(mActivity);
                    if(account!=null)
                    {


                        /*
                         * the device has been connected to the internet, and the user is already signed in,
                         * so, we should verify the user and the purchase
                         * */

                        dismissPaymentPromptDialog();


                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Kept in the field so a rebuild during verification can restore
                                // the spinner with the same email.
                                emailId=account.getEmail();

                                showUpPromptDialog(getPromptVerificationLayout(account.getEmail()));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthenticateAndVerifyUser(mActivity,account);
                                    }
                                },300);
                            }
                        },300);
                        //now proceed to verify user data and purchase
                    }else {

                        //they are not signed in,

                        /*
                         * here, we get the user to sign in, so we can check for authentication
                         * */

                        dismissPaymentPromptDialog();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showUpPromptDialog(getPromptSignInLayout());
                            }
                        },300);

                    }
                }else
                {
                    //the device is not connected to the internet


                    //this block of code runs a dismiss animation(modeled with opacity, and scaling) on the existing dialog
                    // as the new dialog is shown up to prompt message

                    dismissPaymentPromptDialog();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpPromptDialog(getPromptNoInternetLayout());

                        }
                    },300);
                }
            }
        });

        dialogTag=MAIN_DIALOG_CODE;
        // A clickable root view absorbs taps, so they do not reach the views behind the prompt.
        promptMaterialDialogView.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        return promptMaterialDialogView;
    }

    //Here, we show up the prompt dialog with a scale animation where its rate of change decreases with time
    void showUpPromptDialog(View launchPrompt){


        // Adds the prompt so it fills majorFrame (-1 is MATCH_PARENT). It fades in from alpha 0
        // while shrinking from scale 1.25 to 1 over 250 ms, so at fraction 0.5 the scale is 1.125
        // and the alpha is 0.5. The dismiss methods find prompts by the id launchPrompt, so each
        // prompt layout's root needs that id to be removed.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1,-1);
        majorFrame.addView(launchPrompt,params);
        launchPrompt.setAlpha(0);
        //scale to scale value,and set alpha to 1
        final ValueAnimator promptAnimator=ValueAnimator.ofFloat(0,1);

        promptAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction= (float) animation.getAnimatedValue();
                //the scale goes from 1.25f down to 1.0f
                launchPrompt.setScaleX(1.25f-0.25f*fraction);
                launchPrompt.setScaleY(1.25f-0.25f*fraction);

                launchPrompt.setAlpha(fraction);
            }
        });


        promptAnimator.setInterpolator(new DecelerateInterpolator());
        promptAnimator.setDuration(250);
        promptAnimator.start();
    }

    /**
     * The verification spinner prompt shows the account email as its heading and a status line.
     * Its code, VERIFICATION_DIALOG_CODE, is the one the view model observer waits for.
     */
    View getPromptVerificationLayout(String emailId){

        View promptTokenLoadingView=View.inflate(mActivity,R.layout.dialog_token_loading,null);
        LinearLayout headingLayout=promptTokenLoadingView.findViewById(R.id.headLayout);
        TextView headingText=promptTokenLoadingView.findViewById(R.id.headText);
        TextView internetText=promptTokenLoadingView.findViewById(R.id.internetText);
        headingLayout.setVisibility(View.VISIBLE);
        headingText.setText(emailId);
        promptTokenLoadingView.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        internetText.setText("Inahakiki taarifa ...");
        dialogTag=VERIFICATION_DIALOG_CODE;
        return promptTokenLoadingView;
    }
    /**
     * The success prompt has no buttons in the shown code. It only displays the confirmation text
     * and sets SUCCESSFUL_DIALOG_CODE.
     */
    View getPromptSuccessOperationLayout(){
        //now show payment successful
        View promptTokenLoadingView=View.inflate(mActivity,R.layout.dialog_token_verified_layout,null);
        TextView internetText=promptTokenLoadingView.findViewById(R.id.internetText);
        internetText.setText("Taarifa ya malipo imehakikiwa, sasa unaweza kutumia programu bila vizuizi");
        promptTokenLoadingView.setClickable(true);
        dialogTag=SUCCESSFUL_DIALOG_CODE;
        return promptTokenLoadingView;
    }

    /**
     * Shown when "Paid" is tapped without a network connection. It has no buttons and only
     * explains that a connection is needed.
     */
    View getPromptNoInternetLayout(){
        View promptNoButtonsView=View.inflate(mActivity,R.layout.prompt_no_buttons_dialog,null);
        TextView descriptionT=promptNoButtonsView.findViewById(R.id.dText);
        String description="Haujaunganishwa na mtandao wa intaneti. Unahitaji kuunganishwa na mtandao ili kuhakiki taarifa yako ya malipo";
        descriptionT.setText(description);
        dialogTag=NO_INTERNET_DIALOG_CODE;
        promptNoButtonsView.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        return promptNoButtonsView;
    }

    /**
     * Shown when Google sign-in returns an error. Its single button runs SignInRetry.
     */
    View getPromptSignInFailedLayout(){
        View promptMaterialDialogView0=View.inflate(mActivity,R.layout.prompt_sign_in_failed_retry,null);

        TextView dTextPV=promptMaterialDialogView0.findViewById(R.id.dText);
        MaterialButton buttonPV0=promptMaterialDialogView0.findViewById(R.id.button);
        buttonPV0.setOnClickListener(new SignInRetry());
        buttonPV0.setText("Jaribu Tena");

        String s0="Kuna hitilafu umetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena";
        dTextPV.setText(s0);
        dialogTag=FAILURE_DIALOG_CODE;
        promptMaterialDialogView0.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        return promptMaterialDialogView0;
    }
    /**
     * Removes the current prompt. After 300 ms it signs out of the Google client, so the account
     * chooser is offered again, and relaunches sign-in with request code 154. If sign-out fails,
     * it only shows a toast and logs the error.
     */
    class SignInRetry implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            //sign out, then sign in again
            dismissPaymentPromptDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGoogleSignInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if(task.isSuccessful()){
                                Toast.makeText(mActivity,"Umetoka kwenye akaunti",Toast.LENGTH_SHORT).show();
                                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                                startActivityForResult(signInIntent,154);
                            }else {
                                Toast.makeText(mActivity,"Haukufanikiwa kutoka kwenye akaunti",Toast.LENGTH_SHORT).show();
                                if(task.getException()!=null)
                                {
                                    Log.e(Lesson.TAG, "onComplete: sign out failed, "+task.getException().getMessage());
                                }
                            }

                        }
                    });
                }
            },300);
        }
    }
    /**
     * The retry prompt shows the email being checked. The positive button signs out and in again,
     * the negative button returns to the payment fragment, and the neutral button opens another
     * fragment with the signed-in account's id. The email is also stored in the field so it is
     * saved with the instance state.
     */
    View getPromptSignInRetryLayout(final String emailId){
        View promptMaterialDialogView0=View.inflate(mActivity,R.layout.prompt_sign_in_retry,null);

        MaterialButton positiveButtonPV0=promptMaterialDialogView0.findViewById(R.id.positiveButton);
        MaterialButton negativeButtonPV0=promptMaterialDialogView0.findViewById(R.id.negativeButton);
        MaterialButton neutralButton=promptMaterialDialogView0.findViewById(R.id.neutralButton);

        MaterialTextView emailText=promptMaterialDialogView0.findViewById(R.id.emailText);

        emailText.setText(emailId);

        // A new SignInRetry listener is created for each button, but none of them holds state, so
        // they all behave the same.
        positiveButtonPV0.setOnClickListener(new SignInRetry());
        negativeButtonPV0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //here, we dismiss the current prompt dialog
                dismissPaymentPromptDialog();

                //we go back to the payment layout
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTransaction ft= LauncherActivity.fm.beginTransaction();
                        ft.replace(R.id.contentFrame, new FragmentLessonPayment());
                        ft.addToBackStack("");
                        ft.commit();
                    }
                },300);
            }
        });
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //here, we dismiss the current prompt dialog
                dismissPaymentPromptDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the id of the last signed-in Google account to the next fragment,
                        // read at the moment the delayed transaction runs.
                        FragmentTransaction ft= LauncherActivity.fm.beginTransaction();
                        ft.replace(R.id.contentFrame, VodacomFragment.newInstance(GoogleSignIn.getLastSignedInAccount(mActivity).getId()));
                        ft.addToBackStack("");
                        ft.commit();
                    }
                },300);
            }
        });
        dialogTag=RETRY_DIALOG_CODE;
        this.emailId=emailId;
        promptMaterialDialogView0.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        return promptMaterialDialogView0;
    }
    /**
     * The sign-in prompt explains which account to pick. Its positive button removes the prompt
     * and launches Google sign-in 250 ms later; the result comes back through onActivityResult.
     * Its negative button only removes the prompt.
     */
    View getPromptSignInLayout(){
        //now, run an intent to the google sign in service
        View promptMaterialDialogView=View.inflate(mActivity,R.layout.prompt_sign_in_dialog,null);
        MaterialButton positiveButtonPV=promptMaterialDialogView.findViewById(R.id.positiveButton);
        MaterialButton negativeButtonPV=promptMaterialDialogView.findViewById(R.id.negativeButton);
        TextView dTextPV=promptMaterialDialogView.findViewById(R.id.dText);
        String s0="Ingia kwenye akaunti yako ili programu iweze kukutambua na kukuhakiki. Hakikisha unachagua akaunti uliyoisajili na programu kutunza taarifa yako ya malipo, " +
                "ikiwa una akaunti zaidi ya moja.";
        s0=s0.concat("\n\n\n")
                .concat(" Ukichagua akaunti ambayo hukuisajili na programu ili kutunza taarifa yako ya malipo, programu haitaweza kukutambua. Hivyo chagua akaunti  sahihi.");
        dTextPV.setText(s0);
        positiveButtonPV.setText("Ingia");

        //launch an intent to the google-sign in service
        positiveButtonPV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPaymentPromptDialog();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent,154);
                    }
                },250);
            }
        });

        negativeButtonPV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPaymentPromptDialog();
            }
        });
        dialogTag=SIGN_IN_DIALOG_CODE;
        promptMaterialDialogView.setClickable(true); //by doing this, it would not be possible to touch the background layout while the dialog is up
        return  promptMaterialDialogView;
    }

    /**
     * Adds the prompt so it fills majorFrame, then slides it down from distance pixels above its
     * place while it fades in over 250 ms. At fraction 0.5 the view sits at half the distance
     * above its place, at alpha 0.5.
     */
    void showUpPromptDialogWithSlide(View launchPrompt){
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1,-1);
        majorFrame.addView(launchPrompt,params);
        launchPrompt.setAlpha(0);

        //slide down into place,and set alpha to 1
        final ValueAnimator promptAnimator=ValueAnimator.ofFloat(0,1);
        promptAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction= (float) animation.getAnimatedValue();
                launchPrompt.setTranslationY(-distance*(1-fraction));
                launchPrompt.setAlpha(fraction);
            }
        });
        promptAnimator.setInterpolator(new DecelerateInterpolator());
        promptAnimator.setDuration(250);
        promptAnimator.start();
    }

    /**
     * The reverse of the slide-in: the prompt rises by distance while fading out, and it is
     * removed from majorFrame when the animation ends. Unlike dismissPaymentPromptDialog, it
     * expects a launchPrompt view to be present and leaves dialogTag unchanged.
     */
    void dismissPromptDialogWithSlide(){
        final View launchPrompt=majorFrame.findViewById(R.id.launchPrompt);
        //now, we dismiss the existing dialog
        final ValueAnimator animator=ValueAnimator.ofFloat(1,0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction=(float)animation.getAnimatedValue();
                launchPrompt.setTranslationY(-distance*(1-fraction));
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
        animator.setDuration(250);
        animator.start();
    }

    /**
     * Removes whichever prompt is showing, not only the payment one, by finding the view with the
     * launchPrompt id. Over 250 ms the prompt grows from scale 1 to 1.25 while its alpha falls to
     * 0, and it is removed when the animation ends.
     */
    void dismissPaymentPromptDialog(){

        View launchPrompt=majorFrame.findViewById(R.id.launchPrompt);
        if(launchPrompt!=null)
        {
            //now, we dismiss the existing dialog
            final ValueAnimator animator=ValueAnimator.ofFloat(1,0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction=(float)animation.getAnimatedValue();
                    launchPrompt.setScaleX(1.25f-0.25f*fraction);
                    launchPrompt.setScaleY(1.25f-0.25f*fraction);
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
            animator.setDuration(250);
            // The animation only starts while dialogTag is non-zero, and dialogTag is cleared at
            // the same time. A second call during the fade therefore starts no second animation.
            // When dialogTag is already 0, the view is found but left in place.
            if(dialogTag!=0){
                dialogTag=0;
                animator.start();
            }

        }
    }

    /**
     * Reads the group's current selection rather than checkedId. item0 stores false for the normal
     * edition; any other selection stores true. commit writes synchronously, so the flag is on
     * disk before the next read.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if(group.getCheckedRadioButtonId()==R.id.item0)
        {
            //normal lesson
            prefsEditor.putBoolean("teachersEdition",false);
            prefsEditor.commit();
            Log.e(Lesson.TAG, "onCheckedChanged: normal lesson checked");
        }else
        {
            //teachers lesson

            prefsEditor.putBoolean("teachersEdition",true);
            prefsEditor.commit();
            Log.e(Lesson.TAG, "onCheckedChanged: teachers lesson checked");
        }
    }
}
