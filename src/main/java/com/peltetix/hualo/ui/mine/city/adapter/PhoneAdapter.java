/*
 * Adapter for PinnedSectionListView that shows city rows and letter title rows from one PhoneBean
 * list. Each bean's type picks both the layout and the view type, and isItemViewTypePinned tells
 * the list to pin type 1. Title rows show the bean's headChar and city rows its name, both in
 * tv_city_name.
 */
package com.peltetix.hualo.ui.mine.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.mine.city.bean.PhoneBean;
import com.peltetix.hualo.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The city list: letter title rows (type 1), pinned while their city rows (type 0) scroll.
 */
public class PhoneAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private static final int TITLE = 1;

    private Context context;
    private ArrayList<PhoneBean> list;
    /**
     * Row index of each letter's title row.
     */
    public HashMap<String, Integer> map_IsHead;

    public PhoneAdapter(Context context, ArrayList<PhoneBean> list, HashMap<String, Integer> map_IsHead) {
        this.context = context;
        this.list = list;
        this.map_IsHead = map_IsHead;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle title and city rows apart, so a convertView always has
        // the layout of its row's type; every bean type must therefore be 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneBean bean = list.get(position);
        boolean title = bean.getType() == TITLE;
        // Inflation happens only when nothing was recycled, and the layout is picked from the same
        // type the list used to choose convertView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(title ? R.layout.city_title_item : R.layout.city_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(title ? bean.getHeadChar() : bean.getName());
        return convertView;
    }
}
