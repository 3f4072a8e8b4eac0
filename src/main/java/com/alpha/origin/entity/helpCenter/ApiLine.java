/*
 * Mutable holder for one server line. The name and address have getters only, while loading, best
 * and delayMillis have setters, so code that measures lines can flag one as in progress, store its
 * delay and mark it as best.
 */
package com.alpha.origin.entity.helpCenter;

/** A server line of the line list (app/getApiLine): name, address and, while measured, its delay. */
public class ApiLine {
    private String lineName;
    private String lineUrl;
    private boolean loading;
    private boolean best;
    /**
     * Reads 0 until setDelayMillis is called, which is the same value a line that was never
     * measured holds.
     */
    private int delayMillis;

    public String getLineName() {
        return lineName;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }
}
