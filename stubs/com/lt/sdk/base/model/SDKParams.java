// Stand-in for the LT base SDK's params that the server sends.
package com.lt.sdk.base.model;

import org.json.JSONObject;

public class SDKParams {
    private final JSONObject params;

    public SDKParams(JSONObject params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.has(key);
    }

    public String getString(String key) {
        return params.optString(key);
    }
}
