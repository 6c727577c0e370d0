/*
 * Backs an AdapterView list with one layout per row. setData swaps in the list and asks the view
 * to redraw. getView takes a recycled row's ViewHolder from its tag or inflates a new one, then
 * hands the holder, the item and the position to convert. Subclasses override convert, which does
 * nothing here, to fill each row.
 */
package com.example.imovielibrary.commadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one item layout; subclasses fill each row in convert.
 */
public class CommonAdapter<T> extends BaseAdapter {

    private Context mContext;
    private int layoutId;
    private List<T> datas = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setData(null) shows no rows and getItem is never called.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This cast depends on ViewHolder storing itself as the row's tag, so every row handed
        // back here must have been built by ViewHolder.
        ViewHolder holder = convertView == null ? new ViewHolder(mContext, parent, layoutId) : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public void convert(ViewHolder holder, T item, int position) {
    }
}
