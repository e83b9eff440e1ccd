/*
 * Glide transformation that makes a round avatar with a white ring. It cuts the centred square out
 * of the bitmap, paints it as a circle and strokes a ring inside the edge. The output is as wide
 * as the source's shorter side and ignores outWidth and outHeight. getId gives Glide a cache key
 * that includes the rounded border width.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆形裁剪并加白色描边（头像）。
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor = Color.WHITE;

    public CircleBorderTransformation(Context context) {
        super(context);
        // Border is 1 dp wide.
        borderWidth = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;
        // Square crop from the centre of the source, then a circle of that size.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // kept.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so a radius of r - borderWidth/2 keeps the whole ring
        // inside the bitmap. At density 2 on a 200 px image, the ring runs from radius 98 to 100.
        canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);

        // createBitmap may return the source itself, so only a separate copy is recycled. The
        // source is left to the caller.
        if (squared != toTransform) {
            squared.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return CircleBorderTransformation.class.getName() + Math.round(borderWidth);
    }
}
