/* Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not on Maven Central): a native handler a page can call. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
