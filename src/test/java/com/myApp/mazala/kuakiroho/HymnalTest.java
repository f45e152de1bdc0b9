/*
 * Robolectric tests of the hymnal section, reached by switching the launcher's content frame to
 * section code 33. They check the hymn list, the search box and the SongsActivity pager it opens,
 * all by the exact text of rows and pages. They also check the page keys from
 * SongsActivity.loadHymnal. The helpers openHymnal, text and search are shared, and each test
 * builds its own activity, so no state carries from one test to the next.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HymnalTest {

    /**
     * Opens the hymnal the way a user would reach it: the launcher is set up, then section 33
     * replaces the content frame, with AppHost.settle() after each step so the list's view holders
     * exist before a test reads them.
     */
    private static LauncherActivity openHymnal() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        LauncherActivity.performFragmentTransaction(activity.findViewById(R.id.contentFrame), 33);
        AppHost.settle();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Types the query, then collects "index title" for each visible result, which makes result
     * order part of every assertion.
     */
    private static List<String> search(LauncherActivity activity, String query) throws Exception {
        ((EditText) activity.findViewById(R.id.inputText)).setText(query);
        AppHost.settle();
        RecyclerView results = activity.findViewById(R.id.searchRecycler);
        List<String> rows = new ArrayList<>();
        // the rows on screen
        for (int i = 1; i < results.getAdapter().getItemCount() - 1 && results.findViewHolderForAdapterPosition(i) != null; i++) {
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.index) + " " + text(row, R.id.title));
        }
        return rows;
    }

    @Test
    public void theListShowsEveryHymnAndARowOpensItsPage() throws Exception {
        LauncherActivity activity = openHymnal();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list adapter holds one item per hymn plus two more items, so 222 hymns give 224.
        assertEquals(222 + 2, list.getAdapter().getItemCount());
        // Position 4 shows hymn "4", but the pager then opens at zero-based item 3, so list
        // positions and page indexes differ by one.
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("4", text(row, R.id.index));
        row.performClick();
        AppHost.settle();
        Intent hymn = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the intent that the click started, so the test builds
        // SongsActivity from it itself.
        SongsActivity songs = Robolectric.buildActivity(SongsActivity.class, hymn).setup().get();
        AppHost.settle();
        ViewPager pages = songs.findViewById(R.id.viewPager);
        assertEquals(222, pages.getAdapter().getCount());
        assertEquals(3, pages.getCurrentItem());
        // The pager keeps neighbouring pages as children too, so the page for hymn 4 is found by
        // its title prefix rather than by child order.
        View shown = pages.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (text(pages.getChildAt(i), R.id.title).startsWith("4.")) shown = pages.getChildAt(i);
        }
        assertEquals("4. Roho mkuu", text(shown, R.id.title));
        assertEquals("Kiitikio: msifuni Bwana, msifuni milele.", text(shown, R.id.chorusText));
        pages.setCurrentItem(4);
        AppHost.settle();
        assertEquals(4, pages.getCurrentItem());
    }

    @Test
    public void searchFindsANumberOrTitleWordsAndOpensTheHymn() throws Exception {
        LauncherActivity activity = openHymnal();
        activity.findViewById(R.id.searchButton).performClick();
        AppHost.settle();
        // Hymn 26 is split into two parts, and a number query matches both of them.
        assertEquals(List.of("26a Sifa wa utukufu", "26b Sifa wa utukufu"), search(activity, "26"));
        List<String> titles = search(activity, "MSALABA WA");
        assertEquals(List.of("14 Msalaba wa uaminifu", "29 Msalaba wa wokovu", "59 Msalaba wa milele"), titles.subList(0, 3));

        RecyclerView results = activity.findViewById(R.id.searchRecycler);
        // Adapter position 3 is the third result row, because search skips position 0. Hymn 59
        // comes after the split of 26, so its zero-based page is 59 and not 58.
        results.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppHost.settle();
        assertEquals(59, shadowOf(activity).getNextStartedActivity().getIntExtra("page", -1));

        // Back from search hides the input and shows the full list again.
        activity.onBackPressed();
        AppHost.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.inputText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void pagesMapToHymnNumbersAroundTheSplitHymns() throws Exception {
        // Pages are keyed "namba<page>", and each string array starts with the hymn number. Each
        // split hymn shifts the later numbers by one page: namba27 holds 26b, and after 131a and
        // 131b namba222 holds 220, so the search for 221 below finds nothing.
        Bundle hymnal = SongsActivity.loadHymnal(RuntimeEnvironment.getApplication());
        assertEquals(222, hymnal.size());
        String[] pages = {"namba25", "namba26", "namba27", "namba28", "namba131", "namba132", "namba133", "namba134", "namba222"};
        String[] numbers = {"25", "26a", "26b", "27", "130", "131a", "131b", "132", "220"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(numbers[i], hymnal.getStringArray(pages[i])[0]);
        }

        LauncherActivity activity = openHymnal();
        activity.findViewById(R.id.searchButton).performClick();
        AppHost.settle();
        assertEquals(List.of("131a Sifa mkuu", "131b Sifa mkuu"), search(activity, "131"));
        assertEquals(List.of("27 Uzima wa pendo"), search(activity, "27"));
        assertEquals(List.of("220 Nuru wa baraka"), search(activity, "220"));
        assertEquals(List.of(), search(activity, "221"));
    }
}
