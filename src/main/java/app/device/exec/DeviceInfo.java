/*
 * Gathers device, build, network and SDK-version details into one process-wide object and renders
 * them as $$-separated strings. getInstance lazily creates the singleton; init runs collect once,
 * given a non-null context; and collect fills the public fields plus a separate summary of
 * manufacturer, serial, package name and app info. toSummary and toDetailString then read those
 * fields, substituting a single space for most empty values so each slot keeps its position. The
 * static getters read the platform type and platform registration id through a list lookup and
 * fall back to 0 and an empty string.
 */
package app.device.exec;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;

import app.core.device.AppInfoProvider;
import app.core.device.store.DeviceStateStore;
import app.log.LogFacade;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees the fully
     * constructed object.
     */
    private static volatile DeviceInfo instance = null;
    private static final Object instanceLock = new Object();
    /**
     * Marks whether init has already run collect; transient keeps it out of Java serialization.
     */
    private transient AtomicBoolean initialized;
    /**
     * Filled only by collect, as manufacturer$$serial$$package$$app info; it stays null until
     * then.
     */
    private String deviceSummary;
    public long sessionId;
    public String serial;
    public int platformType;
    public String memoryInfo;
    private String simInfo;
    public String wifiInfo;
    public String ssidInfo;
    public String osVersion;
    public String model;
    public String basebandVersion;
    public String deviceName;
    public String fingerprint;
    public String jcoreInfo;
    public String janalyticsInfo;
    public String jshareInfo;
    public String jpushInfo;
    public String jsspInfo;
    public String jverificationInfo;
    public int rooted;
    public String networkInfo;
    public String batteryInfo;

    private DeviceInfo() {
        this.initialized = new AtomicBoolean(false);
    }

    //默认值为 0
    public static byte getPlatformType(Context context) {
        byte platformType = 0;
        // Only the first element of the returned list counts, and only when it is a Byte; an empty
        // list or any other type gives 0.
        ArrayList<Object> platformTypeList = cn.jiguang.d.d.int__2.do__4().do__13(context, SdkType.JPUSH.name(), 22, "platformtype", 1);
        int resultSize = platformTypeList.size();
        Object platformTypeObject = resultSize > 0 ? platformTypeList.get(0) : null;
        if (platformTypeObject != null && platformTypeObject instanceof Byte) {
            platformType = ((Byte) platformTypeObject).byteValue();
        }
        return platformType;
    }

    /**
     * Double-checked locking: the outer check skips the lock once created, and the inner one stops
     * two racing threads from each building an instance.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    public static String getPlatformRegId(Context context) {
        ArrayList<Object> regIdList = cn.jiguang.d.d.int__2.do__4().do__13(context, SdkType.JPUSH.name(), 22, "platformregid", 1);
        int resultSize = regIdList.size();
        Object regIdObject = resultSize > 0 ? regIdList.get(0) : null;
        // An empty list, a null first element or a non-String first element all give an empty
        // string.
        return regIdObject != null && regIdObject instanceof String ? (String) regIdObject : "";
    }

    //system devices info split with $$
    public final String getDeviceSummary() {
        return this.deviceSummary;
    }

    public final void init(Context context) {
        // A null context, or an earlier successful run, makes this a no-op; the flag is set only
        // after collect returns, so a collect that throws leaves init able to try again.
        if (!this.initialized.get() && context != null) {
            collect(context);
            this.initialized.set(true);
        }
    }

    private static String nonEmptyOr(String raw, String defaultText) {
        // Returns the default when the check on raw is true and raw otherwise; callers pass a
        // space so empty values still occupy their slot.
        return cn.jiguang.g.goto_.do__5(raw) ? defaultText : raw;
    }

    public final String toSummary() {
        // A serial equal to unknown, in any letter case, is blanked to a space.
        String serialSafe = "unknown".equalsIgnoreCase(this.serial) ? " " : this.serial;
        StringBuilder builder = new StringBuilder();
        // Produces six parts, platformType$$memory$$sim$$wifi$$ssid$$serial; for example, an
        // uncollected instance with serial UNKNOWN gives 0 followed by five $$ separators, each
        // followed by a space.
        builder.append(this.platformType);
        builder.append("$$").append(nonEmptyOr(this.memoryInfo, " "));
        builder.append("$$").append(nonEmptyOr(this.simInfo, " "));
        builder.append("$$").append(nonEmptyOr(this.wifiInfo, " "));
        builder.append("$$").append(nonEmptyOr(this.ssidInfo, " "));
        builder.append("$$").append(nonEmptyOr(serialSafe, " "));
        return builder.toString();
    }

    public final String toDetailString() {
        // The six SDK values are joined with | without defaults, so a value that was never
        // collected appears as the text null.
        String sdkInfo = new StringBuilder().append(this.jpushInfo).append("|")
                .append(janalyticsInfo).append("|")
                .append(jshareInfo).append("|")
                .append(jcoreInfo).append("|")
                .append(jsspInfo).append("|")
                .append(jverificationInfo).toString();

        StringBuilder builder = new StringBuilder();
        builder.append(nonEmptyOr(this.osVersion, " "));
        builder.append("$$").append(nonEmptyOr(this.model, " "));
        builder.append("$$").append(nonEmptyOr(this.basebandVersion, " "));
        builder.append("$$").append(nonEmptyOr(this.deviceName, " "));
        builder.append("$$").append(nonEmptyOr(this.fingerprint, " "));
        builder.append("$$").append(sdkInfo);
        // rooted is 1 or 0, and networkInfo is appended as is, without a space default.
        builder.append("$$").append(this.rooted);
        builder.append("$$").append(this.networkInfo);
        return builder.toString();
    }

    public final void collect(Context context) {
        if (context == null) {
            // A null context only logs a warning; no field changes.
            LogFacade.warn("DeviceInfo", "context is null");
        } else {
            String manuInfo = cn.jiguang.g.if__2.char__3(context);
            // Empty manufacturer or serial text becomes a space so the summary always keeps its
            // four $$-separated parts.
            if (TextUtils.isEmpty(manuInfo)) {
                manuInfo = " ";
            }
            String snInfo = cn.jiguang.g.if__2.new__6(context, "");
            if (TextUtils.isEmpty(snInfo)) {
                snInfo = " ";
            }
            this.deviceSummary = manuInfo + "$$" + snInfo + "$$" + context.getPackageName() + "$$" + AppInfoProvider.getAppInfo(context);
            batteryInfo = cn.jiguang.d.d.for__2.do__4(context);
            sessionId = cn.jiguang.d.d.case_.try__3().if__4();
            // Stored as the release name and the numeric SDK level joined by a comma.
            this.osVersion = Build.VERSION.RELEASE + "," + Integer.toString(Build.VERSION.SDK_INT);
            this.model = Build.MODEL;
            this.basebandVersion = cn.jiguang.g.long_.do__5(context, "gsm.version.baseband", "baseband");
            this.deviceName = Build.DEVICE;
            this.fingerprint = DeviceStateStore.getFingerprint("");
            this.jcoreInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JCORE.name(), "");
            this.janalyticsInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JANALYTICS.name(), "");
            this.jshareInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JSHARE.name(), "");
            this.jpushInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JPUSH.name(), "");
            this.jsspInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JSSP.name(), "");
            this.jverificationInfo = cn.jiguang.d.d.int__2.do__4().int__4(SdkType.JVERIFICATION.name(), "");
            // Stored as 1 when the check is true and 0 otherwise, which is the form toDetailString
            // prints.
            this.rooted = cn.jiguang.g.if__2.long__3(context) ? 1 : 0;
            this.networkInfo = cn.jiguang.g.if__2.for__4(context);
            this.simInfo = cn.jiguang.g.if__2.int__6(context, this.simInfo);
            this.memoryInfo = cn.jiguang.g.if__2.goto__2(context);
            this.platformType = cn.jiguang.g.if__2.do__4;
            this.wifiInfo = cn.jiguang.g.if__2.else__3(context);
            this.ssidInfo = cn.jiguang.g.if__2.if__7(context, " ");
            // ssidInfo falls back to a space unless the check on its value holds.
            if (!cn.jiguang.g.goto_.new__4(this.ssidInfo)) {
                this.ssidInfo = " ";
            }
            // simInfo is read again with a space as its default; this later value is the one
            // toSummary and the saved state see.
            this.simInfo = cn.jiguang.g.if__2.int__6(context, " ");
            // On newer platform releases this field holds the constant unknown, which toSummary
            // blanks.
            this.serial = Build.SERIAL;
            // Runs last so the persisted sim, wifi and ssid values are the final ones, after the
            // defaults above.
            DeviceStateStore.saveDeviceState(this.simInfo, this.wifiInfo, this.ssidInfo);
        }
    }


}
