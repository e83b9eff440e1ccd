/*
 * Holds one service site id; the int the setter takes is widened into the long field.
 */
package com.sydalio.nhbbs.beans;

public class ServiceSiteId {
    private long serviceSiteId ;

    public long getServiceSiteId() {
        return serviceSiteId;
    }

    public void setServiceSiteId(int serviceSiteId) {
        this.serviceSiteId = serviceSiteId;
    }
}
