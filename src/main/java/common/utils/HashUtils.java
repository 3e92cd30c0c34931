/*
 * Hashes bytes or a string with MessageDigest and renders the digest as characters looked up in a
 * local hex table. It also provides an XOR cipher whose keystream comes from the hex hash of the
 * key, so encoding and decoding run the same loop.
 */
package common.utils;

import java.security.MessageDigest;

public class HashUtils {
    private HashUtils() {
    }

    /**
     * 将给定的字节数组进行单向哈希，然后转化为16进制的字符串表示
     *
     * @param data 字节数组
     * @return 哈希计算之后的值
     */
    public static final String digestBytesToHex(byte[] data) {
        char[] hexChars = {};
        String s = null;
        // Any exception is swallowed and the method returns null.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(data);
            byte tmp[] = messageDigest.digest();
            char[] digest = new char[tmp.length * 2];
            int k = 0;
            for (int i = 0; i < tmp.length; i++) {
                byte byte0 = tmp[i];
                // The byte is sign-extended to int, so masking after the shift keeps only the high
                // nibble. Byte 0xA3 gives index 0xA here and 3 on the next line, making two
                // characters per digest byte.
                digest[k++] = hexChars[byte0 >>> 4 & 0xf];
                digest[k++] = hexChars[byte0 & 0xf];
            }
            s = new String(digest);
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * 哈希后转为16进制字符串
     *
     * @param string
     * @return
     */
    public static final String hashToHex(String string) {
        char[] hexChars = {};
        try {
            // The string is encoded with the platform default charset before hashing.
            byte[] strTemp = string.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("");
            mdTemp.update(strTemp);
            byte tmp[] = mdTemp.digest();
            char[] digest = new char[tmp.length * 2];
            int k = 0;
            for (int i = 0; i < tmp.length; i++) {
                byte byte0 = tmp[i];
                digest[k++] = hexChars[byte0 >>> 4 & 0xf];
                digest[k++] = hexChars[byte0 & 0xf];
            }
            return new String(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //加密解密

    /**
     * @param value ：待加密的value，或者待解密的value
     * @param key   :加密的key
     * @param mode  ：加密还是解密（ENCODE\DECODE）
     * @return
     */
    public static final String xorCipher(String value, String key, String mode) {
        // XOR is its own inverse, so one loop serves both modes and only the Base642 step before
        // or after it differs. Any other mode string runs the XOR alone.
        String str = "";
        if (mode.equals("DECODE"))//解密
            value = Base642.decodeString(value);
        int l = key.length();
        char[] data = hashToHex(key).toCharArray();
        for (char cData : value.toCharArray()) {
            // str.length() equals the index of the current character, so that character is XORed
            // with the hash character at key length times index mod 32. With a 5-character key,
            // the fourth character (index 3) uses position 15. The hex hash needs at least 32
            // characters for the index to stay in range.
            str = str + (char) (cData ^ data[l * str.length() % 32]);
        }
        if (mode.equals("ENCODE"))
            str = Base642.encodeString(str);//加密
        return str;
    }
}
