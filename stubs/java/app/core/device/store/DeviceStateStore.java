/* Stand-in for JCore's device-state store app.core.device.store.DeviceStateStore (not served): stores nothing, no fingerprint kept. */
package app.core.device.store;

public class DeviceStateStore {
    public static String getFingerprint(String defaultValue) {
        return defaultValue;
    }

    public static void saveDeviceState(String simInfo, String wifiInfo, String ssidInfo) {
    }
}
