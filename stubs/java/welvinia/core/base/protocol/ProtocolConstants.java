/* Stand-in for the Alipay SDK's protocol constants (not served): the scope's value is not known, so it is unset. */
package welvinia.core.base.protocol;

public final class ProtocolConstants {
    public static final String SCOPE = null;
}
