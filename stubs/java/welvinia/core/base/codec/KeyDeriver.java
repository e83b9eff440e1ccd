/* Stand-in for the Alipay SDK's key derivation that LetterCodec calls (not served): derives nothing. */
package welvinia.core.base.codec;

public final class KeyDeriver {

    public static byte[] derive(String key, String salt) {
        return null;
    }
}
