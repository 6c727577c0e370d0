package com.example.commondialoglibrary.dialog;

import android.content.Context;

import com.example.commondialoglibrary.R;

/**
 * OK button styles: 2 is a filled button without the divider beside it; any other code is a plain
 * text button.
 */
public class DialogUtil {

    public static int getOkBtnBgResId(int styleType) {
        return styleType == 2 ? R.drawable.common_dialog_ok_btn_bg_solid : R.drawable.common_dialog_btn_bg;
    }

    public static int getOkBtnTextColorValue(int styleType, Context context) {
        return context.getColor(styleType == 2 ? R.color.common_dialog_ok_text_solid : R.color.common_dialog_ok_text);
    }

    public static boolean isBtnMiddleDividerVisible(int styleType) {
        return styleType != 2;
    }
}
