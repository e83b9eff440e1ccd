/* Stand-in for the Alipay security SDK's decoder of its hidden strings (not served): decodes nothing. */
package app.util.crypto;

public final class JsonCallback {

    public static byte[] decode(String encoded) {
        return new byte[0];
    }
}
