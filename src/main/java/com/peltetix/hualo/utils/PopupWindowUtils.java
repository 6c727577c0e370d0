/*
 * Builds full-height drop-down windows and toggles them, telling a listener after each change
 * whether the window was shown or dismissed.
 */
package com.peltetix.hualo.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peltetix.hualo.view.FixedPopupWindow;

public class PopupWindowUtils {

    public interface onWindowStatusChanged {
        void onShow();

        void onDismiss();
    }

    public FixedPopupWindow createPopupWindow(View content, int width) {
        // FixedPopupWindow trims the MATCH_PARENT height to the space below the anchor; the window
        // is focusable, so it takes key and touch focus.
        FixedPopupWindow window = new FixedPopupWindow(content, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background is set so that touches outside can dismiss the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        return window;
    }

    /**
     * Shows the window below the anchor, or dismisses it when it is showing.
     */
    public void ToggleWindow(PopupWindow window, View anchor, onWindowStatusChanged listener) {
        if (window.isShowing()) {
            window.dismiss();
            listener.onDismiss();
        } else {
            window.showAsDropDown(anchor);
            listener.onShow();
        }
    }
}
