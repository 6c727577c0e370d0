/*
 * Builds a centred-text dialog with an OK and a Cancel button. initDialog inflates the layout,
 * looks up the title and both button views, and hands the layout to createDialog. bindAllListeners
 * sends each button's click to onOkClick or onCancelClick. The setters change a button's text or
 * the OK button's style, and pass the listener to setOnOkClickListener or
 * setOnCancelClickListener. Both button fields are assigned only in initDialog, so the setters and
 * bindAllListeners need it to have run first.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * 居中文字样式- 确定取消
 */
public class DialogType8 extends DialogBase {


    public DialogType8(Context context) {
        super(context);
    }

    @Override
    public void bindAllListeners() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });
    }

    @Override
    public void initDialog() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type8,null);
        mTitleTv = layout.findViewById(R.id.common_dialog_title_text);
        mOkTv = layout.findViewById(R.id.common_dialog_ok_btn);
        mCancelTv = layout.findViewById(R.id.common_dialog_cancel_btn);

        createDialog(layout);
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    private TextView mCancelTv;
    @Override
    public void setCancelBtn(int resId, View.OnClickListener listener) {
        mCancelTv.setText(resId);
        setOnCancelClickListener(listener);
    }


    @Override
    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        mCancelTv.setText(text);
        setOnCancelClickListener(listener);
    }

    private TextView mOkTv;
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


    @Override
    /**
     * 设置确定按钮样式
     */
    public void setOkBtnStyleType(int type){
        // The background and the text colour both come from DialogUtil for the same type, and the
        // colour lookup uses the button's own context.
        mOkTv.setBackgroundResource(DialogUtil.getOkBtnBgResId(type));
        mOkTv.setTextColor(DialogUtil.getOkBtnTextColorValue(type,mOkTv.getContext()));
    }


}
