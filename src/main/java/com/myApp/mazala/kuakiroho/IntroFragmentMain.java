/*
 * Builds the app's main screen: a toolbar with a navigation drawer, an account header, five
 * shortcut buttons, today's date and a two-page view pager. Google sign-in started from the drawer
 * comes back through onActivityResult with request code 154. A successful result refreshes the
 * header, signs in to Firebase anonymously if there is no Firebase user, then grants premium
 * privileges if a Firestore document exists for the Google account id. Signing out refreshes the
 * header and revokes premium only on success. Several drawer actions close the drawer and post
 * their work 300 ms later on the shared handler, which onDestroyView clears.
 */
package com.myApp.mazala.kuakiroho;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the five shortcut buttons, which onClick routes by the numeric
 * tag on each view.
 */
public class IntroFragmentMain extends Fragment implements View.OnClickListener{
    private FrameLayout mainFrame;
    /**
     * Root of the inflated layout, kept so later callbacks (sign-out completion, sign-in result)
     * can refresh the account header through updateUserAccountInfo.
     */
    private View layout;
    private DrawerLayout drawerLayout;
    /**
     * Host activity captured in onCreate. It serves as the Context for Google, Firebase and
     * Snackbar calls, and for looking up views that belong to the host rather than to this layout.
     */
    private Activity mActivity;
    /**
     * Runs the delayed drawer actions. Pending runnables are removed when the view is destroyed.
     */
    private final Handler handler =new Handler();
    /**
     * Built in onCreate. It supplies the sign-in intents and performs sign-out, so onCreate must
     * run before any drawer click.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process death.
     */
    public IntroFragmentMain(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The exit transition moves forward along the Y axis. The reenter transition uses
        // forward=false, so returning to this fragment plays the motion in reverse.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Y,true));
        setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y,false));
        if(getActivity()!=null){
            mActivity = getActivity();
        }
        // Asking for the email makes account.getEmail() available for the header and the sign-in
        // Snackbar.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Depends on mActivity having been set just above from getActivity().
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso);

    }

    //define what happens to fragment on the revelation of view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        layout   = inflater.inflate(R.layout.main_fragment_layout,container,false);
        // Looked up on the host activity, not in this fragment's layout, so the host's layout must
        // contain this id.
        mainFrame = mActivity.findViewById(R.id.mainFrame);

        //set tool bar for support activity
        Toolbar toolbar=  layout.findViewById(R.id.toolbar);
        ((AppCompatActivity) mActivity).setSupportActionBar(toolbar);

        //get views from the host activity
        CoordinatorLayout coordinatorLayout = mActivity.findViewById(R.id.coordinatorLayout);
        // Final because the drawer listener below captures it. The bottom sheet lives in the host
        // activity, outside this fragment's layout.
        final LinearLayout mainBottomSheet = mActivity.findViewById(R.id.main_bottom_sheet);
        FrameLayout contentFrame  = mActivity.findViewById(R.id.contentFrame);

        //initialise layout view
        drawerLayout = layout.findViewById(R.id.drawer);
        NavigationView navigationView = layout.findViewById(R.id.nav_view);



        //get properties for animation
        int dpValue = (int) (20 * MethodUtils.screenDensityScale(mActivity)); // 20dp in pixels
        // Read from a static behaviour on LauncherActivity, which must already be set up before
        // this view is created.
        final int peekHeight = LauncherActivity.mainSheetBehavior.getPeekHeight() + dpValue; // peek height plus margin, in pixels

        //move the bottom sheet out of the way while the drawer slides
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (fully open), so the sheet slides down in
                // step with the drawer. With peekHeight 240, a half-open drawer moves the sheet
                // down 120 px.
                mainBottomSheet.setTranslationY((peekHeight)*slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // While the drawer is fully open, the bottom sheet ignores touches. onDrawerClosed
                // turns them back on, so the two callbacks must stay paired.
                LauncherActivity.mainSheetBehavior.setTouchDisabled(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                LauncherActivity.mainSheetBehavior.setTouchDisabled(false);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });



        // These five views send their clicks to this fragment's onClick, which reads each one's
        // tag as an integer.
        TextView user1 = layout.findViewById(R.id.button1);
        TextView user2 = layout.findViewById(R.id.button2);
        TextView user3 = layout.findViewById(R.id.button3);
        TextView user4 = layout.findViewById(R.id.button4);
        TextView user5 = layout.findViewById(R.id.button5);
        TextView  signIn = layout.findViewById(R.id.signIn);
        TextView   signOut = layout.findViewById(R.id.signOut);
        TextView   accSum = layout.findViewById(R.id.accNumber);
        //show the signed-in account in the drawer header
        updateUserAccountInfo(layout);

        //open a dialog to copy the account id
        accSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no network shows a message, then a missing Google sign-in
                // shows another, and only a signed-in, connected user gets the dialog.
                if(!MethodUtils.isNetworkConnected(mActivity)){
                    Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                            "Haunjaunganishwa na mtandao wa intaneti",Snackbar.LENGTH_SHORT).show();
                }else if(!GoogleSignInFragment.UserIsSignedInWithGoogle(mActivity)){
                    Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                            "Ingia kwenye akaunti ili kupata akaunti namba",Snackbar.LENGTH_SHORT).show();
                } else{
                    //open copyAccountIdDialog
                    copyAccountIdDialog copyDialog = new copyAccountIdDialog();
                    // STYLE_NO_FRAME with an AppCompat dialog theme. The dialog is shown through
                    // the static fragment manager LauncherActivity.fm under the tag
                    // "uploadYearDialog".
                    copyDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);
                    copyDialog.show(LauncherActivity.fm,"uploadYearDialog");

                }
            }
        });


        //connect account
        signIn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                if(!MethodUtils.isNetworkConnected(mActivity)){
                    Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                            "Haunjaunganishwa na mtandao wa intaneti",Snackbar.LENGTH_SHORT).show();
                }else if(!GoogleSignInFragment.UserIsSignedInWithGoogle(mActivity)){
                    // The drawer closes first, and the sign-in screen starts 300 ms later so the
                    // close animation can finish. Because startActivityForResult is called on the
                    // fragment, the result comes back to this fragment's onActivityResult with
                    // code 154.
                    drawerLayout.close();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                            startActivityForResult(signInIntent, 154);
                        }
                    }, 300);
                }else{
                    // Reached when the user is online and already signed in, so no sign-in intent
                    // is launched.
                    Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                            "Upo ndani ya akaunti tayari",Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        //disconnect account
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The sign-in check runs before any network check, so sign-out is tried even when
                // offline.
                if(GoogleSignInFragment.UserIsSignedInWithGoogle(mActivity)){
                    // Sign-out is asynchronous. Registering the listener with the activity ties it
                    // to that activity's lifecycle, and the callback runs on the main thread.
                    mGoogleSignInClient.signOut()
                            .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull final Task<Void> task) {
                                    // The drawer closes and the header refresh and message follow
                                    // 300 ms later, whether or not the sign-out task succeeded.
                                    // Only premium revocation depends on success.
                                    drawerLayout.close();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            updateUserAccountInfo(layout);
                                            Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                                                    "Umetoka kwenye akaunti",Snackbar.LENGTH_SHORT).show();
                                               //revoke premium mode only after a successful sign out
                                                if(task.isSuccessful() &&
                                                    LauncherActivity.isAppPremiumUnlocked(mActivity)){
                                                LauncherActivity.RevokePremiumPrivileges(mActivity);
                                            }
                                        }
                                    }, 300);

                                }
                            });
                }else{
                    Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                            "haupo ndani ya akaunti",Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        // All five share one listener. Each needs a tag that parses as an integer, or onClick
        // throws.
        user1.setOnClickListener(this);
        user2.setOnClickListener(this);
        user3.setOnClickListener(this);
        user4.setOnClickListener(this);
        user5.setOnClickListener(this);
        //navigation drawer view items here
        TextView share =  navigationView.findViewById(R.id.button1);
        TextView invite=  navigationView.findViewById(R.id.button2);
        TextView theme=  navigationView.findViewById(R.id.button3);
        TextView about=  navigationView.findViewById(R.id.button4);
        TextView donate= navigationView.findViewById(R.id.button5);
        TextView facebook= navigationView.findViewById(R.id.button6);
        share.setOnClickListener(new openPlayStore());
        invite.setOnClickListener(new openShare());
        theme.setOnClickListener(new openUIMode());
        about.setOnClickListener(new openSettings());
        donate.setOnClickListener(new openAbout());
        facebook.setOnClickListener(new openFacebook());
        // Each drawer item gets a left-side icon, loaded through setVectorForPreLollipop so vector
        // drawables also work below API 21.
        share.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_rate_star,mActivity),null,null,null);
        invite.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_share_svgrepo_com,mActivity),null,null,null);
        theme.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_night_svgrepo,mActivity),null,null,null);
        about.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_settings,mActivity),null,null,null);
        donate.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_info_svgrepo,mActivity),null,null,null);
        facebook.setCompoundDrawablesWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_facebook,mActivity),null,null,null);

        // The toggle is added as a second drawer listener next to the bottom-sheet one. syncState
        // makes the toolbar icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        TextView version_text = layout.findViewById(R.id.versionText);
        PackageManager packageManager  = mActivity.getPackageManager();
        try {
            // If the package lookup throws NameNotFoundException, the text keeps whatever the
            // layout gave it and only a stack trace is printed.
            version_text.setText("Toleo namba: " +
                    packageManager.getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //display dates
        int currDay = MethodUtils.getCurrDate();
        // Stays empty if no month index matches, which would give text such as ", 14".
        String month ="";
        int currMoth = MethodUtils.getCurrMonth();
        TextView textIntro = layout.findViewById(R.id.textIntro);
        List<String> mounts = MethodUtils.getMonths();
        // getCurrMonth is treated as 1-based while the list is 0-based. For example, month 3
        // matches j=2 and takes the third name in the list.
        for(int j=0;j<mounts.size();j++){
            if(currMoth ==(j+1)){
                month=mounts.get(j);
            }
        }
        textIntro.setText(month + ", "+ currDay);
        // Passes the pager found in this fragment's layout to setUpViewPager.
        setUpViewPager(layout.findViewById(R.id.viewPager));
      return layout;
    }




    @Override
    public void onClick(View v) {
            // The tag must be non-null and a decimal integer string, or this throws
            // NullPointerException or NumberFormatException. A tag of "3" sends 3 to
            // LauncherActivity.performFragmentTransaction along with the host's contentFrame.
            String tag = v.getTag().toString();
            int tagValue = Integer.parseInt(tag);
            FrameLayout contentFrame = mActivity.findViewById(R.id.contentFrame);
            LauncherActivity.performFragmentTransaction(contentFrame,tagValue);
    }



    //initialise the view pager adapter
    private void setUpViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's. Pages are added in order: FragmentMainOne at position 0, FragmentLessonTwo
        // at position 1.
        OurPagerAdapter adapter = new OurPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new FragmentMainOne());
        adapter.addFrag(new FragmentLessonTwo());
        viewPager.setAdapter(adapter);
    }

    /**
     * Public and static, so other screens can call it with any Context that has a theme.
     */
    @SuppressLint("ResourceType")
    public  static Drawable setVectorForPreLollipop(int id , Context context)
    {
        // Below API 21 (Lollipop), VectorDrawableCompat inflates vector resources. From API 21 on,
        // ResourcesCompat loads them as ordinary drawables. Either path uses the context theme to
        // resolve attributes.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
        {
            return VectorDrawableCompat.create(context.getResources(),id , context.getTheme());
        }
        else
        {
            return ResourcesCompat.getDrawable(context.getResources(),id,context.getTheme());
        }

    }

    //new page adapter to control pages in the view pager
    class OurPagerAdapter extends FragmentPagerAdapter {
        /**
         * Insertion order defines page positions, and getCount is the list size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        OurPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED; off-screen pages stop at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {

            // Position 0 gets the first title and every other position gets the second, which
            // matches the two pages added in setUpViewPager.
            if(position ==0){
                return mActivity.getString(R.string.yaliyomo);
            }else {
                return mActivity.getString(R.string.mengineyo);
            }
        }
    }


    //create onclick listeners for every drawer activity
    class openShare implements View.OnClickListener {

        @Override
        public void onClick( final View v) {
            // Closes the drawer, then opens the share chooser 300 ms later on the shared handler.
            // A pending share is dropped if the view is destroyed first.
            drawerLayout.close();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // A plain-text ACTION_SEND whose text is a sentence followed by the app's Play
                    // Store link. The chooser has no title.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    StringBuilder urlString=new StringBuilder();
                    urlString.append("Bofya linki ifuatayo kuweza kupakua programu tumishi ya Kua Kiroho: ");
                    urlString.append("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, urlString.toString());
                    shareIntent.setType("text/plain");
                    Intent shareIntent2 = Intent.createChooser(shareIntent, null);
                    startActivity(shareIntent2);
                }
            }, 300);

        }
    }
    class openPlayStore implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            drawerLayout.close();
            // This uses the fragment's handler, with the same 300 ms wait for the drawer to close.
            handler.postDelayed(
                    new Runnable() {
                        public void run() {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho")));
                        }
                    }, 300);

        }
    }
    /**
     * Like openPlayStore, it closes the drawer and fires a VIEW intent for a web URL after 300 ms.
     */
    class openFacebook implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            drawerLayout.close();
            handler.postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example.page/")));
                }
            }, 300);


        }
    }
    class openUIMode implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // These three launchers start their activities right away and do not close the drawer
            // first.
            startActivity(new Intent(v.getContext(), UserInterfaceMode.class));
        }
    }
    class openSettings implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(v.getContext(), Settings.class));
        }
    }
    class openAbout implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(v.getContext(), AboutActivity.class));
        }
    }


    //change text on the account manager view on sign in
    void updateUserAccountInfo(View view) {
        // Returns null when no Google account is signed in. In that case the header shows the app
        // name and clears the email line.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
        TextView userEmail = view.findViewById(R.id.accEmail);
        TextView userName  = view.findViewById(R.id.accName);

        if (account != null) {
            userName.setText(account.getDisplayName());
            userEmail.setText(account.getEmail());
        } else {
            userName.setText(getString(R.string.app_name));
            userEmail.setText(null);
        }
    }

    //google sign in function complete handler method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 154, the Google sign-in request, is handled. Other codes just go to
        // the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        //result of the Google sign-in intent
        if (requestCode == 154) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which sends
            // control to the catch block below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Successfully signed in

            Log.e("TAG", "signInResult: signed in successfully");
            Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                    account.getEmail(),Snackbar.LENGTH_SHORT).show();
            // The header is refreshed before Firebase verification, so the account shows even if
            // premium is never granted.
            updateUserAccountInfo(layout);
            AuthenticateAndVerifyUser(mActivity, account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e("TAG", "signInResult:failed code=" + e.getStatusCode());
            // The failure Snackbar stays up until dismissed. Its retry action relaunches the
            // sign-in intent with the same code, so the result comes back here again.
            Snackbar.make(mActivity.findViewById(R.id.coordinatorLayout),
                    "Haukufanikiwa kuunganishwa na akaunti, unaweza kujaribu tena",
                    Snackbar.LENGTH_INDEFINITE).setAction("Jaribu Tena", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, 154);

                }
            }).show();

        }
    }

    //try and sign the user to the firebase in order to access the cloud storage
    private void AuthenticateAndVerifyUser(final Activity mActivity, final GoogleSignInAccount mAccount) {
        FirebaseUser currentUser;
        try {
            // Any exception from reading the current user is treated as having no user, which
            // leads to anonymous sign-in.
            currentUser = FirebaseAuth.getInstance().getCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
            currentUser = null;
        }
        if (currentUser == null) {
            // If anonymous sign-in fails, verification never runs and premium is not granted.
            // Nothing is shown to the user.
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        performVerificationOfUser(mAccount, mActivity);
                    }
                }
            });
        } else {
            performVerificationOfUser(mAccount, mActivity);
        }
    }
    private void performVerificationOfUser(GoogleSignInAccount mAccount, Context mActivity) {
        // Reads UserAccounts/<Google account id>. Whether that document exists decides premium;
        // none of its fields are read.
        FirebaseFirestore.getInstance().collection("UserAccounts").document(mAccount.getId()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed read or a missing document changes nothing and does not revoke
                        // existing premium. Revocation only happens on sign-out.
                        if (task.isSuccessful() && task.getResult().exists()) {
                            // Uses the fragment's mActivity field rather than the method's Context
                            // parameter of the same name.
                            LauncherActivity.GrantOutPremiumPrivileges(IntroFragmentMain.this.mActivity);
                        }
                    }
                });
    }


    //What happens when the fragment has already been created
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the system to send window insets to the new view hierarchy again, so inset-aware
        // children can lay out correctly.
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every callback and message on this handler, including delayed
        // sign-in, share and sign-out runnables that would otherwise touch the destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
