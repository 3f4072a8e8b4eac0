/*
 * Wraps a stream so that, once mark(n) is called, at most n more bytes can be read or skipped
 * before it reports end of stream, and reset() removes the limit. Each read and skip first clamps
 * its request with clampToRemaining, then subtracts what was actually consumed.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {


    /**
     * Marks that no limit is active; the checks below compare against the same value.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    /**
     * The number of bytes remaining before the data is assumed to be exhausted
     */
    private int remaining;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
        this.remaining = UNSET;
    }

    /**
     * Returns -1 when the limit is used up, the request unchanged when there is no limit, and
     * otherwise the smaller of the two: remaining 4 and request 10 give 4.
     */
    private long clampToRemaining(long length) {
        if (this.remaining == 0) {
            return -1L;
        }
        if (this.remaining == Integer.MIN_VALUE) {
            return length;
        }
        boolean shouldRestrict = length > this.remaining;
        return shouldRestrict ? this.remaining : length;
    }


    /**
     * A -1 result is ignored so end of stream never raises the remaining count.
     */
    private void consumeRemaining(long read) {
        boolean shouldConsume = read != -1L;
        if (this.remaining != Integer.MIN_VALUE && shouldConsume) {
            this.remaining = (int) (this.remaining - read);
        }
    }


    @Override
    public int available() throws IOException {
        return this.remaining == Integer.MIN_VALUE ? super.available() : Math.min(this.remaining, super.available());
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // After mark(4), read(buf, 0, 10) gets at most 4 bytes, and later reads return -1 until
        // reset.
        this.remaining = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToRemaining(1L) == -1L) {
            return -1;
        }
        int aByte = super.read();
        consumeRemaining(1L);
        return aByte;
    }


    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long toSkip = clampToRemaining(byteCount);
        // Once the limit is used up, skip reports 0 bytes rather than -1.
        if (toSkip == -1) {
            return 0L;
        }
        long skipped = super.skip(toSkip);
        consumeRemaining(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int toRead = (int) clampToRemaining(byteCount);
        if (toRead == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, toRead);
        consumeRemaining(read);
        return read;
    }

}
