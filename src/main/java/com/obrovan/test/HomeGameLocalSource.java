package com.obrovan.test;

/** Where the home game types are kept on the device. */
public interface HomeGameLocalSource extends HomeGameStore {
}
