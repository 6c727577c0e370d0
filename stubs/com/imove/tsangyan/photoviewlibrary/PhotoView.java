// Stand-in for the photo view library (not served): hands on to the served zoomable uk.co.senab PhotoView; a tap on it reaches the click listener.
package com.imove.tsangyan.photoviewlibrary;

import android.content.Context;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        setOnViewTapListener(listener == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(view);
            }
        });
    }
}
