/*
 * Computes SHA-1 digests in plain Java. digest calls hashBlocks, which resets hash to the initial
 * values and pads the input with padMessage. For each 64-byte block it loads sixteen big-endian
 * words into schedule, then processBlock expands them to eighty words, runs the four round groups
 * and adds the result into hash. digest writes the five state words out as 20 big-endian bytes,
 * and hashToHex turns them into 40 uppercase hex characters. The hash and schedule arrays are
 * instance fields reused on every call.
 */
package com.sydalio.nhbbs.utils;

/**
 * Sha1摘要计算
 *
 */
public class Sha1Digest {
    /**
     * Sha-1初始哈希值
     */
    private final int[] INITIAL_HASH = {
            0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0
    };

    /**
     * 摘要状态
     */
    private int[] hash = new int[5];
    /**
     * 调度
     */
    private int[] schedule = new int[80];


    /**
     * The one shared instance returned by getInstance; every caller works on its hash and schedule
     * arrays.
     */
    private static Sha1Digest I = new Sha1Digest();

    public static Sha1Digest getInstance() {
        return I;
    }

    /**
     * 处理消息，遵循Sha-1规范
     *
     */
    private void processBlock() {
        // 扩展消息调度
        for (int i=16; i<=79; ++i) {		//填充方式:将序号为schedule[i-3],schedule[i-8],schedule[i-14],schedule[i-16]的元素的值全部经过逻辑异或运算，之后循环左移一位，即得到schedule[i]的结果
            // For example, at i=16 the word comes from schedule[13], [8], [2] and [0]. On entry
            // only indices 0 to 15 hold message words, as loaded by hashBlocks.
            schedule[i] = rotateLeft(schedule[i-3] ^ schedule[i-8] ^ schedule[i-14] ^ schedule[i-16], 1);

        }

        // 把摘要状态复制一份，在这复制的数据中进行运算，运算得到的结果再累加到摘要状态的结果中。
        int[] working = new int[5];
        for (int i=0; i<5; ++i) {
            working[i] = hash[i];
        }

        // 开始真正的运算
        for (int i=0; i<=19; ++i) {
            // Rounds 0 to 19 use choose. Int addition wraps modulo 2^32, as SHA-1 needs, so no
            // masking is required.
            int temp = rotateLeft(working[0], 5) + choose(working[1], working[2], working[3]) + working[4] + schedule[i] + 0x5A827999;
            working[4] = working[3];
            working[3] = working[2];
            working[2] = rotateLeft(working[1], 30);
            working[1] = working[0];
            working[0] = temp;
        }

        for (int i=20; i<=39; ++i) {
            // Rounds 20 to 39 and 60 to 79 both use parity and differ only in their constant.
            int temp = rotateLeft(working[0], 5) + parity(working[1], working[2], working[3]) + working[4] + schedule[i] + 0x6ED9EBA1;
            working[4] = working[3];
            working[3] = working[2];
            working[2] = rotateLeft(working[1], 30);
            working[1] = working[0];
            working[0] = temp;
        }

        for (int i=40; i<=59; ++i) {
            // Rounds 40 to 59 use majority.
            int temp = rotateLeft(working[0], 5) + majority(working[1], working[2], working[3]) + working[4] + schedule[i] + 0x8F1BBCDC;
            working[4] = working[3];
            working[3] = working[2];
            working[2] = rotateLeft(working[1], 30);
            working[1] = working[0];
            working[0] = temp;
        }

        for (int i=60; i<=79; ++i) {
            int temp = rotateLeft(working[0], 5) + parity(working[1], working[2], working[3]) + working[4] + schedule[i] + 0xCA62C1D6;
            working[4] = working[3];
            working[3] = working[2];
            working[2] = rotateLeft(working[1], 30);
            working[1] = working[0];
            working[0] = temp;
        }

        // 哈希结果累加
        for (int i=0; i<5; ++i) {
            // These sums also wrap modulo 2^32; after the last block, hash holds the digest words.
            hash[i] += working[i];
        }

        // 重置调度
        for (int i=0; i<schedule.length; ++i) {
            schedule[i] = 0;
        }
    }


