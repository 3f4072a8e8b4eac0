package com.obrovan.test;

/**
 * Settings screen as its presenter sees it.
 */
public interface SettingView {
    void showLogoutActive();

    void showLogoutInactive();

    void showRegionName(String name);

    void refreshCacheSize();

    void closePage();

    void onVersionInfo(VersionInfo versionInfo);
}
