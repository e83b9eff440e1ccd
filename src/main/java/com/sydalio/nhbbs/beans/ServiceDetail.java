package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * One service the helper offers (api getService), as shown and edited on the service screens.
 */
public class ServiceDetail {

    private ServiceBean service;

    public ServiceBean getService() {
        return service;
    }

    /**
     * The service: its name, crops ("," separated), job type, service types ("/" separated), price
     * range, rating (grade), machines and service sites.
     */
    public static class ServiceBean {

        private String name;
        private String cropsType;
        private String jobType;
        private String serviceType;
        private double minPrice;
        private double maxPrice;
        private double grade;
        private List<EquipmentList> equipmentList;
        private List<ServiceSiteList> serviceSiteList;

        public String getName() {
            return name;
        }

        public String getCropsType() {
            return cropsType;
        }

        public String getJobType() {
            return jobType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getGrade() {
            return grade;
        }

        public List<EquipmentList> getEquipmentList() {
            return equipmentList;
        }

        public List<ServiceSiteList> getServiceSiteList() {
            return serviceSiteList;
        }
    }
}
