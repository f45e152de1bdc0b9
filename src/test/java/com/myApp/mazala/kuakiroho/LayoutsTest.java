/*
 * Inflates every layout file in the app's resource folder under a ContextThemeWrapper for
 * AppTheme. Failures are gathered rather than thrown at once, so a single run names every broken
 * layout with its error.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // the app's own layouts, as the build links them from src/main/res/layout
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // The layout id is read reflectively from R.layout by file name. A parent
                // FrameLayout with attachToRoot false lets the root's layout params resolve
                // without attaching the view.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e.getMessage());
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
