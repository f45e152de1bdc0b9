package com.myApp.mazala.kuakiroho;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Test helper: lets the app's background threads and main-thread work run, as time passes on a device. */
final class AppHost {
    private AppHost() {
    }

    /** Runs three seconds of the app's time, in steps, giving its background threads real time to finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
