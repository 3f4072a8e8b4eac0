package com.obrovan.test;

/** The user's wallet changed (e.g. after a transfer); the home page re-checks its line and balance. */
public class WalletEvent {
}
