package com.obrovan.test;

/**
 * Reply data of cms/queryQrcodesAndServicer: the customer-service link. ChatRoomPresenter2 caches
 * it with the language and time it was fetched.
 */
public class QrsServiceEntity {

    private Servicer servicer;
    private String language;
    private long time;

    public Servicer getServicer() {
        return servicer;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The customer-service page. */
    public static class Servicer {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
