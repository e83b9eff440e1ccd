/*
 * Mirrors CompatConstants field for field with the same values; only the package name differs,
 * naming coreutils.
 */
package app.res.coreutils;

public final class CoreUtilsConstants {
    public final static String packageName = "android.support.coreutils";
    public final static String buildType = "release";
    public final static boolean debug = false;
    public final static int invalidId = -1;
    public final static String empty = "";
    public final static String versionName = "";
}
