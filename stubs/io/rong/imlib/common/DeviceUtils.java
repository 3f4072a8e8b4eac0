/*
 * Stand-in for RongCloud IM: the short key helper (an MD5 hex digest of the joined parts).
 */
package io.rong.imlib.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtils {

    /** Hex MD5 of the parts joined by "|" (null parts count as empty); flags is not used. */
    public static String ShortMD5(int flags, String... parts) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) joined.append('|');
            if (parts[i] != null) joined.append(parts[i]);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return joined.toString();
        }
    }
}
