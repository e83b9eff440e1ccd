/*
 * Describes a web link to share: the constructor's URL becomes the base media URL. The page
 * description and page URL are extra stored values that neither toBytes nor getUrlParams reads.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.net.utils.UrlParamKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页Link
 */
public class WebPageMedia extends BaseMediaObject {

    private String pageDescription;
    private String pageUrl;

    /**
     * 创建一个网页分享的多媒体信息
     *
     * @param url 媒体的地址
     */
    public WebPageMedia(String url) {
        super(url);
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.WEBPAGE;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public byte[] toBytes() {
        // The byte form comes from the thumbnail only, and is null when no thumbnail is set.
        if (thumbImage != null) {
            return thumbImage.toBytes();
        } else {
            return null;
        }
    }


    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public Map<String, Object> getUrlParams() {
        Map<String, Object> temp = new HashMap<String, Object>();
        // The map is empty unless a media URL is present; then it holds the URL, the WEBPAGE type
        // and the QZone title.
        if (hasMediaUrl()) {
            temp.put(UrlParamKeys.MEDIA_URL, this.mediaUrl);
            temp.put(UrlParamKeys.MEDIA_TYPE, getMediaType());
            temp.put(UrlParamKeys.MEDIA_TITLE, this.qzoneTitle);
        }
        return temp;
    }

}
