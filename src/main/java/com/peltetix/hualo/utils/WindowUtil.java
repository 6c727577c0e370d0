/*
 * Eagerly created singleton that reads the screen width in pixels from the given context's display
 * metrics.
 */
package com.peltetix.hualo.utils;

import android.content.Context;

public class WindowUtil {

    private static final WindowUtil instance = new WindowUtil();

    public static WindowUtil getInstance() {
        return instance;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
