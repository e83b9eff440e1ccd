/*
 * Shrinks and converts images for sharing. It measures a UMImage's size, reduces byte arrays
 * either by lowering encoder quality or by repeatedly scaling the bitmap, and turns files,
 * resources, drawables and bitmaps into encoded bytes. Every method is static, and the static
 * initializer calls CacheCleaner.initCache() once when the class loads. compressImage picks
 * between compressToLimit and its own scaling loop from the image's compressStyle, while
 * compressFile reads a file and re-encodes it through getSampleOptions and compressBytes. Most
 * failures are reported to ErrorReporter and become null, empty or unchanged results instead of
 * exceptions.
 */
package com.umeng.socialize.imagecompress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.umeng.socialize.cache.CacheCleaner;
import com.umeng.socialize.cache.CacheConstants;
import com.umeng.socialize.cache.CacheDirectory;
import com.umeng.socialize.cache.ImageTypes;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.utils.HttpUtils;
import com.umeng.socialize.utils.Defaults;
import com.umeng.socialize.utils.ErrorReporter;
import com.umeng.socialize.utils.HashUtil;
import com.umeng.socialize.utils.StatusCodes;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {

    static {
        // Runs once, when the class is first initialized, so it happens before any method of this
        // class executes.
        CacheCleaner.initCache();
    }

    /**
     * Size in bytes: file-backed images are measured through getFileSize, all others by their byte
     * array length, which is 0 for a null array.
     */
    public static int getImageSize(UMImage umImage) {

        if (umImage.getStorageType() == UMImage.STORAGE_FILE) {
            return getFileSize(umImage.getFile());
        } else {
            return getByteLength(umImage.getBytes());
        }
    }

    /**
     * 图片的byte[]形式压缩
     */
    public static byte[] compressImage(UMImage image, int laestSize) {

        if (image == null) {
            return Defaults.emptyBytes();
        }

        // Nothing to shrink: a missing array or one already under the limit is returned as it is,
        // possibly null.
        if (image.getBytes() == null || getImageSize(image) < laestSize) {
            return image.getBytes();
        }

        // QUALITY keeps the pixel dimensions and only lowers encoder quality; any other style
        // falls through to the scaling loop below.
        if (image.compressStyle == UMImage.CompressStyle.QUALITY) {
            return compressToLimit(image.getBytes(), laestSize, image.compressFormat);
        }

        byte[] resBytes = null;
        Bitmap bmp = null;
        ByteArrayOutputStream baos = null;

        try {
            resBytes = image.getBytes();

            if (resBytes == null) {
                return new byte[1];
            }

            int oldSize = resBytes.length;

            if (oldSize <= 0) {
                return image.getBytes();
            }
            bmp = BitmapFactory.decodeByteArray(resBytes, 0, resBytes.length);

            baos = new ByteArrayOutputStream();
            // Seeds the stream with the original bytes, so the first loop test checks the
            // unmodified size.
            baos.write(resBytes, 0, resBytes.length);

            while (baos.toByteArray().length > laestSize) {
                // Area shrinks with the square of the side factor, so each side is divided by the
                // square root of size over limit. For example, 400000 bytes against a 100000 limit
                // gives ratio 4 and resize 2, so 1000x800 becomes 500x400.
                oldSize = resBytes.length;
                // 计算新的尺寸
                double radio = (oldSize * 1.0) / laestSize;
                double resize = Math.sqrt(radio);
                int newWidth = (int) (bmp.getWidth() / resize);
                int newHeight = (int) (bmp.getHeight() / resize);
                // Each pass scales the already scaled bitmap, so the reductions compound until the
                // re-encoded output fits.
                bmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight,
                        true);
                baos.reset();
                if (bmp != null) {
                    // Quality stays at 100 so that only the dimensions change the size.
                    bmp.compress(image.compressFormat, 100, baos);
                    resBytes = baos.toByteArray();
                }
            }

            if (baos.toByteArray().length > laestSize) {
                return null;
            }

            return resBytes;
        } catch (Throwable e) {
            // Any Throwable lands here, including OutOfMemoryError or a NullPointerException when
            // decoding returns no bitmap. The result is then an empty array.
            ErrorReporter.reportError(e);
        }

        return Defaults.emptyBytes();
    }

    /**
     * Returns the image type name that ImageTypes detects from the bytes, not a text form of the
     * data.
     */
    public static String bytesToString(byte[] byteData) {
        return ImageTypes.detectImageType(byteData);
    }

    private static byte[] compressBitmap(Bitmap bmpSrc, Bitmap.CompressFormat format) {
        // A null or recycled bitmap yields null, which differs from the empty array returned when
        // encoding throws.
        if (bmpSrc == null || bmpSrc.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = null;
        byte[] compressed = null;
        try {
            out = new ByteArrayOutputStream();
            // Uncompressed size in KB is rowBytes times height over 1024. When it exceeds
            // CacheConstants.maxCacheSize, quality is their ratio times 100, so a bitmap four
            // times that size encodes at quality 25.
            int orignLength = (bmpSrc.getRowBytes() * bmpSrc.getHeight()) / 1024;
            int quality = 100;
            float origin = orignLength;
            if (origin > CacheConstants.maxCacheSize) {
                quality = (int) ((CacheConstants.maxCacheSize / origin) * 100);
            }
            if (bmpSrc != null) {
                bmpSrc.compress(format, quality, out);
            }
            compressed = out.toByteArray();
        } catch (Exception e) {
            ErrorReporter.reportError(StatusCodes.IoErrors.BITMAP_COMPRESS, e);
            return Defaults.emptyBytes();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ErrorReporter.reportError(StatusCodes.IoErrors.STREAM_CLOSE, e);
                }

            }
        }

        return compressed;
    }

    private static BitmapFactory.Options getSampleOptions(byte[] srcBytes) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length, options);

        int widthRatio = (int) Math.ceil((options.outWidth / UMImage.MAX_WIDTH));
        int heightRatio = (int) Math.ceil((options.outHeight / UMImage.MAX_HEIGHT));

        // When both ratios exceed 1, the larger one wins. A single oversized side needs a ratio
        // above 2: ratios 3 and 1 give inSampleSize 3, while 2 and 1 leave the default.
        if (heightRatio > 1 && widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        } else if (heightRatio > 2) {
            options.inSampleSize = heightRatio;
        } else if (widthRatio > 2) {
            options.inSampleSize = widthRatio;
        }

        // Reset so the returned options decode real pixels.
        options.inJustDecodeBounds = false;
        return options;
    }

    private static int getByteLength(byte[] srcBytes) {
        if (srcBytes == null) {
            return 0;
        }
        return srcBytes.length;
    }


    /**
     * bytes数组保存到文件。
     */
    public static File saveBytesToCache(byte[] imageBytes) {
        File imageFile = null;
        try {
            // Only an IOException raised on this path returns null. Write errors are handled
            // inside writeBytesToFile, which still returns the file.
            imageFile = CacheDirectory.getInstance().createTempFile();
            return writeBytesToFile(imageBytes, imageFile);
        } catch (IOException e) {
            ErrorReporter.reportError(StatusCodes.IoErrors.WRITE_FILE, e);
        }

        return null;
    }

    private static byte[] loadCompressedFile(File fileCache, Bitmap.CompressFormat format) {
        // A null or non-existent file gives null, as does an empty read.
        if (fileCache == null || !fileCache.getAbsoluteFile().exists()) {
            return null;
        }

        byte[] originByte = CacheDirectory.getInstance().readFileBytes(fileCache);

        if (HashUtil.isNotEmpty(originByte)) {
            String typeName = ImageTypes.detectImageType(originByte);
            // Bytes detected as the type in FORMAT_NAMES[1] are returned untouched. Any other type
            // is decoded with subsampling and re-encoded.
            if (ImageTypes.FORMAT_NAMES[1].equals(typeName)) {
                return originByte;
            } else {
                return compressBytes(originByte, format);
            }
        } else {
            return null;
        }
    }

    public static byte[] fetchUrlBytes(String sourceUrl) {
        // Download is delegated entirely to HttpUtils.getBytes.
        return HttpUtils.getBytes(sourceUrl);
    }

    public static Bitmap decodeBitmap(byte[] imageBytes) {
        if (imageBytes != null) {
            // BitmapFactory returns null for bytes it cannot decode.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else {
            return null;
        }
    }

    private static File writeBytesToFile(byte[] imageBytes, File result) {
        BufferedOutputStream stream = null;
        try {
            // Any failure, including null imageBytes, is reported. The file is returned anyway, so
            // its contents may be incomplete.
            stream = new BufferedOutputStream(new FileOutputStream(result));
            stream.write(imageBytes);
        } catch (Exception e) {
            ErrorReporter.reportError(StatusCodes.IoErrors.FILE_WRITE, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    ErrorReporter.reportError(StatusCodes.IoErrors.STREAM_CLOSE, e);
                }
            }
        }
        return result;
    }

    /**
     * Encoding quality is chosen by compressBitmap from the bitmap's uncompressed size.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        return compressBitmap(bitmap, format);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha. Opaque ones use RGB_565 at two bytes
        // per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // Requires a positive intrinsic width and height. Drawables that report no intrinsic size
        // yield null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would not paint the full bitmap area.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * @param imageFormat false：通过Drawable绘制成bitmap后压缩；
     *                    true：以RGB_565解码原始资源后压缩。
     * @param format      压缩格式
     * @return byte[]
     */
    public static byte[] resourceToBytes(Context context, int resId, boolean imageFormat, Bitmap.CompressFormat format) {
        byte[] imageBytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (!imageFormat) {
            Resources res = context.getResources();
            Drawable drawable;
            // From API 21, the theme-aware overload is used, with a null theme.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = res.getDrawable(resId, null);
            } else {
                drawable = res.getDrawable(resId);
            }
            Bitmap bitmap = drawableToBitmap(drawable);

            // A drawable without an intrinsic size gives no bitmap, so an empty array is returned.
            if (bitmap != null)
                bitmap.compress(format, 100, baos);
            imageBytes = baos.toByteArray();

            return imageBytes;

        } else {
            // Stays empty if decoding throws an Error such as OutOfMemoryError. Exceptions, such
            // as a missing resource, are not caught here and propagate.
            imageBytes = new byte[0];
            try {
                Bitmap bitmap = null;
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 halves pixel memory compared with ARGB_8888 and drops alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                InputStream ins = context.getResources().openRawResource(resId);
                try {
                    bitmap = BitmapFactory.decodeStream(ins, null, options);
                } finally {
                    try {
                        ins.close();
                    } catch (IOException e) {
                        ErrorReporter.reportError(StatusCodes.IoErrors.STREAM_CLOSE, e);
                    }
                }
                if (bitmap != null)
                    bitmap.compress(format, 100, baos);
                imageBytes = baos.toByteArray();
            } catch (Error e) {
                ErrorReporter.reportError(StatusCodes.IoErrors.RESOURCE_LOAD, e);
            }
            return imageBytes;
        }
    }

    public static byte[] compressFile(File file, Bitmap.CompressFormat format) {
        return loadCompressedFile(file, format);
    }

    /**
     * 按采样率解码后以100的质量重新编码
     */
    private static byte[] compressBytes(byte[] origin, Bitmap.CompressFormat compressBitmapFormat) {
        byte[] bytes = null;
        Bitmap bitmap;
        ByteArrayOutputStream baos = null;
        try {
            // A null origin throws inside getSampleOptions, is caught below, and null is returned.
            final BitmapFactory.Options options = getSampleOptions(origin);
            bitmap = BitmapFactory.decodeByteArray(origin, 0, origin.length, options);
            baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(compressBitmapFormat, 100, baos);
                // Pixels are freed right after encoding, and a collection is requested before the
                // byte copy is taken.
                bitmap.recycle();
                bitmap = null;
                System.gc();
            }
            bytes = baos.toByteArray();
        } catch (Exception e) {
            ErrorReporter.reportError(StatusCodes.IoErrors.DECODE_FAILED, e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    ErrorReporter.reportError(StatusCodes.IoErrors.STREAM_CLOSE, e);
                }
            }
        }
        return bytes;
    }


    /**
     * 逐步降低压缩质量（最多10次），直到小于laestSize
     */
    public static byte[] compressToLimit(byte[] org, int laestSize, Bitmap.CompressFormat compressFormat) {
        // Input that is null or already under the limit is returned unchanged.
        if (org != null && org.length >= laestSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bmp;
            bmp = BitmapFactory.decodeByteArray(org, 0, org.length);
            boolean isOk = false;
            int MAXTIMES = 10;
            int times = 1;
            while (isOk == false) {
                if (times > MAXTIMES) {
                    break;
                }
                // Attempts use quality 80, 64, 51, 40, 32, 26, 20, 16, 13, then 10, which is 100
                // times 0.8 to the power of times, truncated. Full quality 100 is never tried.
                double t = 100 * Math.pow(0.8, times);
                if (bmp != null) {
                    bmp.compress(compressFormat, (int) t, baos);
                }
                if (baos.size() < laestSize) {
                    isOk = true;
                } else {
                    times++;
                    // The stream is reset only on failure, so the accepted attempt's bytes remain
                    // in it.
                    baos.reset();
                }
            }
            // If all ten attempts stay at or above the limit, the last reset leaves the stream
            // empty and the logged result is an empty array. An undecodable input also ends empty.
            byte[] data = baos.toByteArray();
            // The decoded bitmap is local, so it is recycled once encoding is done.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            if (data != null && data.length <= 0) {
                ErrorReporter.logStatus(StatusCodes.IoErrors.EMPTY_RESULT);
            }
            return data;
        } else {
            return org;
        }
    }


    private static int getFileSize(File f) {
        if (f != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                // available() on a newly opened stream over a regular file reports its length. A
                // null file or any error gives 0.
                return fis.available();
            } catch (Throwable e) {
                ErrorReporter.reportError(StatusCodes.IoErrors.FILE_READ, e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        ErrorReporter.reportError(StatusCodes.IoErrors.STREAM_CLOSE, e);
                    }
                }
            }
        }
        return 0;
    }
}
