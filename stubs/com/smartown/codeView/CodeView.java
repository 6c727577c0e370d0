// Stand-in for the CodeView library (not served): one box per digit, showing the digits entered (or dots for show type 2); reports each change and the full code.
package com.smartown.codeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CodeView extends View {

    public interface Listener {
        void onValueChanged(String value);

        void onComplete(String value);
    }

    private static final int SHOW_TYPE_PASSWORD = 2;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int length = 6;
    private int showType = 1;
    private Listener listener;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowType(int showType) {
        this.showType = showType;
        invalidate();
    }

    public void setLength(int length) {
        this.length = length;
        requestLayout();
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCode(String value) {
        code.setLength(0);
        code.append(value, 0, Math.min(value.length(), length));
        changed();
    }

    void input(String digit) {
        if (code.length() >= length) return;
        code.append(digit);
        changed();
    }

    void delete() {
        if (code.length() == 0) return;
        code.deleteCharAt(code.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (listener == null) return;
        listener.onValueChanged(code.toString());
        if (code.length() == length) listener.onComplete(code.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / length;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / length;
        float h = getHeight();
        for (int i = 0; i < length; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, h - 1, paint);
            if (i >= code.length()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            float cx = i * box + box / 2;
            if (showType == SHOW_TYPE_PASSWORD) {
                canvas.drawCircle(cx, h / 2, Math.min(box, h) / 8, paint);
            } else {
                paint.setTextSize(h / 2);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(code.substring(i, i + 1), cx, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
