package com.obrovan.test;

/** Posted on the EventBus after the display currency was changed and stored. */
public class CurrencyChangedEvent {
}
