/*
 * Draws the incoming bitmap through a shader onto a pooled ARGB_8888 bitmap of the same size,
 * clipped to a rounded rectangle. The cache key mixes in the three settings, so instances
 * configured differently do not share cached output. The cornerType setting only feeds the key;
 * transform rounds every corner the same way.
 */
package com.example.paidandemo.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image by radius, inset by margin.
 */
public class GlideCorner extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideCorner(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth and outHeight.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With margin 10 on a 200x100 image, the rectangle runs from (10,10) to (190,90), so a
        // 10-pixel border outside it is not drawn.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the settings into the digest, so Glide keys cached results by them as well as by
        // the source.
        messageDigest.update(("GlideCorner" + radius + margin + cornerType).getBytes(CHARSET));
    }
}
