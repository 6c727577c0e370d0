// Stand-in for the CodeView library (not served): a digit keypad that types into its CodeView.
package com.smartown.codeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeyboardView extends LinearLayout {
    private static final String KEYS = "123456789 0<";
    private CodeView codeView;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final char key = KEYS.charAt(row * 3 + col);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(22);
                view.setText(key == '<' ? "\u232B" : String.valueOf(key));
                if (key != ' ') {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            press(key);
                        }
                    });
                }
                keys.addView(view, new LayoutParams(0, keyHeight, 1));
            }
            addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCodeView(CodeView codeView) {
        this.codeView = codeView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void press(char key) {
        if (codeView == null) return;
        if (key == '<') codeView.delete();
        else codeView.input(String.valueOf(key));
    }
}
