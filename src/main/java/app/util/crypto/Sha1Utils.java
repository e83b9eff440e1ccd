/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and joins what String.format makes from each of
 * the 20 digest bytes. Blank input or any exception gives null.
 */
package app.util.crypto;

import app.util.text.StringUtils;

import java.security.MessageDigest;

public final class Sha1Utils {

    public static String sha1(final String str){
        try {
            if (StringUtils.isBlank(str)) return null;
            MessageDigest sha1Encoder = MessageDigest.getInstance("SHA-1");
            sha1Encoder.update(str.getBytes("UTF-8"));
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
}
