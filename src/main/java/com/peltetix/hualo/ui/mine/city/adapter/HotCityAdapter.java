/*
 * Shows the hot cities as rows of city_hot_item, each carrying only the city's name. The adapter
 * reads the list it was given, by position, and keeps no other state.
 */
package com.peltetix.hualo.ui.mine.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltetix.hualo.R;
import com.peltetix.hualo.ui.mine.city.bean.CityListBean2;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private List<CityListBean2.HotCityListBean> list;
    private Context context;

    public HotCityAdapter(List<CityListBean2.HotCityListBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        // The position serves as the id, so ids shift whenever the list changes order or size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so only the name is set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_hot_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(list.get(position).getName());
        return convertView;
    }
}
