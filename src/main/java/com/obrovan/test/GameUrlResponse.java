package com.obrovan.test;

/**
 * The loginGame reply as GameLauncherPresenter reads it.
 */
public class GameUrlResponse extends GameLoginResult {
}
