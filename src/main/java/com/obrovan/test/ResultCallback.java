/*
 * Generic single-method callback that passes one result of type S.
 */
package com.obrovan.test;

public interface ResultCallback<S> {
    void onResult(S result);
}
