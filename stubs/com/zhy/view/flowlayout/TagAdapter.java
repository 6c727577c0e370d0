// Stand-in for the FlowLayout library (not served): makes the tag views of a TagFlowLayout and holds which are selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) set.add(position);
        setSelectedList(set);
    }

    /**
     * Positions past the end of the data are dropped.
     */
    public void setSelectedList(Set<Integer> set) {
        selected.clear();
        for (Integer position : set) {
            if (position < getCount()) selected.add(position);
        }
        if (layout != null) layout.showSelection();
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changed();
    }
}
