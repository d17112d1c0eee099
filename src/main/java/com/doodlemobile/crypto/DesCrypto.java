/*
 * Encrypts text with DES: the string's UTF-8 bytes go through encryptBytes, which uses the shared
 * static key built once by createKey, and the cipher output is passed to ByteEncoder.encode and
 * returned as a String.
 */
package com.doodlemobile.crypto;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCrypto {
 
    public static Key key = createKey("1234567890ABCDEF");    
    
    /** 
     * 根据参数生成KEY 
     */  
    public static Key createKey(String strKey) {  
        Key key = null;
        try {
			byte[] strBytes = strKey.getBytes();
			// DES 密钥为 8 字节, 不足补零, 超出截断
			byte[] keyBytes = new byte[8];
			for (int i = 0; i < strBytes.length && i < keyBytes.length; i++) {
				keyBytes[i] = strBytes[i];
			}
		    key = new SecretKeySpec(keyBytes, "DES");  
        } catch (Exception e) {
			e.printStackTrace();
			key = null;
		}
        return key;  
    }  
      
    /** 
     * 加密字节数据 
     */  
    private static byte[] encryptBytes(byte[] data) { 
        byte[] encryptedData = null;
        try {

        	// Every call gets a fresh Cipher instance, so no cipher state is shared between calls;
        	// on any failure the exception is printed and null is returned.
        	Cipher cCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cCipher.init(Cipher.ENCRYPT_MODE, key);
            encryptedData = cCipher.doFinal(data);
        } catch (Exception e) {
			e.printStackTrace();
		} 
        return encryptedData;  
    } 
      
    /** 
     * 加密String明文输入,String密文输出 
     */  
    public static String encrypt(String str) {  
    	String encryptStrData = "";
    	try {
			byte[] strBytes = str.getBytes("UTF8");
			byte[] encryptedData = encryptBytes(strBytes);
			encryptStrData = new String(ByteEncoder.encode(encryptedData));
		} catch (Exception e) {
			e.printStackTrace();  
		}  
		// Returns the empty string if conversion or encryption throws.
		return encryptStrData;  
    }
}
