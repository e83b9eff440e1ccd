/*
 * Entry point for getting the reporters. Each create method returns null for a null context and
 * otherwise returns the singleton of the matching implementation, so repeated calls share one
 * object and keep the first appkey.
 */
package int_.do_.for_.do_.do_.report;

import android.content.Context;

import welvinia.core.service.remote.rpc.report.secure.SecureReporter;
import welvinia.core.service.remote.rpc.report.secure.SecureReporterImpl;

/**
 * 创建
 */
public class ReporterFactory {

    /**
     * 获取DataReporter
     *
     * @param context
     * @param appkey
     * @return : DataReporter
     */
    public static DataReporter createReporter(Context context, String appkey) {
        if (context == null) {
            return null;
        }
        // Delegates to the synchronized singleton getter, so the appkey given here only takes
        // effect on the very first creation.
        return DataReporterImpl.getInstance(context, appkey);
    }

    /**
     * 获取SecureReporter
     * @param context
     * @param appkey
     * @return : SecureReporter
     */
    public static SecureReporter createSecureReporter(Context context, String appkey) {
        if (context == null) {
            return null;
        }
        return SecureReporterImpl.getInstance(context, appkey);
    }

    /**
     * Returns null on every call.
     */
    public static String emptyVersion() {
        return null;
    }
}
