/* Stand-in for the Umeng common SDK's debug switch app.sdk.common.device.DebugConfig (not served): off. */
package app.sdk.common.device;

public class DebugConfig {
    public static boolean debugEnabled = false;
}
