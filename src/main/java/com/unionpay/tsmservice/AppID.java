/*
 * Holds an application instance identifier and its version string, and carries them across Android
 * Binder calls as a Parcelable; the Parcel constructor and writeToParcel handle the two fields in
 * the same order.
 */
package com.unionpay.tsmservice;

import android.os.Parcel;
import android.os.Parcelable;

// 应用标识，由应用实例标识和应用实例的版本标识组成。
public class AppID implements Parcelable {

    String appId = "";
    String appVersion = "";

    /**
     * Android finds this field by the name CREATOR when it rebuilds AppID objects, and
     * AppIdCreator sends each parcel to the Parcel constructor.
     */
    public static final Creator<AppID> CREATOR = new AppIdCreator();

    public AppID(Parcel in) {
        super();
        // Reads in the order writeToParcel writes, appId first and then appVersion; swapping
        // either side would exchange the two values.
        appId = in.readString();
        appVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appVersion);
    }

    /**
     * @param appId
     *            应用实例标识
     * @param appVersion
     *            应用实例的版本标识
     */
    public AppID(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * 获取应用实例标识
     * 
     * @return appId
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 设置应用实例标识
     * 
     * @param appId
     *            应用实例标识
     * 
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 获取应用实例的版本标识
     * 
     * @return appVersion
     */

    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * 设置应用实例的版本标识
     * 
     * @param appVersion
     *            应用实例的版本标识
     * 
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
