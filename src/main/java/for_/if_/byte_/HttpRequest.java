/*
 * Carries everything needed to send one HTTP call: URL, headers, form parameters, an optional raw
 * body, timeouts, cache-policy flags, an attached cache entry and an optional hostname verifier.
 * It is a plain mutable holder, and getBodyBytes is the one method with logic, choosing between
 * the raw body and the encoded params. Timeouts start at -1 to mean unset, and their setters
 * accept only non-negative values.
 */
package for_.if_.byte_;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpRequest {

	private String url;
	/**
	 * Both constructors create this map empty, so addHeader, getHeader and setUserAgent work
	 * unless setHeaders replaces it with null.
	 */
	private Map<String, String> headers;
	/**
	 * Stays null unless the two-argument constructor or setParams supplies it.
	 */
	private Map<String, String> params;
	private boolean mustRevalidate = false;
	/**
	 * getBodyBytes uses this only when it is a non-empty String or a byte array; any other type is
	 * passed over.
	 */
	private Object data;
	private boolean noCache = false;
	private boolean shouldCache;
	/**
	 * Only the constructors set -1; the setters reject negatives, so -1 always means no timeout
	 * was chosen.
	 */
	private int connectTimeout;
	private int readTimeout;
	/**
	 * The only cache flag that defaults to true; the other flags start false.
	 */
	private boolean allowStale = true;
	private boolean forceNetwork;
	private boolean useCache;
	private boolean ignoreCache;
	private CacheEntry cacheEntry;
	private HostnameVerifier hostnameVerifier;

	public HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	public HttpRequest(String url) {
		this.url = url;
		this.connectTimeout = -1;
		this.readTimeout = -1;
		this.headers = new HashMap<String, String>();
	}

	public HttpRequest(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
		this.connectTimeout = -1;
		this.readTimeout = -1;
		this.headers = new HashMap<String, String>();
	}

	public CacheEntry getCacheEntry() {
		return cacheEntry;
	}

    public void setCacheEntry(CacheEntry cacheEntry) {
		this.cacheEntry = cacheEntry;
	}

	public void setUseCache(boolean use) {
		useCache = use;
	}

	public boolean isIgnoreCache() {
		return ignoreCache;
	}

	public void setIgnoreCache(boolean ignore) {
		ignoreCache = ignore;
	}

	/**
	 * Picks the body in order: non-empty String data as bytes in the platform default charset,
	 * then byte[] data returned as is, even when empty, then the params encoded by
	 * NetworkHelper.encodeParams, else null. For example, data "" with params {a=1} falls through
	 * to the encoded params.
	 */
	public byte[] getBodyBytes() {
		if (data != null) {
			if (data instanceof String) {
				if (!TextUtils.isEmpty((CharSequence) data)) {
					return ((String) data).getBytes();
				}
			} else if (data instanceof byte[]) {
				return (byte[]) data;
			}
		}

		// Reached when data is null, an empty String or another type; params is passed along even
		// when null.
		String str = NetworkHelper.encodeParams(this.params);
		if (!TextUtils.isEmpty(str)) {
			return str.getBytes();
		}

		return null;
	}

	/**
	 * Overwrites any earlier entry under the exact key "User-Agent".
	 */
	public void setUserAgent(String userAgent) {
		headers.put("User-Agent",userAgent);
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
	}

	public boolean isShouldCache() {
		return shouldCache;
	}

	public void setForceNetwork(boolean forceNetwork) {
		this.forceNetwork = forceNetwork;
	}

	public boolean isUseCache() {
		return useCache;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * Stores the caller's map by reference, so later addHeader calls write into that same map.
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public void addHeader(String key, String value) {
		headers.put(key, value);
	}

	public String getHeader(String key) {
		return headers.get(key);
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * Zero is accepted; a negative value throws and leaves the previous timeout unchanged.
	 */
	public void setConnectTimeout(int timeout) {
		if (timeout < 0) {
			throw new IllegalArgumentException("timeout can not be negative");
		}
		connectTimeout = timeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int timeout) {
		if (timeout < 0) {
			throw new IllegalArgumentException("timeout can not be negative");
		}
		readTimeout = timeout;
	}

	public boolean isAllowStale() {
		return allowStale;
	}

	public void setAllowStale(boolean allowStale) {
		this.allowStale = allowStale;
	}

	public boolean isForceNetwork() {
		return forceNetwork;
	}

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
		this.hostnameVerifier = hostnameVerifier;
	}
    public boolean isNoCache() {
		return noCache;
	}
    
    public boolean isMustRevalidate() {
		return mustRevalidate;
	}

	public void setMustRevalidate(boolean mustRevalidate) {
		this.mustRevalidate = mustRevalidate;
	}
	
	public void setNoCache(boolean noCache) {
		this.noCache = noCache;
	}
}
