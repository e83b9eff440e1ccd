/*
 * Holds shared cache settings: the megabyte limits, the bytes-per-megabyte factor and the cache
 * folder name; cacheRoot and maxCacheSize are mutable statics, and CacheCleaner.initCache
 * overwrites cacheRoot.
 */
package com.umeng.socialize.cache;

/**
 * 缓存用常量类
 * 
 */
public class CacheConstants {
	
	public static float maxCacheSize = (1024*3);
	/**
	 * 以B为单位
	 */
	public static final int BYTES_PER_MB = 1048576;
	public static final int ZERO = 0;
	public static final int MIN_FREE_MB = 40;
	public static String cacheRoot = "/mnt/sdcard/";
	public static final String CACHE_DIR_NAME = "umeng_cache";
	public static final String CACHE_DIR_PATH = "/"+CACHE_DIR_NAME+"/";
}
