/*
 * Builds a two-item menu for picking which lesson date to show: today, or another date. Choosing
 * another date collapses the MotionLayout from dialogSet3, expands it to dialogSet4 after 350 ms,
 * then adds the calendar view after another 350 ms. Choosing today looks up the lesson page for
 * the current date in Lesson.requiredLessonQuarter. If a page is found, the content is moved to
 * it; either way the dialog is dismissed and a snackbar reports the result after 500 ms.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

public class LessonDialogDate {
    static View getDialogView(Context context) {
        View view = View.inflate(context, R.layout.lesson_dialog_date, null);

        LinearLayout item1 = view.findViewById(R.id.tareheYaLeo);
        LinearLayout item2 = view.findViewById(R.id.tareheNyingine);

        item1.setOnClickListener(new todayClicker());
        item2.setOnClickListener(new chooseDateClick());

        return view;
    }

    public static class chooseDateClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity mActivity = (Activity) v.getContext();
            // Built before the animations start so the last delayed step only attaches it.
            View mCalendarDialog = LessonDialogCalender.getDialogView(mActivity);
            MotionLayout mMotionLayout = mActivity.findViewById(R.id.motionParent);
            FrameLayout fabFrame = mActivity.findViewById(R.id.fabFrame);

            //hide previous dialog
            mMotionLayout.setTransition(R.id.dialogSet3, R.id.dialogCollapse);
            // Removes any listener left from an earlier transition so none runs for this collapse.
            mMotionLayout.setTransitionListener(null);
            mMotionLayout.setTransitionDuration(350);
            mMotionLayout.transitionToEnd();

            //hide dialog layout material
            Lesson.animateFabContentOut(fabFrame);

            final Handler handler = new Handler();
            // Waits 350 ms, the collapse duration, before expanding to the next set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Records dialogSet4 as the current set in Lesson before the layout moves to
                    // it.
                    Lesson.setCurrConstraintSet(R.id.dialogSet4);

                    //transition from dialogCollapse to dialogSet4
                    mMotionLayout.setTransition(R.id.dialogCollapse, R.id.dialogSet4);
                    mMotionLayout.setTransitionListener(null);

                    mMotionLayout.setTransitionDuration(350);
                    mMotionLayout.transitionToEnd();

                    // Removes only pending reposts of this running runnable; the nested runnable
                    // below is a different object.
                    handler.removeCallbacks(this);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Attached once the expansion has ended, then faded in.
                            fabFrame.addView(mCalendarDialog);
                            Lesson.animateFabContentIn(fabFrame);
                        }
                    }, 350L);
                }
            }, 350L);
        }
    }

    public static class todayClicker implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Activity mActivity = (Activity) view.getContext();
            FrameLayout fabFrame = mActivity.findViewById(R.id.fabFrame);
            ViewPager viewPager = mActivity.findViewById(R.id.viewPager);

            final Handler handler = new Handler();

            // The month is 1-based, as the lookup below shows: month 3 reads months.get(2).
            final int date = MethodUtils.getCurrDate();
            final int month = MethodUtils.getCurrMonth();
            final int currYear = MethodUtils.getCurrYear();
            // A result of 0 means today's date has no page in the required quarter.
            int positionChecker = Lesson.getLessonPageIndexForDate(view.getContext(), Lesson.requiredLessonQuarter, month, date, currYear);

            if (positionChecker == 0) {
                Lesson.animateFabContentOut(fabFrame);
                Lesson.dismissFabDialog(mActivity);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Lesson.showSnackBar(mActivity, "Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni", Lesson.DURATION_LONG);

                        handler.removeCallbacks(this);
                    }
                }, 500);
            }
            else {
                // Moves the pager to today's lesson before the dialog closes.
                Lesson.setUpContentForToday(viewPager, Lesson.requiredLessonQuarter);

                Lesson.animateFabContentOut(fabFrame);
                Lesson.dismissFabDialog(mActivity);

                // The 500 ms delay lets the dialog dismiss before the snackbar shows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Lesson.showSnackBar(mActivity, "Somo la Leo ni la tarehe " + date + ", " + Lesson.months.get(month - 1), Lesson.DURATION_SHORT);

                        handler.removeCallbacks(this);
                    }
                }, 500);
            }
        }
    }
}
