package com.obrovan.test;

/** Request body of /api/v2/cms/queryAdvisoryEssayById, /api/v2/cms/queryHelpCenterByIdGuideList (ApiService2): the id asked for. */
public class AdvisoryRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
