/*
 * Draws the 26 letters A to Z evenly spaced down the padded height of the view, and maps touches
 * back to those letters. The slot height from letterHeight is shared by both sides: onDraw centres
 * each letter in its slot, and onTouchEvent divides the finger's offset below the top padding by
 * the same height. The listener given to init hears each change of letter during a touch and then
 * the end of the touch. current holds the index last reported, or -1 between touches.
 */
package com.peltetix.hualo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z; touching it reports the letter under the finger each time it
 * changes, and the end of the touch.
 */
public class LetterIndexView extends View {

    public interface OnTouchLetterIndex {
        void touchLetterWitch(String letter);

        void touchFinish();
    }

    private static final int LETTERS = 26;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterIndex listener;
    /**
     * -1 matches no letter, so the first down of every touch always reports.
     */
    private int current = -1;

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void init(OnTouchLetterIndex listener) {
        this.listener = listener;
    }

    private float letterHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = letterHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS; i++) {
            // ascent is negative and descent positive, so subtracting their half-sum moves the
            // baseline until the glyph's middle sits on the slot's middle.
            float y = getPaddingTop() + h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf((char) ('A' + i)), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view gets no further events of that
        // gesture.
        if (listener == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with a padded height of 520 each slot is 20, and y 45 below the top
                // padding gives index 2, which is C.
                int index = (int) ((event.getY() - getPaddingTop()) / letterHeight());
                // A finger above the column or below it gives an index outside 0 to 25; this
                // clamps it to A or Z.
                index = Math.max(0, Math.min(LETTERS - 1, index));
                // Moves within one slot report nothing.
                if (index != current) {
                    current = index;
                    listener.touchLetterWitch(String.valueOf((char) ('A' + index)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next touch reports even the same letter again.
                current = -1;
                listener.touchFinish();
                return true;
        }
        return true;
    }
}