    /**
     * 填零&最终的64比特
     * <p>
     * 按Sha-1规范填充消息：先追加一个0x80字节，再补若干0x00，
     * 最后以64位大端格式写入消息的比特长度，使总长度为64字节的整数倍。
     *
     * 如果最后一个块剩余空间不足以放下0x80和长度，则需要额外再创建一个完整的块。
     *
     * @param data 需要处理的数据
     * @return 由0x80、0x00和64位比特长度组成的最终数据
     */
    private byte[] padMessage(byte[] data) {
        int dataLength = data.length;

        // 最后一个不完整块中的字节数
        int trailingLength = dataLength % 64;

        // 分配所需容量的数据
        byte[] bytes;
        int zeroesNeeded;                   //需要填充的字节数
        // With t trailing bytes: below 56, the 0x80, the zeros and the 8-byte length fit in the
        // current block; at 56 or more they spill into one extra block. Examples: 3 bytes gives a
        // 64-byte array with 52 zeros (3+1+52+8=64), and 60 bytes gives 128 bytes with 59 zeros
        // (60+1+59+8=128).
        if (trailingLength < 56) {
            bytes = new byte[dataLength - trailingLength + 64];
            zeroesNeeded = 55 - trailingLength;
        } else if (trailingLength == 56) {
            bytes = new byte[dataLength + 8 + 64];
            zeroesNeeded = 63;
        } else {
            bytes = new byte[dataLength + 64 - trailingLength + 64];
            zeroesNeeded = 63 - trailingLength + 56;
        }

        // 将有效数据复制到消息中
        System.arraycopy(data, 0, bytes, 0, dataLength);
        int pointer = dataLength;

        // 添加一个1比特，即0x80
        bytes[pointer++] = (byte) 0x80;

        // 添加需要的0比特
        for (int i=0; i<zeroesNeeded; ++i) {
            bytes[pointer++] = 0;
        }

        // 以64位大端格式添加消息比特长度
        long bitLength = 8L * dataLength;
        byte finalByte = (byte) (bitLength & 0xFF);
        byte pre2Final = (byte) ((bitLength >> 8) & 0xFF);
        bytes[pointer++] = (byte) (bitLength >> 56);
        bytes[pointer++] = (byte) ((bitLength >> 48) & 0xFF);
        bytes[pointer++] = (byte) ((bitLength >> 40) & 0xFF);
        bytes[pointer++] = (byte) ((bitLength >> 32) & 0xFF);
        bytes[pointer++] = (byte) ((bitLength >> 24) & 0xFF);
        bytes[pointer++] = (byte) ((bitLength >> 16) & 0xFF);
        bytes[pointer++] = pre2Final;
        bytes[pointer++] = finalByte;

        return bytes;
    }

    /**
     * 哈希消息块
     *
     * @param data 字节数据块
     * @return 摘要的字节长度
     */
    private int hashBlocks(byte[] data) {
        // 复制初始哈希到摘要中，并为处理重置
        System.arraycopy(INITIAL_HASH, 0, hash, 0, INITIAL_HASH.length);

        // 填充数据内容并且确定数据块长度
        byte[] paddedMessage = padMessage(data);
        // The padded length is always a multiple of 64, so this division is exact; empty input
        // still yields one block.
        int blockLength = paddedMessage.length / 64;

        // 迭代数据块，处理哈希，并且将它们加到摘要状态中
        for (int i=0; i<blockLength; ++i) {
            int offset = i * 64;        //当前数据块的起点

            // 从数据块中读取调度
            for (int j=0; j<16; ++j) {
                // Word j of the block is read from bytes offset+4j through offset+4j+3, most
                // significant byte first.
                schedule[j] = readBigEndianInt(paddedMessage, offset + (j * 4));
            }

            // 处理数据块，最终更新调度、摘要状态以及其它计算数据
            processBlock();
        }

        // 返回摘要的字节长度
        return 20;
    }


