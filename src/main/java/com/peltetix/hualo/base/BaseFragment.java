/*
 * Base for fragments: onCreateView inflates getLayoutResId without attaching it to the container,
 * binds annotated views to that view, sets mContext to the host activity, then runs attachView and
 * initDatas before returning the view.
 */
package com.peltetix.hualo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        attachView();
        initDatas();
        return view;
    }

    /**
     * Reaches through the host activity, so it works only while the fragment is attached.
     */
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    public abstract int getLayoutResId();

    public abstract void attachView();

    public abstract void initDatas();
}
