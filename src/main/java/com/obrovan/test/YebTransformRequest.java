package com.obrovan.test;

/** Request body of /api/v2/conduct/yebTransform (ApiService2); no screen reads or fills its fields yet. */
public class YebTransformRequest {
}
