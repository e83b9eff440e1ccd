/* Stand-in for the Umeng common SDK's latent-send reporter app.diagnostics.DefconReporter (not served): reports nothing, delay 0. */
package app.diagnostics;

public class DefconReporter {
    public static long report(int latentCount, String deviceId) {
        return 0L;
    }
}
