/*
 * Adds no state or behaviour of its own: each constructor passes its image source (file, URL
 * string, resource id, byte array or bitmap) and any compression style straight to the matching
 * UMImage constructor.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.social.tool.CompressStyle;

import java.io.File;

/**
 * 媒体 图片显示
 */
public class ImageMedia extends UMImage {

	public ImageMedia(Context context, File file) {
		super(context, file);
	}

	public ImageMedia(Context context, String imageUrl) {
		super(context, imageUrl);
	}

	public ImageMedia(Context context, int imageResId) {
		super(context, imageResId);
	}

	public ImageMedia(Context context, byte[] imageByte) {
		super(context, imageByte);
	}

	public ImageMedia(Context context, Bitmap image) {
		super(context, image);
	}

	/**
	 * The style argument goes on to UMImage unchanged.
	 */
	public ImageMedia(Context context, Bitmap image, CompressStyle style) {
		super(context, image, style);
	}

	public ImageMedia(Context context, int imageResId, CompressStyle style) {
		super(context, imageResId, style);
	}

	public ImageMedia(Context context, byte[] imageByte, CompressStyle style) {
		super(context, imageByte, style);
	}

}
