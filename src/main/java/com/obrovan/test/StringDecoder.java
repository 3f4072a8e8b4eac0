package com.obrovan.test;

import java.nio.charset.StandardCharsets;

/**
 * Turns the raw bytes of a box field into text, read as UTF-8.
 */
final class StringDecoder {

    private StringDecoder() {
    }

    static String decode(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
