/*
 * One body line of a chart: label columns in normal as strings, then one ChartCell per ball
 * carrying its value and colour.
 */
package com.obrovan.test;

import java.util.List;

public class ChartRow {
    private List<String> normal;
    private List<ChartCell> content;

    public List<String> getNormal() {
        return normal;
    }

    public void setNormal(List<String> normal) {
        this.normal = normal;
    }

    public List<ChartCell> getContent() {
        return content;
    }

    public void setContent(List<ChartCell> content) {
        this.content = content;
    }
}
