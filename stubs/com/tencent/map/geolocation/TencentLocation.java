/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not on Maven Central): no location service is reachable, so every request is answered with an error. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    String getCity();
}
