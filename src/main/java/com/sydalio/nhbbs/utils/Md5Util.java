/*
 * Returns the MD5 of a string's bytes, taken in the platform default charset, as 32 lowercase hex
 * characters, or "" when MD5 is unavailable.
 */
package com.sydalio.nhbbs.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5计算
 *
 */
public class Md5Util {
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());

            StringBuffer buf = new StringBuffer();
            byte b[] = md.digest();
            int i;

            for (int offset = 0; offset < b.length; offset++) {
                // A negative byte is mapped to 0..255 and values below 16 get a leading 0, so -1
                // gives ff and 10 gives 0a.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
