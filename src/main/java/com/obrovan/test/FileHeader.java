package com.obrovan.test;

/**
 * The file header facts a record reader needs: the byte order of the file.
 */
public class FileHeader {
    public boolean bigEndian;
}
