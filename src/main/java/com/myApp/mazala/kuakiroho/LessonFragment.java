/*
 * Shows one lesson page built from a list of paragraphs: the first holds the date, the second the
 * title, and the rest the body. A day index of 7 picks a header layout that collapses with a
 * MotionLayout, and any other day builds text views in code, with a discussion-questions card
 * added for index 6. Text between a pair of '#' markers that starts with a known book title
 * becomes a VerseClickSpan. Tapping one turns the reference into "book/chapter[/verses]" codes,
 * checks each code and opens a paged dialog that loads and lists the verses. The dialog goes
 * through the static Lesson.fManager and closes through it.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Page fragment for one lesson day. Create it with newInstance so the paragraphs and position are
 * in its arguments when onCreate reads them.
 */
public class LessonFragment extends Fragment {
    /**
     * Paragraphs read from the arguments: index 0 is the date line, index 1 the title, and later
     * indexes are body text whose meaning depends on the layout.
     */
    private ArrayList<String> content;
    /**
     * Bundle keys for the arguments. The constant is named position, so code that also has a local
     * or field of that name refers to it as LessonFragment.position.
     */
    private static final String position = "position", contentKey = "paragraphs";
    /**
     * dayOfWeek holds the numeric day index from MethodUtils.getDayOfTheWeekIndex. onCreateView
     * declares a String local with the same name, which is why it writes the field through
     * this.dayOfWeek.
     */
    private int dayOfWeek, mPosition;
    /**
     * Colour for verse links, loaded in onCreateView before any text is styled.
     */
    private int highlightColor;
    private String title;
    private AppCompatActivity activity;
    private SharedPreferences settingsPreferences;
    /**
     * Results of checkForBibleVerseValidity. VerseClickSpan compares against them to pick an error
     * snackbar or, for NO_ERROR, to open the verse dialog.
     */
    public static final int  INVALID_BOOK_ERROR_CODE = 150,
             INVALID_CHAPTER_ERROR_CODE = 151,
            INVALID_VERSE_ERROR_CODE = 152,
            NO_ERROR = 153;


    public LessonFragment() {
    }

    /**
     * Puts the paragraphs and the page position in the argument Bundle, which the framework keeps
     * when it recreates the fragment, so the page can be rebuilt with the same content.
     */
    static LessonFragment newInstance(ArrayList<String> paragraphs, int position) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(contentKey, paragraphs);
        arguments.putInt(LessonFragment.position, position);
        LessonFragment fragment = new LessonFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be an AppCompatActivity. The reference is kept for inflating,
        // for colours and for preferences in later callbacks.
        this.activity = (AppCompatActivity) getActivity();

