/*
 * Turns one string into another; each implementation defines the conversion.
 */
package com.unionpay.final_.do_.transform;

public interface Transformer {
	public String transform(String data);
}
