/*
 * Locates and creates the umeng_cache folder, creates uniquely named files in it, and reads files
 * back into memory. One eager instance captures the app's internal cache path at class load.
 * getCacheDirectory prefers the external storage path, then that captured path, then a default
 * path, appending CACHE_DIR_PATH in each case. createTempFile builds on getCacheDirectory and
 * generateFileName, while readFileBytes never throws but reports failures and returns default
 * bytes.
 */
package com.umeng.socialize.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextProvider;
import com.umeng.socialize.utils.Defaults;
import com.umeng.socialize.utils.ErrorCodes.FileErrors;
import com.umeng.socialize.utils.ErrorCodes.IoErrors;
import com.umeng.socialize.utils.ErrorReporter;
import com.umeng.socialize.utils.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 执行缓存目录相关操作的类
 * 
 * **/
public class CacheDirectory {

	/**
	 * Created when the class loads, so cacheDirPath comes from whatever
	 * ContextProvider.getContext() returns at that moment.
	 */
	private static CacheDirectory INSTANCE = new CacheDirectory();
	private String cacheDirPath = "";

	private CacheDirectory() {
		try {
			// On IOException the path stays empty, which makes getCacheDirectory skip to the
			// default fallback path.
			cacheDirPath = ContextProvider.getContext().getCacheDir().getCanonicalPath();
		} catch (IOException e) {
			ErrorReporter.reportException(e);
		}
	}

	public static CacheDirectory getInstance() {
		if (INSTANCE != null) {
			return INSTANCE;
		}
		return new CacheDirectory();
	}

	/**
	 * Creates new temporary file under {@link #getCacheDirectory()} cache
	 * directory with unique name
	 * 
	 * @see #generateFileName()
	 */
	public File createTempFile() throws IOException {
		// The name comes from the current millisecond; if a file at that path already exists,
		// a numbered suffix is appended until createNewFile makes a fresh empty one.
		File dir = getCacheDirectory();
		String name = generateFileName();
		File result = new File(dir, name);
		for (int i = 1; !result.createNewFile(); i++) {
			result = new File(dir, name + "_" + i);
		}
		return result;
	}

	/**
	 * @return timestamp based file name
	 */
	public String generateFileName() {
		// Two calls within the same millisecond return the same name; createTempFile resolves that
		// with its numbered suffix.
		return HashUtil
				.hash(String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * @throws IOException
	 *             If the cache directory is inaccessible.
	 */
	public File getCacheDirectory() throws IOException {
		String directoryPath;
		// The external path is chosen whenever it resolves to a non-empty canonical path; the
		// mount state is not consulted here.
		if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
			directoryPath = Environment.getExternalStorageDirectory().getCanonicalPath();
		} else if (!TextUtils.isEmpty(cacheDirPath)) {
			directoryPath = cacheDirPath;
			 ErrorReporter.reportMessage(FileErrors.NO_EXTERNAL_STORAGE);
		} else {
			directoryPath = Defaults.getFallbackCachePath();
			ErrorReporter.reportMessage(FileErrors.NO_EXTERNAL_STORAGE);
		}

		// CACHE_DIR_PATH carries slashes on both ends, so e.g. "/storage" becomes
		// "/storage/umeng_cache/".
		File file = new File(directoryPath+ CacheConstants.CACHE_DIR_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * Loads bytes of the given file
	 */
	public byte[] readFileBytes(File file) {
		byte[] bytes;
		InputStream inputStream = null;
		ByteArrayOutputStream byteStream = null;
		try {
			inputStream = new FileInputStream(file);
			byteStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len = -1;
			// Copies in 4096-byte chunks until read returns -1, so files of any length accumulate
			// in the byte stream.
			while((len = inputStream.read(buffer))!=-1){
				byteStream.write(buffer, 0, len);
			}
			bytes = byteStream.toByteArray();
			try {
				inputStream.close();
				byteStream.close();
			} catch (IOException e) {
				ErrorReporter.reportError(IoErrors.CLOSE_FAILED, e);
			}
		} catch (Throwable e) {
			ErrorReporter.reportError(IoErrors.READ_FILE_FAILED, e);
			bytes = Defaults.getDefaultBytes();
		} finally {
			// Closes whichever streams were opened when reading failed before the inner close was
			// reached.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (byteStream != null) {
					byteStream.close();
				}
			} catch (IOException e) {
				ErrorReporter.reportError(IoErrors.CLOSE_FAILED, e);
			}
		}
		return bytes;
	}

}
