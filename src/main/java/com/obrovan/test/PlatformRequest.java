package com.obrovan.test;

/**
 * The queryPlatformGames request as GameLauncherPresenter sends it.
 */
public class PlatformRequest extends PlatformQuery {
}
