/*
 * An immutable name and value pair for the Apache HTTP NameValuePair interface. The constructor
 * rejects a null name with IllegalArgumentException, while the value may be null.
 */
package com.obrovan.test;

import org.apache.http.NameValuePair;

public class NamedValue implements NameValuePair {
    private final String name;
    private final String value;

    public NamedValue(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        } else {
            this.name = name;
            this.value = value;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
