package com.sydalio.nhbbs.beans;

/**
 * The newest app version the backend offers and where to download its apk.
 */
public class Update {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
