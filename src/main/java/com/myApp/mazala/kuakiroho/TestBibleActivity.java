/*
 * A test screen for looking up Bible passages. The button strips the typed reference down to
 * letters, digits, colons, commas, an em dash and a hyphen. It splits the result into verse codes
 * with LessonFragment and validates each one. If none fails, it adds a bibleVerseFragment that
 * pages through one verseDataFragment per code. Each page resolves its code through the static
 * fetchBibleTexts and getBibleTexts into a bibleTextData, which verseAdapter lists. That lookup
 * reads the testament bundles that onCreate stores in static fields, so it depends on this
 * activity having been created first.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class TestBibleActivity extends AppCompatActivity {

    private static final String TAG = "test";

    /**
     * These are static so that the static fetchBibleTexts, called from the page fragments, can
     * reach them. They stay null until onCreate runs, and each new activity instance reloads them.
     */
    static Bundle newTestament;
    static Bundle oldTestament;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testing_bible_activity);
        newTestament = BibleActivity.loadNewTestament(this);
        oldTestament = BibleActivity.loadOldTestament(this);

        final EditText editText = findViewById(R.id.editText);
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rawBibleVerse = editText.getText().toString();
                String processedBibleVerse = "";
                String token;
                // This filter works one character at a time. For example, "John 3:16." becomes
                // "John3:16", because spaces and periods are dropped. Both dash forms are kept
                // because getBibleTexts splits ranges on either one.
                for (int i = 0; i < rawBibleVerse.length(); i++) {
                    token = Character.valueOf(rawBibleVerse.charAt(i)).toString();
                    if (Character.isLetterOrDigit(rawBibleVerse.charAt(i)) || token.equalsIgnoreCase(":") || token.equalsIgnoreCase("—") || token.equalsIgnoreCase("-") || token.equalsIgnoreCase(","))
                        processedBibleVerse = processedBibleVerse.concat(token);
                }
                Log.e(TAG, "onClick: rawBibleVerse == " + rawBibleVerse);
                Log.e(TAG, "onClick: processedBibleVerse == " + processedBibleVerse);
                // The field is overwritten with the cleaned text, so the user sees exactly what
                // was parsed.
                editText.setText(processedBibleVerse);

                // Each string in the returned list is one passage. Each one gets its own integer
                // state, stored in the same order.
                ArrayList<String> processedVerses = LessonFragment.AnalyseTheBibleTextsForReading(processedBibleVerse);

                ArrayList<Integer> verseErrorStates = new ArrayList<>();
                for (int i = 0; i < processedVerses.size(); i++){
                    verseErrorStates.add(LessonFragment.checkForBibleVerseValidity(view.getContext(), processedVerses.get(i)));
                    Log.e(TAG, "onClick: verseErrorState == " + verseErrorStates.get(i));
                }

                // One transaction is made before the loop and committed at most once, since the
                // commit path breaks. An empty list shows neither a toast nor a dialog.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // every verse's state must be valid before the passages are shown
                int checkedCount = 0;
                for (int verseErrorState :
                        verseErrorStates) {
                    // Only 150, 151 and 152 stop the loop with a toast; any other state counts as
                    // passing. With three passing states, checkedCount reaches 3 on the third
                    // pass, and only then is the fragment added and committed.
                    if (verseErrorState == 150) {
                        Toast.makeText(TestBibleActivity.this, "unknown book", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (verseErrorState == 151) {
                        Toast.makeText(TestBibleActivity.this, "wrong chapters", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (verseErrorState == 152) {
                        Toast.makeText(TestBibleActivity.this, "wrong verses for chapters", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (++checkedCount < verseErrorStates.size()) continue;
                    // The dialog fragment is added as an ordinary fragment into R.id.frame.
                    // Because it is on the back stack, pressing Back removes it.
                    fragmentTransaction.add(R.id.frame, bibleVerseFragment.newInstance(processedVerses));
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();
                    break;
                }
            }
        });
    }

    /**
     * The first "/" segment is the book number. Numbers above 39 are looked up in the
     * new-testament bundle under the number minus 39, so 43 becomes key "4". Lower numbers use the
     * old-testament bundle, keyed by the segment text exactly as typed.
     */
    static bibleTextData fetchBibleTexts(Context context, String verseCode){
        Bundle newTestament = TestBibleActivity.newTestament;
        Bundle oldTestament = TestBibleActivity.oldTestament;
        String[] IDs = verseCode.split("/");
        int bookNumber = Integer.parseInt(IDs[0]);
        String bookTitle = BibleActivity.decodeBookTitle(bookNumber);
        Bundle bibleBundle;
        int bookNumberResult;
        if (bookNumber > 39){
            bookNumberResult = Integer.parseInt(IDs[0]) - 39;
            bibleBundle = newTestament.getBundle(String.valueOf(bookNumberResult));
            Log.e(TAG, "fetchBibleTexts: the book is from the new testament");
            return getBibleTexts(context, bibleBundle, bookTitle, verseCode);
        } else {
            Log.e(TAG, "fetchBibleTexts: the book is from the old testament");
            bibleBundle = oldTestament.getBundle(IDs[0]);
            return getBibleTexts(context, bibleBundle, bookTitle, verseCode);
        }
    }

    /**
     * The chapter text is found in the book bundle under the second segment, and
     * BibleFragment.processRawString turns it into a list indexed by zero-based verse. If the
     * bundle or the chapter string is missing, the returned bibleTextData keeps all three fields
     * null.
     */
    static bibleTextData getBibleTexts(Context context, Bundle bookBundle, String bookTitle, String verseCode) {
        String[] IDs = verseCode.split("/");
        String resultantVerse;
        bibleTextData bibleTextData =  new bibleTextData();
        Log.e(TAG, "fetchBibleTexts: bookBundle != null,   "+ (bookBundle != null));
        if (bookBundle != null) {
            String rawBibleTexts = bookBundle.getString(IDs[1]);
            if (rawBibleTexts != null) {
                ArrayList<String> chapterVerses = BibleFragment.processRawString(context, rawBibleTexts, Integer.parseInt(IDs[1]));
                Log.e(TAG, "getBibleTexts: chapterVerses count == " + chapterVerses.size());
                // A two-segment code such as "7/5" takes every verse of the chapter, with indices
                // 0 through size − 1 and the heading "<title> 5".
                if (IDs.length == 2) {
                    //mean user asked for the entire chapter
                    int verseCount = chapterVerses.size() - 1;
                    ArrayList<String> verses = new ArrayList<>();
                    ArrayList<Integer> verseIndices = new ArrayList<>();
                    for (int i = 0; i <= verseCount; i++) {
                        verses.add(chapterVerses.get(i));
                        verseIndices.add(i);
                    }
                    resultantVerse = bookTitle + " " + IDs[1];
                    bibleTextData.verseString = resultantVerse;
                    bibleTextData.verseIndices = verseIndices;
                    bibleTextData.verses = verses;
                    return bibleTextData;
                } else {
                    ArrayList<String> verses;
                    ArrayList<Integer> verseIndices;
                    //user asked for a single verse or list of verses
                    if (IDs[2].contains("—") || IDs[2].contains("-")) {
                        //7/5/32—52

                        String[] res;
                        int verse1, verse2;
                        if (IDs[2].contains("—")) {
                            res = IDs[2].split("—");
                        } else {
                            res = IDs[2].split("-");
                        }
                        // Verse numbers count from 1, so both ends are lowered by one: "32—52"
                        // becomes indices 31..51, inclusive. An end of 0 means the end of the
                        // chapter, so "3-0" in a 20-verse chapter gives indices 2..19. The heading
                        // then reads ":3—20", always with the em dash, even when a hyphen was
                        // typed.
                        verse1 = Integer.parseInt(res[0]) - 1;
                        verse2 = Integer.parseInt(res[1]) - 1;
                        if (Integer.parseInt(res[1]) == 0){
                            verse2 = chapterVerses.size() - 1;
                        }
                        verses = new ArrayList<>();
                        verseIndices = new ArrayList<>();
                        for (int i = verse1; i <= verse2; i++) {
                            verses.add(chapterVerses.get(i));
                            verseIndices.add(i);
                        }
                        resultantVerse = bookTitle + " " + IDs[1] + ":" + (verse1 + 1) + "—" + (verse2 + 1);
                    } else {
                        verses = new ArrayList<>();
                        verseIndices = new ArrayList<>();
                        // A single verse "7/5/3" gives index 2, and the heading keeps the typed
                        // number: "<title> 5:3".
                        verseIndices.add(Integer.parseInt(IDs[2]) - 1);
                        verses.add(chapterVerses.get(Integer.parseInt(IDs[2]) - 1));
                        Log.e(TAG, "getBibleTexts: verse == " + verses.get(0));
                        Log.e(TAG, "getBibleTexts: verseIndices == " + verseIndices.get(0));
                        resultantVerse = bookTitle + " " + IDs[1] + ":" + IDs[2];
                    }
                    bibleTextData.verseString = resultantVerse;
                    bibleTextData.verseIndices = verseIndices;
                    bibleTextData.verses = verses;
                }
            }
        }
        return bibleTextData;
    }

    /**
     * Holds the verse-text view and the verse-number view of one bible_item_layout row.
     */
    static class mholder extends RecyclerView.ViewHolder {
        TextView textView, verseInteger;

        private mholder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            verseInteger = itemView.findViewById(R.id.verseInteger);

        }
    }

    /**
     * The two lists run in parallel. Row i shows verses[i] and shows verseIndices[i] + 1, so the
     * numbers appear from 1 upward. The row count comes from the verse list alone, so the index
     * list must be at least as long.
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

        @Override
        public mholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its layout params are set here by hand. The
            // same scaled value, 14 times the density factor, is used for the side margins and for
            // the bottom padding that spaces the rows apart.
            View v = View.inflate(mContext, R.layout.bible_item_layout, null);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margins = (int) (14 * MethodUtils.screenDensityScale(mContext));
            layoutParams.setMarginEnd(margins);
            layoutParams.setMarginStart(margins);
            v.setPadding(0, 0, 0, margins);
            v.setLayoutParams(layoutParams);
            return new mholder(v);
        }

        @Override
        public void onBindViewHolder(mholder holder, int position) {
            holder.textView.setText(mVerses.get(position));
            holder.verseInteger.setText(String.valueOf(mVersesIndices.get(position) + 1));
        }

        @Override
        public int getItemCount() {
            return mVerses.size();
        }
    }

    /**
     * One page of the pager, showing a single verse code. The lookup happens when the view is
     * built, through the static fields of TestBibleActivity.
     */
    public static class verseDataFragment extends DialogFragment {

        private static final String VERSE_CODE = "verseCode";

        private Activity mActivity;
        private String verseCode;


        public verseDataFragment() {
            // Required empty public constructor
        }

        public static verseDataFragment newInstance(String verseCode) {
            Bundle argument = new Bundle();
            argument.putString(VERSE_CODE, verseCode);
            verseDataFragment bibleFragment = new verseDataFragment();
            bibleFragment.setArguments(argument);
            return bibleFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() != null) mActivity = getActivity();
            if (getArguments() != null) {
                verseCode = getArguments().getString(VERSE_CODE);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            final View view = inflater.inflate(R.layout.bible_text_fragment, container, false);

            TextView textView = view.findViewById(R.id.text);

            bibleTextData data = fetchBibleTexts(mActivity, verseCode);

            textView.setText(data.verseString);

            // A clickable root consumes touches, so taps on this page do not fall through to the
            // views beneath it.
            view.setClickable(true);

            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setAdapter(new verseAdapter(data.verses, data.verseIndices, mActivity));
            recyclerView.setLayoutManager(linearLayoutManager);


            return view;
        }

    }

    /**
     * Builds a new verseDataFragment for each code on demand. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state;
     * the others stay started.
     */
    static class pagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<String> mVerseCodes;

        pagerAdapter(FragmentManager fm, ArrayList<String> verseCodes) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mVerseCodes = verseCodes;
        }

        @Override
        public Fragment getItem(int position) {
            return verseDataFragment.newInstance(mVerseCodes.get(position));
        }

        @Override
        public int getCount() {
            return mVerseCodes.size();
        }
    }

    /**
     * Carries one lookup result: a heading, plus verse texts and their zero-based indices in
     * matching order.
     */
    static class bibleTextData {
        String verseString;

        ArrayList<Integer> verseIndices;
        ArrayList<String> verses;
    }

    /**
     * Holds a ViewPager with one page per verse code, in the order the codes were produced.
     * Although it is a DialogFragment, this activity adds it through a plain transaction.
     */
    public static class bibleVerseFragment extends DialogFragment {

        private static final String VERSE_CODES = "verseCodes";

        private Activity mActivity;
        private ArrayList<String> verseCodes;


        public bibleVerseFragment() {
            // Required empty public constructor
        }

        public static bibleVerseFragment newInstance(ArrayList<String> verseCodes) {
            Bundle argument = new Bundle();
            argument.putStringArrayList(VERSE_CODES, verseCodes);
            bibleVerseFragment bibleFragment = new bibleVerseFragment();
            bibleFragment.setArguments(argument);
            return bibleFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() != null) mActivity = getActivity();
            if (getArguments() != null) {
                verseCodes = getArguments().getStringArrayList(VERSE_CODES);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            final View view = inflater.inflate(R.layout.bible_text_dialog_layout, container, false);

            // The child fragment manager makes the page fragments belong to this fragment, so they
            // are removed along with it.
            pagerAdapter adapter = new pagerAdapter(getChildFragmentManager(), verseCodes);
            ViewPager pager = view.findViewById(R.id.container);
            pager.setAdapter(adapter);

            view.setClickable(true);

            return view;
        }
    }
}
