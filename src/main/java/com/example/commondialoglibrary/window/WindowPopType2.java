/*
 * Inflates a layout whose root must be a TextView, or the cast throws ClassCastException. That one
 * view serves as both mTextTv and the window content.
 */
package com.example.commondialoglibrary.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

public class WindowPopType2 extends WindowPopBase {
    public WindowPopType2(Context context) {
        super(context);
    }

    @Override
    public void initWindowPop() {
        mTextTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.common_window_pop_type2, null);
        createWindowPop(mTextTv);
    }
}
