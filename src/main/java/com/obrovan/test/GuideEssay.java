/*
 * Plain holder of one guide essay's id, title and name, each with a getter and a setter; nothing
 * checks the values, and any field that is never set stays null.
 */
package com.obrovan.test;

/** One essay of a help guide (cms/queryHelpCenterByNameGuideList). */
public class GuideEssay {
    private String essayId;
    private String title;
    private String name;

    public String getEssayId() {
        return essayId;
    }

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
