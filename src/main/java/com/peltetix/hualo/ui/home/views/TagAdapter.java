package com.peltetix.hualo.ui.home.views;

import android.view.View;

import com.example.imovielibrary.widget.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout and which of them are selected.
 */
public abstract class TagAdapter<T> {

    private List<T> datas;
    Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Selects these positions only; the layout's listener is not told.
     */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            layout.showSelected();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
