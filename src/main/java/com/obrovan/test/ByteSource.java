package com.obrovan.test;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Random-access reads from a file, decoded with the buffer's byte order.
 */
public interface ByteSource {
    long readLong(ByteBuffer buffer, long offset) throws IOException;
}
