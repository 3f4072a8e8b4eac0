package com.obrovan.test;

/** One banner picture of the login and home screens; url is where a tap leads, title names that page. */
public class BannerItem {
    private String imageUrl;
    private String url;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
