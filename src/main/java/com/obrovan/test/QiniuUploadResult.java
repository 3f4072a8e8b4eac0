package com.obrovan.test;

/** Reply data of /api/v2/cms/qiniuUpload (ApiService2); no screen reads or fills its fields yet. */
public class QiniuUploadResult {
}
