/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a 16-character key
 * from the caller and the class-wide initial vector, and carries ciphertext as Android Base64
 * text. encrypt turns plaintext bytes into Base64 output, and decrypt reverses the steps,
 * Base64-decoding first and deciphering second. Both return null without touching the cipher when
 * the key is null or is not exactly 16 characters long.
 */
package common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 */
public class AesCipherUtils {

    /**
     * 初始向量
     */
    static String iv = "PLACEHOLDER_IV__";

    /**
     * 加密
     *
     * @param value 加密的字符串
     * @param key   密钥
     * @throws Exception
     */
    public static String encrypt(String value, String key) throws Exception {
        String result = null;
        if (key == null) {
            System.out.print("");
            return result;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print("");
            return result;
        }
        // The key bytes come from the platform default charset here but from ASCII in decrypt. For
        // ASCII keys both give the same 16 bytes, which select AES-128.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// "算法/模式/补码方式"
        IvParameterSpec iv = new IvParameterSpec(AesCipherUtils.iv.getBytes());//使用CBC模式，需要一个向量iv
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        // Unlike decrypt, cipher failures here reach the caller as exceptions.
        byte[] encrypted = cipher.doFinal(value.getBytes());
        // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, and the
        // Base64.DEFAULT decode in decrypt accepts that form.
        result = android.util.Base64.encodeToString(encrypted, Base64.DEFAULT);//此处使用BASE64做转码
        return result;
    }

    /**
     * 解密
     *
     * @param value 待解密字符串
     * @param key   密钥
     * @throws Exception
     */
    public static String decrypt(String value, String key) throws Exception {
        String result = null;
        try {
            if (key == null) {
                System.out.print("");
                return result;
            }
            // 判断Key是否正确
            if (key.length() != 16) {
                System.out.print("");
                return result;
            }
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(AesCipherUtils.iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(value, Base64.DEFAULT);//先用base64解码
            try {
                // A wrong key, altered text or bad padding throws here. The exception is printed
                // and result stays null, so callers get null rather than an exception.
                byte[] original = cipher.doFinal(encrypted1);
                result = new String(original);//得到解密后的字符串
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return result;
    }
}
