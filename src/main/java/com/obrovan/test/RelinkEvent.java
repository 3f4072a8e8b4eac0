package com.obrovan.test;

/** Posted after the app switched to another server line. */
public class RelinkEvent {
}
