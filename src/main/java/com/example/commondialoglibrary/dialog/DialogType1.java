/*
 * Builds a titled dialog with a cancel button and an OK button from its own layout, then hands the
 * inflated view to the base class, which creates the dialog. initDialog must run first, because it
 * fills the view fields that every button and style setter writes to. The button setters only set
 * the text and store the listener in the base. bindAllListeners routes taps on the two views to
 * the base's onCancelClick and onOkClick.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * @描述 type1样式的弹窗
 */
public class DialogType1 extends DialogBase {

    private TextView mCancelTv;
    private TextView mOkTv;
    /**
     * Line between the two buttons, shown or hidden according to the OK button's style.
     */
    private View mMiddleDivider;

    public DialogType1(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        // The layout is inflated with no parent view, and the result is passed to createDialog
        // below.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type1, null);
        // mTitleTv is inherited from the base but is filled here, because only this layout knows
        // the id of the title view.
        mTitleTv = dialogView.findViewById(R.id.common_dialog_title_text);
        mCancelTv = dialogView.findViewById(R.id.common_dialog_cancel_btn);
        mOkTv = dialogView.findViewById(R.id.common_dialog_ok_btn);
        mMiddleDivider = dialogView.findViewById(R.id.common_dialog_btn_middle_divider);
        createDialog(dialogView);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isCancel) {
        super.setCanceledOnTouchOutside(isCancel);
    }

    /**
     * These views stay null until initDialog has run, so calling any setter before it throws
     * NullPointerException.
     */
    @Override
    public void setCancelBtn(int msgId, View.OnClickListener listener) {
        mCancelTv.setText(msgId);
        setOnCancelClickListener(listener);
    }

    @Override
    public void setCancelBtn(CharSequence msg, View.OnClickListener listener) {
        mCancelTv.setText(msg);
        setOnCancelClickListener(listener);
    }

    @Override
    public void setOkBtn(int msgId, View.OnClickListener listener) {
        mOkTv.setText(msgId);
        setOnOkClickListener(listener);
    }

    @Override
    public void setOkBtn(CharSequence msg, View.OnClickListener listener) {
        mOkTv.setText(msg);
        setOnOkClickListener(listener);
    }

    /**
     * DialogUtil turns one style code into a background, a text colour and whether the middle
     * divider is visible. A single number therefore restyles the OK button and the gap beside it
     * together.
     */
    @Override
    public void setOkBtnStyleType(int styleType) {
        mOkTv.setBackgroundResource(DialogUtil.getOkBtnBgResId(styleType));
        mOkTv.setTextColor(DialogUtil.getOkBtnTextColorValue(styleType, mOkTv.getContext()));
        mMiddleDivider.setVisibility(DialogUtil.isBtnMiddleDividerVisible(styleType) ? View.VISIBLE : View.GONE);
    }

    /**
     * The two views get no click listener anywhere else in this class, so taps on them do nothing
     * until this method has been called.
     */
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

}
