package com.alpha.origin.entity.trend;

/** Reply data of /api/v2/trend/queryOpencodes (ApiService2); no screen reads or fills its fields yet. */
public class OpenCodes {
}
