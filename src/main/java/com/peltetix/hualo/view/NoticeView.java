package com.peltetix.hualo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one notice line at a time and flips to the next every 3 seconds once started.
 */
public class NoticeView extends ViewFlipper {

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Replaces the notices shown with the given ones.
     */
    public void addNotice(List<String> notices) {
        removeAllViews();
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }
}
