package app.diagnostics;

import android.content.Context;

import com.umeng.commonsdk.framework.do_;
import com.umeng.commonsdk.framework.for__2;

import int_.try_.if_.case_.cache.DefconLevel;
import app.useragent.ConfigSource;

/**
 * Type constants and nested Condition classes for various scheduling strategies.
 */
public class UploadConditions {

    /**
     * The values are not contiguous: 7, 9 and 10 fall in the gaps, so a range check cannot stand
     * in for isValidType.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    static final int TYPE_MOBILE = 2;
    static final int TYPE_ETHERNET = 3;
    public static final int TYPE_BLUETOOTH = 4;
    public static final int TYPE_VPN = 5;
    public static final int TYPE_CUSTOM = 6;
    public static final int TYPE_UNKNOWN = 8;
    public static final int TYPE_OTHER = 11;

    /**
     * Checks whether the given value is one of the type constants above.
     */
    public static boolean isValidType(int type) {
        return type == TYPE_NONE ||
               type == TYPE_WIFI ||
               type == TYPE_MOBILE ||
               type == TYPE_ETHERNET ||
               type == TYPE_BLUETOOTH ||
               type == TYPE_VPN ||
               type == TYPE_CUSTOM ||
               type == TYPE_UNKNOWN ||
               type == TYPE_OTHER;
    }

    /**
     * Short interval condition: 15 second intervals.
     * Due when at least 15 seconds passed since the recorded time.
     */
    public static class ShortIntervalCondition extends Condition {
        private final long intervalMillis = 15000; // 15 seconds
        private ConfigSource host;

        public ShortIntervalCondition(ConfigSource host) {
            this.host = host;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            long currentTime = System.currentTimeMillis();
            // Elapsed time is measured from the value do_.for__4 returns. If that value lies ahead
            // of the clock, the difference is negative and the condition is not due.
            long lastUploadTime = do_.for__4(for__2.do__7());
            long elapsedTime = currentTime - lastUploadTime;

            // forceDue plays no part here; only the 15,000 ms gap decides.
            return elapsedTime >= intervalMillis;
        }
    }

    /**
     * Long interval condition: 3 hour (10,800,000 ms) intervals.
     * Due when at least 3 hours passed since the recorded time.
     */
    public static class LongIntervalCondition extends Condition {
        /**
         * 10,800,000 ms = 3 × 3,600,000 ms. As in the short interval, forceDue is ignored.
         */
        private final long intervalMillis = 10800000L; // 3 hours
        private ConfigSource host;

        public LongIntervalCondition(ConfigSource host) {
            this.host = host;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            long currentTime = System.currentTimeMillis();
            long lastUploadTime = do_.for__4(for__2.do__7());
            long elapsedTime = currentTime - lastUploadTime;

            return elapsedTime >= intervalMillis;
        }
    }

    /**
     * Elapsed time condition.
     * Due when time elapsed since construction >= specified duration.
     */
    public static class ElapsedTimeCondition extends Condition {
        private long durationMillis = 0;
        private long startMillis = 0;

        public ElapsedTimeCondition(int durationMillis) {
            // The int duration is widened to long. A duration of 0 or less makes isDue true and
            // isReady false from the start.
            this.durationMillis = durationMillis;
            // The clock starts at construction, not at the first check.
            this.startMillis = System.currentTimeMillis();
        }

        @Override
        public boolean isDue(boolean forceDue) {
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - startMillis;
            return elapsed >= durationMillis;
        }

        /**
         * This is the exact complement of isDue at the same instant. With 5000 ms, at 3000 ms the
         * condition is ready but not due; from 5000 ms on it is due but not ready.
         */
        @Override
        public boolean isReady() {
            // Ready if duration has NOT elapsed yet
            return (System.currentTimeMillis() - startMillis) < durationMillis;
        }
    }

    /**
     * Condition whose interval is taken from a DefconLevel.
     */
    public static class CompositeCondition extends Condition {
        private ConfigSource host;
        private DefconLevel delegate;

        public CompositeCondition(ConfigSource host, DefconLevel delegate) {
            this.host = host;
            this.delegate = delegate;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            long currentTime = System.currentTimeMillis();
            // Read on every call, so a change in the DefconLevel takes effect at the next check.
            long intervalMillis = delegate.getIntervalMs(); // Extract interval dynamically
            long lastExecutionTime = do_.for__4(for__2.do__7());
            long elapsedTime = currentTime - lastExecutionTime;

            return elapsedTime >= intervalMillis;
        }

        /**
         * Checks whether the delegate's interval has passed since the second recorded time.
         */
        public boolean isWithinLimit() {
            long currentTime = System.currentTimeMillis();
            long intervalMillis = delegate.getIntervalMs();
            // Measured from do_.if__4 rather than the do_.for__4 used in isDue, so the two checks
            // can disagree. Returns true once the interval has passed.
            long lastExecutionTime = do_.if__4(for__2.do__7());
            long timeSinceLastExecution = currentTime - lastExecutionTime;

            return timeSinceLastExecution >= intervalMillis;
        }

