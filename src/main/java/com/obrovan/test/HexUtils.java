/*
 * Static helpers that convert between byte arrays and hexadecimal text. bytesToHex writes two
 * lowercase digits per byte from HEX_CHARS. hexToBytes upper-cases its input and looks up each
 * digit in an uppercase digit string through hexCharToNibble, so both letter cases are accepted.
 * getHexConstant returns a fixed hex string.
 */
package com.obrovan.test;

import android.text.TextUtils;

import java.util.Locale;

public abstract class HexUtils {

    private final static char[] HEX_CHARS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static byte hexCharToNibble(char value) {
        // Maps '0'-'9' and 'A'-'F' to 0-15 by position, so callers must upper-case first, as
        // hexToBytes does.
        return (byte) "0123456789ABCDEF".indexOf(value);
    }


    static String getHexConstant() {
        return "a8cb572c8030b2df5c2b622608bea02b0c3e5d4dff3f72c9e3204049a45c0760cd3604af8d57f0e0c693cc";
    }

    public static String bytesToHex(byte[] bytes) {
        // Null or empty input yields an empty string.
        if (bytes == null || bytes.length == 0) return "";

        StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);

        for (byte b : bytes) {
            // Example: byte 0xA5 (-91) gives (b & 0xF0) >> 4 = 10 and b & 0x0F = 5, so "a5";
            // masking before the shift keeps the sign bits out of the index.
            hexBuilder.append(HEX_CHARS[(b & 0xF0) >> 4]).append(HEX_CHARS[b & 0x0F]);
        }

        return hexBuilder.toString();
    }

    /**
     * 将 HEX 字符串转换为字节数组
     */
    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) return new byte[0];

        hex = hex.toUpperCase(Locale.ENGLISH);

        // Two characters make one byte, so a trailing odd character is ignored.
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            byte high = (byte) (hexCharToNibble(hexChars[i * 2]) << 4);
            byte low = hexCharToNibble(hexChars[i * 2 + 1]);
            // Example: "A5" gives high 0xA0 and low 5, which are OR-ed into 0xA5.
            bytes[i] = (byte) (high | low);
        }

        return bytes;
    }
}
