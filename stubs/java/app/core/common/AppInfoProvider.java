/* Stand-in for JCore's common app settings app.core.common.AppInfoProvider (not served): the debug-log switch, off. */
package app.core.common;

public class AppInfoProvider {
    public static boolean logEnabled = false;
}
