package com.myApp.mazala.kuakiroho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helper: lets the app's background threads and main-thread work run, as time passes on a device. */
final class AppHost {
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

    /** Runs three seconds of the app's time, in steps, giving its background threads real time to finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
