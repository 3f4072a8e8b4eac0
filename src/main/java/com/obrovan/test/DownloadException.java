package com.obrovan.test;

/**
 * A download task that cannot go on, with the reason as its message.
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
