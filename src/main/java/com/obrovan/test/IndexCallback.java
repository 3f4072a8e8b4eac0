/*
 * Single-method listener told the new integer index when it changes.
 */
package com.obrovan.test;

public interface IndexCallback {
    void onIndexChanged(int index);
}
