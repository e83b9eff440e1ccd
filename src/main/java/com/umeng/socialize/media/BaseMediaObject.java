/*
 * Holds the fields shared by shareable media objects: a media URL, an optional thumbnail image, a
 * QZone title and thumb string, and a map of extra values. Subclasses supply the media type, the
 * byte form and the URL parameters. The Parcel constructor restores only the URL and the title, in
 * that order.
 */
package com.umeng.socialize.media;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 音、视频的基类
 */
public abstract class BaseMediaObject implements UMediaObject {

	protected String mediaUrl = "";
	
	protected UMImage thumbImage;

	public String text = null;

	protected String qzoneTitle = "";
	
	protected String qzoneThumb = "";
	
	protected Map<String, Object> extras = new HashMap<String, Object>();

	public BaseMediaObject() {
	}

	/**
	 * @param mUrl 媒体的地址
	 */
	public BaseMediaObject(String mUrl) {
		this.mediaUrl = mUrl;
	}

	@Override
	public boolean hasMediaUrl() {
		// TextUtils.isEmpty treats both null and "" as empty, so an object built with the no-arg
		// constructor or a null URL reports no media URL.
		return !TextUtils.isEmpty(this.mediaUrl);
	}

	/**
	 * 返回媒体文件的URL地址
	 * 
	 * @return 媒体文件的URL地址
	 */
	@Override
	public String getMediaUrl() {
		return this.mediaUrl;
	}

	@Override
	public String toString() {
		return "BaseMediaObject [media_url=" + mediaUrl +", qzone_title=" + this.qzoneTitle + ", qzone_thumb=]";
	}

	/**
	 * 增加一个可以添加额外数据的地方
	 * @param key
	 * @param value
	 */
	public void putExtra(String key,Object value){
		this.extras.put(key, value);
	}
	
	public UMImage getThumbImage() {
		return thumbImage;
	}

	public void setThumbImage(UMImage thumbImage) {
		this.thumbImage = thumbImage;
	}

	
	 /***************以下parcel的实现******************************************/
	protected BaseMediaObject(Parcel in) {
		if (in != null) {
			// Parcel values are read in sequence, so this order, URL then QZone title, must match
			// the order they were written.
			this.mediaUrl = in.readString();
			this.qzoneTitle = in.readString();
		}
	}

	public String getQzoneTitle() {
		return qzoneTitle;
	}

	/**
	 * @param qzoneThumb
	 */
	public void setQzoneThumb(String qzoneThumb) {
		this.qzoneThumb = qzoneThumb;
	}

	/**
	 * @param qzoneTitle
	 */
	public void setQzoneTitle(String qzoneTitle) {
		this.qzoneTitle = qzoneTitle;
	}
	
	public String getQzoneThumb() {
		return qzoneThumb;
	}
	
	public Map<String, Object> getExtras() {
		// Returns the field's own map, so a caller's changes show up in later reads of this
		// object.
		return extras;
	}



}
