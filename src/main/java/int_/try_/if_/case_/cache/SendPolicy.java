/*
 * Decides, on each checkLatency call, whether enough time has passed since the config source's
 * last send to trigger a latent send, and records that trigger. getInstance builds one shared
 * instance and configures it at once through onData with the device's channel info; later onData
 * calls can retune the threshold and the count. After a trigger, checkLatency returns false until
 * resetTriggered is called. triggered and lastTimestamp are read and written under lock.
 */
package int_.try_.if_.case_.cache;

import android.content.Context;

import sdk.internal.core.stats.NetworkSettings;
import app.useragent.ConfigSource;
import app.useragent.DataListener;
import app.diagnostics.DefconReporter;
import sdk.internal.core.stats.diagnostics.OpenRulesView;
import sdk.internal.core.stats.identity.DeviceId;
import sdk.internal.core.stats.identity.DeviceIdentity;

/**
 * SendPolicy — decides whether a latent send is due, and with what delay.
 */
public class SendPolicy implements DataListener {
    private final int latentHoursDefault = 360;
    private final int minLatentHours = 36;
    private static SendPolicy instance;
    private Context context;
    private OpenRulesView configStore;
    private ConfigSource configSource;
    /**
     * 129,600,000 ms is 36 hours, so times ten this is 1,296,000,000 ms, or 360 hours; onData
     * overwrites it during getInstance.
     */
    private long latencyThreshold = 129600000L * 10; // default 360 hours
    /**
     * Passed to DefconReporter.report when the long-threshold branch fires.
     */
    private int latentCount = 10;

    private final Object lock = new Object();
    private boolean triggered = false;
    private long lastTimestamp = 0L;
    private long lastLatency = 0L;

    private final int minLatentCount = 1;
    private final int maxLatentCount = 1800;
    private final long hourMillis = 3600000L;
    private final long fifteenDaysMillis = 3600000L * 24 * 15;
    private final long thirtySixHoursMillis = 3600000L * 36;
    /**
     * Upper bound for NetworkSettings.latentInterval when it is used as latentCount.
     */
    private final int thirtyMinutesMillis = 1800000;
    private final int defaultLatentCount = 10;

    public static synchronized SendPolicy getInstance(Context context, ConfigSource configSource) {
        if (instance == null) {
            instance = new SendPolicy(context, configSource);
            instance.onData(DeviceIdentity.getInstance(context).getChannelInfo());
        }
        return instance;
    }

    private SendPolicy(Context context, ConfigSource configSource) {
        this.context = context;
        this.configStore = OpenRulesView.create(context);
        this.configSource = configSource;
    }

    public boolean isTriggered() {
        synchronized (lock) {
            return triggered;
        }
    }

    public void resetTriggered() {
        synchronized (lock) {
            triggered = false;
        }
    }

    public long getLastTimestamp() {
        synchronized (lock) {
            return lastTimestamp;
        }
    }

    public long getLastLatency() {
        // Elapsed milliseconds recorded at the most recent trigger, or 0 before any trigger.
        return lastLatency;
    }

    public boolean checkLatency() {
        if (configStore.isBlocked()) return false;

        if (configSource.isPaused()) return false;

        // This quick check skips the clock and device-id work; the branches below check again
        // under the lock, because another thread may trigger in between.
        synchronized (lock) {
            if (triggered) return false;
        }

        long lastSent = configSource.getLastSentTime();
        // A lastSent of 0 makes elapsed the full epoch time, far above either limit, so the first
        // branch fires.
        long elapsed = System.currentTimeMillis() - lastSent;

        if (elapsed > latencyThreshold) {
            // The device id is fetched outside the lock, so the lock is held only for the report
            // and the field updates.
            String deviceId = DeviceId.getDeviceId(context);
            synchronized (lock) {
                if (triggered) return false;
                lastTimestamp = DefconReporter.report(latentCount, deviceId);
                lastLatency = elapsed;
                triggered = true;
                return true;
            }
        }
        // Past 36 hours: trigger with no delay
        if (elapsed > thirtySixHoursMillis) {
            synchronized (lock) {
                if (triggered) return false;
                lastTimestamp = 0L;
                lastLatency = elapsed;
                triggered = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onData(DeviceIdentity.ChannelInfo data) {
        // Read latency threshold
        int latentHours = Integer.valueOf(data.getString("latent_hours", String.valueOf(latentHoursDefault)));
        // The multiplication is done in long. For example, "48" gives 172,800,000 ms, while "24"
        // or "36" is not above 36 and falls back to 360 hours.
        latencyThreshold = (latentHours > minLatentHours ? latentHours : latentHoursDefault) * hourMillis;

        // Read latent count override
        int latent = Integer.valueOf(data.getString("latent", "0"));
        // Values outside 1 to 1800 are folded into 0, which means no override.
        if (latent < minLatentCount || latent > maxLatentCount) {
            latent = 0;
        }
        if (latent == 0) {
            // With no override, latentInterval is used only if it lies in 1 to 1,800,000;
            // otherwise the count is 10.
            if (NetworkSettings.latentInterval <= 0 || NetworkSettings.latentInterval > thirtyMinutesMillis) {
                latentCount = defaultLatentCount;
            } else {
                latentCount = NetworkSettings.latentInterval;
            }
        } else {
            latentCount = latent;
        }
    }
}
