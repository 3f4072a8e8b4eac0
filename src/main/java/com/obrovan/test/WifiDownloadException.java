/*
 * A DownloadException whose only constructor supplies a fixed message limiting the download to
 * Wi-Fi networks.
 */
package com.obrovan.test;

public class WifiDownloadException extends DownloadException {

    public WifiDownloadException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
