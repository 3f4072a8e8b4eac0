package com.obrovan.test;

/** Posted on the EventBus after a new theme id was saved. */
public class ThemeChangedEvent {
}