        /**
         * Checks if the underlying level is enabled.
         */
        @Override
        public boolean isReady() {
            return delegate.isEnabled();
        }
    }

    /**
     * Network connectivity condition.
     * Due when NetworkHelper reports the network as available.
     */
    public static class ConnectivityCondition extends Condition {
        private Context context = null;

        public ConnectivityCondition(Context context) {
            this.context = context;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            // forceDue is ignored, so a forced check is still not due when isNetworkAvailable
            // returns false.
            return NetworkHelper.isNetworkAvailable(context);
        }
    }

    /**
     * Daily interval condition (24 hours).
     */
    public static class DailyCondition extends Condition {
        private ConfigSource host;
        /**
         * 86,400,000 ms = 24 × 3,600,000 ms. forceDue is ignored.
         */
        private long intervalMillis = 86400000L; // 24 hour

        public DailyCondition(ConfigSource host) {
            this.host = host;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            long currentTime = System.currentTimeMillis();
            long lastUploadTime = do_.for__4(for__2.do__7());
            long elapsedTime = currentTime - lastUploadTime;

            return elapsedTime >= intervalMillis;
        }
    }

    /**
     * Configurable time-based condition with min/max bounds.
     * Minimum: 1.5 minutes (90,000 ms)
     * Maximum: 24 hours (86,400,000 ms)
     */
    public static class ConfigurableCondition extends Condition {
        private static long MIN_INTERVAL = 90000L;        // 1.5 minutes minimum
        private static long MAX_INTERVAL = 86400000L;     // 24 hours maximum
        private ConfigSource host;
        private long intervalMillis;

        public ConfigurableCondition(ConfigSource host, long intervalMillis) {
            this.host = host;
            // Routed through the setter so the constructor value gets the same range check.
            setIntervalMillis(intervalMillis);
        }

        @Override
        public boolean isDue(boolean forceDue) {
            // A forced check is always due
            if (forceDue) {
                // A forced check skips the clock read entirely.
                return true;
            }

            long currentTime = System.currentTimeMillis();
            long lastUploadTime = do_.for__4(for__2.do__7());
            long elapsedTime = currentTime - lastUploadTime;

            return elapsedTime >= intervalMillis;
        }

        public long getIntervalMillis() {
            return intervalMillis;
        }

        /**
         * Sets interval with validation against min/max bounds.
         * Uses minimum if value is out of range.
         */
        public void setIntervalMillis(long value) {
            if (value >= MIN_INTERVAL && value <= MAX_INTERVAL) {
                intervalMillis = value;
            } else {
                // Out-of-range values fall back to the minimum, not to the nearer bound:
                // 100,000,000 becomes 90,000, not 86,400,000.
                intervalMillis = MIN_INTERVAL;
            }
        }

        /**
         * Static helper to check if value is at least minimum.
         */
        public static boolean isAtLeastMinimum(int value) {
            // The int is widened to long for the comparison with MIN_INTERVAL.
            return value >= MIN_INTERVAL;
        }
    }

    /**
     * Passthrough condition.
     * Due only when the check is forced.
     */
    public static class PassthroughCondition extends Condition {
        @Override
        public boolean isDue(boolean forceDue) {
            // Every unforced check returns false, so this condition is due only on demand.
            return forceDue;
        }
    }

    /**
     * Always-true condition.
     * Always returns true regardless of input - triggers every time checked.
     */
    public static class AlwaysCondition extends Condition {
        @Override
        public boolean isDue(boolean forceDue) {
            return true; // Always true
        }
    }

    /**
     * Bounded condition that always returns true.
     * Allows setting intervals but doesn't enforce them.
     * MIN: 15,000ms (15s), MAX: 90,000ms (90s)
     */
    public static class BoundedCondition extends Condition {
        private static long MIN_INTERVAL = 15000L;   // 15 seconds
        private static long MAX_INTERVAL = 90000L;   // 90 seconds
        /**
         * Stays 0 until setIntervalMillis is called. isDue never reads it.
         */
        private long intervalMillis;

        public void setIntervalMillis(long value) {
            // Same fallback as ConfigurableCondition: 100,000 becomes 15,000, not 90,000.
            if (value >= MIN_INTERVAL && value <= MAX_INTERVAL) {
                intervalMillis = value;
            } else {
                intervalMillis = MIN_INTERVAL;
            }
        }

        public long getIntervalMillis() {
            return intervalMillis;
        }

        @Override
        public boolean isDue(boolean forceDue) {
            // The stored interval is not checked here
            return true;
        }
    }

    /**
     * Base condition class.
     * All conditions extend this class.
     */
    public static class Condition {
        /**
         * Checks if condition is satisfied.
         * Override in subclasses to implement specific logic.
         * Base implementation always returns true.
         */
        public boolean isDue(boolean forceDue) {
            return true;
        }

        /**
         * Checks if condition is ready.
         * Override in subclasses to implement specific logic.
         * Base implementation always returns true.
         */
        public boolean isReady(){
            // Subclasses that override only isDue inherit this and always report ready.
            return true;
        }
    }
}
