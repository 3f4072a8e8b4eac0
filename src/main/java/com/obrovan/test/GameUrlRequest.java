package com.obrovan.test;

/**
 * The loginGame request as GameLauncherPresenter sends it.
 */
public class GameUrlRequest extends GameLoginRequest {
}
