/*
 * Holds the list of service sites; its accessors read and replace the stored reference without
 * copying it.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class MyServiceSite {
    private List<ServiceSiteList> serviceSites;

    public List<ServiceSiteList> getSearviceSites() {
        return serviceSites;
    }

    public void setSearviceSites(List<ServiceSiteList> searviceSites) {
        this.serviceSites = searviceSites;
    }

}
