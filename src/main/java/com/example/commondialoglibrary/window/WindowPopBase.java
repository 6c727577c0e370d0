/*
 * The constructor runs the subclass's initWindowPop, which must set mTextTv and pass a root view
 * to createWindowPop. setText, showAsDropDown and dismiss then act on that view and that
 * PopupWindow.
 */
package com.example.commondialoglibrary.window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text pop-up shown under an anchor; a touch outside it closes it.
 */
public abstract class WindowPopBase implements ICommonWindowPop {

    protected Context mContext;
    protected TextView mTextTv;
    private PopupWindow mPopupWindow;

    public WindowPopBase(Context context) {
        mContext = context;
        initWindowPop();
    }

    public abstract void initWindowPop();

    protected void createWindowPop(View root) {
        // The window wraps its content in both directions; the final true makes it focusable, so
        // it takes input while shown.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
    }

    @Override
    public void setText(CharSequence text) {
        mTextTv.setText(text);
    }

    @Override
    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
