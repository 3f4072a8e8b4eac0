package com.obrovan.test;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * A collection of static helper methods to read big-endian values from a ByteBuffer.
 */
public final class Mp4ByteReader {

    /**
     * Reads a four character code.
     *
     * @param buffer the buffer to read from
     * @return the four character code
     */
    public static String readFourCc(ByteBuffer buffer) {
        // ISO-8859-1 maps each byte to exactly one char, so any four bytes give a 4-character
        // string.
        byte[] fourCcBytes = new byte[4];
        buffer.get(fourCcBytes);
        try {
            return new String(fourCcBytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a signed 32 bit 2.30 fixed point number from the <code>buffer</code>
     *
     * @param buffer the buffer to read from
     * @return the number as a double
     */
    public static double readFixed2_30(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        // Masking each shifted byte drops sign extension. The combined int is signed. Dividing by
        // 2^30 gives 0x40000000 → 1.0 and 0xC0000000 → -1.0.
        int value = bytes[0] << 24 & 0xff000000 | bytes[1] << 16 & 0xff0000 | bytes[2] << 8 & 0xff00 | bytes[3] & 0xff;
        return value / 1.073741824E09;
    }

    public static double readFixed16_16(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int value = bytes[0] << 24 & 0xff000000 | bytes[1] << 16 & 0xff0000 | bytes[2] << 8 & 0xff00 | bytes[3] & 0xff;
        // 2^16 scale: 0x00010000 → 1.0, 0x00018000 → 1.5, 0xFFFF0000 → -1.0.
        return value / 65536.0;
    }

    public static float readFixed8_8(ByteBuffer buffer) {
        byte[] bytes = new byte[2];
        buffer.get(bytes);
        // The short cast keeps the sign: 0x0100 → 1.0, 0xFF00 → -1.0.
        short value = (short) (bytes[0] << 8 & 0xff00 | bytes[1] & 0xff);
        return value / 256.0F;
    }

    public static String readIso639Language(ByteBuffer buffer) {
        int code = readUInt16(buffer);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Three 5-bit fields, high to low, each plus 0x60 (1 → 'a'). For example 0x15C7 gives
            // 5, 14, 7 → "eng". The top bit is ignored.
            result.append((char) (((code >> ((2 - i) * 5)) & 0x1F) + 0x60));
        }
        return result.toString();
    }

    /**
     * Reads a sized byte array from <code>buffer</code> and decodes it.
     *
     * @param buffer the buffer to read from
     * @param size   the number of bytes to read
     * @return the resulting string
     */
    public static String readSizedString(ByteBuffer buffer, int size) {
        // Advances the position by size. Fewer remaining bytes throw BufferUnderflowException, and
        // a negative size fails on the array allocation.
        byte[] bytes = new byte[size];
        buffer.get(bytes);
        return StringDecoder.decode(bytes);
    }

    /**
     * @param b the byte to convert to unsigned
     * @return the int representation of the byte <code>b</code> when interpreting <code>b</code> as unsigned byte.
     */
    public static int toUnsignedByte(byte b) {
        // -1 becomes 255. Values 0 to 127 are returned unchanged.
        return b < 0 ? b + 256 : b;
    }

    /**
     * Reads a unsigned 16 bit integer from the <code>buffer</code>
     *
     * @param buffer the buffer to read from
     * @return an integer with the same bit representation as the unsigned integer in the <code>buffer</code>
     */
    public static int readUInt16(ByteBuffer buffer) {
        int uInt16 = 0 + (toUnsignedByte(buffer.get()) << 8);
        uInt16 += toUnsignedByte(buffer.get());
        return uInt16;
    }

    /**
     * Reads a unsigned 24 bit integer from the <code>buffer</code>
     *
     * @param buffer the buffer to read from
     * @return an integer with the same bit representation as the unsigned 24 bit integer in <code>buffer</code>
     */
    public static int readUInt24(ByteBuffer buffer) {
        int uInt24 = readUInt16(buffer) << 8;
        uInt24 += toUnsignedByte(buffer.get());
        return uInt24;
    }

    /**
     * Reads a unsigned 32 bit integer from the <code>buffer</code>
     *
     * @param buffer the buffer to read from
     * @return a long with the same bit representation as the unsigned integer in the <code>buffer</code>
     */
    public static long readUInt32(ByteBuffer buffer) {
        // getInt follows the buffer's byte order, big-endian unless changed. Negative results get
        // 2^32 added, e.g. 0xFFFFFFFF → 4294967295.
        long result = buffer.getInt();
        if (result < 0) {
            result += (1L) << 32;
        }
        return result;
    }

    /**
     * Reads a unsigned 64 bit integer from the <code>buffer</code>
     *
     * @param buffer the buffer to read from
     * @return a long with the same bit representation as the unsigned integer in the <code>buffer</code>
     */
    public static long readUInt64(ByteBuffer buffer) {
        // A high word of 2^31 or more makes the shifted value negative, so only values below 2^63
        // are returned.
        long high = readUInt32(buffer) << 32;
        if (high < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return high + readUInt32(buffer);
    }

    public static int readUInt8(ByteBuffer buffer) {
        return toUnsignedByte(buffer.get());
    }

}
