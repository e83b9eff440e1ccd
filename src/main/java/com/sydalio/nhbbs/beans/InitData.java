package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * Start-up settings from api/helper/initData.json, kept in AppPrefs as Gson JSON. updateTime tells
 * whether the cached copy is still current.
 */
public class InitData {

    private String updateTime;
    private List<String> cropsType;
    private List<String> serviceTypes;
    private List<String> measurementUnits;
    private List<String> hotCities;
    /**
     * Customer service phone numbers: for orders, and for the mall.
     */
    private String customerService;
    private String mallCustomerService;

    public String getUpdateTime() {
        return updateTime;
    }

    public List<String> getCropsType() {
        return cropsType;
    }

    public List<String> getServiceTypes() {
        return serviceTypes;
    }

    public List<String> getMeasurementUnits() {
        return measurementUnits;
    }

    public List<String> getHotCities() {
        return hotCities;
    }

    public String getCustomerService() {
        return customerService;
    }

    public String getMallCustomerService() {
        return mallCustomerService;
    }
}
