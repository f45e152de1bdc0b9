/*
 * A DrawerLayout that records its own laid-out height after each layout pass, so other code can
 * read it through getTotalHeight. The three constructors pass straight through to DrawerLayout,
 * for creation from code or XML.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class customDrawerLayout extends DrawerLayout {
    private int totalHeight;
    public customDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public customDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public customDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This holds bottom minus top, which is the height. For example, bounds 0 to 1080 give
        // 1080.
        totalHeight = bottom - top;
    }

    /**
     * Returns 0 until the first layout pass has run.
     */
    public int getTotalHeight() {
        return totalHeight;
    }
}
