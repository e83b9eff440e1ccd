/*
 * Carries a list of service offers between Android components through Parcel. Most numeric fields
 * are boxed Double or Integer so they can be absent. ServicesBean writes them with writeValue,
 * which records a type tag and lets null pass, and its Parcel constructor reads them back with
 * readValue and a cast, in the same order as writeToParcel. MyService writes the list with
 * writeList and rebuilds it with readList and the ServicesBean class loader. Min and max price
 * come back from their getters as DecimalMath strings, while area, price and offline price are
 * returned as stored.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.ArrayList;
import java.util.List;

public class MyService  implements Parcelable {

    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public static class ServicesBean implements Parcelable {
        private long id;
        private String name;
        private Double area;
        private String jobType;
        private String cropsType;
        private Double price;
        private Double minPrice;
        private Double maxPrice;
        private Double offlinePrice;
        private String startDate;
        private String endDate;
        /**
         * equipments, serviceSites, serviceSiteIds and labels are each one string; this class
         * neither splits nor joins them.
         */
        private String equipments;
        private String serviceSites;
        private String serviceSiteIds;
        private String labels;
        private String serviceType;
        private Integer helperNum;

        /**
         * Each read must match the write at the same position. readValue returns the boxed value
         * or null, so the casts to Double and Integer only hold when that slot was written with
         * writeValue from a Double or an Integer.
         */
        protected ServicesBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            // If the parcelled slot held null, area stays null, so callers of getArea must check
            // for null before unboxing.
            area =(Double) in.readValue(Double.class.getClassLoader());
            jobType = in.readString();
            cropsType = in.readString();
            price =(Double) in.readValue(Double.class.getClassLoader());
            minPrice =(Double) in.readValue(Double.class.getClassLoader());
            maxPrice =(Double) in.readValue(Double.class.getClassLoader());
            offlinePrice =(Double) in.readValue(Double.class.getClassLoader());
            startDate = in.readString();
            endDate = in.readString();
            equipments = in.readString();
            serviceSites = in.readString();
            serviceSiteIds = in.readString();
            labels = in.readString();
            serviceType = in.readString();
            helperNum =(Integer) in.readValue(Integer.class.getClassLoader());
        }

        public ServicesBean(){}

        public static final Creator<ServicesBean> CREATOR = new Creator<MyService.ServicesBean>() {
            @Override
            public ServicesBean createFromParcel(Parcel in) {
                return new ServicesBean(in);
            }

            @Override
            public ServicesBean[] newArray(int size) {
                return new ServicesBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Double getArea() {
            return area;
        }

        public String getJobType() {
            return jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public Double getPrice() {
            return price;
        }

        /**
         * Passes the possibly-null Double to DecimalMath.formatMoneyOrEmpty and returns its
         * string, so this getter returns text while setMinPrice takes a Double; getMaxPrice does
         * the same for maxPrice.
         */
        public String getMinPrice() {
            return DecimalMath.formatMoneyOrEmpty(minPrice);
        }

        public String getMaxPrice() {
            return DecimalMath.formatMoneyOrEmpty(maxPrice);
        }

        public Double getOfflinePrice() {
            return offlinePrice;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEquipments() {
            return equipments;
        }

        public String getServiceSites() {
            return serviceSites;
        }

        public String getServiceSiteIds() {
            return serviceSiteIds;
        }

        public String getLabels() {
            return labels;
        }

        public String getServiceType() {
            return serviceType;
        }

        public Integer getHelperNum() {
            return helperNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(Double area) {
            this.area = area;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setMinPrice(Double minPrice) {
            this.minPrice = minPrice;
        }

        public void setMaxPrice(Double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setOfflinePrice(Double offlinePrice) {
            this.offlinePrice = offlinePrice;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEquipments(String equipments) {
            this.equipments = equipments;
        }

        public void setServiceSites(String serviceSites) {
            this.serviceSites = serviceSites;
        }

        public void setServiceSiteIds(String serviceSiteIds) {
            this.serviceSiteIds = serviceSiteIds;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setHelperNum(Integer helperNum) {
            this.helperNum = helperNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeValue(area);
            dest.writeString(jobType);
            dest.writeString(cropsType);
            dest.writeValue(price);
            dest.writeValue(minPrice);
            dest.writeValue(maxPrice);
            dest.writeValue(offlinePrice);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeString(equipments);
            dest.writeString(serviceSites);
            dest.writeString(serviceSiteIds);
            dest.writeString(labels);
            dest.writeString(serviceType);
            // helperNum goes through writeValue like the Doubles, so an Integer that was never set
            // is written as null and read back as null.
            dest.writeValue(helperNum);
        }
    }

    public MyService(){}

    public static final Creator<MyService> CREATOR=new Creator<MyService>() {
        @Override
        public MyService createFromParcel(Parcel in) {
            return new MyService(in);
        }

        @Override
        public MyService[] newArray(int size) {
            return new MyService[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each ServicesBean with its class name through writeValue; a null list
        // is written as -1 and comes back from readList as an empty list.
        dest.writeList(services);
    }

    protected MyService(Parcel in) {
        // Puts a fresh ArrayList into services inside the call, and the class loader lets Parcel
        // resolve the ServicesBean class name stored with each element.
        in.readList(services=new ArrayList<MyService.ServicesBean>(),MyService.ServicesBean.class.getClassLoader());
    }
}
