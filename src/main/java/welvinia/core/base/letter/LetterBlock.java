/*
 * Holds the encoded bytes of a Letter and whether its body was compressed, which decode checks
 * before decompressing; the array is stored as passed.
 */
package welvinia.core.base.letter;

/* Letter编码后数据块 */
final class LetterBlock {
    /** 压缩标志 */
    private final boolean compressed;
    /** 数据内容 */
    private final byte[] data;

    LetterBlock(boolean zipped, byte[] content) {
        this.compressed = zipped;
        this.data = content;
    }

    boolean isCompressed() {
        return compressed;
    }

    byte[] getData() {
        return data;
    }

}
