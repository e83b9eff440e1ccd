/* Stand-in for the Umeng common SDK's upload state source app.useragent.ConfigSource (not served): the members its callers use. */
package app.useragent;

public interface ConfigSource {
    boolean isPaused();

    long getLastSentTime();
}
