/*
 * Hosts a ViewPager whose left and right margins are each a sixth of this view's width, so the
 * pager takes the middle two thirds. With clipping turned off, neighbouring pages draw into those
 * margins. Touches in the margins reach onTouchEvent, which feeds them to a GestureDetector for
 * taps and then to the pager, shifted into its coordinates, so drags there also page. A tap left
 * of the pager selects the previous page and a tap right of it the next. The listener hears only
 * these tap selections.
 */
package com.peltetix.hualo.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.peltetix.hualo.ui.home.views.BottomScalePageTransformer;

/**
 * A gallery of pages: a ViewPager two thirds as wide as this view, so that its neighbours show
 * at the sides. Swipes on the sides move the pager; a tap on a side page selects that page.
 */
public class XGallery extends FrameLayout {

    public interface OnGalleryPageSelectListener {
        void onGalleryPageSelected(int position);
    }

    private final ViewPager pager;
    private final GestureDetector detector;
    private OnGalleryPageSelectListener listener;

    public XGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is off here and on the pager so that side pages can draw outside the pager's
        // bounds.
        setClipChildren(false);
        pager = new ViewPager(context);
        pager.setClipChildren(false);
        // Keeps two pages on each side attached, so the pages seen in the margins exist.
        pager.setOffscreenPageLimit(2);
        pager.setPageTransformer(true, new BottomScalePageTransformer());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Example: at width 600 the pager spans 100 to 500, so a tap at x 50 gives -1 and
                // one at x 520 gives +1.
                int step = e.getX() < pager.getLeft() ? -1 : e.getX() >= pager.getRight() ? 1 : 0;
                if (step == 0 || pager.getAdapter() == null) return false;
                int position = pager.getCurrentItem() + step;
                // On the first or last page, a tap on the empty side does nothing.
                if (position < 0 || position >= pager.getAdapter().getCount()) return false;
                pager.setCurrentItem(position, true);
                // Swipes and setSelection do not reach the listener, only these taps.
                if (listener != null) listener.onGalleryPageSelected(position);
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public void setSelection(int position, boolean smoothScroll) {
        pager.setCurrentItem(position, smoothScroll);
    }

    public int getSelection() {
        return pager.getCurrentItem();
    }

    public void setOnGalleryPageSelectListener(OnGalleryPageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = (LayoutParams) pager.getLayoutParams();
        // Example: width 600 gives margins of 100. They are set before super.onMeasure so that the
        // pager is measured with them.
        lp.leftMargin = lp.rightMargin = MeasureSpec.getSize(widthMeasureSpec) / 6;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reached by touches on the sides, outside the pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Shifts the event into the pager's coordinates, then puts it back so the event is
        // unchanged for whoever handles it next.
        event.offsetLocation(-pager.getLeft(), -pager.getTop());
        pager.dispatchTouchEvent(event);
        event.offsetLocation(pager.getLeft(), pager.getTop());
        // Always claiming the event keeps the rest of the gesture coming here.
        return true;
    }
}
