/* Stand-in for JCore's SdkType (not served): the SDK names its callers use. */
package cn.jiguang.api;

public enum SdkType {
    JCORE, JPUSH, JANALYTICS, JSHARE, JSSP, JVERIFICATION
}
