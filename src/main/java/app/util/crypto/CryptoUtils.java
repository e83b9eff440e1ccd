/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding under a key derived from a password,
 * writing and reading uppercase hex. encrypt first tries a salted password-based key (16-byte
 * salt, 10 iterations, 128-bit key length) and puts the salt in front of the ciphertext. If any
 * step of that throws, it falls back to a key from a KeyGenerator seeded with the password bytes
 * and writes unsalted ciphertext. decrypt tries the same two schemes in that order and returns a
 * result only if it passes StringUtils.isAsciiPrintable, else null. Both schemes use an IV of zero
 * bytes.
 */
package app.util.crypto;

import app.util.text.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * Private and never reassigned in this class, so decodeKeyPart always samples this initial
     * value.
     */
    private static String encodedValue = new String("");

    // 取 encodedValue 中每隔 4 个字符的一个字符
    public static String decodeKeyPart() {
        String keyPart = new String();

        // The bound is length - 1, so a character at the last index is skipped: length 9 takes
        // indices 0 and 4 but not 8, and length 5 takes only index 0.
        for(int i = 0; i < encodedValue.length() - 1; i += 4) {
            keyPart += encodedValue.charAt(i);
        }
        return keyPart;
    }

    /**
     * Creates the class named by JsonCallback.decode through its no-arg constructor and calls its
     * nextBytes(byte[]) reflectively to fill the salt. encrypt copies this salt to the front of
     * its output; decrypt uses only the password from this spec and rebuilds the spec with the
     * stored salt.
     */
    private static PBEKeySpec createPbeKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class rngClass = Class.forName(new String(JsonCallback.decode("")));
        Object rng  = rngClass.newInstance();
        byte[] salt = new byte[16];
        Method nextBytesMethod = rngClass.getMethod("nextBytes", salt.getClass());
        nextBytesMethod.setAccessible(true);
        Object[] args = new Object[1];
        args[0] = salt;
        nextBytesMethod.invoke(rng, args);

        // decrypt rebuilds the spec with the same 10 iterations and 128-bit length, so these
        // values must change together.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 10, 128);
        return keySpec;
    }

    // 由种子产生 AES_KEY
    private static byte[] generateSeededAesKey(byte[] seed) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchAlgorithmException {
        // Gets an object from the static getInstance(String, String) of the class named by
        // JsonCallback.decode, seeds it through setSeed(byte[]), and hands it to KeyGenerator.init
        // for a 128-bit key. Both fallbacks pass password.getBytes(), so the fallback only
        // round-trips if equal seeds give equal keys.
        KeyGenerator rgen = KeyGenerator.getInstance("AES");
        Class randomClass = Class.forName(new String(JsonCallback.decode("")));
        Method getInstanceMethod = randomClass.getMethod("getInstance", java.lang.String.class, java.lang.String.class);
        String algorithmName = "";
        String providerName = "Crypto";
        Object random = getInstanceMethod.invoke(null, algorithmName, providerName);
        Method setSeedMethod = randomClass.getMethod("setSeed", seed.getClass());
        setSeedMethod.setAccessible(true);
        Object[] seedArgs = new Object[1];
        seedArgs[0] = seed;
        setSeedMethod.invoke(random, seedArgs);
        // getMethod matches parameter types exactly, so this needs an init(int, randomClass)
        // overload; otherwise NoSuchMethodException reaches the caller's catch.
        Method initMethod = KeyGenerator.class.getMethod("init", Integer.TYPE, randomClass);
        Object[] initArgs = new Object[2];
        initArgs[0] = 128;
        initArgs[1] = random;
        initMethod.invoke(rgen, initArgs);
        return rgen.generateKey().getEncoded();
    }

    /**
     * Any failure is swallowed and null is returned; toHexString turns that null into "", so
     * encrypt's fallback then returns "" instead of null.
     */
    private static byte[] aesEncrypt(byte[] passwordInBytes, byte[] clear) {
        byte[] encrypted = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(passwordInBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            encrypted = cipher.doFinal(clear);
        } catch (Throwable ez) {
        }
        return encrypted;
    }

    /**
     * Returns hex of salt plus ciphertext, hex of unsalted ciphertext from the fallback, or null
     * if the fallback itself throws.
     */
    public static String encrypt(String password, String clearText) {
        try {
            PBEKeySpec pbeKeySpec = createPbeKeySpec(password);
            // Uses the platform default charset; decrypt decodes with new String(byte[]), so both
            // sides must share that charset.
            byte[] clear = clearText.getBytes();
            String algorithm = "";
            SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
            byte[] passwordInBytes = factory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(passwordInBytes, "AES");
            algorithm = "AES/CBC/PKCS5Padding";
            Cipher cipher = Cipher.getInstance(algorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] salt = pbeKeySpec.getSalt();
            // Output is salt then ciphertext: a 5-byte text pads to 16 bytes, giving 16 + 16 = 32
            // bytes, or 64 hex characters.
            int outputSize = cipher.getOutputSize(clear.length);
            ByteBuffer cipherText = ByteBuffer.allocate(salt.length + outputSize);
            cipherText.put(salt);
            cipher.doFinal(ByteBuffer.wrap(clear), cipherText);
            return toHexString(cipherText.array());

        } catch (Exception ex) {
            try {
                byte[] generatedPasswordInBytes = generateSeededAesKey(password.getBytes());
                byte[] encryptedInBytes = aesEncrypt(generatedPasswordInBytes, clearText.getBytes());
                return toHexString(encryptedInBytes);

            } catch (Exception t) {
                return null;
            }
        }
    }

    /**
     * Returns the plaintext from whichever scheme first yields printable ASCII, or null.
     */
    public static String decrypt(String password, String cipherText) {
        try {
            PBEKeySpec pbeKeySpec = createPbeKeySpec(password);
            byte[] clear = null;
            byte[] encryptedBytes = hexToBytes(cipherText);
            // The salted layout needs the 16 salt bytes plus at least one cipher block, so 16
            // bytes or fewer skips straight to the fallback.
            if (encryptedBytes.length <= 16) {
                clear = null;

            } else {
                byte[] salt = Arrays.copyOf(encryptedBytes, 16);
                PBEKeySpec pbeKeySpec2 = new PBEKeySpec(pbeKeySpec.getPassword(), salt, 10, 128);
                String algorithm = "";
                SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
                byte[] passwordInBytes = factory.generateSecret(pbeKeySpec2).getEncoded();
                SecretKeySpec skeySpec = new SecretKeySpec(passwordInBytes, "AES");
                algorithm = "AES/CBC/PKCS5Padding";
                Cipher cipher = Cipher.getInstance(algorithm);
                IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
                clear = cipher.doFinal(encryptedBytes, 16, encryptedBytes.length - 16);
            }

            if (clear == null) {
                // Thrown only to leave this block and reach the fallback below.
                throw new Exception();
            }

            String decrypted = new String(clear);

            // A decoded result that is not printable also falls through to the fallback instead of
            // being returned.
            if (StringUtils.isAsciiPrintable(decrypted)) {
                return decrypted;
            }

        } catch (Exception e1) {

        }

        try {
            // Treats the whole input as ciphertext with no salt prefix, matching encrypt's
            // fallback output.
            byte[] generatedPasswordInBytes = generateSeededAesKey(password.getBytes());
            byte[] clear = null;
            byte[] encryptedBytes = hexToBytes(cipherText);
            SecretKeySpec skeySpec = new SecretKeySpec(generatedPasswordInBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            clear = cipher.doFinal(encryptedBytes);
            String decrypted = new String(clear);

            if (StringUtils.isAsciiPrintable(decrypted)) {
                return decrypted;
            }

        } catch (Exception e1) {

        }

        return null;
    }

    /**
     * Masking with 0x0F drops sign extension: byte -1 (0xFF) gives "FF".
     */
    private static String toHexString(byte[] buf)
    {
        if (buf == null) return "";
        StringBuffer result = new StringBuffer(2*buf.length);
        for (int i = 0; i < buf.length; i++) {
            byte b = buf[i];
            result.append("0123456789ABCDEF".charAt((b>>4)&0x0F)).append("0123456789ABCDEF".charAt(b&0x0F));
        }
        return result.toString();
    }

    /**
     * An odd length drops the final character ("ABC" gives one byte 0xAB); a non-hex pair throws
     * NumberFormatException, which decrypt catches.
     */
    private static byte[] hexToBytes(final String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int index = i * 2;
            int v = Integer.valueOf(s.substring(index, index + 2), 16);
            b[i] = (byte) v;
        }
        return b;
    }
}
