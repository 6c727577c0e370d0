/*
 * Enlarges the ViewPager page nearest the centre, up to 1.1 times its size, growing from its
 * bottom-centre. The scale falls off linearly to normal size at one page away.
 */
package com.peltetix.hualo.ui.home.views;

import android.os.Build;
import android.view.View;

public class BottomScalePageTransformer extends BasePageTransformer {
    private static final float MAX_SCALE = 1.1f;
    private static final float MIN_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        // Positions beyond one page are clamped, so distant pages stay at scale 1.0.
        if (position < -1)
            position = -1;
        else if (position > 1) position = 1;
        float scaleFactor = MIN_SCALE;
        // Both branches give 1 + 0.1 × (1 − |position|). Position −0.5 yields 1.05, and position 0
        // yields the full 1.1.
        if (position < 0)
            scaleFactor += (MAX_SCALE - MIN_SCALE) * (position + 1);
        else
            scaleFactor += (MAX_SCALE - MIN_SCALE) * (1 - position);

        float pivotX = view.getWidth() / 2f;
        float pivotY = (float) view.getHeight();
        view.setPivotX(pivotX);
        // With the pivot on the bottom edge, the bottom stays in place and the page grows upward
        // and sideways.
        view.setPivotY(pivotY);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // force the parent to lay out again on pre-KitKat devices
            view.getParent().requestLayout();
        }
    }

}
