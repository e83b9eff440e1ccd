/* Stand-in for the Umeng common SDK's imprint listener app.useragent.DataListener (not served). */
package app.useragent;

import sdk.internal.core.stats.identity.DeviceIdentity;

public interface DataListener {
    void onData(DeviceIdentity.ChannelInfo data);
}
