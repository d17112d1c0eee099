/*
 * Uses the JDK's standard Base64 encoder: padded, and with no line breaks.
 */
package com.doodlemobile.crypto;

import java.util.Base64;

public class ByteEncoder {

	/** The bytes as Base64 text. */
	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}
}
