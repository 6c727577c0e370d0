/*
 * setAdapter links the adapter back to this layout, replaces all children with one tag view per
 * item and shows the adapter's current selection. Afterwards TagAdapter.setSelectedList calls
 * showSelected, so the child states follow the adapter's selected set.
 */
package com.peltetix.hualo.ui.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.example.imovielibrary.widget.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow of single-choice tags: a tap selects that tag alone and tells the listener. A selected tag
 * view is in the selected state.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // This back-link lets setSelectedList on the adapter refresh the tag views.
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each tag's listener keeps its own position.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagFlowLayout.this.adapter.setSelectedList(position);
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(getSelectedList());
                    }
                }
            });
            addView(tag);
        }
        showSelected();
    }

    void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index i is taken as adapter position i, which holds because setAdapter adds
            // one child per item in order.
            getChildAt(i).setSelected(adapter.selected.contains(i));
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so a listener cannot change the adapter's set; setAdapter must have run
        // first.
        return new HashSet<Integer>(adapter.selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
