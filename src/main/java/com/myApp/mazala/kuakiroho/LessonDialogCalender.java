package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * Builds the go-to-date dialog for lessons. It either moves the pager to the chosen day or swaps
 * in an error view.
 */
public class LessonDialogCalender {
    /**
     * Static so the static click handler can read them. They are shared by every dialog and reset
     * each time a dialog view is built.
     */
    private static int selectedMonth, selectedDate, selectedYear;

    // A static method that returns the View of LessonDialogCalender
    static View getDialogView(Context context){
        View showDayView;

        // Get the view from resources and inflate it
        showDayView = View.inflate(context, R.layout.lesson_dialog_calender, null);

        // Initialize the views named in the XML file
        CalendarView calendarView = showDayView.findViewById(R.id.calenderView);
        AppCompatButton button = showDayView.findViewById(R.id.button);

        // Initialize and get the current date and year
        selectedDate = MethodUtils.getCurrDate();
        // Starts at today, so pressing the button without touching the calendar jumps to today's
        // lesson.
        selectedMonth = MethodUtils.getCurrMonth();
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        // Add listeners to the views
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int date) {
                // A month value starts from 0-11 instead of 1-12
                selectedMonth = month + 1;
                selectedDate = date;
                selectedYear = year;
            }
        });

        button.setOnClickListener(new toDateClicker());

        return showDayView;
    }

    /*
    A button click handler that jumps to the selected date, or shows an error view if it has no lesson
     */
    private static class toDateClicker implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Get the activity that hosts this view
            final Activity mActivity = (Activity) view.getContext();

            // Get the page index
            int dayIndex = Lesson.getLessonPageIndexForDate(view.getContext(), Lesson.requiredLessonQuarter, selectedMonth, selectedDate, selectedYear);

            // A page index of 0 is treated as no lesson for that date, so the pager is never moved
            // to page 0 from here.
            Log.d(Lesson.TAG, "onClick: dayIndex == "+dayIndex);

            // Check the day index whether it's invalid
            if (dayIndex != 0){
                // Fetch the ViewPager
                ViewPager viewPager = mActivity.findViewById(R.id.viewPager);

                // Set the view pager to the specified value
                viewPager.setCurrentItem(dayIndex, false);

                // Dismiss the dialog
                Lesson.dismissFabDialog(mActivity);

                // Display with a delay of 500Ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The month list is zero-based while selectedMonth is 1-based. The
                        // snackbar is posted 500 ms after the dialog dismissal starts.
                        Lesson.showSnackBar(mActivity, Lesson.months.get(selectedMonth - 1) + ", " + selectedDate, Lesson.DURATION_SHORT);
                    }
                }, 500);
            }
            else {
                // If it's an invalid day, an error message must be displayed

                // Get the inflated view
                final View errorView = LessonDialogCalenderError.getDialogView(mActivity);
                // The error view replaces the content in three timed steps: collapse the frame,
                // expand it to dialogSet5, then add the view.
                final MotionLayout layout = mActivity.findViewById(R.id.motionParent);
                final FrameLayout frameLayout = mActivity.findViewById(R.id.fabFrame);

                // Animate the old fabContent out
                Lesson.animateFabContentOut(frameLayout);

                // Start animating the fabFrame's width and height
                layout.setTransition(R.id.dialogSet4, R.id.dialogCollapse);
                // Each 350 ms delay below matches the 350 ms transition before it, so each step
                // starts after the previous one ends.
                layout.setTransitionListener(null);
                layout.setTransitionDuration(350);
                layout.transitionToEnd();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Record the current ConstraintSet
                        Lesson.setCurrConstraintSet(R.id.dialogSet5);

                        // Animate the fabFrame's size
                        layout.setTransition(R.id.dialogCollapse, R.id.dialogSet5);
                        layout.setTransitionListener(null);
                        layout.setTransitionDuration(350);
                        layout.transitionToEnd();

                        // Remove this callback from the handler
                        handler.removeCallbacks(this);
                        // The error view is added only after the frame reaches its new size.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Proceed with adding the error view
                                frameLayout.addView(errorView);
                                Lesson.animateFabContentIn(frameLayout);
                            }
                        }, 350);
                    }
                }, 350);
            }
        }
    }
}
