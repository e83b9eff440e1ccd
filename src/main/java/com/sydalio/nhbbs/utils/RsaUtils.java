/*
 * Builds RSA keys from PKCS#8, X.509, decimal or hex input, encrypts and decrypts with them, and
 * checks SHA1withRSA signatures. verifySignatureByType hashes a JSON string with sha1Hex and
 * treats the bytes of that hex text as the signed message. It Base64-decodes the signature and
 * dispatches on a type code to one of two verifiers. Both verifiers build their key from the same
 * fixed decimal constants. decryptWithPrivateKey reads the static privateKey field, and most
 * failures are rethrown as RuntimeException.
 */
package com.sydalio.nhbbs.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
	/**
	 * 2048 bits matches the 512-hex-digit modulus that parsePrivateKeyFromHex slices out.
	 */
	public static final int KEY_SIZE = 2048;

	public static final String KEY_LABEL = "key_label";

	private static PrivateKey privateKey;
	private static PublicKey embeddedPublicKey;

	public static PublicKey publicKey;
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	public static final String CIPHER_ALGORITHM = "RSA";
	private static final String PKCS1_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	private static final String NO_PADDING_TRANSFORMATION = "RSA/ECB/NoPadding";
	public static final String KEY_ALGORITHM = "RSA";
	public static final String DATA_FIELD = "data";
	public static final String TEXT_FIELD = "text";


	public static PrivateKey getPrivateKey() {
		return privateKey;
	}

	public static PrivateKey parsePrivateKey(byte[] keyEncoded) {
		try {
			// The input must be DER-encoded PKCS#8. Any failure is wrapped in a RuntimeException,
			// so callers see an unchecked exception.
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyEncoded);
			KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
			return factory.generatePrivate(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static PublicKey getEmbeddedPublicKey() {
		return embeddedPublicKey;
	}

	public static PublicKey parsePublicKey(byte[] keyEncoded) {
		try {
			// The input must be a DER-encoded X.509 SubjectPublicKeyInfo.
			X509EncodedKeySpec spec = new X509EncodedKeySpec(keyEncoded);
			KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
			return  factory.generatePublic(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static String sha1Hex(byte[] text) {
		try {
			// Returns the 20-byte digest as 40 lowercase hex characters. Any exception yields
			// null, which then makes getBytes throw inside verifySignatureByType, where it is
			// caught and the result is false.
			MessageDigest messagedigest = MessageDigest.getInstance("SHA-1");
			messagedigest.reset();
			messagedigest.update(text);
			return bytesToHex(messagedigest.digest());
		} catch (Exception x) {
			return null;
		}
	}

	public static byte[] encryptWithPublicKey(byte[] content, PublicKey key) {
		try {
			// A single doFinal call means the content must fit in one RSA block; encryptInBlocks
			// splits longer input.
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(content);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static byte[] decryptWithPrivateKey(byte[] content) {
		try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			// If the static privateKey is null, init throws and the exception is wrapped like any
			// other failure.
			cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());
			return cipher.doFinal(content);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static PublicKey buildPublicKeyFromHex(String modulus, String publicExponent) throws NoSuchAlgorithmException, InvalidKeySpecException  {
		// Both strings are parsed as base 16, while buildPublicKey parses decimal.
		BigInteger n = new BigInteger(modulus, 16);
		BigInteger e = new BigInteger(publicExponent, 16);
		RSAPublicKeySpec spec = new RSAPublicKeySpec(n, e);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		return factory.generatePublic(spec);
	}

	public static PublicKey getDefaultPublicKey() {
		// Uses the same inputs as createDefaultPublicKey and builds a new key object on each call.
		return buildPublicKey("1111111", "65537");
	}

	public static byte[] decryptWithTransformation(PrivateKey privateKey, byte[] cipherText, String tran, String provider) {
		try {
			// The provider is named explicitly, so an unregistered provider fails with an
			// exception that is wrapped.
			Cipher cipher = Cipher.getInstance(tran, provider);
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			return cipher.doFinal(cipherText);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static byte[] encryptInBlocks(PublicKey publicKey, byte[] data) throws Exception {
		try {
			// This requires a provider registered under the name "BC".
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding","BC");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			int inputSize = cipher.getBlockSize();
			int outputSize = cipher.getOutputSize(data.length);
			byte[] crySource = data;//待加密内容
			int start, stop, p;
			p = 0;
			start = 0;
			stop = inputSize;
			int objectLength = crySource.length;
			int step1 = inputSize;
			int step2 = outputSize;
			// The output is one outputSize slot per input chunk. With an inputSize of 100, an
			// outputSize of 256 and 250 bytes of data, there are 3 chunks, so raw is 768 bytes.
			if ((objectLength % step1) != 0) {
				objectLength = (objectLength / step1 + 1) * step2;
			} else {
				objectLength = (objectLength / step1) * step2;
			}

			byte[] raw = new byte[objectLength];
			// 待加密内容模inputSize后的长度
			int mod = crySource.length % inputSize;
			// Tracing 250 bytes: chunks of 100, 100 and then mod=50 are written at offsets 0, 256
			// and 512. When the length is an exact multiple, mod is 0, but every chunk takes the
			// full-block branch.
			while (((crySource.length - start) > 0)) {
				if (stop > crySource.length) {
					stop = mod;
					cipher.doFinal(crySource, start, stop, raw, p * outputSize);
				} else {
					cipher.doFinal(crySource, start, inputSize, raw, p * outputSize);
				}

				start = inputSize * (p + 1);
				stop = inputSize * (p + 2);
				p++;
			}
			return raw;
		} catch (Exception e) {
			// Only the message is kept; the original exception is not attached as the cause.
			throw new Exception(e.getMessage());
		}
	}

	public static byte[] hexStringToBytes(String hexString) {
		// With an odd length, the last character is ignored, because the byte count is the length
		// divided by 2.
		return hexCharsToBytes(hexString.toCharArray());
	}

	public static String decryptToHex(PublicKey key, byte[] cipherText) {
		String result = "";
		if (cipherText == null) {
			return "";
		}
		try {
			// NoPadding returns the whole recovered block as hex, padding bytes included. Any
			// failure leaves the empty string, the same result as a null input.
			Cipher cipher = Cipher.getInstance(NO_PADDING_TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key);
			result = bytesToHex(cipher.doFinal(cipherText));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] hexCharsToBytes(char[] hexChars) {
		int i = hexChars.length / 2;
		byte[] bytes = new byte[i];

		for (int j = 0; j < i; ++j) {
			int k = Character.digit(hexChars[j * 2], 16);
			int l = Character.digit(hexChars[j * 2 + 1], 16);
			int i1 = k << 4 | l;
			// "a0" gives 10<<4|0 = 160, which is stored as -96.
			bytes[j] = (byte) (i1 > 127 ? i1 - 256 : i1);
		}

		return bytes;
	}
	
	public static PrivateKey buildPrivateKey(String modulus, String privateExponent)
	{
		try
		{
			// Both strings are parsed as decimal, and the round trip through a byte array gives
			// back the same values.
			byte [] mBytes = new BigInteger(modulus).toByteArray();
			byte [] dBytes = new BigInteger(privateExponent).toByteArray();
			RSAPrivateKeySpec spec = new RSAPrivateKeySpec(new BigInteger(mBytes),new BigInteger(dBytes));
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return factory.generatePrivate(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static PublicKey buildPublicKey(String modulus, String exponent) {
		try
		{
			BigInteger n = new BigInteger(modulus);
			BigInteger e = new BigInteger(exponent);
			RSAPublicKeySpec spec = new RSAPublicKeySpec(n, e);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return factory.generatePublic(spec);
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static PublicKey createDefaultPublicKey() {
		return buildPublicKey("1111111", "65537");
	}

	public static String bytesToHex(byte[] data) {
		char[] hex = "0123456789abcdef".toCharArray();
		StringBuilder s = new StringBuilder(data.length * 2);
		for (byte b : data) {
			int value = (0xFF & b);
			// The high nibble comes first, so the byte -1 (255) becomes "ff".
			s.append(hex[value >> 4]);
			s.append(hex[value & 0x0F]);
		}
		return s.toString();
	}

	public static boolean verifySignature(byte[] data, byte[] signatureData) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		// verifyWithDefaultKey builds its key through createDefaultPublicKey from identical
		// inputs, so type codes "00" and "01" check against equal keys.
		signature.initVerify(getDefaultPublicKey());
		signature.update(data);
		return signature.verify(signatureData);
	}

	public static PrivateKey parsePrivateKeyFromHex(String keyHex) throws Exception {
		// The string layout is 8 skipped characters, then the modulus, public exponent and private
		// exponent as 512 hex characters (256 bytes) each. These are followed by p, q, dP, dQ and
		// qInv as 256 hex characters (128 bytes) each. A string shorter than 2824 characters
		// throws StringIndexOutOfBoundsException, and parsing in base 16 always gives non-negative
		// values.
		String modulusHex = keyHex.substring(8, 520);
		BigInteger modulus = new BigInteger(modulusHex, 16);
		String publicExponentHex = keyHex.substring(520, 1032);
		BigInteger publicExponent = new BigInteger(publicExponentHex, 16);
		String privateExponentHex = keyHex.substring(1032, 1544);
		BigInteger privateExponent = new BigInteger(privateExponentHex, 16);
		String primePHex = keyHex.substring(1544, 1800);
		BigInteger primeP = new BigInteger(primePHex, 16);
		String primeQHex = keyHex.substring(1800, 2056);
		BigInteger primeQ = new BigInteger(primeQHex, 16);
		String primeExponentPHex = keyHex.substring(2056, 2312);
		BigInteger primeExponentP = new BigInteger(primeExponentPHex, 16);
		String primeExponentQHex = keyHex.substring(2312, 2568);
		BigInteger primeExponentQ = new BigInteger(primeExponentQHex, 16);
		String coefficientHex = keyHex.substring(2568, 2824);
		BigInteger coefficient = new BigInteger(coefficientHex, 16);
		RSAPrivateCrtKeySpec spec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, coefficient);
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(spec);
	}

	public static boolean verifyWithDefaultKey(byte[] data, byte[] signatureData) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initVerify(createDefaultPublicKey());
		signature.update(data);
		return signature.verify(signatureData);
	}
	public static boolean verifySignatureByType(String jsonStr, String sign, String sign_type) {
		boolean isValid = false;
		try {
			// "01" routes to verifyWithDefaultKey and "00" to verifySignature. Any other code,
			// including null, leaves the result false, as does any exception, such as malformed
			// Base64.
			if ("01".equals(sign_type)) {
				isValid = verifyWithDefaultKey(sha1Hex(jsonStr.getBytes()).getBytes(), Base64.decode(sign, Base64.NO_WRAP));
			} else if ("00".equals(sign_type)) {
				isValid = verifySignature(sha1Hex(jsonStr.getBytes()).getBytes(), Base64.decode(sign, Base64.NO_WRAP));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return isValid;
	}

}
