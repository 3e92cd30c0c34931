/*
 * Converts strings to and from Base64 of their UTF-8 bytes. NO_WRAP keeps the encoded output on
 * one line and is used for decoding as well.
 */
package common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of a string's UTF-8 bytes.
 */
class Base642 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    static String encodeString(String value) {
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    static String decodeString(String value) {
        // Base64.decode throws IllegalArgumentException on malformed input.
        return new String(Base64.decode(value, Base64.NO_WRAP), UTF_8);
    }
}
