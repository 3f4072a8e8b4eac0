package com.obrovan.test;

/** Posted when the deposit page has loaded its pay types. */
public class ChargeListLoadedEvent {
}
