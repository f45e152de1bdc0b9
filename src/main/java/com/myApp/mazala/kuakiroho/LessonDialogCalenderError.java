/*
 * Builds the view shown in the floating dialog frame when a date cannot be found. The view has a
 * fixed heading, a message from string resources and a back button. The button swaps this view for
 * the calendar picker in three timed steps. First the MotionLayout collapses from dialogSet5 while
 * the frame content fades out. After 350 ms it expands to dialogSet4. After another 350 ms the
 * calendar view replaces the frame's content and fades in. Each delay matches a 350 ms transition,
 * so each step starts as the one before it ends.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class LessonDialogCalenderError {
    static View getDialogView(Context context) {
        // Inflated with no parent, so the returned view is detached and the caller must add it to
        // a container.
        View view = View.inflate(context, R.layout.lesson_dialog_calender_error, null);

        TextView text1 = view.findViewById(R.id.errorText1);
        TextView text2 = view.findViewById(R.id.errorText2);
        AppCompatButton backButton = view.findViewById(R.id.button);

        //set text
        String errorMessage = context.getString(R.string.errorDate);
        text1.setText("Tarehe haikupatikana");
        text2.setText(errorMessage);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click context must be an Activity; any other context makes this cast throw
                // ClassCastException.
                Activity host_activity = (Activity) v.getContext();

                // The calendar view is built now, so the delayed step only has to attach it.
                View mCalenderDialog = LessonDialogCalender.getDialogView(host_activity);
                MotionLayout motionLayout = host_activity.findViewById(R.id.motionParent);
                FrameLayout fabFrame = host_activity.findViewById(R.id.fabFrame);

                //hide previous dialog
                Lesson.animateFabContentOut(fabFrame);
                // Collapses from dialogSet5, so the layout is expected to be showing that
                // constraint set when the button is pressed.
                motionLayout.setTransition(R.id.dialogSet5, R.id.dialogCollapse);
                // Clears any listener left by an earlier transition so it does not react to this
                // collapse.
                motionLayout.setTransitionListener(null);
                motionLayout.setTransitionDuration(350);
                motionLayout.transitionToEnd();

                // The handler is bound to the current thread's looper, which is the UI thread
                // inside onClick, so the delayed work can touch views.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //set currConstraintSet to dialogSet4
                        Lesson.setCurrConstraintSet(R.id.dialogSet4);

                        //transition from dialogCollapse to dialogSet4
                        motionLayout.setTransition(R.id.dialogCollapse, R.id.dialogSet4);

                        motionLayout.setTransitionListener(null);

                        motionLayout.setTransitionDuration(350);
                        motionLayout.transitionToEnd();

                        // This runnable is already running, so this removes only pending reposts
                        // of the same object; the nested runnable below is a separate object and
                        // still runs.
                        handler.removeCallbacks(this);

                        // Second 350 ms wait lets the expansion to dialogSet4 finish, so the
                        // calendar appears about 700 ms after the click.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing first keeps this error view from staying in the frame
                                // next to the calendar.
                                fabFrame.removeAllViews();
                                fabFrame.addView(mCalenderDialog);

                                Lesson.animateFabContentIn(fabFrame);
                            }
                        }, 350L);
                    }
                }, 350L);
            }
        });

        return view;
    }
}
