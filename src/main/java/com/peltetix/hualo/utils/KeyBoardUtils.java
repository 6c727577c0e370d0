/*
 * Opens the soft keyboard for a view through InputMethodManager, with SHOW_FORCED so it stays up
 * until it is explicitly hidden.
 */
package com.peltetix.hualo.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    public static void openKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
