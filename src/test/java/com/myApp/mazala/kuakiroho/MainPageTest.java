/*
 * Robolectric tests of the launcher's main page. Each test starts LauncherActivity, drives the
 * main fragment (found by the tag "main") or its drawer, and then checks which fragment fills
 * R.id.contentFrame or which intent the activity started next. AppHost.settle() is called after
 * each click, Back or rebuild, before any assertion. The two rating tests share the "appRater"
 * preferences with AppRater: they write launchCount and dateFirstLaunch before a launch, and read
 * them back after the dialog tagged "DialogRate" is answered.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * The view is read afresh on each call, so a test that navigates away and back gets the main
     * page now on screen. The fragment tagged "main" must exist and have a view, or getView() is
     * called on null.
     */
    private static View mainPage(LauncherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("main").getView();
    }

    @Test
    public void eachMenuButtonOpensItsSectionAndBackReturnsToTheMainPage() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        // The two arrays are parallel: button i of the main page must open the fragment class at
        // sections[i], so their order must match; for example button3 is expected to show
        // IntroFragmentSongs.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        Class<?>[] sections = {IntroFragmentKesha.class, FragmentLessonOne.class, IntroFragmentSongs.class,
                IntroFragmentBible.class, FragmentLessonTwo.class};
        for (int i = 0; i < buttons.length; i++) {
            mainPage(activity).findViewById(buttons[i]).performClick();
            AppHost.settle();
            assertEquals(sections[i], activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getClass());
            // Back must restore IntroFragmentMain after each section, so the next pass of the loop
            // can find its button on the main page again.
            activity.onBackPressed();
            AppHost.settle();
            assertEquals(IntroFragmentMain.class, activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getClass());
        }

        // The main page's pager has two tabs, checked by title index. button7 is looked up inside
        // the pager, and its click must start TestBibleActivity, read from the shadow's queue of
        // started intents.
        ViewPager pager = mainPage(activity).findViewById(R.id.viewPager);
        assertEquals("Yaliyomo", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Mengineyo", pager.getAdapter().getPageTitle(1).toString());
        pager.findViewById(R.id.button7).performClick();
        assertEquals(TestBibleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRebuiltScreenKeepsTheOpenSection() throws Exception {
        // A controller is used instead of setupActivity so the same activity can be destroyed and
        // rebuilt with recreate(), carrying its saved state across.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        AppHost.settle();
        controller.recreate();
        AppHost.settle();
        // Rebuilding while the main page shows must still leave exactly one main fragment in the
        // frame.
        assertOnePageOf(controller.get(), IntroFragmentMain.class);

        // button3 opens the songs section. After a rebuild that section, not the main page, must
        // be on screen, and Back from the rebuilt activity must still return to the main page.
        mainPage(controller.get()).findViewById(R.id.button3).performClick();
        AppHost.settle();
        controller.recreate();
        AppHost.settle();
        assertOnePageOf(controller.get(), IntroFragmentSongs.class);
        controller.get().onBackPressed();
        AppHost.settle();
        assertOnePageOf(controller.get(), IntroFragmentMain.class);

        // The hymnal was left with Back before this rebuild.
        controller.recreate();
        AppHost.settle();
        assertOnePageOf(controller.get(), IntroFragmentMain.class);
    }

    /**
     * Checks both the fragment manager and the view tree: the fragment in contentFrame has the
     * expected class, the frame holds exactly one child, and that child is the fragment's own
     * view. A second fragment stacked by a rebuild would make the child count 2 and fail here.
     */
    private static void assertOnePageOf(LauncherActivity activity, Class<?> section) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals(section, shown.getClass());
        ViewGroup contentFrame = activity.findViewById(R.id.contentFrame);
        assertEquals(1, contentFrame.getChildCount());
        assertEquals(shown.getView(), contentFrame.getChildAt(0));
    }

    @Test
    public void drawerOpensTheAboutScreen() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        // The search is scoped to nav_view because the main page also has a button5, and that one
        // opens a section instead of the about screen.
        mainPage(activity).findViewById(R.id.nav_view).findViewById(R.id.button5).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Building AboutActivity checks that the screen the drawer opened can be created.
        Robolectric.setupActivity(AboutActivity.class);
    }

    @Test
    public void drawerSendsTheStoreShareAndFacebookIntents() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        View drawer = mainPage(activity).findViewById(R.id.nav_view);
        // Drawer button1 must start a plain ACTION_VIEW on the store page of this package.
        drawer.findViewById(R.id.button1).performClick();
        AppHost.settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho", store.getDataString());

        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT; its text must end with this package's id.
        drawer.findViewById(R.id.button2).performClick();
        AppHost.settle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.myApp.mazala.kuakiroho"));

        // Only the data URL of drawer button6's intent is checked.
        drawer.findViewById(R.id.button6).performClick();
        AppHost.settle();
        assertEquals("https://www.facebook.com/example.page/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratingPromptAfterThreeLaunchesAndTwoDaysOpensTheStoreAndStopsAsking() throws Exception {
        // The prompt reads the "appRater" preferences, so they are seeded on the application
        // context before the activity launches.
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("appRater", 0);
        // Seeds two earlier launches and a first launch 3 days back (3 × 24 × 3600 × 1000 =
        // 259,200,000 ms). The launch below is the third and comes past the two-day mark, so the
        // dialog tagged "DialogRate" must appear.
        rater.edit().putLong("launchCount", 2).putLong("dateFirstLaunch", System.currentTimeMillis() - 3L * 24 * 3600 * 1000).commit();
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogRate");
        assertNotNull(prompt);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Accepting sets dontShowAgain and opens the store page.
        assertTrue(rater.getBoolean("dontShowAgain", false));
        assertEquals("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void appRaterWaitsForThreeLaunchesAndTwoDaysAndLaterRestartsTheCount() throws Exception {
        // Launching the activity also runs the rater, so each case below overwrites the counters
        // and then calls AppRater.appLaunched directly.
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        SharedPreferences rater = activity.getSharedPreferences("appRater", 0);
        long now = System.currentTimeMillis();

        // Case 1: enough launches, but only one day since the first, so there is no prompt. The
        // count still rises from 5 to 6, which shows the launch is counted.
        rater.edit().putLong("launchCount", 5).putLong("dateFirstLaunch", now - 24L * 3600 * 1000).commit();
        AppRater.appLaunched(activity);
        AppHost.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogRate"));
        assertEquals(6, rater.getLong("launchCount", 0));

        // Case 2: ten days have passed, but this launch only brings the count to 2, so there is
        // still no prompt.
        rater.edit().putLong("launchCount", 1).putLong("dateFirstLaunch", now - 10L * 24 * 3600 * 1000).commit();
        AppRater.appLaunched(activity);
        AppHost.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogRate"));

        // Case 3: the count reaches 3 and the ten-day date from case 2 is kept, so the prompt
        // shows.
        rater.edit().putLong("launchCount", 2).commit();
        AppRater.appLaunched(activity);
        AppHost.settle();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogRate");
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        // Declining restarts the cycle: the count goes back to 0, dontShowAgain stays false, and
        // dateFirstLaunch becomes a time no earlier than the test's start.
        assertEquals(0, rater.getLong("launchCount", -1));
        assertFalse(rater.getBoolean("dontShowAgain", false));
        assertTrue(rater.getLong("dateFirstLaunch", 0) >= now);

        // Once dontShowAgain is set, appLaunched leaves the count at 9, so no later launch can
        // prompt.
        rater.edit().putBoolean("dontShowAgain", true).putLong("launchCount", 9).commit();
        AppRater.appLaunched(activity);
        assertEquals(9, rater.getLong("launchCount", 0));
    }
}
