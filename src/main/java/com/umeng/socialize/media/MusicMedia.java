/*
 * Describes a music item to share, built from a single URL that becomes the base media URL. Title,
 * duration and the music, data, stream and low-band URLs are stored values with getters and
 * setters. toBytes and getUrlParams turn the thumbnail, the base URL and the QZone title into the
 * forms a share request needs.
 */
package com.umeng.socialize.media;

import android.os.Parcel;

import com.umeng.socialize.net.utils.UrlParamKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * 音乐 类型的多媒体数据
 * 初始化时需要设置url参数
 */

public class MusicMedia extends BaseMediaObject {

	/**
	 * Set through setTitle and read by getTitle; it is separate from qzoneTitle, which
	 * getUrlParams and toString use.
	 */
	private String title2;
	private int duration;
	// 音乐地址
	private String musicUrl;
	private String dataUrl;  
	// 字节流地址
	private String streamUrl;

	private String lowBandUrl;

	protected MusicMedia(Parcel in) {
		super(in);
	}

	/**
	 * 构造函数,创建一个音乐分享的多媒体信息
	 *
	 * @param musicUrl 网络音乐地址
	 */
	public MusicMedia(String musicUrl) {
		// Only mediaUrl is filled here; musicUrl stays null until setMusicUrl is called.
		super(musicUrl);
	}

	@Override
	public String toString() {
		return "UMusic [title=" + qzoneTitle + "media_url=" + mediaUrl + ", qzone_title=" + qzoneTitle + ", qzone_thumb=]";
	}

	/**
	 * 音乐标题
	 *
	 * @return 音乐标题
	 */
	public String getTitle() {
		return title2;
	}

	/**
	 * 音乐标题
	 *
	 * @param title 音乐标题
	 */
	public void setTitle(String title) {
		this.title2 = title;
	}

	/**
	 * 音乐时长
	 * 
 	 * @param duration int时间
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	* @return 时长
	*/
	public int getDuration() {
		return duration;
	}

	/**
	 * 设置音乐地址
	 *
	 * @param musicUrl 音乐地址
	 */
	public void setMusicUrl(String musicUrl) {
		this.musicUrl = musicUrl;

	}

	/**
	 * 音乐地址
	 *
	 * @return 音乐地址
	 */
	public String getMusicUrl() {
		return musicUrl;
	}

	@Override
	public byte[] toBytes() {
		// Without a thumbnail there is no byte form, so null is returned.
		if(thumbImage != null) {
			return thumbImage.toBytes();
		} else {
			return null;
		}
	}

	/**
	 * @param musicUrl
	 */
	public void setDataUrl(String musicUrl) {
		this.dataUrl = musicUrl;
	}

	public String getDataUrl() {
		return dataUrl;
	}

	@Override
	public UMImage getThumbImage() {
		return thumbImage;
	}

	@Override
	public MediaType getMediaType() {
		return MediaType.MUSIC;
	}

	@Override
	public final Map<String, Object> getUrlParams() {
		Map<String, Object> temp = new HashMap<String, Object>();
		// With an empty or null media URL the map stays empty; otherwise it carries the URL, the
		// MUSIC media type and the QZone title.
		if (hasMediaUrl()) {
			temp.put(UrlParamKeys.MEDIA_URL, this.mediaUrl);
			temp.put(UrlParamKeys.MEDIA_TYPE, getMediaType());
			temp.put(UrlParamKeys.MEDIA_TITLE, this.qzoneTitle);
		}

		return temp;
	}

	/**
	 * @return 字节流地址
	 */
	public String getStreamUrl() {
		return streamUrl;
	}

	/**
	 * @param streamUrl 字节流地址
	 */
	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	/**
	 * 设置音乐低频地址
	 * @param lowBandUrl
	 */
	public void setLowBandUrl(String lowBandUrl) {
		this.lowBandUrl = lowBandUrl;
	}

	public String getLowBandUrl() {
		return lowBandUrl;
	}

}
