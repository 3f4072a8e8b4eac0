/* Stand-in for the Tencent location SDK (com.tencent.map.geolocation, not on Maven Central): no location service is reachable, so every request is answered with an error. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
