/*
 * Floating view added to a WindowManager that takes every touch itself. A touch that moves past
 * the system touch slop becomes a drag, which shifts the window by each move's delta. A touch that
 * never passes the slop is a tap, and it is reported to the listener, when one is set, as 0 on the
 * close image or 1 elsewhere.
 */
package com.peltetix.hualo.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.peltetix.hualo.R;

/**
 * A view floating in its own window: a drag moves the window, a tap is reported with position 0
 * when it is on the close image (img_home_exit), else 1.
 */
public class FloatScanView extends FrameLayout {

    public interface FloatScanViewClick {
        void onFloatScanViewClick(int position);
    }

    private final int touchSlop;
    private FloatScanViewClick click;
    private float downX, downY, lastX, lastY;
    private boolean dragged;

    public FloatScanView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFloatScanViewClick(FloatScanViewClick click) {
        this.click = click;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touches; all of them go to onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has gone farther than touchSlop from the down point, the gesture
                // stays a drag until the next down.
                if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) dragged = true;
                if (dragged && getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
                    lp.x += (int) (event.getRawX() - lastX);
                    lp.y += (int) (event.getRawY() - lastY);
                    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, lp);
                }
                // The last position is updated even before a drag starts, so the window moves only
                // by the distance covered after the slop is crossed. E.g. with a slop of 8 and
                // moves at 5 and 10 px, the window moves 5 px.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && click != null) {
                    View exit = findViewById(R.id.img_home_exit);
                    Rect rect = new Rect();
                    boolean onExit = exit != null && exit.getGlobalVisibleRect(rect)
                            && rect.contains((int) event.getX(), (int) event.getY());
                    click.onFloatScanViewClick(onExit ? 0 : 1);
                }
                break;
        }
        return true;
    }
}
