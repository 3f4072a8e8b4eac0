package com.obrovan.test;

/** Asks the home page to reload its data. */
public class HomeRefreshEvent {
}
