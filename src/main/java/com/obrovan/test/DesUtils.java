/*
 * Decrypts strings through DesCipher.decrypt with a key that is built at run time by swapping each
 * pair of bytes in the UTF-8 encoding of a fixed string. desDecrypt is the entry point, and it
 * returns an empty string for empty input or for any failure, which it only logs.
 */
package com.obrovan.test;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class DesUtils {

    private static String getDesKey() {
        byte[] byteDesKey = swapBytePairs(toUtf8Bytes("com.nearme.mcs"));
        return byteDesKey != null ? new String(byteDesKey, Charset.forName("UTF-8")) : "";
    }

    public static byte[] toUtf8Bytes(String str) {
        byte[] bytes = new byte[0];
        if (str == null) {
            return bytes;
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return bytes;
        }
    }

    /**
     * Swaps neighbouring bytes in place and returns the same array; an odd last byte stays put, so
     * {1,2,3,4,5} becomes {2,1,4,3,5}.
     */
    public static byte[] swapBytePairs(byte[] bArr) {
        int length = bArr.length;
        int i = length % 2 == 0 ? length : length - 1;
        for (int i2 = 0; i2 < i; i2 += 2) {
            byte b = bArr[i2];
            bArr[i2] = bArr[i2 + 1];
            bArr[i2 + 1] = b;
        }
        return bArr;
    }

    public static String desDecrypt(String data) {
        String result = "";
        if (!TextUtils.isEmpty(data)) {
            try {
                result = DesCipher.decrypt(data, getDesKey());
            } catch (Exception e) {
                Logger.log("desDecrypt-" + e.getMessage());
            }
        }
        return result;
    }
}
