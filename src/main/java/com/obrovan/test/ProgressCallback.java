/*
 * Listener with a progress callback taking a double and a completion callback.
 */
package com.obrovan.test;

public interface ProgressCallback {

  void onProgress(double progress);

  void onComplete();
}
