/*
 * Robolectric tests of account sign-in and of the ways premium gets unlocked: signing in and out,
 * a Google Play billing flow, a typed purchase token, and an earlier Play purchase. Each test
 * begins signed out with an empty document store and seeds the cloud documents it needs through
 * CloudDocuments. It then drives LauncherActivity and checks LauncherActivity.isAppPremiumUnlocked
 * along with the stored documents. LauncherActivity.billingClient is a static field that two tests
 * replace with a subclass, so the Play paths can be observed without a real store. Several tests
 * return early while LauncherActivity.itIsSabbathHours() is true; one of them first checks the
 * message shown in place of the payment prompt.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Runs before each test so no account or document carries over from an earlier test.
     */
    @Before
    public void signedOutWithAnEmptyStore() throws Exception {
        AppHost.signedOut();
        CloudDocuments.useEmptyStore();
    }

    private static View mainPage(LauncherActivity launcher) {
        return launcher.getSupportFragmentManager().findFragmentByTag("main").getView();
    }

    /**
     * Prompts appear inside majorFrame, over the content, in the launchPrompt layout; the tests
     * read its dText, positiveButton and negativeButton through this helper.
     */
    private static View prompt(LauncherActivity launcher) {
        return launcher.findViewById(R.id.majorFrame).findViewById(R.id.launchPrompt);
    }

    /**
     * Opens the launcher and passes 66 to performFragmentTransaction on the content frame. The
     * payment controls gPayText and vodacomText are looked up right after this call.
     */
    private static LauncherActivity payments() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 66);
        AppHost.settle();
        return launcher;
    }

    @Test
    public void signingInShowsTheAccountRestoresPremiumAndSigningOutRevokesIt() throws Exception {
        // The account document is written before sign-in so the main page can show its name and
        // email.
        CloudDocuments.put(FirebaseFirestore.getInstance().collection("UserAccounts").document("acc-1"), "UserName", "Amani", "UserEmail", "amani@example.com");
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        AppHost.signIn(launcher, "acc-1", "amani@example.com", "Amani");
        assertEquals("Amani", ((TextView) mainPage(launcher).findViewById(R.id.accName)).getText().toString());
        assertEquals("amani@example.com", ((TextView) mainPage(launcher).findViewById(R.id.accEmail)).getText().toString());
        // Signing in alone is expected to unlock premium here.
        assertTrue(LauncherActivity.isAppPremiumUnlocked(launcher));

        // Tapping the account number opens the dialog tagged "uploadYearDialog". Its positive
        // button copies the account id, acc-1, to the clipboard.
        mainPage(launcher).findViewById(R.id.accNumber).performClick();
        AppHost.settle();
        DialogFragment copy = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("uploadYearDialog");
        ((AlertDialog) copy.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("acc-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Signing out must lock premium again and replace the user's name with the default title.
        mainPage(launcher).findViewById(R.id.signOut).performClick();
        AppHost.settle();
        assertFalse(LauncherActivity.isAppPremiumUnlocked(launcher));
        assertEquals("Kua Kiroho", ((TextView) mainPage(launcher).findViewById(R.id.accName)).getText().toString());
    }

    @Test
    public void googlePlayAsksForSabbathRestOrSignInThenRunsABillingFlowThatUnlocksNothing() throws Exception {
        LauncherActivity launcher = payments();
        launcher.findViewById(R.id.gPayText).performClick();
        AppHost.settle();
        // During Sabbath hours the prompt shows only a message beside a single button. The message
        // is read as the first child of the button's parent, and the test ends there.
        if (LauncherActivity.itIsSabbathHours()) {
            assertEquals("Huduma ya malipo haipatikani wakati wa saa za Sabato.",
                    ((TextView) ((android.view.ViewGroup) prompt(launcher).findViewById(R.id.button).getParent()).getChildAt(0)).getText().toString());
            return;
        }
        // While signed out, tapping Google Play asks the user to sign in. Choosing No and then
        // Back closes the prompt without starting a purchase.
        assertEquals("Ingia", ((TextView) prompt(launcher).findViewById(R.id.positiveButton)).getText().toString());
        assertTrue(((TextView) prompt(launcher).findViewById(R.id.dText)).getText().toString().contains("Google"));
        prompt(launcher).findViewById(R.id.negativeButton).performClick();
        AppHost.settle();
        launcher.onBackPressed();
        AppHost.settle();

        AppHost.signIn(launcher, "acc-2", "imani@example.com", "Imani");
        List<String> flows = new ArrayList<>();
        // The original client is kept so the subclass can forward each call to it; the subclass
        // only records one entry each time launchBillingFlow is reached.
        BillingClient store = LauncherActivity.billingClient;
        LauncherActivity.billingClient = new BillingClient(null) {
            @Override
            public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
                flows.add("premium_features");
                return store.launchBillingFlow(activity, params);
            }
        };
        // The payment page is opened again after sign-in so the click below takes the signed-in
        // path.
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 66);
        AppHost.settle();
        launcher.findViewById(R.id.gPayText).performClick();
        AppHost.settle();
        // Exactly one flow is launched. No purchase result arrives, so premium stays locked.
        assertEquals(List.of("premium_features"), flows);
        assertFalse(LauncherActivity.isAppPremiumUnlocked(launcher));
    }

    @Test
    public void anMPesaTokenIsVerifiedOnceAndItsAccountKept() throws Exception {
        // A token document in state Pending is all the verification path needs.
        CloudDocuments.put(FirebaseFirestore.getInstance().collection("PurchaseTokens").document("TK-NEW"), "TokenState", "Pending");
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        AppHost.signIn(launcher, "acc-3", "upendo@example.com", "Upendo");
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 66);
        AppHost.settle();
        if (LauncherActivity.itIsSabbathHours()) {
            return;
        }
        // The token page opens as two tabs: the token check first, the payment instructions
        // second.
        launcher.findViewById(R.id.vodacomText).performClick();
        AppHost.settle();
        ViewPager tabs = launcher.findViewById(R.id.viewPager);
        assertEquals("HAKIKI TOKENI", tabs.getAdapter().getPageTitle(0));
        assertEquals("MALIPO", tabs.getAdapter().getPageTitle(1));

        ((EditText) launcher.findViewById(R.id.tokenText)).setText("TK-NEW");
        // The fab submits the token; settle is called twice before the results are read.
        launcher.findViewById(R.id.fab).performClick();
        AppHost.settle();
        AppHost.settle();
        // A valid token unlocks premium and shows the prompt containing internetText. It also
        // rewrites the token's state to VERIFIED and writes the signed-in account's document with
        // its email.
        assertTrue(LauncherActivity.isAppPremiumUnlocked(launcher));
        assertNotNull(prompt(launcher).findViewById(R.id.internetText));
        assertEquals("VERIFIED", CloudDocuments.read("PurchaseTokens", "TK-NEW").getString("TokenState"));
        assertEquals("upendo@example.com", CloudDocuments.read("UserAccounts", "acc-3").getString("UserEmail"));
    }

    @Test
    public void tokenStatesGiveTheirMessages() throws Exception {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        CloudDocuments.put(store.collection("PurchaseTokens").document("TK-USED"), "TokenState", "verified");
        // The broken token is written as raw text straight into the directory named by the
        // firestore.dir system property, so reading it cannot yield a document.
        File broken = new File(System.getProperty("firestore.dir"), "PurchaseTokens/TK-BROKEN.json");
        Files.write(broken.toPath(), "{not json".getBytes());
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        AppHost.signIn(launcher, "acc-4", "tumaini@example.com", "Tumaini");
        if (LauncherActivity.itIsSabbathHours()) {
            return;
        }
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 66);
        AppHost.settle();
        launcher.findViewById(R.id.vodacomText).performClick();
        AppHost.settle();
        // Parallel arrays: each token in turn must give a message containing the matching text. An
        // empty entry, an unknown id, a token already in state verified and an unreadable document
        // each take a different branch.
        String[] tokens = {"", "TK-NONE", "TK-USED", "TK-BROKEN"};
        String[] messages = {"Unatakiwa kuingiza tarakimu", "haikutambulika", "ilishatumika", "Kuna shida kwenye mtandao"};
        for (int i = 0; i < tokens.length; i++) {
            ((EditText) launcher.findViewById(R.id.tokenText)).setText(tokens[i]);
            launcher.findViewById(R.id.fab).performClick();
            AppHost.settle();
            AppHost.settle();
            assertTrue(messages[i], ((TextView) prompt(launcher).findViewById(R.id.dText)).getText().toString().contains(messages[i]));
            // Back closes the prompt so the next token is typed into the same page.
            launcher.onBackPressed();
            AppHost.settle();
        }
        // None of the failures unlocks premium, and the used token keeps its lowercase state
        // verified.
        assertFalse(LauncherActivity.isAppPremiumUnlocked(launcher));
        assertEquals("verified", CloudDocuments.read("PurchaseTokens", "TK-USED").getString("TokenState"));
    }

    @Test
    public void aPlayPurchaseFoundOnAlreadyPaidGrantsPremium() throws Exception {
        CloudDocuments.lessonYear();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        AppHost.signIn(launcher, "acc-5", "furaha@example.com", "Furaha");
        // The stub reports one purchased premium_features item with a token, so the already-paid
        // check finds a purchase without contacting a store.
        LauncherActivity.billingClient = new BillingClient(null) {
            @Override
            public Purchase.PurchasesResult queryPurchases(String skuType) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(new Purchase("premium_features", Purchase.PurchaseState.PURCHASED, "play-token"));
                return new Purchase.PurchasesResult(purchases);
            }
        };
        // Page 22 is opened and its content downloaded before Back. lessonFab and then paidButton
        // start the already-paid check.
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 22);
        AppHost.settle();
        AppHost.download(launcher);
        launcher.onBackPressed();
        AppHost.settle();
        launcher.findViewById(R.id.lessonFab).performClick();
        AppHost.settle();
        launcher.findViewById(R.id.paidButton).performClick();
        AppHost.settle();
        AppHost.settle();
        // The purchase returned by queryPurchases unlocks premium, and the account document
        // records the user's email.
        assertTrue(LauncherActivity.isAppPremiumUnlocked(launcher));
        assertEquals("furaha@example.com", CloudDocuments.read("UserAccounts", "acc-5").getString("UserEmail"));
    }

    @Test
    public void sabbathHoursRunFromFridayEveningToSaturdayEvening() {
        // The expected window is computed from the same clock. Friday from 18:00 and Saturday up
        // to 17:59 are Sabbath hours; every other hour is not. For example, Saturday at 17:00 is
        // inside and Saturday at 18:00 is outside.
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        assertEquals((day == Calendar.FRIDAY && hour >= 18) || (day == Calendar.SATURDAY && hour < 18), LauncherActivity.itIsSabbathHours());
    }
}
