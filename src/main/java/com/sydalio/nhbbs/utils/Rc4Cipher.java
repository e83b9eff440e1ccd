/*
 * RC4 stream cipher with hex helpers. The byte-array constructor builds the key-scheduled
 * permutation, and crypt XORs input with keystream bytes drawn from it while advancing shared
 * indices. State carries over between calls, so one instance yields one continuous stream.
 * Decryption needs a fresh instance with the same key, fed the bytes in the same order.
 */
package com.sydalio.nhbbs.utils;

public class Rc4Cipher {
    /**
     * Permutation of 0..255, built by the constructor and swapped again for every output byte.
     */
    private byte[] sBox = new byte[256];
    /**
     * Keystream position, kept between crypt calls.
     */
    private int indexI;
    private int indexJ;

    public Rc4Cipher(String key) throws NullPointerException
	{
		// String.getBytes uses the platform default charset, so the key bytes depend on it; a null
		// key throws here.
		this(key.getBytes());
	}
	
	/**
	 * 十六进制文本转字节数组
	 */
	public static byte[] hexToBytes(byte[] hex)
	{
		if (hex.length % 2 != 0)
		{
			throw new IllegalArgumentException("length is wrong!");
		}
		byte[] result = new byte[hex.length / 2];
		for (int i = 0; i < hex.length; i += 2)
		{
			String pair = new String(hex, i, 2);
			// Each two characters are parsed in base 16, e.g. "ff" gives 255, stored as byte -1;
			// non-hex characters make parseInt throw.
			result[i / 2] = (byte)Integer.parseInt(pair, 16);
		}
		return result;
	}
	
	/**
	 * 字节数组转十六进制文本
	 */
	public static String bytesToHex(byte[] data)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < data.length; i++)
		{
			int value = (int)data[i];
			// Shifts negative bytes into 0..255 and pads single digits, so -1 becomes "ff" and 10
			// becomes "0a".
			if (value < 0)
			{
				value += 256;
			}
			if (value < 16)
			{
				buffer.append("0");
			}
			buffer.append(Integer.toString(value, 16));
		}
		return buffer.toString();
	}
	
	/**
	 * 用密钥流与输入异或，加密和解密相同
	 */
	public byte[] crypt(byte[] input)
	{
		if (input == null)
		{
			return null;
		}
		byte[] output = new byte[input.length];
		for (int i = 0; i < input.length; i++)
		{
			// Addition binds tighter than &, so this is (indexI + 1) mod 256.
			this.indexI = (1 + this.indexI & 255);
			this.indexJ = ((int)this.sBox[this.indexI] & 255) + this.indexJ & 255;
			byte b = this.sBox[this.indexI];
			this.sBox[this.indexI] = this.sBox[this.indexJ];
			this.sBox[this.indexJ] = b;
			// After the swap, the sum of the two swapped entries mod 256 selects the keystream
			// byte.
			int keyIndex = ((int)this.sBox[this.indexI] & 255) + ((int)this.sBox[this.indexJ] & 255) & 255;
			output[i] = (byte)((int)input[i] ^ (int)this.sBox[keyIndex]);
		}
		return output;
	}
	
	/**
	 * 初始化S盒，密钥为空时抛出异常
	 */
	public Rc4Cipher(byte[] key) throws NullPointerException
	{
		int j = 0;
		while (j < 256)
		{
			this.sBox[j] = (byte)j;
			j++;
		}
		this.indexI = 0;
		this.indexJ = 0;
		// The box is already filled with the identity permutation when this throws.
		if (key == null || key.length == 0)
		{
			throw new NullPointerException();
		}
		int indexK = 0;
		int mix = 0;
		j = 0;
		while (j < 256)
		{
			// Key bytes repeat cyclically through indexK, and each step swaps box[j] with
			// box[mix].
			mix = ((int)key[indexK] & 255) + ((int)this.sBox[j] & 255) + mix & 255;
			byte b = this.sBox[j];
			this.sBox[j] = this.sBox[mix];
			this.sBox[mix] = b;
			indexK++;
			indexK %= key.length;
			j++;
		}
	}
	
	/**
	 * Runs encrypt, hex-encode and hex-decode once; nothing is returned or compared.
	 */
	public static void selfTest(String[] args)
	{
		byte[] plain = "".getBytes();
		Rc4Cipher cipher = new Rc4Cipher("");
		String hex = bytesToHex(cipher.crypt(plain));
		new Rc4Cipher("");
		hexToBytes(hex.getBytes());
	}

}
