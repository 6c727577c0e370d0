/*
 * Shows a title, a content text and one OK button. initDialog inflates the type101 layout and
 * keeps its three text views. setOkBtn sets the button label and stores the listener in the base
 * class. bindAllListeners routes taps through onOkClick, which dismisses when no listener is
 * stored.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * 标题、内容样式- 确定
 */
public class DialogType101 extends DialogBase {

    private TextView mContentTv;
    private TextView mOkTv;

    public DialogType101(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type101, null);
        mTitleTv = layout.findViewById(R.id.common_dialog_title_text);
        mContentTv = layout.findViewById(R.id.common_dialog_content_text);
        mOkTv = layout.findViewById(R.id.common_dialog_ok_btn);
        createDialog(layout);
    }

    @Override
    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    @Override
    public void setOkBtn(int resId, View.OnClickListener listener) {
        mOkTv.setText(resId);
        setOnOkClickListener(listener);
    }

    @Override
    public void setOkBtn(CharSequence text, View.OnClickListener listener) {
        mOkTv.setText(text);
        setOnOkClickListener(listener);
    }

    /**
     * The handler looks up the stored listener only when tapped, so setOkBtn can still be called
     * after construction.
     */
    @Override
    public void bindAllListeners() {
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });
    }
}
