/*
 * Guesses an image format from the first two bytes of a byte array and returns its lowercase name
 * from FORMAT_NAMES, indexed by the TYPE_ constants, or an empty string when nothing matches or
 * reading fails.
 */
package com.umeng.socialize.cache;

import com.umeng.socialize.utils.ErrorCodes.IoErrors;
import com.umeng.socialize.utils.ErrorReporter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片类型判断类：gif\jpeg等
 * 
 */
public class ImageTypes {

	/**
	 * The order must match the TYPE_ constants, which are used directly as indices into this
	 * array.
	 */
	public static final String[] FORMAT_NAMES = { "jpeg", "gif", "png", "bmp", "pcx", "iff", "ras", "pbm", "pgm", "ppm",
			"psd", "swf" };
	public static final int TYPE_JPEG = 0;
	public static final int TYPE_GIF = 1;
	public static final int TYPE_PNG = 2;
	public static final int TYPE_BMP = 3;
	public static final int TYPE_PCX = 4;
	public static final int TYPE_IFF = 5;
	public static final int TYPE_RAS = 6;
	public static final int TYPE_PBM = 7;
	public static final int TYPE_PGM = 8;
	public static final int TYPE_PPM = 9;
	public static final int TYPE_PSD = 10;
	public static final int TYPE_SWF = 11;

	public static String detectImageType(final byte[] data) {
		InputStream is = null;
		int c1, c2;
		try {
			is = new ByteArrayInputStream(data);
			// read() returns -1 past the end, so empty or one-byte input matches no signature and
			// yields an empty string; null data makes the stream constructor throw, which is
			// reported.
			c1 = is.read();
			c2 = is.read();
			// Branches are tried in order; 'F' followed by 'O' gives iff, and followed by 'W'
			// gives swf.
			if (c1 == 'G' && c2 == 'I') {
				return FORMAT_NAMES[TYPE_GIF];
			} else if (c1 == 0x89 && c2 == 0x50) {
				return FORMAT_NAMES[TYPE_PNG];
			} else if (c1 == 0xFF && c2 == 0xD8) {
				return FORMAT_NAMES[TYPE_JPEG];
			} else if (c1 == 'B' && c2 == 'M') {
				return FORMAT_NAMES[TYPE_BMP];
			} else if (c1 == 0x0A && c2 < 0x06) {
				return FORMAT_NAMES[TYPE_PCX];
			} else if (c1 == 'F' && c2 == 'O') {
				return FORMAT_NAMES[TYPE_IFF];
			} else if (c1 == 'Y' && c2 == 0xA6) {
				return FORMAT_NAMES[TYPE_RAS];
			} else if (c1 == 'P' && (c2 >= '1') && (c2 <= '6')) {
				int type = c2 - '0';
				// Digits 1 to 6 map onto three formats through (type - 1) % 3: e.g. "P5" gives
				// type 5, index 4 % 3 = 1, so pgm; "P1" and "P4" both give pbm.
				return type < 1 || type > 6 ? "" : FORMAT_NAMES[new int[] { TYPE_PBM, TYPE_PGM, TYPE_PPM }[(type - 1) % 3]];
			} else if (c1 == '8' && c2 == 'B') {
				return FORMAT_NAMES[TYPE_PSD];
			} else if (c1 == 'F' && c2 == 'W') {
				return FORMAT_NAMES[TYPE_SWF];
			}
			return "";
		} catch (final Exception e) {
			// After reporting, control passes through the finally block to the empty-string return
			// below.
			ErrorReporter.reportError(IoErrors.DETECT_IMAGE_TYPE_FAILED, e);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				ErrorReporter.reportError(IoErrors.CLOSE_FAILED, e);
			}
		}
		return "";
	}
}
