/* Stand-in for the Umeng share SDK's UMediaObject (not served): the members its media classes implement. */
package com.umeng.socialize.media;

import java.util.Map;

public interface UMediaObject {
    enum MediaType {
        IMAGE, MUSIC, WEBPAGE
    }

    boolean hasMediaUrl();

    String getMediaUrl();

    MediaType getMediaType();

    byte[] toBytes();

    Map<String, Object> getUrlParams();
}
