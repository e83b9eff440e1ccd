/*
 * Holds one process-wide level from 0 to 3 and turns it into a send interval and a retry delay.
 * getInstance loads the first level from do__7, called with "defcon" and "0". Each later onData
 * call replaces the level with the channel's "defcon" value. setLevel ignores values outside 0 to
 * 3, so the previous level stays; level 0 gives zero delays and isEnabled false.
 */
package int_.try_.if_.case_.cache;

import android.content.Context;

import app.useragent.DataListener;
import sdk.internal.core.stats.identity.DeviceIdentity;

/**
 * DefconLevel — manages DEFCON levels (0-3) and the intervals tied to them.
 */
public class DefconLevel implements DataListener {
    private static final int LEVEL_0 = 0;
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;
    /**
     * Each product is computed in int before widening to long; 86,400,000 fits in an int, and so
     * do the two smaller values.
     */
    private static final long DAY_MS = 1000 * 60 * 60 * 24;
    private static final long EIGHT_HOURS_MS = 1000 * 60 * 60 * 8;
    private static final long FOUR_HOURS_MS = 1000 * 60 * 60 * 4;

    private static DefconLevel instance;
    private int level = 0;

    private DefconLevel() {}

    public static synchronized DefconLevel getInstance(Context context) {
        if (instance == null) {
            instance = new DefconLevel();
            String str = com.umeng.commonsdk.framework.do_.do__7(context, "defcon", "0");
            // A non-numeric string makes Integer.valueOf throw NumberFormatException here, leaving
            // instance set at level 0.
            instance.setLevel(Integer.valueOf(str));
        }
        return instance;
    }

    public long getIntervalMs() {
        // For example, level 2 gives 28,800,000 ms; level 0, or any unmatched value, gives 0.
        switch (level) {
            case LEVEL_3: return DAY_MS;
            case LEVEL_2: return EIGHT_HOURS_MS;
            case LEVEL_1: return FOUR_HOURS_MS;
            default: return 0L;
        }
    }

    public long getRetryDelay() {
        // Any nonzero level gives 300,000 ms, which is five minutes.
        return level == 0 ? 0L : 5 * 60 * 1000L;
    }

    public int getLevel() { return level; }

    public void setLevel(int lvl) {
        if (lvl >= 0 && lvl <= 3) level = lvl;
    }

    public boolean isEnabled() { return level != 0; }

    @Override
    public void onData(DeviceIdentity.ChannelInfo data) {
        // A missing "defcon" key reads as "0", which resets the level to 0 rather than keeping the
        // old one.
        String str = data.getString("defcon", String.valueOf(0));
        setLevel(Integer.valueOf(str));
    }
}
