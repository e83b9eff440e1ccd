/* Stand-in for the Alipay SDK's packet cipher that LetterCodec calls (not served): encrypts and decrypts nothing. */
package welvinia.core.base.codec;

public final class DataCipher {

    public static byte[] encrypt(String key, byte[] data) {
        return null;
    }

    public static byte[] decrypt(String key, byte[] data) {
        return null;
    }
}
