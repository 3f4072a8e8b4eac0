package com.obrovan.test;

/**
 * Settings actions: log out, look for a newer version, name the region, empty the cache.
 */
public interface SettingPresenter extends BasePresenter {
    void logout();

    void checkVersion();

    void requestRegion();

    void clearCache();
}
