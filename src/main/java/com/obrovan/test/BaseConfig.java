package com.obrovan.test;

import org.json.JSONObject;

/**
 * A config read from JSON; subclasses read their own keys after calling super.
 */
public class BaseConfig {
    public void parseFromJson(JSONObject json) {
    }
}
