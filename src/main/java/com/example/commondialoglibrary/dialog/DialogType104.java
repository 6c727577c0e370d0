package com.example.commondialoglibrary.dialog;

import android.content.Context;

/**
 * 标题、内容样式- 确定取消 (the same dialog as type 103)
 */
public class DialogType104 extends DialogType103 {

    public DialogType104(Context context) {
        super(context);
    }
}