        // newInstance always sets arguments. A fragment created any other way leaves content null
        // and mPosition zero.
        if (getArguments() != null) {
            content = getArguments().getStringArrayList(contentKey);
            mPosition = getArguments().getInt(LessonFragment.position);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferences are kept in a field because makeFinalText reads them later. The stored
        // "textSize" is a scale factor, and its default of 0 gives the base size.
        settingsPreferences = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        float scaleFactor = settingsPreferences.getFloat("textSize", 0.f);

        Log.e("tag", "onCreateView: currPage ==" + mPosition);
        highlightColor = ContextCompat.getColor(activity, R.color.fridayColor);

        Calendar calendar = Calendar.getInstance();

        String p1 = content.get(0);
        // The date paragraph is split on ", " and only its first two pieces are joined again, so a
        // line "A, B, C" is shown as "A, B". The line needs at least one ", " or indexing
        // splitP1[1] throws.
        String[] splitP1 = content.get(0).split(", ");
        String dateString = splitP1[0] + ", " + splitP1[1];

        // A local String with the same name as the int field. From here on the bare name is the
        // day's display name, and the numeric index is this.dayOfWeek.
        String dayOfWeek;
        String title = content.get(1);

        Log.e(Lesson.TAG, "onCreateView: date == " + p1);
        Log.e(Lesson.TAG, "onCreateView: dateString == " + dateString);

        // A day index of 7 selects the Sabbath (week) layout; any other day uses the day layout.
        int[] indices = MethodUtils.getMonthAndDateIndicesFromString(p1);
        // The index comes from the month, date and year indices parsed out of the raw date
        // paragraph. It is stored in the field because onStart and handleContentGeneration also
        // read it.
        this.dayOfWeek = MethodUtils.getDayOfTheWeekIndex(indices[0], indices[1], indices[2]);
        dayOfWeek = MethodUtils.getDayOfTheWeek(this.dayOfWeek);
        View view;

        if (content != null && this.dayOfWeek == 7) {
            view = inflater.inflate(R.layout.lesson_fragment_week_layout, container, false);
            MotionLayout motionLayout = view.findViewById(R.id.motionLayout);
            // The listener cross-fades the expanded and collapsed title views as the header
            // collapses.
            motionLayout.setTransitionListener(new motionListener());
            TextView header, lessonNumText, collapsedTitle, textContent, expandedTitle, date;

            header = view.findViewById(R.id.highlights);
            lessonNumText = view.findViewById(R.id.lessonNumberText);
            collapsedTitle = view.findViewById(R.id.titleCollapsed);
            textContent = view.findViewById(R.id.contentText);
            expandedTitle = view.findViewById(R.id.titleExpanded);
            date = view.findViewById(R.id.dateText);

            header.setMovementMethod(LinkMovementMethod.getInstance());
            textContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The lesson number shown in the header comes from Lesson.getCurrentWeek for this
            // page's position.
            lessonNumText.setText(String.valueOf(Lesson.getCurrentWeek(activity, mPosition)));

            date.setText(dateString);
            collapsedTitle.setText(title);
            expandedTitle.setText(title);

            String line2 = getString(R.string.somoLaJumaHili);
            String line4 = getString(R.string.funguLaKukariri);
            // The Sabbath layout reads content indexes 2, 3 and 4, so its list needs at least five
            // paragraphs.
            String content2 = content.get(2);
            String content4 = content.get(3);
            int textColor = ContextCompat.getColor(activity, R.color.contentText);
            // The header is one string: the first label, a blank line, label two with paragraph 2,
            // then two blank lines and label four with paragraph 3. Keeping it in one TextView
            // means one span pass styles all of it.
            String concatenatedText = getString(R.string.sabatoMchana) + "\n\n" + line2 + " " + content2 + "\n\n\n" + line4 + " " + content4;

            Log.d("tag", "onCreateView: content[2] == " + content.get(2));
            SpannableString spannedHead = ApplyBoldAndHighlightClickableSpansText(activity, concatenatedText, highlightColor);

            // '#' markers are removed here the same way ApplyBoldAndHighlightClickableSpansText
            // removes them before it builds spans, so the indexOf offsets below are measured on
            // '#'-free text. indexOf gives the first occurrence, so each label is matched at the
            // first place it appears.
            String processedHeader = concatenatedText.replaceAll("#", "");

            // Each of the three labels gets the normal content colour and bold over exactly its
            // own length. The last two setSpan calls cover line4 in the reverse order, which gives
            // the same result.
            spannedHead.setSpan(new ForegroundColorSpan(textColor), processedHeader.indexOf(getString(R.string.sabatoMchana)), processedHeader.indexOf(getString(R.string.sabatoMchana)) + getString(R.string.sabatoMchana).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedHead.setSpan(new StyleSpan(Typeface.BOLD), processedHeader.indexOf(getString(R.string.sabatoMchana)), processedHeader.indexOf(getString(R.string.sabatoMchana)) + getString(R.string.sabatoMchana).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannedHead.setSpan(new ForegroundColorSpan(textColor), processedHeader.indexOf(line2), processedHeader.indexOf(line2) + line2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedHead.setSpan(new StyleSpan(Typeface.BOLD), processedHeader.indexOf(line2), processedHeader.indexOf(line2) + line2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannedHead.setSpan(new StyleSpan(Typeface.BOLD), processedHeader.indexOf(line4), processedHeader.indexOf(line4) + line4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedHead.setSpan(new ForegroundColorSpan(textColor), processedHeader.indexOf(line4), processedHeader.indexOf(line4) + line4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Paragraph 4 is the Sabbath body. It gets the same bold and verse-link processing as
            // the header but no label styling.
            SpannableString p5 = ApplyBoldAndHighlightClickableSpansText(activity, content.get(4), highlightColor);


            header.setText(spannedHead, TextView.BufferType.SPANNABLE);
            textContent.setText(p5);

            // The font size is 16sp scaled by the stored factor. For example, a factor of 0.25
            // gives 16 + 4 = 20sp, and the default 0 gives 16sp.
            float size = (float) 16 + (float) 16 * scaleFactor;

            header.setTextSize(size);
            textContent.setTextSize(size);
        } else {
            // Every day other than index 7 uses the day layout. Its body is built in code inside
            // the NestedScrollView rather than taken from the XML.
            view = inflater.inflate(R.layout.lesson_fragment_day_layout, container, false);
            NestedScrollView scroller = view.findViewById(R.id.scroller);

            TextView pTitle = view.findViewById(R.id.title1);
            pTitle.setText(title);
            // The numeric field is passed, not the String local, because handleContentGeneration
            // branches on index 6.
            handleContentGeneration(content, scroller, this.dayOfWeek);

            TextView date = view.findViewById(R.id.dateText);
            TextView dayText = view.findViewById(R.id.dayText);
            View line = view.findViewById(R.id.line);
            date.setText(dateString);
            dayText.setText(dayOfWeek);
        }

        // The root view is tagged with the position minus one. For example, page position 3
        // carries tag 2.
        view.setTag(mPosition - 1);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This reads the numeric field set in onCreateView. Each time a Sabbath page starts,
        // including a return from the background, the ad counter in Lesson is advanced.
        if (dayOfWeek == 7) {
            Lesson.incrementAdShowCountToThreshold();
        }
    }

    /**
     * Bolds the text and makes each '#'-delimited Bible reference a tappable, coloured, bold span.
     * A pair whose first word is not a known book title loses its '#' markers and gets no span.
     * Span offsets are measured on rawText after every '#' is gone, but they are applied to the
     * text from MethodUtils.boldTheText, so the two strings must match character for character. If
     * anything throws, the catch returns the bolded text with none of the verse spans, because
     * spans are only added after the scan finishes.
     */
    static SpannableString ApplyBoldAndHighlightClickableSpansText(Context context, String text, int highlightColor) {
        String rawText = text.replaceAll("#", "");
        SpannableString spannedText = MethodUtils.boldTheText(rawText);
        // rawText is rebuilt from the original text so that it still holds the '#' markers the
        // scan needs, with only the bold markers taken out.
        rawText = MethodUtils.removeTextBoldMarkers(text);

        try {
            // Collects offsets in pairs: an even slot holds the start of a reference and the
            // following odd slot holds its end.
            ArrayList<Integer> indices = new ArrayList<>();
            int index = 0;

            if (rawText.contains("#")) {
                index = rawText.indexOf("#");

                while (index >= 0) {
                    Log.e(Lesson.TAG, "highlightClickableBibleText: index == " + index);
                    boolean isVerseMarker = true;

                    // An even count means the next '#' has to be an opening marker. An odd count
                    // means it closes a reference and goes straight to the removal below.
                    if (indices.size() == 0 || indices.size() % 2 == 0) {
                        String subString;

                        // Reads the word after the marker. The test skips the first character, so
                        // a title may start with a digit. The word ends at the first non-letter,
                        // so "#Title 3:16#" yields "Title".
                        for (int i = index + 1; i <= rawText.length(); i++) {
                            if (i != (index + 1) && (!Character.isLetter(rawText.charAt(i)) || rawText.charAt(i) == '.')) {
                                subString = rawText.substring(index + 1, i);
                                Log.e(Lesson.TAG, "highlightClickableBibleText: subString == " + subString);

                                // An opening marker followed by a known book title starts a clickable verse
                                if (BibleActivity.EncodeBookTitle(subString) != 0) {
                                    rawText = MethodUtils.charRemoveAt(rawText, index);
                                    Log.e(Lesson.TAG, "ApplyBoldAndHighlightClickableSpansText: # index 1 == " + index);
                                    Log.e(Lesson.TAG, "highlightClickableBibleText: char removed text == " + rawText);
                                    indices.add(index);
                                    index = rawText.indexOf("#", index);
                                } else {
                                    // When the word is not a book title, this opening '#' is
                                    // removed and index moves on to its partner. The removal below
                                    // then deletes the partner without recording it, so the text
                                    // between them stays plain.
                                    rawText = MethodUtils.charRemoveAt(rawText, index);
                                    index = rawText.indexOf("#", index);
                                    isVerseMarker = false;
                                }
                                break;
                            }
                        }
                    }

                    // Removes the closing '#' found above. For example, "#Title 3:16# x" leaves
                    // "Title 3:16 x" with the offsets [0, 11], which cover exactly "Title 3:16".
                    rawText = MethodUtils.charRemoveAt(rawText, index);
                    Log.e(Lesson.TAG, "ApplyBoldAndHighlightClickableSpansText: # index 2 == " + index);
                    Log.e(Lesson.TAG, "highlightClickableBibleText: char removed text == " + rawText);
                    if (isVerseMarker) indices.add(index);
                    index = rawText.indexOf("#", index);
                }
            }

            // Only odd positions complete a pair. Each pair [start, end) gets the click span, the
            // highlight colour and bold, and the click span keeps the reference text so that it
            // can be parsed when tapped.
            for (int i = 0; i < indices.size(); i++) {
                if ((i + 1) % 2 == 0) {
                    String verseObtained = rawText.substring(indices.get(i - 1), indices.get(i));

                    spannedText.setSpan(new VerseClickSpan(verseObtained), indices.get(i - 1), indices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannedText.setSpan(new ForegroundColorSpan(highlightColor), indices.get(i - 1), indices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannedText.setSpan(new StyleSpan(Typeface.BOLD), indices.get(i - 1), indices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannedText;
    }

    /**
     * Turns a reference typed in a lesson into verse codes "bookCode/chapter" for a whole chapter,
     * or "bookCode/chapter/verse" or "bookCode/chapter/start—end" for verses. It returns ["0/0"]
     * when the title is not known, and an empty list when no digit follows the title.
     */
    static ArrayList<String> AnalyseTheBibleTextsForReading(String textToAnalyse) {
        ArrayList<String> bibleTextCodes = new ArrayList<>();

        // All spaces are removed first, so "Title 3:16" becomes "Title3:16" and the title is
        // always followed directly by its chapter digits.
        int index = textToAnalyse.indexOf(" ");
        Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: raw Text == " + textToAnalyse);

        while (index >= 0) {
            Log.e(Lesson.TAG, "boldTheText: index == " + index);
            textToAnalyse = MethodUtils.charRemoveAt(textToAnalyse, index);
            index = textToAnalyse.indexOf(" ", index);
        }

        Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: compacted Text == " + textToAnalyse);

        // With a colon the reference names verses. One colon means a single chapter, as in
        // "Title3:16-18". A second colon means the range crosses chapters, as in "Title3:16-4:2".
        if (textToAnalyse.contains(":")) {
            index = textToAnalyse.indexOf(":");
            int index2 = textToAnalyse.indexOf(":", index + 1);

            Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: firstIndex == " + index);
            Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: secondIndex == " + index2);

            if (index2 == -1) {
                Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: we are dealing with a SINGLE chapter Text");
                bibleTextCodes = AnalyseChapterReadThroughText(textToAnalyse);
            } else {
                bibleTextCodes = AnalyseMultiChapterReadThroughText(textToAnalyse);
                Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: we are dealing with a MULTI chapter Text");
            }
        } else {
            // Without a colon the numbers are chapters. The title ends at the first digit that is
            // not at position 0, so titles that begin with a digit stay whole.
            for (int i = 0; i < textToAnalyse.length(); i++) {
                if (Character.isDigit(textToAnalyse.charAt(i)) && i != 0) {
                    String bookTitle = textToAnalyse.substring(0, i);
                    String chapterVerse = textToAnalyse.substring(i);
                    String bookCode = String.valueOf(BibleActivity.EncodeBookTitle(bookTitle));

                    Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: bookName == " + bookTitle);
                    Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: remainder == " + chapterVerse);

                    // An unknown title gives code 0. The special "0/0" code is returned straight
                    // away, so nothing is parsed after the title.
                    if (Integer.parseInt(bookCode) == 0) {
                        bibleTextCodes.add("0/0");
                        return bibleTextCodes;
                    }

                    // These books are referenced by verse only, so chapter 1 is implied
                    if (BibleActivity.EncodeBookTitle(bookTitle) == 31 ||
                            BibleActivity.EncodeBookTitle(bookTitle) == 57 ||
                            BibleActivity.EncodeBookTitle(bookTitle) == 63 ||
                            BibleActivity.EncodeBookTitle(bookTitle) == 64 ||
                            BibleActivity.EncodeBookTitle(bookTitle) == 65) {
                        // The chapter 1 is inserted so the remainder is read as verses. For
                        // example, "Title5" becomes "Title1:5", which yields ["code/1/5"].
                        String newCompactString = bookTitle + "1:" + chapterVerse;
                        Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: newCompactString == " + newCompactString);
                        bibleTextCodes = AnalyseChapterReadThroughText(newCompactString);
                        break;
                    }

                    // A comma list of chapters: the first piece carries the title and its chapter,
                    // and the later pieces are bare chapter numbers or ranges. For example,
                    // "Title3,5,7-9" gives code/3, code/5, code/7, code/8 and code/9.
                    if (textToAnalyse.contains(",")) {
                        String[] splitChapterVerse = textToAnalyse.split(",");

                        for (int j = 0; j < splitChapterVerse[0].length(); j++) {
                            if (Character.isDigit(splitChapterVerse[0].charAt(j)) && j != 0) {
                                // A trailing comma leaves only one piece after split, and then
                                // just the first chapter is returned.
                                if (splitChapterVerse.length == 1) {
                                    bibleTextCodes.add(bookCode + "/"
                                            + Integer.parseInt(splitChapterVerse[0].substring(j)));
                                    return bibleTextCodes;
                                } else {
                                    bibleTextCodes.add(bookCode + "/"
                                            + Integer.parseInt(splitChapterVerse[0].substring(j)));
                                    for (int k = 1; k < splitChapterVerse.length; k++) {
                                        // A range may use an em dash or a hyphen, and the em dash
                                        // is tested first. Both ends are included, so "7-9" adds
                                        // three chapter codes.
                                        if (splitChapterVerse[k].contains("—") || splitChapterVerse[k].contains("-")) {
                                            String[] verseRange;

                                            if (splitChapterVerse[k].contains("—")) {
                                                verseRange = splitChapterVerse[k].split("—");
                                            } else {
                                                verseRange = splitChapterVerse[k].split("-");
                                            }


                                            int startIndex = Integer.parseInt(verseRange[0]);
                                            int endIndex = Integer.parseInt(verseRange[1]);

                                            for (int l = startIndex; l <= endIndex; l++) {
                                                bibleTextCodes.add(bookCode + "/" + l);
                                                Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: bibleTextCodes == "
                                                        + bookCode + "/" + l);
                                            }
                                        } else {
                                            // A non-range piece is added as it stands, without
                                            // parseInt, so a piece like "05" keeps its leading
                                            // zero in the code.
                                            bibleTextCodes.add(bookCode + "/" + splitChapterVerse[k]);
                                        }
                                    }
                                    return bibleTextCodes;
                                }
                            }
                        }
                    } else if (textToAnalyse.contains("—") || textToAnalyse.contains("-")) {
                        // A single chapter range with no comma. For example, "Title3-5" splits
                        // into "Title3" and "5", and the start is read from the first digit after
                        // position 0, which gives code/3, code/4 and code/5.
                        String[] verseRange;

                        if (textToAnalyse.contains("—")) {
                            verseRange = textToAnalyse.split("—");
                        } else {
                            verseRange = textToAnalyse.split("-");
                        }

                        for (int j = 0; j < verseRange[0].length(); j++) {
                            if (Character.isDigit(verseRange[0].charAt(j)) && j != 0) {
                                int startIndex = Integer.parseInt(verseRange[0].substring(j));
                                int endIndex = Integer.parseInt(verseRange[1]);

                                for (int l = startIndex; l <= endIndex; l++) {
                                    bibleTextCodes.add(bookCode + "/" + l);
                                    Log.e(Lesson.TAG, "AnalyseTheBibleTextsForReading: bibleTextCodes == " + bookCode + "/" + l);
                                }
                                break;
                            }
                        }
                    } else {
                        // A single chapter with no range, for example "Title3", gives ["code/3"].
                        // The outer loop stops at the break below, so only the first digit
                        // position is used.
                        for (int j = 0; j < textToAnalyse.length(); j++) {
                            if (Character.isDigit(textToAnalyse.charAt(j)) && j != 0) {
                                bibleTextCodes.add(bookCode + "/" + Integer.parseInt(textToAnalyse.substring(j)));
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        return bibleTextCodes;
    }

    /**
     * Checks one verse code against the stored text. It returns INVALID_BOOK_ERROR_CODE when the
     * title cannot be decoded, INVALID_CHAPTER_ERROR_CODE for chapter 0 or a chapter past the
     * book's count, and INVALID_VERSE_ERROR_CODE for a bad verse. Otherwise it returns NO_ERROR. A
     * code that is not numeric makes parseInt throw, and VerseClickSpan catches that.
     */
    static int checkForBibleVerseValidity(Context context, String verseCode) {
        String[] splitVerseCode = verseCode.split("/");

        int bookId = Integer.parseInt(splitVerseCode[0]);
        int chapterNumber = Integer.parseInt(splitVerseCode[1]);
        String bookTitle;

        try {
            // Spaces are removed and the title is lower-cased below before the chapter count is
            // looked up, so the count lookup gets a compact, lower-case title.
            bookTitle = BibleActivity.decodeBookTitle(bookId).replaceAll(" ", "");
        } catch (Exception e) {
            return INVALID_BOOK_ERROR_CODE;
        }


        int maximumNumberOfBookChapters = BibleActivity.getBookChapterCount(context, bookTitle.toLowerCase());
        int maximumNumberOfChapterVerses;

        // A two-part code names a whole chapter, so the chapter check is the only one it gets, and
        // it ends in the final NO_ERROR branch.
        if (chapterNumber == 0 || chapterNumber > maximumNumberOfBookChapters) {
            return INVALID_CHAPTER_ERROR_CODE;
        } else if (splitVerseCode.length == 3) {
            String bookChapter = BibleActivity.getBookChapter(context, bookId, chapterNumber);
            // The size of the list from processRawString is taken as the number of verses in the
            // chapter.
            ArrayList<String> chapterVerses = BibleFragment.processRawString(context, bookChapter, chapterNumber);


            if (splitVerseCode[2].contains("—") || splitVerseCode[2].contains("-")) {
                int startIndex;
                int endIndex;

                maximumNumberOfChapterVerses = chapterVerses.size();
                String[] verseRange;

                if (splitVerseCode[2].contains("—")) {
                    verseRange = splitVerseCode[2].split("—");
                } else {
                    verseRange = splitVerseCode[2].split("-");
                }

                startIndex = Integer.parseInt(verseRange[0]);
                endIndex = Integer.parseInt(verseRange[1]);

                Log.e(Lesson.TAG, "checkForBibleVerseValidity: startVerse == " + startIndex);
                Log.e(Lesson.TAG, "checkForBibleVerseValidity: endVerse == " + endIndex);
                Log.e(Lesson.TAG, "checkForBibleVerseValidity: chapterVerses.size() == " + chapterVerses.size());


                // An end verse of 0 passes this check on purpose. It is the read-to-end marker
                // from AnalyseMultiChapterReadThroughText, and getBibleTexts turns it into the
                // last verse. The end is not compared with the start.
                if (startIndex == 0 || startIndex > maximumNumberOfChapterVerses
                        || endIndex > maximumNumberOfChapterVerses) {
                    return INVALID_VERSE_ERROR_CODE;
                } else return NO_ERROR;
            } else {
                // A single verse must be between 1 and the chapter's verse count. For example, in
                // a 31-verse chapter, verse 31 is valid and verse 32 is not.
                if (Integer.parseInt(splitVerseCode[2]) == 0
                        || Integer.parseInt(splitVerseCode[2]) > chapterVerses.size()) {
                    return INVALID_VERSE_ERROR_CODE;
                } else return NO_ERROR;
            }
        } else return NO_ERROR;
    }

    /**
     * Turns one chapter reference "Title3:16,18-20" into one code per comma piece: code/3/16 and
     * code/3/18-20. The input must contain a colon, or reading index 1 throws. Range pieces are
     * kept as text for the later checker and loader to split.
     */
    static ArrayList<String> AnalyseChapterReadThroughText(String string) {
        String bookChapterString = "", bibleTextCode = "", versesString = "";
        ArrayList<String> bibleTextCodes = new ArrayList<>();

        String[] colonSeparatedText = string.split(":");

        bookChapterString = colonSeparatedText[0];
        versesString = colonSeparatedText[1];

        Log.e(Lesson.TAG, "AnalyseChapterReadThroughText: bookChapterString == " + bookChapterString);
        Log.e(Lesson.TAG, "AnalyseChapterReadThroughText: versesString == " + versesString);

        // The title is lower-cased before it is encoded, and it ends at the first digit that is
        // not at position 0. If no such digit exists, the prefix stays empty and the codes are
        // just the verse pieces.
        for (int i = 0; i < bookChapterString.length(); i++) {
            if (Character.isDigit(bookChapterString.charAt(i)) && i != 0) {
                String bookName, chapterNumberString;

                chapterNumberString = bookChapterString.substring(i);
                bookName = bookChapterString.substring(0, i);
                bookName = bookName.toLowerCase();

                int bookCode = BibleActivity.EncodeBookTitle(bookName);

                bibleTextCode = bookCode + "/" + chapterNumberString + "/";
                break;
            }
        }

        String[] splitVerseString = versesString.split(",");

        for (String s : splitVerseString) {
            s = bibleTextCode + s;
            bibleTextCodes.add(s);
            Log.e(Lesson.TAG, "AnalyseChapterReadThroughText: bibleTextCode == " + s);
        }

        return bibleTextCodes;
    }

    /**
     * Splits a reference that spans chapters into chapter codes. For example, "Title1:26-3:5"
     * gives code/1/26—0 (from verse 26 to the end of chapter 1), code/2/1—0 (all of chapter 2) and
     * code/3/1-5. The input needs a colon and a dash, and the part after the dash needs a colon,
     * or indexing the split arrays throws.
     */
    static ArrayList<String> AnalyseMultiChapterReadThroughText(String string) {
        String[] hyphenSeparatedText;
        String[] colonSeparatedText;

        ArrayList<String> firstBibleTextCodes, secondBibleTextCodes, bibleTextCodes;

        String bookName = "";

        String firstBibleVerse = "", bookChapterString = "", remainingPortion = "";
        for (int i = 0; i < string.length(); i++) {
            // Only the first colon matters. It separates the title and first chapter from the
            // rest, which holds the start verse, the dash and the end chapter and verse.
            if (Character.valueOf(string.charAt(i)).toString().equalsIgnoreCase(":")) {
                String ch = "";
                bookChapterString = string.substring(0, i);
                remainingPortion = string.substring(i + 1);

                // A leading digit belongs to a numbered book title, not to the chapter
                if (Character.isDigit(bookChapterString.charAt(0))) {
                    ch = bookChapterString.substring(0, 1);
                    for (int j = 1; j < bookChapterString.length(); j++) {
                        if (Character.isDigit(bookChapterString.charAt(j))) {
                            bookName = bookChapterString.substring(1, j);
                            bookName = ch + bookName;
                            break;
                        }
                    }
                } else {
                    // Titles with no leading digit end at their first digit, so "Title1" gives the
                    // title "Title" and, below, the first chapter 1.
                    for (int j = 0; j < bookChapterString.length(); j++) {
                        if (Character.isDigit(bookChapterString.charAt(j))) {
                            bookName = bookChapterString.substring(0, j);
                            break;
                        }
                    }
                }
                break;
            }
        }

        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: bookName == " + bookName);
        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: remainingPortion == " + remainingPortion);

        // The em dash is preferred when present, which matches how VerseClickSpan turns en dashes
        // into em dashes before parsing.
        if (remainingPortion.contains("—")) {
            hyphenSeparatedText = remainingPortion.split("—");
        } else hyphenSeparatedText = remainingPortion.split("-");

        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: hyphenSeparatedText[0] == " + hyphenSeparatedText[0]);
        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: hyphenSeparatedText[1] == " + hyphenSeparatedText[1]);

        // An end verse of 0 reads through to the end of the first chapter
        firstBibleVerse = bookChapterString + ":" + hyphenSeparatedText[0] + "—" + 0;
        firstBibleTextCodes = AnalyseChapterReadThroughText(firstBibleVerse);
        bibleTextCodes = new ArrayList<>(firstBibleTextCodes);

        colonSeparatedText = hyphenSeparatedText[1].split(":");

        // The first chapter is whatever follows the title text in bookChapterString. Every chapter
        // strictly between the first and the last is added in full with a "1—0" range.
        int firstChapter = Integer.parseInt(bookChapterString.substring(bookName.length()));
        int lastChapter = Integer.parseInt(colonSeparatedText[0]);
        for (int c = firstChapter + 1; c < lastChapter; c++) {
            bibleTextCodes.addAll(AnalyseChapterReadThroughText(bookName + c + ":1—0"));
        }

        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: colonSeparatedText[0] == " + colonSeparatedText[0]);
        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: colonSeparatedText[1] == " + colonSeparatedText[1]);

        // The last chapter always starts at verse 1 and ends at the given verse. This piece joins
        // with a hyphen, while the other pieces use an em dash, and both are accepted downstream.
        String secondBibleVerse = bookName + colonSeparatedText[0] + ":1" + "-" + colonSeparatedText[1];
        secondBibleTextCodes = AnalyseChapterReadThroughText(secondBibleVerse);

        bibleTextCodes.addAll(secondBibleTextCodes);

        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: firstBibleVerse == " + firstBibleVerse);
        Log.e(Lesson.TAG, "AnalyseMultiChapterReadThroughText: secondBibleVerse == " + secondBibleVerse);

        return bibleTextCodes;
    }

    /**
     * Loads the verses for one code. It decodes the book title, gets that book's chapter Bundle
     * and hands both to getBibleTexts. Both branches load the bundle the same way; the book id
     * only changes the log message.
     */
    static bibleTextData fetchBibleTexts(Context context, String verseCode) {
        String[] splitVerseCode = verseCode.split("/");
        int bookId = Integer.parseInt(splitVerseCode[0]);
        Bundle bookBundle;
        String bookTitle;

        bookTitle = BibleActivity.decodeBookTitle(bookId);


        if (bookId > 39) {
            Log.e(Lesson.TAG, "fetchBibleTexts: the book is from the new testament");
            bookBundle = BibleActivity.getBookBundle(context, bookId);

            return getBibleTexts(context, bookBundle, bookTitle, verseCode);
        } else {
            Log.e(Lesson.TAG, "fetchBibleTexts: the book is from the old testament");
            bookBundle = BibleActivity.getBookBundle(context, bookId);

            return getBibleTexts(context, bookBundle, bookTitle, verseCode);
        }
    }

    /**
     * Builds the display data for one code from a Bundle of chapter strings keyed by chapter
     * number. Verse numbers in codes start at 1, and the indices in the result start at 0. When
     * the bundle or the chapter is missing, the result comes back with all three fields null.
     */
    static bibleTextData getBibleTexts(Context context, Bundle bookBundle, String bookTitle, String verseCode) {
        String[] splitVerseCode = verseCode.split("/");
        bibleTextData bibleTextData = new bibleTextData();


        Log.e(Lesson.TAG, "fetchBibleTexts: bookBundle != null,   " + (bookBundle != null));
        if (bookBundle != null) {
            ArrayList<String> chapterVerses, verses;
            ArrayList<Integer> verseIndices;
            String chapterString;

            chapterString = bookBundle.getString(splitVerseCode[1]);

            if (chapterString != null) {
                chapterVerses = BibleFragment.processRawString(context, chapterString, Integer.parseInt(splitVerseCode[1]));
                Log.e(Lesson.TAG, "getBibleTexts: chapterVerses count == " + chapterVerses.size());

                // A two-part code shows the whole chapter, so every index from 0 to size-1 is
                // added and the label has no verse part.
                if (splitVerseCode.length == 2) {
                    int startIndex = 0;
                    int endIndex = chapterVerses.size() - 1;
                    verses = new ArrayList<>();
                    verseIndices = new ArrayList<>();
                    String verseString = bookTitle + " " + splitVerseCode[1];

                    for (int i = startIndex; i <= endIndex; i++) {
                        verses.add(chapterVerses.get(i));
                        verseIndices.add(i);
                    }

                    bibleTextData.verseString = verseString;
                    bibleTextData.verseIndices = verseIndices;
                    bibleTextData.verses = verses;

                } else {
                    if (splitVerseCode[2].contains("—") || splitVerseCode[2].contains("-")) {
                        int startIndex, endIndex;

                        String[] verseRange;
                        String verseString;

                        if (splitVerseCode[2].contains("—")) {
                            verseRange = splitVerseCode[2].split("—");
                        } else {
                            verseRange = splitVerseCode[2].split("-");
                        }

                        // Both ends are made zero-based. For example, "18-20" gives indices 17 to
                        // 19, three verses, with the label "Title 3:18—20".
                        startIndex = Integer.parseInt(verseRange[0]);
                        startIndex--;
                        endIndex = Integer.parseInt(verseRange[1]);
                        endIndex--;

                        // An end of 0 means the rest of the chapter. For example, "26—0" in a
                        // 31-verse chapter covers indices 25 to 30, and the label reads "26—31".
                        if (Integer.parseInt(verseRange[1]) == 0) {
                            endIndex = chapterVerses.size() - 1;
                        }

                        verses = new ArrayList<>();
                        verseIndices = new ArrayList<>();

                        for (int i = startIndex; i <= endIndex; i++) {
                            verses.add(chapterVerses.get(i));
                            verseIndices.add(i);
                        }


                        verseString = bookTitle + " " + splitVerseCode[1] + ":" + (startIndex + 1) + "—" + (endIndex + 1);

                        bibleTextData.verseString = verseString;
                        bibleTextData.verseIndices = verseIndices;
                        bibleTextData.verses = verses;
                    } else {
                        verses = new ArrayList<>();
                        verseIndices = new ArrayList<>();

                        // A single verse is stored under index v-1, and the label keeps the verse
                        // text exactly as it appeared in the code.
                        verseIndices.add(Integer.parseInt(splitVerseCode[2]) - 1);
                        verses.add(chapterVerses.get(Integer.parseInt(splitVerseCode[2]) - 1));

                        Log.e(Lesson.TAG, "getBibleTexts: verse == " + verses.get(0));
                        Log.e(Lesson.TAG, "getBibleTexts: verseIndices == " + verseIndices.get(0));

                        bibleTextData.verseString = bookTitle + " " + splitVerseCode[1] + ":" + splitVerseCode[2];
                        bibleTextData.verseIndices = verseIndices;
                        bibleTextData.verses = verses;
                    }
                }
            }

        }
        return bibleTextData;
    }

    /**
     * Data for one dialog page. verses and verseIndices are parallel lists, verseIndices starts at
     * 0, and verseString is the page heading.
     */
    static class bibleTextData {
        String verseString;
        ArrayList<String> verses;
        ArrayList<Integer> verseIndices;
    }

    /**
     * Wraps the day's content in one vertical LinearLayout inside the scroller, since a
     * NestedScrollView may hold only one direct child. The bottom padding of 100 scaled pixels
     * keeps the last card clear of the screen bottom.
     */
    private void handleContentGeneration(ArrayList<String> paragraphs, ViewGroup scroller, int dayOfWeek) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        String filteredScope = getString(R.string.illustration);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setPadding(0, 0, 0, (int) (100 * MethodUtils.screenDensityScale(activity)));
        scroller.addView(layout, params);

        if (dayOfWeek == 6) {
            handleFridayContent(layout, paragraphs);
        } else {
            handleDayContent(layout, paragraphs);
        }
    }

    /**
     * Writes paragraph 2 as body text and the last paragraph as a card. The marker
     * "/#illustration#" splits the body, and an illustration view goes after every piece except
     * the last. For example, "A/#illustration#B" gives the text "\nA", an illustration, and then
     * the text "B".
     */
    private void handleDayContent(LinearLayout layout, ArrayList<String> paragraphs) {
        TextView text;
        if (paragraphs.get(2).contains("/#illustration#")) {

            String[] paragraph2 = paragraphs.get(2).split("/#illustration#");
            String textString;

            for (int i = 0; i < paragraph2.length; i++) {
                if (i != paragraph2.length - 1) {
                    text = makeContentText(activity);
                    // A leading newline is added only to the first piece, which gives space below
                    // the title.
                    textString = (i == 0 ? "\n" : "").concat(paragraph2[i]);
                    text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));
                    layout.addView(text);
                    Log.d("tag", "onCreateView: text parameters == " + (text.getLayoutParams() == null));

                    View illustration = getIllustration(paragraphs.get(0));
                    layout.addView(illustration);
                } else {
                    text = makeContentText(activity);
                    textString = paragraph2[paragraph2.length - 1];
                    text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));
                    layout.addView(text);
                }
            }
        } else {
            text = makeContentText(activity);
            // Without illustration markers the whole paragraph is one text view, with blank lines
            // added before and after it.
            String textString = "\n".concat(paragraphs.get(2)).concat("\n\n");
            text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));

            layout.addView(text);
        }


        // The last paragraph becomes a card unless it equals the R.string.nulled placeholder,
        // which marks a day with no closing text.
        if (!paragraphs.get(paragraphs.size() - 1).equals(getString(R.string.nulled))) {
            View finalView = makeFinalText();
            TextView textView = finalView.findViewById(R.id.finalText);
            textView.setText(ApplyBoldAndHighlightClickableSpansText(activity, paragraphs.get(paragraphs.size() - 1), highlightColor));
            layout.addView(finalView);
            Log.d("tag", "onCreateView: finalText size == "+textView.getTextSize());
            Log.d("tag", "onCreateView: visibility == "+textView.getVisibility());
        }
    } // end of method handleDayContent

    /**
     * Builds the index-6 page. The body is built as in handleDayContent, except that pieces
     * followed by an illustration also get a trailing blank line. The last paragraph is then
     * turned into a discussion-questions block under a coloured heading.
     */
    private void handleFridayContent(ViewGroup layout, ArrayList<String> paragraphs) {
        TextView text;
        int color = ContextCompat.getColor(activity, R.color.fridayColor);

        if (paragraphs.get(2).contains("/#illustration#")) {

            String[] paragraph2 = paragraphs.get(2).split("/#illustration#");
            String textString;
            for (int i = 0; i < paragraph2.length; i++) {
                if (i != paragraph2.length - 1) {
                    text = makeContentText(activity);
                    textString = (i == 0 ? "\n" : "").concat(paragraph2[i]).concat("\n\n");
                    text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));
                    layout.addView(text);
                    Log.d("tag", "onCreateView: text parameters == " + (text.getLayoutParams() == null));

                    View illustration = getIllustration(paragraphs.get(0));
                    layout.addView(illustration);
                } else {
                    text = makeContentText(activity);

                    textString = paragraph2[paragraph2.length - 1];
                    text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));
                    layout.addView(text);
                }
            }
        } else {
            text = makeContentText(activity);

            String textString = "\n".concat(paragraphs.get(2)).concat("\n\n");
            text.setText(ApplyBoldAndHighlightClickableSpansText(activity, textString, highlightColor));
            layout.addView(text);
        }

        // Bold markers are removed before the split. The pieces between "@@@" separators are
        // single questions, and more than one piece selects the other heading string.
        String processedString = MethodUtils.removeTextBoldMarkers(paragraphs.get(paragraphs.size() - 1));
        String[] muhtasari = processedString.split("@@@");
        String lessonQuestions = (muhtasari.length > 1) ? getString(R.string.maswaliYaKujadili) : getString(R.string.swaliLaKujadili);
        String fullString = "";

        // The pieces are joined with two blank lines between them. For example, ["Q1","Q2","Q3"]
        // becomes "Q1\n\n\nQ2\n\n\nQ3".
        for (int i = 0; i < muhtasari.length; i++) {
            if (i == 0) {
                fullString = muhtasari[i]+"\n\n\n";
            } else if (i != muhtasari.length - 1) {
                fullString = fullString.concat(muhtasari[i]);
                fullString = fullString + "\n\n\n";
            } else fullString = fullString.concat(muhtasari[i]);
        }

        SpannableString spannableString = ApplyBoldAndHighlightClickableSpansText(activity, fullString, highlightColor);
        // Offsets are measured on the text with '#' removed, to match the '#'-free text the spans
        // are built on.
        String processed = fullString.replaceAll("#", "");

        // The first two characters of each piece are coloured and bold, at the first place that
        // piece appears in the joined text. A piece containing "Muhtasari" also has that word
        // coloured, at its first place in the whole text.
        for (String s : muhtasari) {
            s = s.replaceAll("#", "");
            spannableString.setSpan(new ForegroundColorSpan(color), processed.indexOf(s), processed.indexOf(s) + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), processed.indexOf(s), processed.indexOf(s) + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (s.contains("Muhtasari")) {
                spannableString.setSpan(new ForegroundColorSpan(color), processed.indexOf("Muhtasari"), processed.indexOf("Muhtasari") + "Muhtasari".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The heading and the card are added only when the last paragraph is not the placeholder.
        // The spans above are built in every case.
        if (!paragraphs.get(paragraphs.size() - 1).equals(getString(R.string.nulled))) {
            TextView questions = makeContentText(activity);
            questions.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            questions.setTextColor(color);
            questions.setText(lessonQuestions);

            layout.addView(questions);

            View view = makeFinalText();
            TextView textView = view.findViewById(R.id.finalText);
            textView.setText(spannableString);

            layout.addView(view);
        }
    } // End of method handleFridayContent

    /**
     * Creates one body text view. LinkMovementMethod is needed for VerseClickSpan taps to reach
     * onClick, and web URLs are also turned into links. The preferences are read again here, so
     * each view uses the current text-size factor in the same 16 + 16 × factor formula.
     */
    private TextView makeContentText(Context context) {
        TextView textView = new TextView(context);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setId(R.id.contentText);
        SharedPreferences settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        float textSize = settings.getFloat("textSize", 0.f);
        int textColor = ContextCompat.getColor(context, R.color.contentText);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int horizontalPadding = (int) (30 * MethodUtils.screenDensityScale(context));
        int verticalPadding = (int) (10 * MethodUtils.screenDensityScale(context));

        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setLayoutParams(params);
        textView.setTextColor(textColor);
        // For example, a factor of 0.5 gives 24sp.
        textView.setTextSize(16f + 16f * textSize);

        Log.d("tag", "onCreateView: scaleFactor in contentText size == " + textSize);
        Log.d("tag", "onCreateView: settingsPreferences == null, " + (settings == null));
        return textView;
    }

    /**
     * Builds the card for a day's closing text: a FrameLayout with the shaped background drawable
     * and one bold TextView that callers find by R.id.finalText. It reads the settingsPreferences
     * field, so it can run only after onCreateView has set that field. The
     * LinearLayout.LayoutParams fit the LinearLayout parent from handleContentGeneration.
     */
    private FrameLayout makeFinalText() {
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.final_text_drawable);
        float textSize = settingsPreferences.getFloat("textSize", 0.f);
        int textColor = ContextCompat.getColor(activity, R.color.cardText);
        int foregroundColor = ContextCompat.getColor(activity, R.color.cardBackground);
        float density = MethodUtils.screenDensityScale(activity);
        FrameLayout frameLayout = new FrameLayout(activity);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView finalText = new TextView(activity);
        finalText.setId(R.id.finalText);
        View view = new View(activity);
        View secondText = new View(activity);

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MethodUtils.screenDensityScale(activity);

        int margins = (int) (56 * MethodUtils.screenDensityScale(activity));
        int padding = (int) (30 * MethodUtils.screenDensityScale(activity));

        // The bottom margin of 56 scaled pixels separates the card from whatever follows it.
        linearParams.setMargins(0, 0, 0, margins);

        finalText.setMovementMethod(LinkMovementMethod.getInstance());
        finalText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        finalText.setPadding(padding, padding, padding, padding);
        finalText.setLayoutParams(frameParams);
        finalText.setTextColor(textColor);
        finalText.setId(R.id.finalText);
        finalText.setTextSize(16f + 16f * textSize);

        frameLayout.setLayoutParams(linearParams);
        frameLayout.setBackground(background);

        frameLayout.addView(finalText);

        Log.d("tag", "onCreateView: scaleFactor in finalText size == " + textSize);
        Log.d("tag", "onCreateView: settingsPreferences == null, " + (settingsPreferences == null));
        return frameLayout;
    }

    /**
     * Inflates a new illustration view on each call, so every illustration marker gets its own
     * instance to add to the layout.
     */
    private View getIllustration(String s) {
        View view = View.inflate(activity, R.layout.custom_illustration_1, null);

        ImageView imageView = view.findViewById(R.id.illustration);
        RequestOptions requestOptions;

        int width = (int) (400 * MethodUtils.screenDensityScale(activity));
        int height = (int) (250 * MethodUtils.screenDensityScale(activity));

        requestOptions = new RequestOptions().override(width, height).centerCrop();

        return view;
    }

    /**
     * Dialog that pages through the verse codes of one tapped reference, one page per code.
     * VerseClickSpan adds it to the back stack of Lesson.fManager.
     */
    public static class bibleVerseFragment extends DialogFragment {
        private static final String VERSE_CODES = "verseCodes";
        private ArrayList<String> verseCodes;
        private Activity mActivity;

        public bibleVerseFragment() {
        }

        public static bibleVerseFragment newInstance(ArrayList<String> verseCodes) {
            Bundle args = new Bundle();
            args.putStringArrayList(VERSE_CODES, verseCodes);
            bibleVerseFragment fragment = new bibleVerseFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Shared-axis transitions along Z, with forward set to false on enter and true on
            // return.
            setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, false));
            setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Z, true));

            if (getActivity() != null) {
                mActivity = getActivity();
            }
            if (getArguments() != null) {
                verseCodes = getArguments().getStringArrayList(VERSE_CODES);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bible_text_dialog_layout, container, false);

            ViewPager pager = view.findViewById(R.id.container);
            // The child fragment manager owns the page fragments, so they are nested in this
            // dialog rather than added to the activity's manager.
            pagerAdapter adapter = new pagerAdapter(getChildFragmentManager(), verseCodes);
            pager.setAdapter(adapter);

            // Tapping the dialog's root pops the back-stack entry that VerseClickSpan added, which
            // removes the dialog.
            view.setOnClickListener(v -> Lesson.fManager.popBackStack());
            return view;
        }
    }    // end of the class bibleVerseFragment


    /**
     * One page of the verse dialog. It loads the text for its single code and lists the verses.
     * position starts at 1 and count is the total number of pages, both for the page label.
     */
    public static class verseDataFragment extends DialogFragment {
        private static final String VERSE_CODE = "verseCode";
        private static final String PAGE_COUNT = "count";
        private static final String POSITION = "position";

        private int count, position;
        private String verseCode;
        private Activity mActivity;

        public verseDataFragment() {
        }

        public static verseDataFragment newInstance(String verseCode, int count, int position) {
            Bundle args = new Bundle();
            args.putString(VERSE_CODE, verseCode);
            args.putInt(PAGE_COUNT, count);
            args.putInt(POSITION, position);

            verseDataFragment fragment = new verseDataFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() != null) {
                mActivity = getActivity();
            }
            if (getArguments() != null) {
                position = getArguments().getInt(POSITION);
                count = getArguments().getInt(PAGE_COUNT);
                verseCode = getArguments().getString(VERSE_CODE);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.bible_text_fragment, container, false);
            TextView verseText = view.findViewById(R.id.text);

            // The verses are loaded on the main thread when the page's view is created, because
            // fetchBibleTexts reads them synchronously.
            bibleTextData data = fetchBibleTexts(mActivity, verseCode);
            verseText.setText(data.verseString);

            verseText = view.findViewById(R.id.pageNumber);
            // For example, position 2 with count 5 gives "Ukurasa wa 2 kati ya 5".
            String string = "Ukurasa wa " + position + " kati ya " + count;
            verseText.setText(string);

            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);

            verseAdapter adapter = new verseAdapter(data.verses, data.verseIndices, mActivity);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
            return view;
        }
    } // end of the class verseDataFragment

    /**
     * Gives one verseDataFragment per code. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page is resumed, and the others stop at STARTED. The state adapter may destroy pages
     * that are off screen and recreate them from their arguments.
     */
    static class pagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<String> mVerseCodes;

        pagerAdapter(FragmentManager manager, ArrayList<String> verseCodes) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mVerseCodes = verseCodes;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position + 1 is passed so the label counts from 1. For example, the first of three
            // codes shows as page 1 of 3.
            return verseDataFragment.newInstance(mVerseCodes.get(position), mVerseCodes.size(), position + 1);
        }

        @Override
        public int getCount() {
            return mVerseCodes.size();
        }
    }


