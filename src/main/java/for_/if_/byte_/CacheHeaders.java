/*
 * Holds shared constants: the lowercase names of the cache-control and expires HTTP headers, and a
 * set of integer codes kept as public static finals.
 */
package for_.if_.byte_;

public class CacheHeaders {
	public static final String HEADER_CACHE_CONTROL = "cache-control";
	public static final String HEADER_EXPIRES = "expires";

	public static final int CODE_2998 = 2998;
	public static final int CODE_3001 = 3001;
	public static final int CODE_3003 = 3003;
	public static final int CODE_3004 = 3004;
	public static final int CODE_3005 = 3005;
	public static final int CODE_3006 = 3006;
	public static final int CODE_3007 = 3007;
}
