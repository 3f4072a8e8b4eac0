package com.obrovan.test;

/** One uploaded image (cms/qiniuUpload): where it can be fetched. */
public class UploadResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
