/*
 * Callback interface; onMessage receives each Message2 that is delivered to it.
 */
package com.obrovan.test;

public interface MessageListener {

    void onMessage(Message2 message);
}
