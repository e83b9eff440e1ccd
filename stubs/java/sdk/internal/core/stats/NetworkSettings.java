/* Stand-in for the Umeng common SDK's network settings sdk.internal.core.stats.NetworkSettings (not served): no latent interval set. */
package sdk.internal.core.stats;

public class NetworkSettings {
    public static int latentInterval = 0;
}
