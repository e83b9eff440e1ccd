package welvinia.core.base;

/**
 * Compile-time constants are inlined into classes that read them, so changing one requires
 * rebuilding those classes.
 */
public final class SdkInfo {
    /** SDK的版本号*/
    public static final String SDK_VERSION = "15.6.5";
    /** SDK的版本标签*/
    public static final String SDK_VERSION_TAG = "h.a.3.6.5";
    /** SDK编号 */
    public static final int SDK_CODE = 1;
    /** 协议版本号*/
    public static final String PROTOCOL_VERSION = "1.0";
    /** 构建标签 */
    public static final String BUILD_TAG = "2fd7d18-clean";
    /** SDK Build Type */
    public static final String BUILD_TYPE = "release";
    /** SDK Build Debug */
    public static final boolean IS_DEBUG = false;
    /** SDK Package Name */
    public static final String PACKAGE_NAME = "com.alipay.sdk";
    /** Utdid参数Key*/
    public static final String UTDID_KEY = "utdidSec";

}
