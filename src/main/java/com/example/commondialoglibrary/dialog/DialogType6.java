/*
 * Builds an input dialog from layout type 6 with a title, an editable text field and one OK
 * button. initDialog inflates the layout, caches the three views and passes the root to
 * createDialog, and the setters and getEditText rely on it having run. getEditText reads whatever
 * the field holds when it is called.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * 对话框布局类型为6的子类
 */
public class DialogType6 extends DialogBase {


    private TextView mOkTv;

    private TextView mContentEd;

    public DialogType6(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        View dialogBaseView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type6, null);
        mTitleTv = dialogBaseView.findViewById(R.id.common_dialog_title_text);
        mOkTv = dialogBaseView.findViewById(R.id.common_dialog_ok_btn);
        // The edit field is cast to EditText so the view that getEditText reads is the input box
        // of this layout.
        mContentEd = (EditText) dialogBaseView.findViewById(R.id.common_dialog_edit_text);
        createDialog(dialogBaseView);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);

    }

    @Override
    public String getEditText() {
        // Copies the current content into a String, so text typed afterwards does not change the
        // returned value.
        return mContentEd.getText().toString();
    }


    @Override
    public void setOkBtn(int textId, final View.OnClickListener listener) {
        mOkTv.setText(textId);
        setOnOkClickListener(listener);


    }


    @Override
    public void setOkBtn(CharSequence text, View.OnClickListener listener) {
        mOkTv.setText(text);
        setOnOkClickListener(listener);
    }

    @Override
    public void setOkBtnStyleType(int styleType) {
        // Only the background and text color follow the style here, as this layout keeps no
        // divider view.
        mOkTv.setBackgroundResource(DialogUtil.getOkBtnBgResId(styleType));
        mOkTv.setTextColor(DialogUtil.getOkBtnTextColorValue(styleType,mOkTv.getContext()));
    }

    @Override
    public void bindAllListeners() {
        // OK taps are forwarded to the inherited onOkClick, not straight to the listener passed to
        // setOkBtn.
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });


    }

}
