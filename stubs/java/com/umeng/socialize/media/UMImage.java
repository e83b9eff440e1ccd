/* Stand-in for the Umeng share SDK's UMImage (not served here): keeps what the image is made from (url, file, bytes,
 * bitmap or resource id) and its compress settings; only byte sources have bytes (the url getter is for tests). */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UMImage extends BaseMediaObject {
    public static final int STORAGE_FILE = 1;
    public static final int MAX_WIDTH = 768;
    public static final int MAX_HEIGHT = 1024;

    /** Scale the image down, or lower its quality. */
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final Object source;

    public UMImage(Context context, String url) {
        super(url);
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    /**
     * The context is ignored in this stub, so a resource id stays a bare number and toBytes gives
     * null for it; the SDK's class needs a context to read an image resource.
     */
    public UMImage(Context context, int imageResId) {
        this.source = imageResId;
    }

    public UMImage(Context context, byte[] imageByte) {
        this.source = imageByte;
    }

    public UMImage(Context context, Bitmap image) {
        this.source = image;
    }

    public UMImage(Context context, Bitmap image, CompressStyle style) {
        this(context, image);
        this.compressStyle = style;
    }

    public UMImage(Context context, int imageResId, CompressStyle style) {
        this(context, imageResId);
        this.compressStyle = style;
    }

    public UMImage(Context context, byte[] imageByte, CompressStyle style) {
        this(context, imageByte);
        this.compressStyle = style;
    }

    public String getUrl() {
        return source instanceof String ? (String) source : null;
    }

    public int getStorageType() {
        return source instanceof File ? STORAGE_FILE : 0;
    }

    public File getFile() {
        return source instanceof File ? (File) source : null;
    }

    public byte[] getBytes() {
        return source instanceof byte[] ? (byte[]) source : null;
    }

    public byte[] toImageBytes() {
        return getBytes();
    }

    public Object getImageData() {
        return source;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    @Override
    public byte[] toBytes() {
        return getBytes();
    }

    @Override
    public Map<String, Object> getUrlParams() {
        return new HashMap<String, Object>();
    }
}
