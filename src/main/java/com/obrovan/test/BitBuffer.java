/*
 * Fixed-size array of 0/1 bytes, filled in order by writeBits and stretched by expand.
 */
package com.obrovan.test;

final class BitBuffer {

    private final byte[] bits;
    private int position;

    BitBuffer(int size) {
        bits = new byte[size];
        position = 0;
    }

    private void setBit(int slot, boolean state) {
        bits[slot] = (byte)(state ? 0x01 : 0x00);
    }

    /**
     * position only advances; writing past the size throws ArrayIndexOutOfBoundsException.
     */
    void writeBits(boolean state, int count) {
        for (int i = 0; i < count; i++) {
            setBit(position++, state);
        }
    }

    /**
     * Repeats each entry rep times: {1,0} with rep 3 gives {1,1,1,0,0,0}.
     */
    byte[] expand(int rep) {
        int len = bits.length * rep;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = bits[i / rep];
        }
        return result;
    }
}
