package com.sydalio.nhbbs.utils;

import android.util.Base64;

/**
 * id编码
 *
 */
public class IdEncoder {
    private static final long SEED = 1582007643875126L; // 异或掩码
    private static String toBase32(Long n){
        if(n <= 0){
            return "0";
        }
        String retStr = "";
        while(n != 0){
            retStr = "0123456789ABCDEFGHIJKLMNOPQRSTUV".substring(
                    (int)(n % 32), (int)(n % 32 + 1) )+ retStr;
            n /= 32;
        }
        return retStr;
    }

    public static String encodeId(String id) {
        // The leading 1 keeps the id's leading zeros, so "007" becomes 1007. Ids that are not
        // digits, or are longer than 18 digits, make Long.valueOf throw.
        long n = applyMask(Long.valueOf("1" + id));
        return toBase64(String.valueOf(n));
    }

    public static String toBase64(String str) {
        byte[] byteArray = Base64.encode(str.getBytes(), Base64.DEFAULT);
        String outStr = new String(byteArray);
        return outStr;
    }

    /**
     * XOR with the same mask undoes itself, so applying it twice gives num back.
     */
    public static long applyMask(long num) {
        num ^= SEED;
        return num;
    }
}
