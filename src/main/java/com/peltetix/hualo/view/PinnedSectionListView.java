/*
 * After ListView draws its rows, dispatchDraw finds the nearest pinned-type position at or above
 * the first visible row and draws a copy of that section row over the top. The copy is fetched
 * from the adapter only when the section changes, reusing the previous view, and pinnedPosition
 * records which section it holds. handleDataChanged clears that record so new data rebuilds the
 * copy. isPinned sees through a header-wrapping adapter.
 */
package com.peltetix.hualo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the rows at its top pinned there while they scroll;
 * the next section row pushes it away. Section rows are those whose view type the adapter, a
 * {@link PinnedSectionListAdapter}, says are pinned.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinned;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            // Header rows are not in the wrapped adapter, so list positions are shifted down by
            // the header count before asking it.
            position -= getHeaderViewsCount();
        }
        return adapter instanceof PinnedSectionListAdapter && position >= 0 && position < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        pinnedPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        // When the first row is itself a section row whose top is still fully in view, the real
        // row shows and no copy is drawn.
        if (getChildCount() == 0 || (isPinned(first) && getChildAt(0).getTop() >= getPaddingTop())) return;
        int section = first;
        while (section >= 0 && !isPinned(section)) section--;
        // Rows above every section row get no pinned copy.
        if (section < 0) return;
        if (section != pinnedPosition) {
            // The old copy is passed as the view to convert, so the adapter can refill it.
            pinned = getAdapter().getView(section, pinned, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Exact width with an unspecified height lets the row take its natural height.
            pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, width, pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        int top = getPaddingTop();
        // Only the first section row below is checked, hence the break. Example: with it at top 30
        // and a copy 50 tall, top becomes -20, so the copy slides up.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(first + i)) {
                top = Math.min(top, getChildAt(i).getTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        pinned.draw(canvas);
        canvas.restore();
    }
}
