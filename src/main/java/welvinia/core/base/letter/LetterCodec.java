/*
 * Turns a Letter into a LetterBlock and back using a byte layout in which each part is a
 * five-digit zero-padded decimal byte count followed by that part's bytes. encode optionally
 * compresses the body. With encryption on it writes three parts: the envelope, a key derived from
 * the codec key and ProtocolConstants.SCOPE, and the encrypted body; otherwise it writes just the
 * envelope and the body. decode reads the first two parts and then, as needed, decrypts and
 * decompresses the second.
 */
package welvinia.core.base.letter;

import com.alipay.sdk.util.break_;
import com.alipay.sdk.util.new__2;

import welvinia.core.base.codec.Compressor;
import welvinia.core.base.codec.DataCipher;
import welvinia.core.base.codec.KeyDeriver;
import welvinia.core.base.protocol.ProtocolConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class LetterCodec {
    /** 是否加密标识 */
    private boolean encrypt;
    /** 加密密钥 */
    private String key;

    public LetterCodec(boolean enableEncrypt) {
        encrypt = enableEncrypt;
        // The key is produced once here and reused by every encode and decode on this instance.
        key = break_.do__12(24);
    }

    /**
     * 解密
     * @param key      key
     * @param contents 内容
     * @return byte[]
     */
    private static byte[] cipher(String key, byte[] contents) {
        // Calls DataCipher.decrypt; decode applies it to the body part before any decompression.
        return DataCipher.decrypt(key, contents);
    }

    /**
     * 编码
     *
     * @param letter
     *            信件对象
     * @param zipped
     *            压缩标志
     *            true-压缩,false-不压缩
     * @return : LetterBlock
     */
    public LetterBlock encode(Letter letter, boolean zipped) {
        // A null letter gives null; a null envelope or body throws NullPointerException at
        // getBytes, and both strings are converted with the platform default charset.
        if (letter == null) {
            return null;
        }
        byte[] envelope = letter.getEnvelope().getBytes();
        byte[] body = letter.getBody().getBytes();
        boolean compressed = zipped;
        if (compressed) {
            try {
                body = Compressor.compress(body);
            }
            catch (Exception e) {
                // If compression throws, body keeps its uncompressed bytes and the flag is
                // cleared, so the resulting LetterBlock tells decode not to decompress.
                compressed = false;
            }
        }
        byte[] content;
        if (encrypt) {
            // Only the encrypted layout carries this derived scope part, placed between the
            // envelope and the encrypted body.
            byte[] scope = deriveKey(key, ProtocolConstants.SCOPE);
            byte[] ck = applyCipher(key, body);
            content = packParts(envelope, scope, ck);
        }
        else {
            // Example: envelope "{}" and a 10-byte body give "00002{}00010" followed by the 10
            // body bytes, 22 bytes in all.
            content = packParts(envelope, body);
        }
        return new LetterBlock(compressed, content);
    }

    /**
     * 解码
     * @param lb LetterBlock
     * @return : Letter
     */
    public Letter decode(LetterBlock lb) {
        String envelopeJson = null;
        String bodyJson;

        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(lb.getData());
            // Each length field is five ASCII digits, matching lengthPrefix; a field that is not a
            // number throws and lands in the catch below.
            int envLen = 5;//长度字段的字节数

            byte[] envLenBytes = new byte[envLen];
            in.read(envLenBytes);
            int bufferLen = parseLength(new String(envLenBytes));

            byte[] envelope = new byte[bufferLen];
            // ByteArrayInputStream.read may fill fewer bytes than asked when the data is short,
            // leaving the rest of the array zero rather than throwing.
            in.read(envelope);
            envelopeJson = new String(envelope);

            byte[] bodyLenBytes = new byte[envLen];
            in.read(bodyLenBytes);
            int bufferLen_2 = parseLength(new String(bodyLenBytes));
            // A zero body length yields a null body while keeping the envelope.
            if (bufferLen_2 > 0) {
                byte[] body = new byte[bufferLen_2];
                in.read(body);
                // 解密
                if (encrypt) {
                    body = cipher(key, body);
                }
                // 解压
                if (lb.isCompressed()) {
                    body = Compressor.decompress(body);
                }
                bodyJson = new String(body);
            }
            else {
                bodyJson = null;
            }
        }
        catch (Exception e) {
            // On any failure, including a null block, the body is dropped, but an envelope read
            // before the failure is kept.
            new__2.do__7(e);
            bodyJson = null;
        } finally {
            // 确保关闭
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        // null comes back only when neither part could be read.
        if (envelopeJson == null && bodyJson == null) {
            return null;
        }
        else {
            return new Letter(envelopeJson, bodyJson);
        }
    }

    /**
     * 派生密钥
     *
     * @param key
     * @param salt
     * @return : byte[]
     */
    private static byte[] deriveKey(String key, String salt) {
        return KeyDeriver.derive(key, salt);
    }

    /**
     * 应用数据加密
     *
     * @param key
     * @param contents
     * @return : byte[]
     */
    private static byte[] applyCipher(String key, byte[] contents) {
        return DataCipher.encrypt(key, contents);
    }

    /**
     * 封装协议字段
     *
     * 每一段：5位十进制长度 + 该段的内容
     */
    private static byte[] packParts(byte[]... dataList) {
        // Parts are written in argument order, each as lengthPrefix of its size followed by its
        // bytes; a part over 99999 bytes would get a longer prefix than the five digits decode
        // reads.
        if (dataList == null || dataList.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = null;
        DataOutputStream dout = null;
        byte[] data = null;
        try {
            out = new ByteArrayOutputStream();
            dout = new DataOutputStream(out);
            for (byte[] d : dataList) {
                // A null part throws here and, through the catch, makes the whole result null.
                int len = d.length;
                String l = lengthPrefix(len);//长度
                dout.write(l.getBytes());
                dout.write(d);
            }
            dout.flush();
            data = out.toByteArray();
        }
        catch (Exception e) {
            new__2.do__7(e);
            data = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
            if (dout != null) {
                try {
                    dout.close();
                } catch (Exception e) {
                }
            }
        }
        return data;
    }

    /**
     * 返回长度的前缀
     * @param len
     * @return : String
     */
    private static String lengthPrefix(int len) {
        // Locale.US keeps the digits ASCII whatever the device locale; for example 42 becomes
        // "00042".
        return String.format(Locale.US, "%05d", len);
    }

    /**
     * 解析
     * @param s
     * @return : int
     */
    private static int parseLength(String s) {
        // Throws NumberFormatException for a non-numeric field, which decode catches; leading
        // zeros such as "00042" parse as 42.
        return Integer.parseInt(s);
    }
}
