/*
 * These Robolectric tests drive the Bible screens the way a user would. They start activities from
 * the intents that earlier screens record, call AppHost.settle after each step so that background
 * work, layout and drawing catch up, and then read pagers, lists, the clipboard and toasts. The
 * later tests call the static reference helpers directly: the book-name encoder, the verse
 * splitter, the reference validator and the passage analyser.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    /**
     * Reads the first item of the primary clip. If nothing has been copied, getPrimaryClip returns
     * null and this throws.
     */
    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * A ViewPager keeps neighbouring pages as children too, so the shown page is found by its tag.
     * The tag must be the Integer current item plus one: item 1 finds the page tagged 2. A tag of
     * any other type never matches.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Integer.valueOf(pager.getCurrentItem() + 1).equals(page.getTag())) {
                return page;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    @Test
    public void aBookOpensOnePagePerChapterWithItsNumberedVerses() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        LauncherActivity.performFragmentTransaction(launcher.findViewById(R.id.contentFrame), 44);
        AppHost.settle();
        launcher.findViewById(R.id.bibleFab).performClick();
        // The launcher only records the start of BibleActivity, so the activity is built from that
        // captured intent to receive the same extras.
        BibleActivity bible = Robolectric.buildActivity(BibleActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppHost.settle();
        ViewPager testaments = bible.findViewById(R.id.viewPager);
        assertEquals("AGANO LA KALE", testaments.getAdapter().getPageTitle(0));
        testaments.setCurrentItem(1);
        AppHost.settle();
        // The fragment manager lists the testament pages in pager order, so index 1 is the second
        // testament whose page was just selected.
        Fragment newTestament = bible.getSupportFragmentManager().getFragments().get(1);
        RecyclerView books = newTestament.getView().findViewById(R.id.booksRecycler);
        assertEquals(27, books.getAdapter().getItemCount());
        // The first testament's list holds 39 books, so it covers indexes 1–39 and the second list
        // starts at 40.
        assertEquals(39, ((RecyclerView) bible.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.booksRecycler)).getAdapter().getItemCount());

        // Position 3 of the second list is the fourth book there: 39 + 1 + 3 = 43, which is the
        // bookIndex the started intent must carry.
        books.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent book = shadowOf(bible).getNextStartedActivity();
        assertEquals(43, book.getIntExtra("bookIndex", 0));
        BibleBookContentActivity john = Robolectric.buildActivity(BibleBookContentActivity.class, book).setup().get();
        AppHost.settle();
        ViewPager chapters = john.findViewById(R.id.viewPager);
        assertEquals(21, chapters.getAdapter().getCount());
        // Pager items count from 0, so item 1 is the chapter headed "Sura ya 2".
        chapters.setCurrentItem(1);
        AppHost.settle();
        View page = currentPage(chapters);
        assertEquals("Sura ya 2", ((TextView) page.findViewById(R.id.bibleText)).getText().toString());
        RecyclerView verses = page.findViewById(R.id.recycler);
        // The verse list's position 1 is the second verse, shown with the number 2.
        assertEquals(20, verses.getAdapter().getItemCount());
        View verse = verses.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", ((TextView) verse.findViewById(R.id.verseInteger)).getText().toString());
        // The verse text is trimmed because split verses can keep a trailing space, as the parser
        // test below shows.
        assertEquals("Mstari.", ((TextView) verse.findViewById(R.id.text)).getText().toString().trim());
    }

    @Test
    public void theChapterPopupJumpsAndCopyTakesTheChapterOrTheChosenVerses() throws Exception {
        // Opens the book screen directly with bookIndex 43, skipping the launcher.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BibleBookContentActivity.class).putExtra("bookIndex", 43);
        BibleBookContentActivity john = Robolectric.buildActivity(BibleBookContentActivity.class, intent).setup().get();
        AppHost.settle();
        john.onOptionsItemSelected(new RoboMenuItem(R.id.overFlowMenu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler);
        // A popup's content is not laid out by Robolectric. Measuring and laying out the list by
        // hand binds its rows; otherwise findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 200, 2000);
        // Clicking row 4 jumps the pager to item 4, the fifth chapter.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppHost.settle();
        ViewPager chapters = john.findViewById(R.id.viewPager);
        assertEquals(4, chapters.getCurrentItem());

        // Copy with no verses chosen takes the whole chapter: an upper-case heading, then each
        // verse numbered and separated by blank lines.
        john.onOptionsItemSelected(new RoboMenuItem(R.id.copy));
        assertTrue(clipboard(john).startsWith("YOHANA 5\n\n\n1. Mstari. \n\n2. Mstari. \n\n"));
        assertEquals("Yohana 5 imenakiliwa", ShadowToast.getTextOfLatestToast());

        RecyclerView verses = currentPage(chapters).findViewById(R.id.recycler);
        // A long click on verse 2 starts the selection, and a plain click on verse 4 adds to it.
        // The copy is then run through the static action mode's menu, and each chosen verse is
        // copied under its own reference.
        verses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performLongClick();
        verses.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text).performClick();
        BibleFragment.actionMode.getMenu().performIdentifierAction(R.id.copy, 0);
        assertTrue(clipboard(john).startsWith("Yohana 5:2\n\nMstari. \n\nYohana 5:4\n\nMstari. \n\nMafungu"));
        assertEquals("Mafungu yamenakiliwa", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTypedReferenceShowsItsVersesAndAWrongOneItsToast() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        launcher.getSupportFragmentManager().findFragmentByTag("main").getView().findViewById(R.id.button7).performClick();
        TestBibleActivity lookup = Robolectric.buildActivity(TestBibleActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        EditText field = lookup.findViewById(R.id.editText);

        // An empty reference opens no passage, so no fragment is added.
        field.setText("");
        lookup.findViewById(R.id.fab).performClick();
        AppHost.settle();
        assertEquals(0, lookup.getSupportFragmentManager().getFragments().size());

        field.setText("Mt 5:3-10");
        lookup.findViewById(R.id.fab).performClick();
        AppHost.settle();
        ViewPager passages = lookup.findViewById(R.id.container);
        TextView title = passages.getChildAt(0).findViewById(R.id.text);
        // The typed hyphen comes back in the title as an em dash, and the range 3 to 10 gives 10 −
        // 3 + 1 = 8 verses.
        assertEquals("Mathayo 5:3—10", title.getText().toString());
        RecyclerView verses = passages.getChildAt(0).findViewById(R.id.recycler);
        assertEquals(8, verses.getAdapter().getItemCount());

        field.setText("Yohana 22:1");
        lookup.findViewById(R.id.fab).performClick();
        // The chapter check happens on the click itself, so the toast is asserted without
        // settling.
        assertEquals("wrong chapters", ShadowToast.getTextOfLatestToast());

        // a passage whose later chapter does not exist
        int dialogs = lookup.getSupportFragmentManager().getFragments().size();
        // Resetting the toasts makes sure the next assertion sees a new toast, not the one from
        // the previous check.
        ShadowToast.reset();
        field.setText("Yohana 21:1-22:1");
        lookup.findViewById(R.id.fab).performClick();
        AppHost.settle();
        assertEquals("wrong chapters", ShadowToast.getTextOfLatestToast());
        // An unchanged fragment count shows that the failed passage added no dialog or page.
        assertEquals(dialogs, lookup.getSupportFragmentManager().getFragments().size());

        // a passage over three chapters gives a page for each
        assertEquals(Arrays.asList("40/5/3—0", "40/6/1—0", "40/7/1-2"), LessonFragment.AnalyseTheBibleTextsForReading("Mt 5:3-7:2"));
    }

    /**
     * For each of the 66 books, the full name, the short name and the decoded title with spaces
     * removed must all encode back to the same index.
     */
    @Test
    public void everyBookNameAndShortNameGivesItsIndex() {
        for (int book = 1; book <= 66; book++) {
            assertEquals(BibleActivity.loadBibleBooks().get(book), book, BibleActivity.EncodeBookTitle(BibleActivity.loadBibleBooks().get(book)));
            assertEquals(BibleActivity.loadShortTitleBibleBooks().get(book), book, BibleActivity.EncodeBookTitle(BibleActivity.loadShortTitleBibleBooks().get(book)));
            String title = BibleActivity.decodeBookTitle(book);
            assertEquals(title, book, BibleActivity.EncodeBookTitle(title.replace(" ", "")));
        }
        // "Mat" and "Matendo" resolve to different books (40 and 44), and lower case is accepted.
        // A name that matches nothing gives 0.
        assertEquals(40, BibleActivity.EncodeBookTitle("Mat"));
        assertEquals(44, BibleActivity.EncodeBookTitle("Matendo"));
        assertEquals(13, BibleActivity.EncodeBookTitle("nyakati"));
        assertEquals(0, BibleActivity.EncodeBookTitle("xyz"));
        assertEquals(0, BibleActivity.EncodeBookTitle("kutz"));
    }

    @Test
    public void theVerseParserReadsPlainNumbersAndChapterDotNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // Text before verse 1 is dropped. The 7 inside verse 2 does not start a verse and stays in
        // its text, while the 3 does start one. Every verse but the last keeps its trailing space.
        assertEquals(Arrays.asList("Hapo mwanzo ", "Nchi ilikuwa ukiwa 7 mara ", "Mungu akasema"),
                BibleFragment.processRawString(context, "Kichwa 1 Hapo mwanzo 2 Nchi ilikuwa ukiwa 7 mara 3 Mungu akasema", 1));
        // In the chapter.verse form, the chapter argument 3 matches the "3." prefixes, and the
        // newline and leading space before a number are removed.
        ArrayList<String> dotted = BibleFragment.processRawString(context, "3.1 Hapo kale\n 3.2 Nchi ikawa", 3);
        assertEquals(Arrays.asList("Hapo kale ", "Nchi ikawa"), dotted);
    }

    @Test
    public void referenceValidityCodes() {
        Context context = RuntimeEnvironment.getApplication();
        // Book 0 is an invalid book. For book 43, chapters 22 and 0 are invalid chapters, and
        // verse 21 of chapter 3 is an invalid verse.
        assertEquals(LessonFragment.INVALID_BOOK_ERROR_CODE, LessonFragment.checkForBibleVerseValidity(context, "0/3/16"));
        assertEquals(LessonFragment.INVALID_CHAPTER_ERROR_CODE, LessonFragment.checkForBibleVerseValidity(context, "43/22/1"));
        assertEquals(LessonFragment.INVALID_CHAPTER_ERROR_CODE, LessonFragment.checkForBibleVerseValidity(context, "43/0/1"));
        assertEquals(LessonFragment.INVALID_VERSE_ERROR_CODE, LessonFragment.checkForBibleVerseValidity(context, "43/3/21"));
        // An invalid end of a range fails as an invalid verse, while an em-dash range and a
        // chapter-only reference both pass.
        assertEquals(LessonFragment.INVALID_VERSE_ERROR_CODE, LessonFragment.checkForBibleVerseValidity(context, "40/5/3-21"));
        assertEquals(LessonFragment.NO_ERROR, LessonFragment.checkForBibleVerseValidity(context, "40/5/3—10"));
        assertEquals(LessonFragment.NO_ERROR, LessonFragment.checkForBibleVerseValidity(context, "43/3"));
        // A single verse gives a single "book/chapter/verse" string.
        assertEquals(Arrays.asList("43/3/16"), LessonFragment.AnalyseTheBibleTextsForReading("Yohana 3:16"));
    }
}
