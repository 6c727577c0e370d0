/*
 * Fills each collect-list row from a Browse item: Glide loads its image, and its shop name and
 * address are set as text. editMode is fixed at construction. In edit mode each row shows a check
 * box whose state comes from the select list, and a tap on the row flips that entry and redraws
 * the list. getSelect pads select with false up to the list's size before returning it, so both
 * getView and callers can index it by position.
 */
package com.peltetix.hualo.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.imovielibrary.bean.mine.Browse;
import com.peltetix.hualo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shops the user has viewed or collected, in the rows of the collect list. In edit mode each row shows a check
 * box and a tap on the row toggles it; getSelect() holds the check state per row, index for index
 * with the list.
 */
public class BrowseAdapter extends BaseAdapter {

    private Context context;
    private List<? extends Browse> list;
    private boolean editMode;
    /**
     * Grows lazily through getSelect; no entry is ever removed, so it can be longer than a list
     * that has shrunk.
     */
    private List<Boolean> select = new ArrayList<>();

    public BrowseAdapter(Context context, List<? extends Browse> list, boolean editMode) {
        this.context = context;
        this.list = list;
        this.editMode = editMode;
    }

    public List<Boolean> getSelect() {
        // E.g. three items and an empty list give [false, false, false]; entries already set keep
        // their value.
        while (select.size() < list.size()) {
            select.add(false);
        }
        return select;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_collect_item, parent, false);
        }
        Browse browse = list.get(position);
        Glide.with(context).load(browse.getImageUrl()).into((ImageView) convertView.findViewById(R.id.img_shop));
        ((TextView) convertView.findViewById(R.id.tv_shop_title)).setText(browse.getShopName());
        ((TextView) convertView.findViewById(R.id.tv_shop_address)).setText(browse.getAddress());
        CheckBox cbSelect = convertView.findViewById(R.id.cb_select);
        cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            // getSelect runs here, before any tap is possible, so the click handler below can
            // index select directly.
            cbSelect.setChecked(getSelect().get(position));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select.set(position, !select.get(position));
                    // Rebinds every row so the flipped check box shows its new state.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
}
