/*
 * Holds the lottery types of an option-balls response as a plain data object.
 */
package com.obrovan.test;

import java.util.List;

public class OptionBallsResult {
    private List<OptionBallType> types;

    public List<OptionBallType> getTypes() {
        return types;
    }

    public void setTypes(List<OptionBallType> types) {
        this.types = types;
    }
}
