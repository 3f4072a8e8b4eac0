/*
 * Header of a chart: label columns in normal and one heading per ball in content, both plain
 * strings; ChartCalc reuses this shape.
 */
package com.obrovan.test;

import java.util.List;

public class ChartHead {
    private List<String> normal;
    private List<String> content;

    public List<String> getNormal() {
        return normal;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
