/*
 * Configuration that reads a serverUrl string from JSON on top of what BaseConfig parses.
 */
package com.obrovan.test;

import org.json.JSONObject;

public class ServerConfig extends BaseConfig {

    public String getServerUrl() {
        return serverUrl;
    }

    private String serverUrl;

    @Override
    public void parseFromJson(JSONObject json) {
        // A null object changes nothing, neither the base fields nor serverUrl.
        if (json == null) {
            return;
        }
        super.parseFromJson(json);
        serverUrl = json.optString("serverUrl");
    }
}