    /**
     * 将数据摘要后转换为十六进制字符串返回。
     *
     * @param data 数据
     * @return 十六进制字符串
     */
    public String hashToHex(byte[] data) {
        // Letters are uppercase here, from byteToHex, unlike the lowercase output of Md5Util.
        return bytesToHex(digest(data));
    }

    public byte[] digest(byte[] data) {
        // 哈希其中所有的数据块
        hashBlocks(data);

        // 提取摘要
        byte[] digest = new byte[20];
        // Each state word becomes four bytes at offset 4i, giving the 20-byte digest.
        for (int i=0; i<hash.length; ++i) {
            writeBigEndianInt(hash[i], digest, (i * 4));
        }

        return digest;
    }

    /**
     * 将一段字节数组转换成十六进制显示
     *
     * @param a 字节
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] a) {
        String result = "";
        for (int i = 0; i < a.length; i++) {
            result += byteToHex(a[i]);
        }
        return result;
    }

    /**
     * 将一个字节转换成十六进制显示
     *
     * @param b 字节
     * @return 十六进制字符串
     */
    private static String byteToHex(byte b) {
        char hexStr[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // A byte is sign-extended when it is widened for >>>, so the & 0x0F keeps the high-nibble
        // index in 0..15; byte 0xAB gives 'A' then 'B'.
        char tmp[] = { hexStr[ (b >>> 4) & 0X0F ], hexStr[b & 0X0F] };
        String s = new String(tmp);
        return s;
    }

    /**
     * 循环左移
     *
     * @param num 数据
     * @param length 循环移动位数
     * @return 循环左移length位的结果：
     * 先向左位移(num << length）将num左移length位，然后向右位移（num >>> (32 - length)）把高位再放回低位，
     * 然后用或操作合起来（|）。
     */
    private int rotateLeft(int num, int length) {
        // Works for length 1 to 31, and the callers pass only 1, 5 and 30; >>> brings the top bits
        // in at the bottom without sign bits.
        return num << length | num >>> (32 - length);
    }

    /**
     * 读取大端整型块
     *
     * @param src 数据块
     * @param offset 偏移数
     * @return 转换后的整型
     */
    private int readBigEndianInt(byte[] src, int offset) {
        // Each byte is masked with 0xFF so that its sign extension does not set higher bits of the
        // result.
        return (src[offset] & 0xFF) << 24
                | ((src[offset + 1] & 0xFF) << 16)
                | ((src[offset + 2] & 0xFF) << 8)
                | (src[offset + 3] & 0xFF);
    }

    /**
     * 以大端保存整型块
     *
     * @param src 整型数据
     * @param dest 目标块
     * @param offset 偏移数
     */
    private void writeBigEndianInt(int src, byte[] dest, int offset) {
        // Each byte cast keeps only the low eight bits of its shift.
        dest[offset] = (byte) (src >>> 24);
        dest[offset + 1] = (byte) (src >>> 16);
        dest[offset + 2] = (byte) (src >>> 8);
        dest[offset + 3] = (byte) src;
    }

    /**
     * 运算函数选择
     *
     * @param b 数据b
     * @param c 数据c
     * @param d 数据d
     * @return 选择结果
     */
    private int choose(int b, int c, int d) {
        // For each bit, takes c where b is 1 and d where b is 0.
        return (b & c) | ((~b) & d);
    }

    /**
     * 过半数函数选择
     *
     * @param b 数据b
     * @param c 数据c
     * @param d 数据d
     * @return 选择结果
     */
    private int majority(int b, int c, int d) {
        // For each bit, gives the value held by at least two of b, c and d.
        return (b & c) | (b & d) | (c & d);
    }

    /**
     * 奇数函数选择
     *
     * @param b 数据b
     * @param c 数据c
     * @param d 数据d
     * @return 选择结果
     */
    private int parity(int b, int c, int d) {
        // For each bit, gives 1 when an odd number of the inputs are 1.
        return b ^ c ^ d;
    }

}
