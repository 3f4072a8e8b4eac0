package com.obrovan.test;

/**
 * A resource or task that can be given up; the only operation its implementers offer.
 */
public interface Disposable2 {
    void dispose();
}
