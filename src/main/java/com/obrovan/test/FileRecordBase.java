package com.obrovan.test;

/**
 * A record of two 8-byte values read from a file: start, then end.
 */
public abstract class FileRecordBase {
    public long start;
    public long end;
}
