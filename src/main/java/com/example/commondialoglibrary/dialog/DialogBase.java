/*
 * Builds a dialog from a subclass's layout. The constructor runs initDialog, which inflates views,
 * sets mTitleTv and passes the root to createDialog, and then runs bindAllListeners, which wires
 * buttons to onOkClick or onCancelClick. Button setters store the caller's listener here, and
 * onClick either calls it or dismisses. show, dismiss and setCanceledOnTouchOutside all act on the
 * one Dialog made by createDialog.
 */
package com.example.commondialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.commondialoglibrary.R;

/**
 * Builds the dialog of a type on construction; a button whose listener is null dismisses the dialog.
 * Setters for views a type lacks do nothing.
 */
public abstract class DialogBase implements ICommonDialog {

    protected Context mContext;
    protected TextView mTitleTv;
    private Dialog mDialog;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mOkListener;

    /**
     * Both hooks run before any subclass field initializer or constructor body. Subclass fields
     * assigned in initDialog must therefore have no initializer, or it would overwrite them once
     * super returns. initDialog runs first because bindAllListeners uses the views it finds.
     */
    public DialogBase(Context context) {
        mContext = context;
        initDialog();
        bindAllListeners();
    }

    public abstract void initDialog();

    public abstract void bindAllListeners();

    /**
     * Must be called from initDialog; until then mDialog is null, and show, dismiss and
     * setCanceledOnTouchOutside would throw NullPointerException.
     */
    protected void createDialog(View root) {
        mDialog = new Dialog(mContext, R.style.common_dialog_style);
        mDialog.setContentView(root);
    }

    protected void setOnCancelClickListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    protected void setOnOkClickListener(View.OnClickListener listener) {
        mOkListener = listener;
    }

    protected void onCancelClick(View v) {
        onClick(mCancelListener, v);
    }

    protected void onOkClick(View v) {
        onClick(mOkListener, v);
    }

    /**
     * A non-null listener replaces the dismissal, so it must call dismiss itself if the dialog
     * should close.
     */
    private void onClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }

    @Override
    public void setTitleText(String text) {
        mTitleTv.setText(text);
    }

    /**
     * Takes a packed ARGB colour value, not a colour resource id; passing an R.color id would be
     * read as a raw colour.
     */
    @Override
    public void setTitleColorType(int color) {
        mTitleTv.setTextColor(color);
    }

    @Override
    public void setContentText(String text) {
    }

    public void setContentText2(int textId) {
    }

    public void setContentText2(CharSequence text) {
    }

    @Override
    public void setCancelBtn(int msgId, View.OnClickListener listener) {
    }

    @Override
    public void setCancelBtn(CharSequence msg, View.OnClickListener listener) {
    }

    @Override
    public void setOkBtn(int msgId, View.OnClickListener listener) {
    }

    @Override
    public void setOkBtn(CharSequence msg, View.OnClickListener listener) {
    }

    public void setOkBtnStyleType(int styleType) {
    }

    @Override
    public String getEditText() {
        return "";
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }
}
