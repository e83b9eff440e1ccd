/*
 * Shared constants: names for stored settings, key prefixes, JSON keys for a location array and
 * its longitude and latitude, a version string, message codes, and batch and retry counts.
 */
package int_.try_.if_.config;

public class CommonConfig {
    public static final String commonConfigName = "umeng_common_config";
    public static final String commonLocationName = "umeng_common_location";
    public static final String internalPrefix = "umpx_internal";
    public static final String oplusLbsPrefix = "umpx_oplus_lbs";
    public static final String sdkVersion = "1.2.0";
    public static final String locationJsonArrayKey = "location_json_array";
    public static final String locationJsonLonKey = "location_json_lon";
    public static final String locationJsonLatKey = "location_json_lat";
    /**
     * The message codes step up by one from a shared base: this one is 0x8000 + 0x01 = 0x8001, and
     * each following code adds one, up to 0x8009 for messageCodeSeven.
     */
    public static final int messageCodeZero = 0x00008000 + 0x01;
    public static final int messageCodeOneBase = 0x00008000 + 0x02;
    public static final int messageCodeOne = 0x00008000 + 0x03;
    public static final int messageCodeTwo = 0x00008000 + 0x04;
    public static final int messageCodeThree = 0x00008000 + 0x05;
    public static final int messageCodeFour = 0x00008000 + 0x06;
    public static final int messageCodeFive = 0x00008000 + 0x07;
    public static final int messageCodeSix = 0x00008000 + 0x08;
    public static final int messageCodeSeven = 0x00008000 + 0x09;
    public static final int batchSize = 10;
    public static final int retryLimit = 10;
}
