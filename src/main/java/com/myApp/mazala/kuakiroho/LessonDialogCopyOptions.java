/*
 * Builds a two-item menu that copies lesson text to the clipboard: one item copies the current
 * page, the other copies the whole lesson's notes. Text comes from Lesson.contentBundle, where
 * each page is keyed by its zero-based index as a string. Each entry holds the page text and, in
 * the second element, the page's number within its lesson. The 1-based page position is kept in a
 * static field that both listeners read when clicked. After a copy the dialog is animated out and
 * dismissed, and a snackbar confirms the copy 600 ms later.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class LessonDialogCopyOptions {
    /**
     * Shared by both listeners and read at click time, so the last getDialogView call decides
     * which page is copied. performNotesCopy lowers it while stepping back to a lesson's first
     * page.
     */
    private static int index;

    static View getDialogView(Context context, int index) {
        View view = View.inflate(context, R.layout.lesson_dialog_copy, null);

        // The context must be an Activity for this cast and lookup to work.
        FrameLayout fabFrame = ((Activity) context).findViewById(R.id.fabFrame);
        LinearLayout lesson_option1 = view.findViewById(R.id.item1);
        LinearLayout lesson_option2 = view.findViewById(R.id.item2);

        lesson_option1.setOnClickListener(new performPageCopy(fabFrame));
        lesson_option2.setOnClickListener(new performNotesCopy(fabFrame));

        LessonDialogCopyOptions.index = index;
        return view;
    }

    private static class performNotesCopy implements View.OnClickListener {
        private FrameLayout fabFrame;

        performNotesCopy(FrameLayout fabFrame) {
            this.fabFrame = fabFrame;
        }

        @Override
        public void onClick(View v) {
            Activity mActivity = (Activity) v.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

            // index is 1-based, so the bundle key is index - 1.
            ArrayList<String> mTitle = Lesson.contentBundle.getStringArrayList(String.valueOf(index - 1));
            int weekNumber = Lesson.getCurrentWeek(mActivity, index);

            String info, notes = "";
            if (mTitle != null) {
                // The page-within-lesson number is stored as text; a non-numeric value throws
                // NumberFormatException here.
                int tracker = Integer.valueOf(mTitle.get(1));

                //step back to the first page of the lesson before collecting the notes
                if (tracker != 1) {
                    // For example, tracker 3 and index 10 step down twice to tracker 1 and index
                    // 8, so createFullNotes(8) runs. A tracker that cannot reach 1 within five
                    // steps, such as 7 or 0, leaves notes empty.
                    for (int i = 0; i < 5; i++) {
                        tracker -= 1;
                        index -= 1;

                        if (tracker == 1) {
                            notes = createFullNotes(index);
                            break;
                        }
                    }
                }
                else
                    notes = createFullNotes(index);
            }

            // If the current page is missing, notes stays empty and only this header with the week
            // number is copied.
            info = "LESONI, UFAFANUZI KWA WAALIMU, SOMO LA " + weekNumber + ". \n\n\n\n" + (notes.concat("\n\n\n "));
            Log.d("tag", "onClick: info == " + notes);

            clipboardManager.setPrimaryClip(ClipData.newPlainText("notes", info));

            Lesson.animateFabContentOut(fabFrame);
            Lesson.dismissFabDialog(mActivity);

            // The 600 ms delay lets the dialog finish closing before the snackbar appears.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Lesson.showSnackBar(mActivity, "Maelezo yote yamenakiliwa kwenye ubao", Lesson.DURATION_SHORT);

                    handler.removeCallbacks(this);
                }
            }, 600);
        }

        //method to create full notes from up to five consecutive pages
        String createFullNotes(int index) {
            // Always reads five consecutive keys starting at index - 1, whatever page numbers they
            // hold. For index 8 that is keys 7 to 11. Missing keys are skipped, and each page
            // found is followed by a separator line.
            String info;
            String titleText;
            String infoPhrase = "";

            ArrayList<String> mTitle;

            for (int i = 0; i < 5; i++) {
                mTitle = Lesson.contentBundle.getStringArrayList(String.valueOf(index + i - 1));
                if (mTitle != null) {
                    info = mTitle.get(0);

                    //remove text markers from content and create new one
                    titleText = MethodUtils.removeTextBoldMarkers(info);
                    infoPhrase = infoPhrase.concat(titleText) + " ============== \n\n\n";
                }
            }
            return infoPhrase;
        }
    }

    private static class performPageCopy implements View.OnClickListener {
        private FrameLayout fabFrame;

        performPageCopy(FrameLayout fabFrame) {
            this.fabFrame = fabFrame;
        }

        @Override
        public void onClick(View v) {
            Activity mActivity = (Activity) v.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

            // If this page is missing, nothing is copied and the dialog stays open.
            ArrayList<String> mTitle = Lesson.contentBundle.getStringArrayList(String.valueOf(index - 1));
            int weekNumber = Lesson.getCurrentWeek(mActivity, index);

            String info, titleText;

            if (mTitle != null) {
                info = mTitle.get(0);

                //remove text markers from content and create new one
                titleText = MethodUtils.removeTextBoldMarkers(info);

                info = "LESONI, UFAFANUZI KWA WAALIMU, SOMO LA " + weekNumber + ". \n\n" +
                        "UKURASA WA " + mTitle.get(1) + "\n\n" + (titleText.concat("\n\n\n "));
                Log.d("tag", "onClick: info == " + titleText);

                // The page number within the lesson is used as the clip label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(mTitle.get(1), info));

                Lesson.animateFabContentOut(fabFrame);
                Lesson.dismissFabDialog(mActivity);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Lesson.showSnackBar(mActivity, "Ukurasa huu umenakiliwa kwenye ubao", Lesson.DURATION_SHORT);

                        handler.removeCallbacks(this);
                    }
                }, 600);
            }
        }
    }
}
