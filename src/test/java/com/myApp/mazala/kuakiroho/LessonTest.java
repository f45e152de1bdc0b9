/*
 * Robolectric tests of the lesson section. They cover downloading a quarter into the lesson and
 * teachers' databases, the week card with its paywall and token unlock, and reading a quarter in
 * Lesson. They also cover the quarter list and the date-to-page helpers. Most tests first call
 * CloudDocuments.useEmptyStore() and lessonYear() to seed Firestore, then download through section
 * 22. The outcome is read from the "lessonData" preferences (downloadState, QuarterStartDate<n>,
 * the quarter titles, teachersEdition). Expected weeks and pages are computed from today and
 * currentQuarter(), so the tests hold on any day that falls inside a seeded quarter.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Every test starts signed out, so the paywall paths begin with no account.
     */
    @Before
    public void signedOut() {
        AppHost.signedOut();
    }

    /**
     * Checks quarters 4 down to 1 and returns the first whose 91-day window holds today, with the
     * start day included and the day 91 days later excluded. Example: 20 days after quarter 3's
     * start, quarter 4 fails because today is before its start, and quarter 3 matches. It throws
     * when today falls in no window.
     */
    private static int currentQuarter() {
        for (int quarter = 4; quarter >= 1; quarter--) {
            LocalDate start = CloudDocuments.quarterStart(quarter);
            if (!LocalDate.now().isBefore(start) && LocalDate.now().isBefore(start.plusDays(91))) {
                return quarter;
            }
        }
        throw new AssertionError("today is in no quarter");
    }

    /**
     * Same pattern as opening a section by hand: the launcher is set up, then the given section
     * code replaces the content frame, with a settle after each step.
     */
    private static LauncherActivity section(int code) throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), code);
        AppHost.settle();
        return launcher;
    }

    /** Section 22's download of the current quarter, as the user starts it. */
    private static LauncherActivity downloadCurrentQuarter() throws Exception {
        LauncherActivity launcher = section(22);
        // Callers read downloadState in "lessonData" and the status text afterwards.
        AppHost.download(launcher);
        return launcher;
    }

    private static int rows(SQLiteDatabase database, String table) {
        // queryNumEntries returns a long; the cast is fine for the row counts checked here.
        return (int) android.database.DatabaseUtils.queryNumEntries(database, table);
    }

    /**
     * Finds the view for the page on screen. The pager keeps several pages as children, and the
     * shown one is the child whose left edge equals the pager's scrollX. The wanted id must also
     * be inside it; otherwise the error names the current item.
     */
    private static View page(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX() && child.findViewById(id) != null) {
                return child.findViewById(id);
            }
        }
        throw new AssertionError("no view on page " + pager.getCurrentItem());
    }

    @Test
    public void theDownloadStoresTheCurrentQuarterWithItsNotes() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        LauncherActivity launcher = downloadCurrentQuarter();
        int quarter = currentQuarter();

        SharedPreferences lessons = launcher.getSharedPreferences("lessonData", 0);
        assertEquals(DownloadFragment.DOWNLOAD_SUCCESS, lessons.getInt("downloadState", 0));
        assertEquals("Lesoni iko tayari.", ((TextView) launcher.findViewById(R.id.internetText)).getText().toString());
        assertEquals(CloudDocuments.dateText(CloudDocuments.quarterStart(quarter)), lessons.getString("QuarterStartDate" + quarter, null));
        // Quarter 1's title is stored under "firstQuarterTitle", while the other quarters use
        // "QuarterTitle" plus the number.
        assertEquals("Robo ya " + quarter + ": Imani hai",
                lessons.getString(quarter == 1 ? "firstQuarterTitle" : "QuarterTitle" + quarter, null));
        // The lesson database holds one row per day (13 weeks of 7 days, so 91), and the teachers'
        // database holds one row per week.
        assertEquals(91, rows(new databaseForLessonHelper(launcher).getReadableDatabase(), "quarter" + quarter));
        assertEquals(13, rows(new databaseForTeachersLessonHelper(launcher).getReadableDatabase(), "quarter" + quarter));

        // the network changing once the download is done leaves the finished download as it is
        AppHost.networkUp(launcher);
        AppHost.settle();
        assertEquals(DownloadFragment.DOWNLOAD_SUCCESS, lessons.getInt("downloadState", 0));
        assertEquals("Lesoni iko tayari.", ((TextView) launcher.findViewById(R.id.internetText)).getText().toString());
    }

    @Test
    public void aMissingLessonDocumentFailsTheDownload() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        // Removing one teachers' note page is enough to make the whole download fail with an error
        // text.
        CloudDocuments.delete("Lesoni/Quarter " + currentQuarter() + "/notes/week_03/pages/page.2");
        LauncherActivity launcher = downloadCurrentQuarter();
        assertEquals(DownloadFragment.DOWNLOAD_FAILED, launcher.getSharedPreferences("lessonData", 0).getInt("downloadState", 0));
        assertTrue(((TextView) launcher.findViewById(R.id.internetText)).getText().toString().contains("hitilafu"));
    }

    @Test
    public void theWeekCardShowsThisWeekThePaywallHoldsTheLessonAndTheRetryTokenUnlocksIt() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        LauncherActivity launcher = downloadCurrentQuarter();
        launcher.onBackPressed();
        AppHost.settle();
        // Days since the quarter's start, integer-divided by 7, plus one. Example: 15 days in
        // gives 15 / 7 + 1 = 3.
        int week = (int) (LocalDate.now().toEpochDay() - CloudDocuments.quarterStart(currentQuarter()).toEpochDay()) / 7 + 1;
        assertEquals(String.valueOf(week), ((TextView) launcher.findViewById(R.id.headerIndex)).getText().toString());
        assertEquals("Somo la " + week + " la robo " + currentQuarter(), ((TextView) launcher.findViewById(R.id.heading)).getText().toString());
        assertEquals("Fungu la kukariri: Mungu aliupenda ulimwengu (Yohana 3:16).",
                ((TextView) launcher.findViewById(R.id.scriptureText)).getText().toString());

        // Choosing item1 switches the stored edition to the teachers' one.
        launcher.findViewById(R.id.item1).performClick();
        assertTrue(launcher.getSharedPreferences("lessonData", 0).getBoolean("teachersEdition", false));

        launcher.findViewById(R.id.lessonFab).performClick();
        AppHost.settle();
        // With no purchase, the fab starts no activity; it shows the launch prompt with a pay
        // button inside majorFrame instead.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        View prompt = launcher.findViewById(R.id.majorFrame).findViewById(R.id.launchPrompt);
        assertNotNull(prompt.findViewById(R.id.payButton));

        // "already paid", signed out: the sign-in prompt
        prompt.findViewById(R.id.paidButton).performClick();
        AppHost.settle();
        assertEquals("Ingia", ((TextView) launcher.findViewById(R.id.majorFrame).findViewById(R.id.positiveButton)).getText().toString());
        launcher.findViewById(R.id.majorFrame).findViewById(R.id.negativeButton).performClick();
        AppHost.settle();
        launcher.onBackPressed();
        AppHost.settle();

        // signed in, with no purchase and no account on record: the retry prompt
        AppHost.signIn(launcher, "acc-7", "neema@example.com", "Neema");
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 22);
        AppHost.settle();
        launcher.findViewById(R.id.lessonFab).performClick();
        AppHost.settle();
        launcher.findViewById(R.id.paidButton).performClick();
        AppHost.settle();
        AppHost.settle();
        View retry = launcher.findViewById(R.id.majorFrame).findViewById(R.id.launchPrompt);
        assertEquals("neema@example.com", ((TextView) retry.findViewById(R.id.emailText)).getText().toString());
        assertTrue(!LauncherActivity.isAppPremiumUnlocked(launcher));

        // its token button: an M-Pesa token for this account
        CloudDocuments.put(FirebaseFirestore.getInstance().collection("PurchaseTokens").document("TK-RETRY"), "TokenState", "Pending");
        retry.findViewById(R.id.neutralButton).performClick();
        AppHost.settle();
        ((EditText) launcher.findViewById(R.id.tokenText)).setText("TK-RETRY");
        launcher.findViewById(R.id.fab).performClick();
        AppHost.settle();
        AppHost.settle();
        assertTrue(LauncherActivity.isAppPremiumUnlocked(launcher));
        assertEquals("VERIFIED", CloudDocuments.read("PurchaseTokens", "TK-RETRY").getString("TokenState"));
        DocumentSnapshot account = CloudDocuments.read("UserAccounts", "acc-7");
        assertEquals("Neema", account.getString("UserName"));
        assertEquals("neema@example.com", account.getString("UserEmail"));
    }

    @Test
    public void aPaidUserReadsTheQuarterWithItsTools() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        // A UserAccounts document for the id is what lets sign-in unlock premium without any
        // token.
        CloudDocuments.put(FirebaseFirestore.getInstance().collection("UserAccounts").document("acc-9"),
                "UserName", "Baraka", "UserEmail", "baraka@example.com");
        // a teachers' note shorter than 20 letters
        CloudDocuments.put(FirebaseFirestore.getInstance().collection("Lesoni").document("Quarter " + currentQuarter())
                .collection("notes").document("week_02").collection("pages").document("page.3"), "notes", "Fupi.");
        LauncherActivity launcher = downloadCurrentQuarter();
        launcher.onBackPressed();
        AppHost.settle();
        launcher.onBackPressed();
        AppHost.settle();
        AppHost.signIn(launcher, "acc-9", "baraka@example.com", "Baraka");
        assertTrue(LauncherActivity.isAppPremiumUnlocked(launcher));

        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 22);
        AppHost.settle();
        launcher.findViewById(R.id.lessonFab).performClick();
        Lesson lesson = Robolectric.buildActivity(Lesson.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppHost.settle();
        ViewPager pager = lesson.findViewById(R.id.viewPager);
        // Page 0 is the quarter's title page, so day d of the quarter sits at page d. That makes
        // 93 pages in all: the title page, 91 days and an end page.
        int today = (int) (LocalDate.now().toEpochDay() - CloudDocuments.quarterStart(currentQuarter()).toEpochDay()) + 1;
        assertEquals(today, pager.getCurrentItem());
        assertEquals(93, pager.getAdapter().getCount());

        pager.setCurrentItem(0, false);
        AppHost.settle();
        assertEquals("Robo ya " + currentQuarter() + ": Imani hai", ((TextView) page(pager, R.id.quarterTitle)).getText().toString());
        pager.setCurrentItem(92, false);
        AppHost.settle();
        assertEquals("Mwisho wa lesoni ya robo hii", ((TextView) page(pager, R.id.text)).getText().toString());

        // the Sabbath page of week 1 and its verse link
        pager.setCurrentItem(1, false);
        AppHost.settle();
        TextView highlights = (TextView) page(pager, R.id.highlights);
        assertTrue(highlights.getText().toString().startsWith("Sabato Mchana\n\nSomo la juma hili: Soma Yohana 3:16."));
        ((Spanned) highlights.getText()).getSpans(0, highlights.length(), ClickableSpan.class)[0].onClick(highlights);
        AppHost.settle();
        ViewPager verses = lesson.findViewById(R.id.revealFrame).findViewById(R.id.container);
        assertEquals("Yohana 3:16", ((TextView) verses.getChildAt(0).findViewById(R.id.text)).getText().toString());
        lesson.onBackPressed();
        AppHost.settle();

        // the week popup jumps to the first page of week 2
        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.overFlowMenu));
        RecyclerView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        // The popup's RecyclerView is never laid out by a window here, so it is measured and laid
        // out by hand so that its view holders exist.
        weeks.measure(0, 0);
        weeks.layout(0, 0, 200, 2000);
        weeks.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();
        // Week w starts at page 7 * (w - 1) + 1, so week 2 (popup position 1) starts at page 8.
        assertEquals(8, pager.getCurrentItem());

        // title search
        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.tafutaSomo));
        AppHost.settle();
        ((EditText) lesson.findViewById(R.id.inputText)).setText("Somo la 3 la");
        AppHost.settle();
        RecyclerView results = lesson.findViewById(R.id.searchRecycler);
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        // The single match is week 3, whose first page is 7 * 2 + 1 = 15.
        assertEquals(15, pager.getCurrentItem());

        // fab1: this week's summary
        lesson.findViewById(R.id.fabLayout1).performClick();
        AppHost.settle();
        // The summary follows the week of the current page, which is still week 3.
        assertEquals("Somo la 3", ((TextView) lesson.findViewById(R.id.ltext)).getText().toString());
        // An ACTION_UP touch on motionParent is sent before the next fab is used.
        lesson.findViewById(R.id.motionParent).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.settle();

        // fab2: go to today, then copy today
        lesson.findViewById(R.id.fabLayout2).performClick();
        AppHost.settle();
        lesson.findViewById(R.id.tafutaTarehe).performClick();
        AppHost.settle();
        lesson.findViewById(R.id.tareheYaLeo).performClick();
        AppHost.settle();
        assertEquals(today, pager.getCurrentItem());
        lesson.findViewById(R.id.fabLayout2).performClick();
        AppHost.settle();
        lesson.findViewById(R.id.nakalaLeo).performClick();
        AppHost.settle();
        ClipboardManager clipboard = (ClipboardManager) lesson.getSystemService(Context.CLIPBOARD_SERVICE);
        LocalDate date = LocalDate.now();
        // The copied text starts with "LESONI, ", the month name from getMonth in upper case, the
        // day and a newline.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("LESONI, " + LauncherActivity.getMonth(date.getMonthValue()).toUpperCase() + " " + date.getDayOfMonth() + "\n"));

        // fab2: a date outside the quarter shows the error view
        lesson.findViewById(R.id.fabLayout2).performClick();
        AppHost.settle();
        lesson.findViewById(R.id.tafutaTarehe).performClick();
        AppHost.settle();
        lesson.findViewById(R.id.tareheNyingine).performClick();
        AppHost.settle();
        // The platform's month grid inside the CalendarView is looked up by its android id. A day
        // is clicked through its accessibility node provider, because the grid has no child view
        // per day.
        View month = lesson.findViewById(R.id.calenderView).findViewById(Resources.getSystem().getIdentifier("month_view", "id", "android"));
        month.getAccessibilityNodeProvider().performAction(15, AccessibilityNodeInfo.ACTION_CLICK, null);
        lesson.findViewById(R.id.button).performClick();
        AppHost.settle();
        assertEquals("Tarehe uliyochagua haimo katika robo hii ya lesoni.", ((TextView) lesson.findViewById(R.id.errorText2)).getText().toString());

        lesson.onBackPressed();
        AppHost.settle();
        // With the error view gone, the second back press finishes the activity.
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
    }

    /**
     * The quarter list is section 55, and rows[q - 1] is quarter q. The next- and previous-quarter
     * checks only run when such a quarter exists in the same year.
     */
    @Test
    public void theQuarterListShowsTitlesOpensPastQuartersAndSaysWhyNot() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        LauncherActivity launcher = downloadCurrentQuarter();
        int quarter = currentQuarter();
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 55);
        AppHost.settle();
        int[] titles = {R.id.quarter1, R.id.quarter2, R.id.quarter3, R.id.quarter4};
        int[] rows = {R.id.qLayout1, R.id.qLayout2, R.id.qLayout3, R.id.qLayout4};
        assertEquals("Robo ya " + quarter + ": Imani hai", ((TextView) launcher.findViewById(titles[quarter - 1])).getText().toString());

        launcher.findViewById(rows[quarter - 1]).performClick();
        // The current quarter is refused as a past edition, and the next one as not yet arrived.
        assertEquals("Robo ya " + quarter + " ni toleo la sasa, siyo la zamani", ShadowToast.getTextOfLatestToast());
        if (quarter < 4) {
            launcher.findViewById(rows[quarter]).performClick();
            assertEquals("Robo ya " + (quarter + 1) + " bado haijafika", ShadowToast.getTextOfLatestToast());
        }
        if (quarter > 1) {
            // An older quarter that is not yet stored opens the download fragment. Once that
            // download has filled its database, the same row starts Lesson with that quarter's
            // index instead.
            launcher.findViewById(rows[quarter - 2]).performClick();
            AppHost.settle();
            assertNotNull(launcher.getSupportFragmentManager().findFragmentByTag("downloadFragment"));
            AppHost.networkUp(launcher);
            AppHost.settle();
            AppHost.settle();
            assertEquals(91, rows(new databaseForLessonHelper(launcher).getReadableDatabase(), "quarter" + (quarter - 1)));
            launcher.onBackPressed();
            AppHost.settle();
            launcher.findViewById(rows[quarter - 2]).performClick();
            Intent lesson = shadowOf(launcher).getNextStartedActivity();
            assertEquals(quarter - 1, lesson.getIntExtra("QuarterIndex", 0));
        }
    }

    @Test
    public void quarterDatesWeeksAndEditionPages() throws Exception {
        // Produces 91 consecutive day labels of the form month name, day, year, starting at the
        // given month, day and year and carrying over month and year ends.
        ArrayList<String> dates = Lesson.generateDatesForThisQuarter(1, 12, 27, 2025);
        assertEquals(91, dates.size());
        assertEquals("Desemba, 27, 2025", dates.get(0));
        assertEquals("Januari, 1, 2026", dates.get(5));
        assertEquals("Machi, 27, 2026", dates.get(90));
        assertEquals("Septemba, 25, 2026", Lesson.generateDatesForThisQuarter(3, 6, 27, 2026).get(90));

        Context context = RuntimeEnvironment.getApplication();
        // In the student edition a week spans 7 pages after the title page, so page 7 is still
        // week 1 and page 8 starts week 2.
        assertEquals(1, Lesson.getCurrentWeek(context, 7));
        assertEquals(2, Lesson.getCurrentWeek(context, 8));
        // commit() writes synchronously, so the next helper call already reads the stored start.
        context.getSharedPreferences("lessonData", 0).edit().putString("QuarterStartDate3", "Juni, 27, 2026").commit();
        // A date seven days after quarter 3's stored start maps to page 7 + 1 = 8. A date past the
        // quarter gives 0, and so does a quarter with no stored start.
        assertEquals(8, Lesson.getLessonPageIndexForDate(context, 3, 7, 4, 2026));
        assertEquals(0, Lesson.getLessonPageIndexForDate(context, 3, 9, 26, 2026));
        assertEquals(0, Lesson.getLessonPageIndexForDate(context, 2, 7, 4, 2026));

        context.getSharedPreferences("lessonData", 0).edit().putBoolean("teachersEdition", true).commit();
        assertEquals(1, Lesson.getCurrentWeek(context, 12));
        assertEquals(2, Lesson.getCurrentWeek(context, 13));
        // The teachers' edition places the same days five pages later, so week 2 begins at page 13
        // and the date above maps to 13.
        assertEquals(8 + 5, Lesson.getLessonPageIndexForDate(context, 3, 7, 4, 2026));
    }

    @Test
    public void onlyAPastQuarterIsFetchedAsAnOldOne() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        LauncherActivity launcher = section(0);
        launcher.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, DownloadFragment.newInstance(111, 444, currentQuarter()), "downloadFragment").commit();
        AppHost.settle();
        AppHost.networkUp(launcher);
        AppHost.settle();
        AppHost.settle();
        assertEquals(DownloadFragment.DOWNLOAD_FAILED, launcher.getSharedPreferences("lessonData", 0).getInt("downloadState", 0));
        assertTrue(((TextView) launcher.findViewById(R.id.internetText)).getText().toString().contains("siyo toleo lililopita"));
    }

    @Test
    public void aLessonDownloadStartsAfterADevotionalOneSucceeded() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.lessonYear();
        // A state stored beforehand under another preferences file must neither block the lesson
        // download nor be changed by it.
        RuntimeEnvironment.getApplication().getSharedPreferences("keshaData", 0).edit().putInt("downloadState", 101).commit();
        LauncherActivity launcher = section(0);
        launcher.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, DownloadFragment.newInstance(111, 444, 0), "downloadFragment").commit();
        AppHost.settle();
        AppHost.networkUp(launcher);
        AppHost.settle();
        AppHost.settle();
        assertEquals(DownloadFragment.DOWNLOAD_SUCCESS, launcher.getSharedPreferences("lessonData", 0).getInt("downloadState", 0));
        assertEquals(101, launcher.getSharedPreferences("keshaData", 0).getInt("downloadState", 0));
    }
}
