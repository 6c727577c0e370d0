/*
 * Builds a dialog from a layout that holds only a centred title text and no buttons.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.commondialoglibrary.R;

/**
 * 居中文字样式-加载状态\错误等中间状态
 */
public class DialogType7 extends DialogBase {
    public DialogType7(Context context) {
        super(context);
    }

    /**
     * initDialog looks up no buttons, so there is nothing to bind here.
     */
    @Override
    public void bindAllListeners() {}

    @Override
    public void initDialog() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type7,null);
        mTitleTv = layout.findViewById(R.id.common_dialog_title_text);

        createDialog(layout);
    }
}
