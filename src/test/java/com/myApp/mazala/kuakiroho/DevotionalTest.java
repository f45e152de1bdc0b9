/*
 * These Robolectric tests cover the daily devotional. One path fills the cloud store and runs the
 * download from the launcher's section, then checks the saved state and message. The other writes
 * the downloaded rows straight into the local database and opens the reader, then moves through
 * its pager by drawer, day list, menu, search and copy. Expected dates come from today, so the
 * pages checked change with the day the tests run. The static date-index helpers and bold-marker
 * helpers are also checked directly.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DevotionalTest {
    /**
     * Read once when the class loads; every expected title and page index below comes from these
     * values.
     */
    private static final int YEAR = MethodUtils.getCurrYear();
    private static final int MONTH = MethodUtils.getCurrMonth();
    private static final int DAY = MethodUtils.getCurrDate();

    private static LauncherActivity openKesha() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        // The same section number is used for each launcher start, so openKesha always lands on
        // the devotional section.
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 11);
        AppHost.settle();
        return launcher;
    }

    private static LauncherActivity download() throws Exception {
        LauncherActivity launcher = openKesha();
        AppHost.download(launcher);
        return launcher;
    }

    private static KeshaActivity openReader() throws Exception {
        // The rows must exist before the launcher starts, so that the reader opened from the fab
        // finds stored days.
        CloudDocuments.storedDevotional(RuntimeEnvironment.getApplication());
        LauncherActivity launcher = openKesha();
        launcher.findViewById(R.id.fab).performClick();
        // The reader is built from the intent the launcher recorded, so it receives the launcher's
        // extras.
        KeshaActivity reader = Robolectric.buildActivity(KeshaActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppHost.settle();
        return reader;
    }

    /**
     * Neighbouring pages are also children of the pager. The shown one is the child with a header
     * whose left edge equals the pager's scroll offset.
     */
    private static View page(KeshaActivity reader) {
        ViewPager pager = reader.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.findViewById(R.id.header) != null && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no day page at " + pager.getCurrentItem());
    }

    private static String header(KeshaActivity reader) {
        return ((TextView) page(reader).findViewById(R.id.header)).getText().toString();
    }

    /**
     * Adds the lengths of months 1 to lastMonth: for lastMonth 2 that is 31 plus this year's
     * February.
     */
    private static int daysThisYear(int lastMonth) {
        int days = 0;
        for (int month = 1; month <= lastMonth; month++) {
            days += MethodUtils.getNoOfDays(month, YEAR);
        }
        return days;
    }

    @Test
    public void theDownloadStoresTheYearsDevotionalAndSaysSo() throws Exception {
        // The store is emptied first, then filled, before the download reads it.
        CloudDocuments.useEmptyStore();
        CloudDocuments.devotionalYear(YEAR);
        LauncherActivity launcher = download();

        assertEquals(DownloadFragment.DOWNLOAD_SUCCESS, launcher.getSharedPreferences("keshaData", 0).getInt("downloadState", 0));
        assertEquals("Kesha la asubuhi liko tayari", ((TextView) launcher.findViewById(R.id.internetText)).getText().toString());
        // The bundle holds one entry per downloaded day: the first half-year's days, or the whole
        // year's.
        assertEquals(daysThisYear(KeshaDownloadTask.isInFirstSemester() ? 6 : 12), LauncherActivity.devotionBundle.size());
        assertEquals("Neema ya Januari hadi Juni", launcher.getSharedPreferences("keshaData", 0).getString("semesterOneTitle", null));

        // the next start finds today's devotional on the section page
        LauncherActivity next = openKesha();
        assertEquals(CloudDocuments.devotionalTitle(MONTH, DAY), ((TextView) next.findViewById(R.id.textHeader)).getText().toString());
    }

    @Test
    public void aMissingDayDocumentFailsTheDownload() throws Exception {
        CloudDocuments.useEmptyStore();
        CloudDocuments.devotionalYear(YEAR);
        // Removing a single January day is enough to make the whole download report failure.
        CloudDocuments.delete("Kesha/01 Januari/data/Januari_05");
        LauncherActivity launcher = download();

        assertEquals(DownloadFragment.DOWNLOAD_FAILED, launcher.getSharedPreferences("keshaData", 0).getInt("downloadState", 0));
        assertEquals("Kuna hitilafu ya kimawasiliano imetokea wakati kesha likipakuliwa.",
                ((TextView) launcher.findViewById(R.id.internetText)).getText().toString());
    }

    @Test
    public void theReaderOpensOnTodayAndMovesByDayMonthAndToday() throws Exception {
        KeshaActivity reader = openReader();
        ViewPager pager = reader.findViewById(R.id.viewPager);
        int today = pager.getCurrentItem();
        assertEquals(KeshaActivity.getPageIndexForDate(reader, MONTH, DAY, YEAR), today);
        View page = page(reader);
        assertEquals(CloudDocuments.devotionalTitle(MONTH, DAY), header(reader));
        assertEquals(LauncherActivity.getMonth(MONTH) + ", " + DAY, ((TextView) page.findViewById(R.id.dateText)).getText().toString());
        // The memory text is the verse, a blank line, the reference, and two newlines.
        assertEquals("Mstari wa siku\n\nZaburi 23:" + DAY + "\n\n", ((TextView) page.findViewById(R.id.memoryText)).getText().toString());
        CharSequence body = ((TextView) page.findViewById(R.id.contentText)).getText();
        // The stars of the stored content are removed from the shown text.
        assertEquals("Soma kwa makini leo.", body.toString());

        // the drawer's first month opens January's page, whose third row jumps to 3 January
        reader.findViewById(R.id.parentLayout1).performClick();
        AppHost.settle();
        // Page 0 is January's list page, and day d of January sits at page d, so list row 2 opens
        // page 3, which is 3 January.
        assertEquals(0, pager.getCurrentItem());
        RecyclerView days = pager.getChildAt(0).findViewById(R.id.datesRecycler);
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.settle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(CloudDocuments.devotionalTitle(1, 3), header(reader));

        // Passing false jumps straight to page 4 without a smooth scroll.
        pager.setCurrentItem(4, false);
        AppHost.settle();
        assertEquals(CloudDocuments.devotionalTitle(1, 4), header(reader));

        // Tapping the month number returns to that month's list page, which is page 0 for January.
        reader.findViewById(R.id.monthNumber).performClick();
        AppHost.settle();
        assertEquals(0, pager.getCurrentItem());

        reader.onOptionsItemSelected(new RoboMenuItem(R.id.todayMenu));
        AppHost.settle();
        assertEquals(today, pager.getCurrentItem());
    }

    @Test
    public void searchFindsADayByItsTitleAndCopyTakesTheDay() throws Exception {
        KeshaActivity reader = openReader();
        int lastMonth = KeshaDownloadTask.isInFirstSemester() ? 6 : 12;
        int lastDay = MethodUtils.getNoOfDays(lastMonth, YEAR);
        reader.performLessonSearch();
        AppHost.settle();
        ((EditText) reader.findViewById(R.id.inputText)).setText(LauncherActivity.getMonth(lastMonth) + " " + lastDay);
        AppHost.settle();
        RecyclerView results = reader.findViewById(R.id.searchRecycler);
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        ViewPager pager = reader.findViewById(R.id.viewPager);
        assertEquals(KeshaActivity.getPageIndexForDate(reader, lastMonth, lastDay, YEAR), pager.getCurrentItem());
        assertEquals(CloudDocuments.devotionalTitle(lastMonth, lastDay), header(reader));

        // Copying asks for confirmation, so the copy happens only after the dialog's positive
        // button.
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.copyMenu));
        AppHost.settle();
        reader.findViewById(R.id.positiveButton).performClick();
        AppHost.settle();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("KESHA LA ASUBUHI\n\n"));
        // The copied title is in upper case.
        assertTrue(copied.contains("SOMO: " + CloudDocuments.devotionalTitle(lastMonth, lastDay).toUpperCase()));
        assertTrue(copied.contains("Soma kwa makini leo."));

        // Back with no ad ready leaves the reader
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theHalfYearDecidesTheMonthsAndPages() throws Exception {
        // The half-year is first exactly when the month is 6 or less.
        assertEquals(MONTH <= 6, KeshaDownloadTask.isInFirstSemester());
        KeshaActivity reader = openReader();
        ViewPager pager = reader.findViewById(R.id.viewPager);
        int monthPages = MONTH <= 6 ? 6 : 12;
        // The page count is the stored days, one page per month, plus one more page. For a first
        // half-year in a non-leap year that is 181 + 6 + 1 = 188.
        assertEquals(daysThisYear(monthPages) + monthPages + 1, pager.getAdapter().getCount());
        assertEquals(1, KeshaActivity.getPageIndexForDate(reader, 1, 1, YEAR));
        // Month pages shift the day pages: 1 February is at 31 January days + 2 month pages = 33.
        assertEquals(33, KeshaActivity.getPageIndexForDate(reader, 2, 1, YEAR));
        assertEquals(daysThisYear(2) + 3, KeshaActivity.getPageIndexForDate(reader, 3, 1, YEAR));
        // A date outside the stored year has no page, which is shown as -1.
        assertEquals(-1, KeshaActivity.getPageIndexForDate(reader, 1, 1, YEAR + 1));
        // The data index counts days only from 0, so 1 February is at 31.
        assertEquals(31, KeshaActivity.getDataIndexForDate(2, 1, YEAR));
    }

    @Test
    public void starsMarkBoldText() {
        // Each pair of stars becomes one BOLD span over its words, and the stars are removed from
        // the text.
        SpannableString bold = MethodUtils.boldTheText("Soma *kwa makini* leo, *sasa*.");
        assertEquals("Soma kwa makini leo, sasa.", bold.toString());
        StyleSpan[] spans = bold.getSpans(0, bold.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals("kwa makini", bold.subSequence(bold.getSpanStart(spans[0]), bold.getSpanEnd(spans[0])).toString());
        assertEquals("Soma kwa makini leo.", MethodUtils.removeTextBoldMarkers("Soma *kwa makini* leo."));
    }

    @Test
    public void aStoredHalfYearWithMissingDaysIsClearedAtStart() throws Exception {
        CloudDocuments.storedDevotional(RuntimeEnvironment.getApplication());
        // Deleting row 5 leaves a gap in the first half-year's rows. On the next launcher start
        // the stored half-year is cleared, so even 1 January has no index.
        new databaseForKeshaHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("semester1", "number = 5", null);
        Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(-1, KeshaActivity.getDataIndexForDate(1, 1, YEAR));
    }
}
