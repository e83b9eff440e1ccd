/* Stand-in for the Umeng common SDK's imprint store sdk.internal.core.stats.identity.DeviceIdentity (not served): an empty imprint. */
package sdk.internal.core.stats.identity;

import android.content.Context;

public class DeviceIdentity {
    private static final DeviceIdentity INSTANCE = new DeviceIdentity();
    private final ChannelInfo channelInfo = new ChannelInfo();

    public static DeviceIdentity getInstance(Context context) {
        return INSTANCE;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo {
        public String getString(String key, String defaultValue) {
            return defaultValue;
        }
    }
}
