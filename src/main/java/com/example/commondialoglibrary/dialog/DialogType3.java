/*
 * Builds a dialog from layout type 3 with a title and a single cancel button. initDialog inflates
 * the layout, keeps the title and cancel views, and passes the root to createDialog, so
 * setCancelBtn needs it to have run first. The cancel text is set on the view, while its listener
 * is handed to the base class through setOnCancelClickListener.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * 对话框布局类型为3的子类
 */
public class DialogType3 extends DialogBase {


    private TextView mCancelTv;

    public DialogType3(Context context) {
        super(context);
    }


    @Override
    public void initDialog() {
        View dialogBaseView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type3, null);
        mTitleTv = dialogBaseView.findViewById(R.id.common_dialog_title_text);
        mCancelTv = dialogBaseView.findViewById(R.id.common_dialog_cancel_btn);
        createDialog(dialogBaseView);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setCancelBtn(int textId, View.OnClickListener listener) {
        mCancelTv.setText(textId);
        setOnCancelClickListener(listener);
    }

    @Override
    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        mCancelTv.setText(text);
        setOnCancelClickListener(listener);
    }

    @Override
    public void bindAllListeners() {
        // Taps go to the inherited onCancelClick instead of to the listener given in setCancelBtn.
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });


    }
}
