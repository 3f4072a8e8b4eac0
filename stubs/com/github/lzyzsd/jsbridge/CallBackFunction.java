/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not on Maven Central): answers a page's call. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
