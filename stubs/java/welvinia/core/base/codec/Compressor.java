/* Stand-in for the Alipay SDK's packet compressor that LetterCodec calls (not served): compresses and restores nothing. */
package welvinia.core.base.codec;

public final class Compressor {

    public static byte[] compress(byte[] data) {
        return null;
    }

    public static byte[] decompress(byte[] data) {
        return null;
    }
}
