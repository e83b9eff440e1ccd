package com.sydalio.nhbbs.beans;

/**
 * Answer of saving a service: the id the service was saved under.
 */
public class ServiceId {

    private long serviceId;

    public long getServiceId() {
        return serviceId;
    }
}
