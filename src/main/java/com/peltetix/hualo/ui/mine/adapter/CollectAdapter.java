package com.peltetix.hualo.ui.mine.adapter;

import android.content.Context;

import com.example.imovielibrary.bean.mine.Collect;

import java.util.List;

/** Collected shops, in the same rows as browsed ones. */
public class CollectAdapter extends BrowseAdapter {

    public CollectAdapter(Context context, List<Collect> list, boolean editMode) {
        super(context, list, editMode);
    }
}
