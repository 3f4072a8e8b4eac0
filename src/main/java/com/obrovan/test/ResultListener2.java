/*
 * Callback type, extending BasePresenter, that receives a code, a status, a success flag and
 * ResultData in one onResult call.
 */
package com.obrovan.test;

public interface ResultListener2 extends BasePresenter {
    void onResult(int code, int status, boolean success, ResultData result);
}