    /**
     * Lists the verses of one page. mVerses and mVersesIndices must be the same length and in the
     * same order, since each row reads the same position from both.
     */
    static class verseAdapter extends RecyclerView.Adapter<mholder> {
        ArrayList<String> mVerses;
        ArrayList<Integer> mVersesIndices;
        Context mContext;

        verseAdapter(ArrayList<String> verses, ArrayList<Integer> versesIndices, Context context) {
            mVersesIndices = versesIndices;
            mContext = context;
            mVerses = verses;
        }


        @NonNull
        @Override
        public mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated with no parent, so its layout params are set here: a 14-pixel
            // scaled margin on each side and the same amount of bottom padding between rows.
            View view = View.inflate(mContext, R.layout.bible_item_layout, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int margin = (int) (14 * MethodUtils.screenDensityScale(mContext));
            params.setMarginEnd(margin);
            params.setMarginStart(margin);
            view.setPadding(0, 0, 0, margin);

            view.setLayoutParams(params);
            return new mholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mholder holder, int position) {
            holder.textView.setText(mVerses.get(position));
            // The stored index starts at 0, so 1 is added to show the verse number. For example,
            // index 15 shows "16".
            holder.verseInteger.setText(String.valueOf(mVersesIndices.get(position) + 1));
        }

