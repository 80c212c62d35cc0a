/*
 * A Glide transformation that paints the source bitmap through a BitmapShader into a rounded
 * rectangle of the same size. The output bitmap comes from Glide's BitmapPool when one is free,
 * and the id from getId keys the cache entries to the radius.
 */
package com.dordavan.insta_gf.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Draws the loaded bitmap with its corners rounded by radius pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The pool can return null when it has no free bitmap of this size and config, so a new
        // one is made in that case.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The rect covers exactly the source bitmap, so each drawn pixel maps one to one to a
        // source pixel.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Both corner radii equal radius: radius 8 on a 100x100 bitmap rounds each corner with an
        // 8-pixel arc, and the area outside each arc is not painted.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    /**
     * Glide caches transformed images under this id, so it must change with the radius.
     */
    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ")";
    }
}
