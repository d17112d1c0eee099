/*
 * Checks DesCrypto.encrypt against fixed DES-ECB cipher texts with PKCS5 padding, given as Base64.
 */
package com.doodlemobile.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DesCryptoTest {

	/** Cipher texts from openssl enc -des-ecb -K 3132333435363738 | base64. */
	@Test
	public void encryptGivesDesEcbPkcs5AsBase64() {
		assertEquals("uhbGoCVxJa8=", DesCrypto.encrypt("hello"));
		// 17 input bytes pad to 24, which gives 32 Base64 characters; "hello" pads to 8 bytes,
		// which gives 12.
		assertEquals("SUECOzKmlvIYLK7zJGVVs+c6P6OoP+sV", DesCrypto.encrypt("Burger 8000 coins"));
	}
}
