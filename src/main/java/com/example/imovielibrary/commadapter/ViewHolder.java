/*
 * Inflates one row layout and tags the row with this holder, so CommonAdapter can get the holder
 * back from a recycled view. Its helpers find a child by id and either set its text or load an
 * image URL into it with Glide.
 */
package com.example.imovielibrary.commadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ViewHolder {

    private View convertView;

    ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Passing false means the parent only supplies layout params, and the list attaches the
        // row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, String text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
    }

    public void setImageByUrlHall(Context context, int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) convertView.findViewById(viewId));
    }
}
