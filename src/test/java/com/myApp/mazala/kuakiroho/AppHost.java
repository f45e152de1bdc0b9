package com.myApp.mazala.kuakiroho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Test helper: the host's part, what a device does around the app as time passes. */
final class AppHost {
    private static Bitmap frame;

    private AppHost() {
    }

    /**
     * The platform's sticky connectivity broadcast, delivered as the platform does to a receiver that the activity
     * registered: with the activity as its context. Robolectric sends none by itself.
     */
    static void networkUp(Activity activity) {
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connectivity)) {
            receiver.onReceive(activity, connectivity);
        }
    }

    /**
     * Taps the open section's download icon; the network comes up as the download screen listens for it, and the
     * download runs to its end.
     */
    static void download(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.downloadIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        networkUp(activity);
        settle();
        settle();
    }

    /** No Google account is signed in (the sign-in service keeps its account between tests of a class). */
    static void signedOut() {
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    /** Signs in from the main page's drawer; the account picker answers with the given account. */
    static void signIn(LauncherActivity launcher, String id, String email, String name) throws InterruptedException {
        launcher.getSupportFragmentManager().findFragmentByTag("main").getView().findViewById(R.id.signIn).performClick();
        settle();
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("id", id).putExtra("email", email).putExtra("displayName", name));
        settle();
    }

    /**
     * Runs three seconds of the app's time in steps, giving its background threads real time to finish, and draws
     * every window after each step as the device's display does (Robolectric draws no frames; MotionLayout moves
     * only when drawn).
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                        frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    // the frame's time, which view animations (such as a layout animation) run by
                    ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
                            SystemClock.uptimeMillis());
                    root.draw(new Canvas(frame));
                }
            }
        }
    }
}
