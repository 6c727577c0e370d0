/*
 * Callback for a tap on a list item, receiving its view, data object and position.
 */
package com.peltetix.hualo.interfactory;

import android.view.View;

/**
 * description：item
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, Object t, int position);
}
