/*
 * Single-method callback that receives a ResultData when a result is delivered.
 */
package com.obrovan.test;

public interface ResultListener {
    void onResult(ResultData resultData);
}
