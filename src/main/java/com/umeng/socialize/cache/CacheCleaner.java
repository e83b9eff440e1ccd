/*
 * Chooses the cache root under external storage or the data directory, creates that folder, and
 * then trims it. initCache, or its alias init, writes the chosen path into the shared static
 * CacheConstants.cacheRoot, so code reading that field sees the real path only after this runs.
 * Trimming sums the sizes of the folder's direct entries and, when that sum passes the configured
 * maximum or free external space drops under the minimum, deletes the listed files sorted by
 * modification time.
 */
package com.umeng.socialize.cache;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.ErrorReporter;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheCleaner {
	
	
	
	/**
	 * 根据SD卡是否可用设置CacheConstants.cacheRoot，并创建、清理缓存目录
	 */
	public static void initCache(){
		// External storage is used only when it is mounted; otherwise the cache root
		// falls under the data directory.
		boolean isSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (isSDCard) {
			CacheConstants.cacheRoot = Environment.getExternalStorageDirectory().getPath()+File.separator+CacheConstants.CACHE_DIR_NAME+File.separator;
		} else {
			CacheConstants.cacheRoot = Environment.getDataDirectory().getPath()+File.separator+CacheConstants.CACHE_DIR_NAME+File.separator;
		}
		//创建缓存目录
		File cacheDirPath = new File(CacheConstants.cacheRoot);
		if (!cacheDirPath.exists()) {
			cacheDirPath.mkdir();
		}
		// Any exception from trimming, including from the storage statistics query, is reported
		// rather than thrown, so initialization itself does not fail.
		try{
			trimCacheFiles(CacheConstants.cacheRoot);
		}catch(Exception e){
			ErrorReporter.reportException(e);
		}
	}
	
	/**
	 * 获取SD卡可用空间（单位MB）
	 * 
	 */
	private static int availableMegabytes(){
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Multiplying as doubles keeps block count times block size from overflowing int; e.g.
		// 10240 blocks of 4096 bytes give 41943040 bytes, which is 40 MB.
		double space = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize();
		return (int) (space / CacheConstants.BYTES_PER_MB);
	}
	
	public static void init() {
		initCache();
	}

	private static class FileAgeComparator implements Comparator {
		@Override
		public int compare(Object a, Object b) {
			return compareByModified((File) a, (File) b);
		}

		public int compareByModified(File a, File b) {
			// Ascending modification time, so Arrays.sort puts the oldest file first.
			if (a.lastModified() > b.lastModified()) {
				return 1;
			} else if (a.lastModified() == b.lastModified()) {
				return 0;
			} else {
				return -1;
			}
		}
	}
	
	private static void trimCacheFiles(String cacheRoot){
		File[] fs = new File(cacheRoot).listFiles();
		if (fs == null || fs.length == 0) {
			return;
		}
		long totalBytes = 0;
		for (int i = 0; i < fs.length; i++) {
			// Only direct entries are summed; length() of a subdirectory does not count the files
			// inside it.
			totalBytes += fs[i].length();
		}
		// maxCacheSize is in megabytes and is scaled to bytes as a float; with the default 3072
		// the limit is 3221225472 bytes.
		if (totalBytes > CacheConstants.maxCacheSize * CacheConstants.BYTES_PER_MB || CacheConstants.MIN_FREE_MB > availableMegabytes()) {
			int count = fs.length;
			Arrays.sort(fs, new FileAgeComparator());
			// Every listed entry is deleted, oldest first; delete() results are not checked, and
			// non-empty subdirectories stay because delete() removes only empty ones.
			for (int i = 0; i < count; i++) {
				fs[i].delete();
			}
		}
	}
	
}
