package com.sydalio.nhbbs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片上传编码：把本地图片压缩成 JPEG 并转成 Base64 文本，作为表单字段提交。
 */
public class ImageUtils2 {

    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Encodes the picture at the path as Base64 text of a JPEG (quality 80, longest side at most
     * 1280 px). Returns null when the path is empty or the file cannot be decoded, so an unused
     * slot is sent as null.
     */
    public static String encodeJpegBase64(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
