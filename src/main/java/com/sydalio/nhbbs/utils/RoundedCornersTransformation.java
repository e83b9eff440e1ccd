/*
 * A Glide BitmapTransformation that redraws a bitmap with rounded corners and then paints chosen
 * corners back to square. The radius is fixed when the object is built, either in pixels or scaled
 * by density. setSquaredCorners changes which corners stay square, and transform reads the radius
 * and the flags each time it runs. By default the top corners are rounded and the bottom two are
 * square.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角变换，可指定某些角保持直角。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The corner radius in pixels, held by each instance.
     */
    private float cornerRadius;
    private boolean squareTopLeft     = false;
    private boolean squareTopRight    = false;
    private boolean squareBottomLeft  = true;
    private boolean squareBottomRight = true;

    public RoundedCornersTransformation(Context context) {
        // Goes through the int constructor, so the default of 4 is scaled: at a density of 2.0 the
        // radius is 8 pixels.
        this(context, 4);
    }

    public void setSquaredCorners(boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {
        squareTopLeft = squareTL;
        squareTopRight = squareTR;
        squareBottomLeft = squareBL;
        squareBottomRight = squareBR;
    }

    @Override
    public String getId() {
        // Glide tells transformations apart by this id, which is built from the class name and the
        // radius rounded to whole pixels; the corner flags are not part of it.
        return RoundedCornersTransformation.class.getName() + Math.round(cornerRadius);
    }

    public RoundedCornersTransformation(Context context, int cornerRadius) {
        super(context);
        // Scales by the system display density, not by the given context's.
        this.cornerRadius = cornerRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool,
                           Bitmap toTransform,
                           int outWidth,
                           int outHeight) {
        // outWidth and outHeight are not used; the result has the source's size.
        return applyRoundCorners(pool, toTransform, squareTopLeft, squareTopRight, squareBottomLeft, squareBottomRight);
    }

    private Bitmap applyRoundCorners(BitmapPool pool, Bitmap source, boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the source's size when one is available, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's own pixels wherever a shape is drawn, so the square
        // patches fill corners with the image instead of a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // Rounded Corners
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // Square the Corners
        if (squareTopLeft)
            canvas.drawRect(0, 0, cornerRadius, cornerRadius, paint);
        // Every patch is cornerRadius on each side and sits flush with its corner, which covers
        // the area the rounded rectangle left transparent.
        if (squareTopRight)
            canvas.drawRect(canvas.getWidth() - cornerRadius, 0, canvas.getWidth(), cornerRadius, paint);
        if (squareBottomLeft)
            canvas.drawRect(0, canvas.getHeight() - cornerRadius, cornerRadius, canvas.getHeight(), paint);
        if (squareBottomRight)
            canvas.drawRect(canvas.getWidth() - cornerRadius, canvas.getHeight() - cornerRadius, canvas.getWidth(), canvas.getHeight(), paint);

        return result;
    }

    public RoundedCornersTransformation(Context context, float cornerRadius) {
        super(context);
        // Uses the radius in pixels as given, with no density scaling.
        this.cornerRadius = cornerRadius;
    }
}
