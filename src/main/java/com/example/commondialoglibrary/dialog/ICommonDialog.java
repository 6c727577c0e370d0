/*
 * Operations shared by the dialog types: title, content and button setters, reading back edit
 * text, and show, dismiss and outside-touch control. An implementation may ignore setters for
 * views it lacks.
 */
package com.example.commondialoglibrary.dialog;

import android.view.View;

public interface ICommonDialog {
    void setTitleText(String text);

    void setTitleColorType(int color);

    void setContentText(String text);

    void setCancelBtn(int msgId, View.OnClickListener listener);

    void setCancelBtn(CharSequence msg, View.OnClickListener listener);

    void setOkBtn(int msgId, View.OnClickListener listener);

    void setOkBtn(CharSequence msg, View.OnClickListener listener);

    String getEditText();

    void setCanceledOnTouchOutside(boolean cancel);

    void show();

    void dismiss();
}