        @Override
        public int getItemCount() {
            return mVerses.size();
        }
    }

    /**
     * Holds the verse text view and the verse number view, looked up once when the row is created.
     */
    static class mholder extends RecyclerView.ViewHolder {
        TextView textView, verseInteger;

        private mholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            verseInteger = itemView.findViewById(R.id.verseInteger);
        }
    }

    /**
     * A clickable span that remembers the reference text it covers. Parsing and checking wait
     * until the reader taps it.
     */
    static class VerseClickSpan extends ClickableSpan {
        private final String rawBibleVerse;

        VerseClickSpan(String rawBibleVerse) {
            this.rawBibleVerse = rawBibleVerse;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The cast needs the widget's context to be an Activity. makeContentText and the
            // layouts create their views with the host activity, so they meet this.
            Activity activity = (Activity) widget.getContext();
            String processedBibleVerse = "", charString;
            ArrayList<String> bibleTextCodes;
            ArrayList<Integer> verseErrorStates = new ArrayList<>();

            try {

                // Keeps only letters, digits and ':', ',', '-', '—' and '–'. Spaces, periods and
                // any other characters are dropped. For example, "Title 3:16–18." becomes
                // "Title3:16–18".
                for (int i = 0; i < rawBibleVerse.length(); i++) {
                    charString = Character.valueOf(rawBibleVerse.charAt(i)).toString();
                    Log.e(Lesson.TAG, "onClick: charString == " + charString);
                    Log.e(Lesson.TAG, "onClick: charString == (—), " + charString.equalsIgnoreCase("—"));
                    Log.e(Lesson.TAG, "onClick: charString == (-), " + charString.equalsIgnoreCase("-"));

                    if (Character.isLetterOrDigit(rawBibleVerse.charAt(i))
                            || charString.equalsIgnoreCase(":")
                            || charString.equalsIgnoreCase("—")
                            || charString.equalsIgnoreCase("–")
                            || charString.equalsIgnoreCase("-")
                            || charString.equalsIgnoreCase(",")) {

                        processedBibleVerse = processedBibleVerse.concat(charString);
                    }
                }

                // En dashes become em dashes, so later range splits see only the em dash or the
                // hyphen.
                if (processedBibleVerse.contains("–")) {
                    processedBibleVerse = processedBibleVerse.replaceAll("–", "—");
                }

                Log.e(Lesson.TAG, "onClick: processedBibleVerse == " + processedBibleVerse);
                Log.e(Lesson.TAG, "onClick: rawBibleVerse == " + rawBibleVerse);
                Log.e(Lesson.TAG, "onClick: processedBibleVerse == " + processedBibleVerse);


                bibleTextCodes = AnalyseTheBibleTextsForReading(processedBibleVerse);

                // Every code is checked before any are shown, so a bad code anywhere stops the
                // whole dialog.
                for (int i = 0; i < bibleTextCodes.size(); i++) {
                    int verseErrorState = checkForBibleVerseValidity(activity, bibleTextCodes.get(i));
                    verseErrorStates.add(verseErrorState);
                    Log.e(Lesson.TAG, "onClick: verseErrorState == " + verseErrorStates.get(i));
                }
                FragmentTransaction transaction = Lesson.fManager.beginTransaction();

                // The first invalid verse code's state decides the outcome
                for (int j = 0; j < verseErrorStates.size(); j++) {
                    int verseErrorState = verseErrorStates.get(j);
                    if (verseErrorState == NO_ERROR && j < verseErrorStates.size() - 1) continue;
                    if (verseErrorState == INVALID_BOOK_ERROR_CODE) {
                        Lesson.showSnackBar(activity, "Makosa ya kiuandishi. Kumradhi, kitabu cha biblia kilichoainishwa hakikueleweka.", Lesson.DURATION_LONG);
                    } else if (verseErrorState == INVALID_CHAPTER_ERROR_CODE) {
                        Lesson.showSnackBar(activity, "Makosa ya kiuandishi. Kumradhi, sura iliyoainishwa kwenye kifungu si sahihi.", Lesson.DURATION_LONG);
                    } else if (verseErrorState == INVALID_VERSE_ERROR_CODE) {
                        Lesson.showSnackBar(activity, "Makosa ya kiuandishi. Kumradhi, aya za sura kwenye kifungu si sahihi.", Lesson.DURATION_LONG);
                    } else {
                        bibleVerseFragment prevFragment = bibleVerseFragment.newInstance(bibleTextCodes);
                        // The dialog goes into R.id.revealFrame with a back-stack entry, which the
                        // dialog's tap handler or the back button pops.
                        transaction.add(R.id.revealFrame, prevFragment, "bibleVerse");
                        transaction.addToBackStack("");
                        transaction.commit();
                    }
                    break;
                }
            } catch (Exception e) {
                // Any exception while parsing or checking, such as a non-numeric code part, ends
                // up as this one general error snackbar.
                Lesson.showSnackBar(activity, "Makosa ya kiuandishi. Kumradhi, Fungu unalolihitaji halikueleweka.", Lesson.DURATION_LONG);
            }
        }
    }

    /**
     * Cross-fades the two header titles while the MotionLayout moves. The views are looked up in
     * onTransitionStarted, so the other callbacks need it to have run first.
     */
    static class motionListener implements MotionLayout.TransitionListener {
        private TextView titleCollapsed;
        private TextView titleExpanded;

        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            titleCollapsed = motionLayout.findViewById(R.id.titleCollapsed);
            titleExpanded = motionLayout.findViewById(R.id.titleExpanded);
        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            // The two alphas always add up to 1. For example, progress 0.3 gives the expanded
            // title 0.7 and the collapsed title 0.3.
            titleExpanded.setAlpha(1 - progress);
            titleCollapsed.setAlpha(progress);
        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
            // The final progress is read again on completion, so the titles settle at the end
            // state, 0 or 1 at either end.
            float progress = motionLayout.getProgress();

            titleExpanded.setAlpha(1 - progress);
            titleCollapsed.setAlpha(progress);
        }

        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        }
    }
}
