/*
 * Builds a text summary of Wi-Fi state. When Wi-Fi is enabled, it starts with the connected
 * network's SSID and normalised BSSID, followed by up to ten scan results, each given as SSID,
 * BSSID and level. Scan results are sorted with a signal-level comparator before they are taken.
 * Any exception or error is swallowed, and whatever text was appended before it is returned.
 */
package com.obrovan.test;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WifiInfoCollector extends BaseInfoCollector {
    public WifiInfoCollector(Context context, int sioterm) {
        super(context, sioterm);
    }

    @Override
    public CollectorType getType() {
        return CollectorType.WIFI;
    }

    private Comparator<ScanResult> signalComparator = new SignalLevelComparator(this);

    @Override
    public int getSignalLimit() {
        return 8;
    }

    @Override
    public String collectWifiInfo() {
        StringBuilder wifiPkg = new StringBuilder();
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    wifiPkg.append(wifiInfo.getSSID());

                    // The connected network is written as SSID,BSSID| and is then followed by the
                    // scan entries. For example, network A with scans B and C gives
                    // A,macA|B,macB,levelB;C,macC,levelC.
                    wifiPkg.append(",");
                    wifiPkg.append(DeviceInfoUtils.normalizeMac(wifiInfo.getBSSID()));

                    wifiPkg.append("|");
                }
            }

            // Scan results are read even when Wi-Fi is disabled; the connected-network part is
            // then simply absent.
            List<ScanResult> scanResultList = wifiManager.getScanResults();
            if (!ListUtils.isEmpty(scanResultList)) {
                // Sorts the list returned by the manager in place.
                Collections.sort(scanResultList, signalComparator);

                // At most ten entries are written; with three results, the loop runs three times.
                for (int index = 0; index < Math.min(10, scanResultList.size()); index++) {
                    ScanResult scanResult = scanResultList.get(index);
                    // The separator comes before every entry after the first, even when that entry
                    // is null and writes nothing, so a null result leaves an empty slot between
                    // semicolons.
                    if (index > 0) {
                        wifiPkg.append(";");
                    }
                    if (null != scanResult) {
                        wifiPkg.append(scanResult.SSID);
                        wifiPkg.append(",");
                        wifiPkg.append(DeviceInfoUtils.normalizeMac(scanResult.BSSID));
                        wifiPkg.append(",");
                        wifiPkg.append(scanResult.level);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return wifiPkg.toString();
    }
}
