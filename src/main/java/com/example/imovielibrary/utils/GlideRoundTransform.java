/*
 * A Glide transformation that redraws the whole source through a bitmap shader as a rounded
 * rectangle of the same size, which leaves the corner areas transparent.
 */
package com.example.imovielibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the image's corners with a 4dp radius.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Converts 4dp to pixels using the system display density, so at density 3 the radius is 12px;
     * the value is read once per instance.
     */
    private float radius = Resources.getSystem().getDisplayMetrics().density * 4;

    public GlideRoundTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results on this id, and the class name gives every instance the same
        // key.
        return getClass().getName();
    }
}
