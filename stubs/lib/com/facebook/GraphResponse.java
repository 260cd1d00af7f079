/*
 * Stand-in for the Facebook SDK's Graph API response (sign-in service, not rebuilt).
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return error == null ? String.valueOf(jsonObject) : "error: " + error;
    }
}
