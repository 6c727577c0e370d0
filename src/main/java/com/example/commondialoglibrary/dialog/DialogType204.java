/*
 * Builds a dialog from layout type 204 with a title, a second content text and one OK button with
 * a divider. initDialog inflates the layout, stores the views in fields and passes the root view
 * to createDialog, so the setters below need initDialog to have run first. The OK text goes onto
 * the view, while its listener is handed to the base class through setOnOkClickListener.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * 对话框布局类型为204的子类
 */
public class DialogType204 extends DialogBase {



    private TextView mOkTv;

    private TextView mContentTv2;

    private View mMiddleDivider;

    public DialogType204(Context context) {
        super(context);
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);

    }


    @Override
    public void initDialog() {
        // The layout is inflated with no parent, and the root view is passed to createDialog
        // rather than attached here.
        View dialogBaseView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_layout_type204, null);
        mTitleTv = dialogBaseView.findViewById(R.id.common_dialog_title_text);
        mContentTv2 = dialogBaseView.findViewById(R.id.common_dialog_content_text2);
        mOkTv = dialogBaseView.findViewById(R.id.common_dialog_ok_btn);
        mMiddleDivider = dialogBaseView.findViewById(R.id.common_dialog_btn_middle_divider);
        createDialog(dialogBaseView);
    }

    @Override
    public void setContentText2(int textId) {
        mContentTv2.setText(textId);
    }

    @Override
    public void setContentText2(CharSequence text) {
        mContentTv2.setText(text);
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
        // The background, text color and divider visibility are all derived from the same
        // styleType, so one call restyles the whole button row.
        mOkTv.setBackgroundResource(DialogUtil.getOkBtnBgResId(styleType));
        mOkTv.setTextColor(DialogUtil.getOkBtnTextColorValue(styleType,mOkTv.getContext()));
        // GONE, not INVISIBLE, so a hidden divider also gives up its layout space.
        mMiddleDivider.setVisibility(DialogUtil.isBtnMiddleDividerVisible(styleType) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindAllListeners() {
        // Taps are sent to the inherited onOkClick, not straight to the listener given to
        // setOkBtn.
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });

    }

}
