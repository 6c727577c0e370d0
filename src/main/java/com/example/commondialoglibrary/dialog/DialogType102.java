/*
 * Title-only dialog on the type7 layout. initDialog sets only mTitleTv, and bindAllListeners binds
 * nothing, so the inherited content and button setters have no effect.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.commondialoglibrary.R;

/**
 * 居中文字样式，与type7同一布局
 */
public class DialogType102 extends DialogBase {
    public DialogType102(Context context) {
        super(context);
    }

    @Override
    public void bindAllListeners() {}

    @Override
    public void initDialog() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type7, null);
        mTitleTv = layout.findViewById(R.id.common_dialog_title_text);
        createDialog(layout);
    }
}
