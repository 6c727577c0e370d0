/*
 * Callback for a long press on a list item, receiving its view, data object and position.
 */
package com.peltetix.hualo.interfactory;

import android.view.View;

/**
 * description：长按监听
 */
public interface OnRecyclerItemLongClickListener {
    void onItemLongClick(View view, Object t, int position);
}
