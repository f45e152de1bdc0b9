/*
 * Shows one chapter of a book as a scrolling list of verses and lets the reader select verses and
 * copy them. newInstance packs the title, the raw chapter text and the chapter number into
 * arguments; onCreate unpacks them, and onCreateView splits the text with processRawString and
 * hands the resulting list to chapterAdapter. A long press starts an action mode whose
 * ActionModeCallback copies the selected verses to the clipboard. The selected positions and the
 * current action mode live in static fields, so every fragment instance and adapter in the process
 * shares one selection, and ending the action mode clears it.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BibleFragment extends Fragment {
    public static final String TAG = "bibleFrag";
    /**
     * Maps 0-based adapter positions of selected verses to true; deselected positions are deleted
     * rather than set to false, so size() counts the selected verses, and the click logic relies
     * on that.
     */
    public static final SparseBooleanArray selectionArray = new SparseBooleanArray();
    /**
     * The running contextual mode, or null when no selection is in progress; onLongClick only
     * starts a new mode while this is null, and onDestroyActionMode resets it.
     */
    public static ActionMode actionMode;
    private static final String BOOK_TITLE = "bookTitle";
    private static final String VERSES = "verses";
    private static final String CHAPTER = "chapter";
    /**
     * Replaced by every onCreateView call, so it holds the verses of the view built most recently.
     */
    private static ArrayList<String> chapterVerses;

    private String bookTitle;
    private String versesText;
    private int chapter;

    private AppCompatActivity activity;

    public BibleFragment() {
        // Required empty public constructor

    }

    /**
     * Carries the book title, the unparsed chapter text and the chapter number in the arguments
     * Bundle, so the system can recreate the fragment with the same data.
     */
    public static BibleFragment newInstance(String bookTitle, String mVerses, int chapter) {
        BibleFragment fragment = new BibleFragment();
        Bundle args = new Bundle();
        args.putString(BOOK_TITLE, bookTitle);
        args.putString(VERSES, mVerses);
        args.putInt(CHAPTER, chapter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be an AppCompatActivity; onCreateView uses this field as
        // its context, so it has to be set here first.
        if (getActivity() != null) activity = (AppCompatActivity) getActivity();
        if (getArguments() != null) {
            bookTitle = getArguments().getString(BOOK_TITLE);
            versesText = getArguments().getString(VERSES);
            chapter = getArguments().getInt(CHAPTER);
            Log.e(TAG, "onCreate:chapter == " + chapter);
            // Logging the first 15 characters requires versesText to be at least 15 characters
            // long, or substring throws.
            Log.e(TAG, "onCreate:versesText == " + versesText.substring(0, 15));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_bible_layout, container, false);
        activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        Log.e(TAG, "onCreate: versesText before == " + versesText.substring(0, 15));
        Log.e(TAG, "onCreate:chapter == " + chapter);

        // The text is parsed again each time the view is created, for example after the view is
        // destroyed and rebuilt.
        chapterVerses = processRawString(activity, versesText, chapter);

        LinearLayoutManager layoutManager = new
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerView chapterRv = rootView.findViewById(R.id.recycler);
        chapterRv.setAdapter(new chapterAdapter(bookTitle, chapter, chapterVerses, activity));
        chapterRv.setLayoutManager(layoutManager);
        Log.e(TAG, "onCreate: versesText after == " + versesText.substring(0, 15));
        // get(0) requires processRawString to have produced at least one verse.
        Log.e(TAG, "onCreateView: verse 1 == " + chapterVerses.get(0));
        TextView textView = rootView.findViewById(R.id.bibleText);
        textView.setText("Sura ya " + chapter);
        // The root is tagged with the chapter number so the chapter can be read back from the
        // view.
        rootView.setTag(chapter);
        return rootView;
    }


    /**
     * Splits a chapter's text into verse strings, with index 0 holding verse 1. Line breaks are
     * removed first. Verses are then located either by markers made of the chapter number and a
     * dot (for chapter 3, "3."), or, when no such marker occurs, by verse numbers counting up from
     * 1. Each verse is recorded as a VerseIndices range in the stripped text, and the final loop
     * cuts each range into a string without its leading digits and spaces.
     */
    static ArrayList<String> processRawString(Context context, String rawText, int chapter) {
        int count = 0;
        ArrayList<String> processedVerses = new ArrayList<>();
        ArrayList<VerseIndices> verseIndices = new ArrayList<>();
        String verse = String.valueOf(chapter)
                .concat(".");
        String currentString = rawText;
        int next = rawText.indexOf("\n");

        // Strip all line breaks
        while (next >= 0 && currentString.contains("\n")) {
            currentString = currentString.substring(0, next) + currentString.substring(next + 1);
            next = currentString.indexOf("\n");
        }
        // Marker path, e.g. chapter 3 and "3.1 In 3.2 And": the first pass deletes the marker at 0
        // and ends the range at the next "3.", giving [0,5) "1 In " as verse 1. The second pass
        // deletes that marker and ends at the string's length, giving [5,10) "2 And" as verse 2.
        if (currentString.contains(verse)) {
            int begin = 0;
            int end = -1;
            int beginIndex = currentString.indexOf(verse);
            while (beginIndex >= 0 && currentString.contains(verse)) {
                currentString = currentString.substring(0, beginIndex) + currentString.substring(beginIndex + verse.length());
                // The search starts again from index 0, but the earlier markers are already
                // deleted, so the first hit is taken as the next verse's marker; all indices refer
                // to the shortened text that the final loop reads.
                end = currentString.indexOf(String.valueOf(chapter).concat("."));
                // With no further marker, the verse runs to the end of the text.
                if (end == -1) end = currentString.length();
                VerseIndices verseIndex = new VerseIndices();
                verseIndex.beginIndex = begin;
                Log.e(TAG, "processRawString: beginIndex == " + begin);
                Log.e(TAG, "processRawString: endIndex == " + end);
                verseIndex.endIndex = end;
                verseIndex.bibleVerse = ++count;
                verseIndices.add(verseIndex);
                Log.e(TAG, "processRawString: count == " + count);
                // Setting beginIndex to end makes the next pass delete exactly the marker just
                // found.
                begin = end;
                beginIndex = end;
            }
        } else {
            // Numbering path: digit runs are read as numbers, and only the number one above
            // verseAnchor starts a new verse, so other numbers inside verse text are not treated
            // as verse numbers.
            int begin = 0;
            int end = -1;
            int verseAnchor = 0;
            String digits = "";
            for (int i = 0; i < currentString.length(); i++) {
                char current = currentString.charAt(i);
                // Digits build up until a non-digit ends the run; a number at the very end of the
                // text is never evaluated.
                if (Character.isDigit(current)) {
                    digits = digits.concat(String.valueOf(current));
                } else {
                    if (!digits.equalsIgnoreCase("")) {
                        // A number equal to the current verse only raises a toast and creates no
                        // range.
                        if (verseAnchor == Integer.parseInt(digits)) {
                            Toast.makeText(context, "verse number " + verseAnchor + " spotted sequentially", Toast.LENGTH_LONG).show();
                        } else if (verseAnchor + 1 == Integer.parseInt(digits)) {
                            VerseIndices verseIndex = new VerseIndices();
                            verseIndex.beginIndex = begin;
                            // end stops before the new number's digits, and begin = i below starts
                            // the next range just after them, so the digits fall in neither range.
                            end = i - digits.length();
                            verseIndex.endIndex = end;
                            verseIndex.bibleVerse = verseAnchor;
                            Log.e(TAG, "processRawString: beginIndex == " + begin);
                            Log.e(TAG, "processRawString: endIndex == " + end);
                            Log.e(TAG, "processRawString: bibleVerse == " + verseAnchor);
                            verseIndices.add(verseIndex);
                            // count rises once for each accepted number, so it equals the last
                            // verse number reached, which the final loop uses as its upper bound.
                            ++count;
                            verseAnchor = Integer.parseInt(digits);
                            begin = i;
                            digits = "";
                        } else {
                            digits = "";
                        }
                        Log.e(TAG, "processRawString: verses count == " + count);
                    } else digits = "";
                }
            }
            // The text after the last accepted number becomes the final verse's range.
            VerseIndices verseIndex = new VerseIndices();
            verseIndex.beginIndex = begin;
            end = currentString.length();
            verseIndex.endIndex = end;
            verseIndex.bibleVerse = verseAnchor;
            verseIndices.add(verseIndex);
            Log.e(TAG, "processRawString: beginIndex == " + begin);
            Log.e(TAG, "processRawString: endIndex == " + end);
        }

        Log.e(TAG, "processRawString: total verses count == " + count);
        Log.e(TAG, "processRawString: total verseIndices == " + verseIndices.size());

        // Builds the strings for verses 1 to count, finding each verse's range by a linear search;
        // a verse with no range keeps start and end at 0. In the numbering path the verse-0 range
        // is never requested, so any text before verse 1 is dropped.
        for (int verseIndex = 1; verseIndex <= count; verseIndex++) {
            Log.e(TAG, "processRawString: verseIndex == " + verseIndex);
            int startIndex = 0;
            int endIndex = 0;
            int stringOffset = 0;
            // The last verse is cut to the end of the text, not to its recorded endIndex, and the
            // loop stops after it.
            if (verseIndex == count) {
                for (int i = 0; i < verseIndices.size(); i++) {
                    if (verseIndices.get(i).bibleVerse == verseIndex) {
                        startIndex = verseIndices.get(i).beginIndex;
                        endIndex = verseIndices.get(i).endIndex;
                        break;
                    }
                }
                // stringOffset starts at the range start and moves past each leading digit or
                // space, ending on the first character of the verse text.
                stringOffset += startIndex;
                // Skip leading verse digits and spaces
                for (int j = startIndex; j <= endIndex; j++) {
                    if (Character.isDigit(currentString.charAt(j)) || Character.isSpaceChar(currentString.charAt(j))) {
                        stringOffset++;
                    } else {
                        break;
                    }
                }
                String verseString = currentString
                        .substring(stringOffset);
                processedVerses.add(verseString);
                Log.e(TAG, "processRawString: startIndex == " + stringOffset);
                Log.e(TAG, "processRawString: endIndex == " + endIndex);
                Log.e(TAG, "processRawString: " + verseString);
                break;
            } else {
                for (int i = 0; i < verseIndices.size(); i++) {
                    if (verseIndices.get(i).bibleVerse == verseIndex) {
                        startIndex = verseIndices.get(i).beginIndex;
                        endIndex = verseIndices.get(i).endIndex;
                        break;
                    }
                }
                stringOffset += startIndex;
                for (int j = startIndex; j <= endIndex; j++) {
                    if (Character.isDigit(currentString.charAt(j)) || Character.isSpaceChar(currentString.charAt(j))) {
                        stringOffset++;
                    } else {
                        break;
                    }
                }
                Log.e(TAG, "processRawString: startIndex == " + stringOffset);
                Log.e(TAG, "processRawString: endIndex == " + endIndex);
                // The end stays exclusive: for range [1,5) of "1 In 2 And", the offset moves from
                // 1 to 2 and the verse is "In ".
                String verse1 = currentString
                        .substring(stringOffset, endIndex);
                Log.e(TAG, "processRawString: " + verse1);
                processedVerses.add(verse1);
            }
        }

        return processedVerses;
    }

    /**
     * Binds each verse to a row showing its 1-based number, and serves as the click and long-click
     * listener for every verse TextView; highlighting follows the shared static selection.
     */
    static class chapterAdapter extends RecyclerView.Adapter<chapterAdapter.mholder> implements View.OnLongClickListener, View.OnClickListener {

        String mBookTitle;
        int mChapter;
        int colorSelection;
        ArrayList<String> mVerses;
        Context mContext;

        chapterAdapter(String mBook_title, int Chapter, ArrayList<String> verses, Context context) {
            // The color is resolved once, so binding and clicks reuse the same value.
            colorSelection = ContextCompat.getColor(context, R.color.selection);
            mBookTitle = mBook_title;
            mChapter = Chapter;
            mContext = context;
            mVerses = verses;
        }

        @NonNull
        @Override
        public mholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with a null parent, so the layout params, side margins and bottom padding
            // are set here by hand; the spacing is 14 times the scale returned by
            // MethodUtils.screenDensityScale.
            View view = View.inflate(mContext, R.layout.bible_item_layout, null);
            RecyclerView.LayoutParams layout = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = (int) (14 * MethodUtils.screenDensityScale(mContext));
            layout.setMarginStart(padding);
            layout.setMarginEnd(padding);
            view.setPadding(0, 0, 0, padding);
            view.setLayoutParams(layout);
            return new mholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mholder mholder, int i) {

            // The highlight is rebuilt from selectionArray on every bind, so a recycled row shows
            // the selection state of its new position, not its old one.
            if (selectionArray.get(i)) {
                String verse = mVerses.get(i);
                Spannable spannable = new SpannableString(verse);
                spannable.setSpan(
                        new BackgroundColorSpan(colorSelection),
                        0, verse.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                mholder.textView.setText(spannable);
            } else {
                mholder.textView.setText(mVerses.get(i));
            }
            // The tag holds the adapter position that onClick and onLongClick read back to find
            // the verse.
            mholder.textView.setTag(i);
            // Positions are 0-based, so the shown verse number is position plus one.
            mholder.verseInteger.setText(String.valueOf(i + 1));

        }

        @Override
        public int getItemCount() {
            return mVerses.size();
        }

        class mholder extends RecyclerView.ViewHolder {
            TextView textView;
            TextView verseInteger;

            private mholder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                verseInteger = itemView.findViewById(R.id.verseInteger);
                // Both listeners are the adapter itself, so one handler serves every row and tells
                // rows apart by their tag.
                textView.setOnLongClickListener(chapterAdapter.this);
                textView.setOnClickListener(chapterAdapter.this);
            }

        }

        /**
         * Nothing happens unless a selection exists. A click toggles the verse's highlight and its
         * entry in selectionArray, and removing the only selected verse finishes the action mode.
         */
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (selectionArray.size() > 1) {
                String verse = mVerses.get(position);
                if (!selectionArray.get(position)) {
                    Spannable spannable = new SpannableString(verse);
                    spannable.setSpan(
                            new BackgroundColorSpan(colorSelection),
                            0, verse.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ((TextView) v).setText(spannable);
                    selectionArray.put(position, true);
                } else {
                    TextView tv = (TextView) v;
                    // Setting the text to its plain string form drops the background span.
                    tv.setText(tv.getText().toString());
                    selectionArray.delete(position);

                }
            } else if (selectionArray.size() == 1) {
                if (!selectionArray.get(position)) {
                    String verse = mVerses.get(position);
                    Spannable spannable = new SpannableString(verse);
                    spannable.setSpan(
                            new BackgroundColorSpan(colorSelection),
                            0, verse.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ((TextView) v).setText(spannable);
                    selectionArray.put(position, true);
                } else {
                    TextView tv = (TextView) v;
                    tv.setText(tv.getText().toString());
                    selectionArray.delete(position);
                    // finish() triggers onDestroyActionMode, which clears the selection, redraws
                    // the rows and also nulls actionMode.
                    actionMode.finish();
                    actionMode = null;
                }
            }
        }

        /**
         * Starts a selection only when no action mode exists: it highlights the verse, marks it
         * selected and starts the contextual mode. While a mode is running it returns false,
         * leaving the press unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag();
            String verse = mVerses.get(position);
            Log.e(TAG, "onLongClick: action mode is null, " + (actionMode == null));
            if (actionMode == null) {
                Spannable spannable = new SpannableString(verse);
                spannable.setSpan(
                        new BackgroundColorSpan(colorSelection),
                        0, verse.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ((TextView) v).setText(spannable);
                selectionArray.put(position, true);
                ActionModeCallback modeCallback = new ActionModeCallback(
                        mContext, mBookTitle, mChapter, mVerses, this
                );
                // The adapter's context must be an Activity for this cast; the fragment passes its
                // host.
                actionMode = ((Activity) mContext).startActionMode(modeCallback);
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * A verse's range in the text without line breaks, with beginIndex inclusive and endIndex
     * exclusive, plus the verse number it belongs to.
     */
    private static class VerseIndices {
        int beginIndex;
        int endIndex;
        int bibleVerse;
    }

    /**
     * Drives the contextual menu started by a long press; it keeps the verses and the adapter so
     * it can copy the selection and redraw the rows when the mode ends.
     */
    static class ActionModeCallback implements ActionMode.Callback {
        private final String mBookTitle;
        private final int mChapter;
        private final Context mContext;
        private final ArrayList<String> mVerses;
        private final chapterAdapter mChapterAdapter;


        ActionModeCallback(Context context, String bookTitle, int Chapter,
                           ArrayList<String> verses, chapterAdapter chapterAdapter
        ) {
            mChapterAdapter = chapterAdapter;
            mBookTitle = bookTitle;
            mChapter = Chapter;
            mContext = context;
            mVerses = verses;
        }

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.bible_action_menu, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.copy:
                    // Walking keys from 0 up puts the copied verses in reading order, whatever
                    // order they were tapped in. Each verse gets a heading such as "Title 3:16"
                    // followed by the verse, each part followed by a blank line.
                    if (selectionArray.size() != 0) {

                        String description = "";
                        for (int key = 0; key < mVerses.size(); key++) {
                            String expression;
                            if (selectionArray.get(key)) {
                                expression = mBookTitle + " " + mChapter + ":";
                                description = description.concat(expression)
                                        .concat(String.valueOf(key + 1))
                                        .concat("\n\n")
                                        .concat(mVerses.get(key))
                                        .concat("\n\n");
                            }
                        }
                        // A fixed closing text and a URL built from the app's package name are
                        // appended after the verses.
                        description = description.concat("Mafungu haya ya Biblia yamenakiliwa Kutoka kwenye programu tumishi ya Kua Kiroho. Unaweza kuipakua kupitia linki ifuatayo : ");
                        String link = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                        description = description.concat(link);
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clip = ClipData.newPlainText(mBookTitle, description);
                        if (clipboard != null) {
                            // The text is already built, so finishing first, which clears
                            // selectionArray, loses nothing; if no clipboard service is returned,
                            // the mode stays open.
                            actionMode.finish();
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(mContext, "Mafungu yamenakiliwa", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "System is busy", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                    // With nothing selected, the item is reported as not handled.
                    return false;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the shared selection and redrawing every row removes all highlights, and
            // nulling actionMode lets the next long press start a new mode.
            selectionArray.clear();
            mChapterAdapter.notifyDataSetChanged();
            actionMode = null;
        }
    }
}
