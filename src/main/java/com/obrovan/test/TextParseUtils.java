package com.obrovan.test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one password transform used before a password leaves the app: the lowercase hex MD5 of
 * its UTF-8 text. Every name below gives the same result, so what register sends, login sends too.
 */
public class TextParseUtils {

    protected TextParseUtils() {
    }

    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptPassword(String text) {
        return encrypt(text);
    }

    public static String encode(String text) {
        return encrypt(text);
    }
}
