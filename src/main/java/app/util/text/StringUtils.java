/*
 * Small string helpers: null and blank checks, a printable-ASCII test that CryptoUtils uses to
 * accept decrypted text, SHA-1, two gzip-plus-Base64 encoders and a stack-trace formatter. It also
 * has two reflective Android lookups that return null or the caller's default when they fail.
 */
package app.util.text;

import android.os.Environment;
import android.util.Base64;

import app.util.crypto.JsonCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils {

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return str==null ? "" : str;
    }

    public static boolean isEqualNullSafe(String s1, String s2) {
        // Two nulls count as equal; a null never equals a non-null.
        return s1==null ? s2==null : s2!=null && s1.equals(s2);
    }

    public static boolean isAsciiPrintable(String str) {
        // Uses default-charset bytes; the test rejects byte values 0 to 31 and 127.
        byte[] bytes = str.getBytes();
        for(byte b : bytes) {
            if((b >=0 && b <= 31) || b >= 127) {
                return false;
            }
        }
        return true;
    }

    public static String getMapValue(Map<String, String> map, String key, String defaultValue) {
        // The default is used when the map is null, the key is absent, or the key maps to null.
        if(map == null) return defaultValue;
        String value = map.get(key);
        if(value == null) return defaultValue;
        return value;
    }

    /**
     * Same result as Sha1Utils.sha1: null for blank input or any exception.
     */
    public static String sha1Hex(String input){
        try {
            if (isBlank(input)) return null;
            MessageDigest sha1Encoder = MessageDigest.getInstance("SHA-1");
            sha1Encoder.update(input.getBytes("UTF-8"));
            byte[] hashedBytes = sha1Encoder.digest();
            StringBuilder byteStringBuffer = new StringBuilder();
            for (int i = 0; i < hashedBytes.length; i++) {
                byteStringBuffer.append( String.format("", hashedBytes[i]) );
            }
            return byteStringBuffer.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // 4 字节小端长度前缀 + GZIP 数据, 再做 URL 安全的 Base64 编码
    public static String compressWithLengthPrefix(String str){
        try {
            // The prefix holds str.length(), a UTF-16 char count, which differs from the UTF-8
            // byte count for non-ASCII text: "é" has length 1 but 2 bytes.
            byte[] bytesWithSize = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(str.getBytes("UTF-8"));
            // The gzip stream must be closed before toByteArray so its trailer is in the buffer.
            gzipOutputStream.close();
            byteArrayOutputStream.close();

            byte[] res = new byte[bytesWithSize.length+byteArrayOutputStream.toByteArray().length];
            System.arraycopy(bytesWithSize, 0, res, 0, bytesWithSize.length);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, res, bytesWithSize.length, byteArrayOutputStream.toByteArray().length);

            // Flag 8 alone leaves line wrapping on, so long output contains line breaks.
            return Base64.encodeToString(res, 8);
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Blank input and any failure both give "".
     */
    public static String compressToGzipBase64(String str) {
        if(isBlank(str)) return "";
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(str.getBytes("utf-8"));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            byte[] buf = new byte[1024];
            int len;
            while ((len = bais.read(buf, 0, buf.length)) != -1) {
                gzip.write(buf, 0, len);
            }
            gzip.flush();
            gzip.close();
            byte[] result = baos.toByteArray();
            baos.flush();
            baos.close();
            bais.close();
            // NO_WRAP gives a single line in the standard alphabet, unlike
            // compressWithLengthPrefix.
            return new String(Base64.encode(result, Base64.NO_WRAP));
        } catch (Exception e) {
        }
        return "";
    }

    public static String getStackTraceString(Throwable tr) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // tr must be non-null or this throws NullPointerException.
        tr.printStackTrace(printWriter);
        return result.toString();
    }

    // 通过反射调用 Environment 的静态方法, 取得一个目录
    public static File getEnvironmentDirectory() {
        try {
            Class environmentClass = Environment.class;
            // Looks up a public no-arg method named by JsonCallback.decode and calls it
            // statically. Any failure, including the cast of the result to File, gives null.
            Method method = environmentClass.getMethod(new String(JsonCallback.decode("")));
            return (File) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param propName get system property by name
     * @param defaultVal default return value if exception occur
     */
    public static String getSystemProperty(String propName, String defaultVal) {
        String value = null;
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection.
            Class sysPropClass = Class.forName("android.os.SystemProperties");
            Method method = sysPropClass.getMethod("get", new Class[]{String.class,String.class}); // params are String type
            value = (String) method.invoke(null, new Object[]{propName,defaultVal});
        } catch (Exception e) {
            // The default is returned when the reflective call fails.
            value = defaultVal;
        }
        return value;
    }
}
