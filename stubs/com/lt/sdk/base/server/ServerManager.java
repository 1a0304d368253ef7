// Stand-in for the game's server: it answers from the JSON in the system property ltsdk.server,
// shaped {"sdkParams":{"channelId":"12"},"remoteConfig":{...}}.
package com.lt.sdk.base.server;

import com.lt.sdk.base.model.SDKParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerManager {
    private static final ServerManager instance = new ServerManager();

    public static ServerManager getInstance() {
        return instance;
    }

    public SDKParams getSDKParams() {
        JSONObject params = get("sdkParams");
        return params == null ? null : new SDKParams(params);
    }

    public JSONObject getRemoteConfig() {
        return get("remoteConfig");
    }

    private JSONObject get(String key) {
        String server = System.getProperty("ltsdk.server");
        try {
            return server == null ? null : new JSONObject(server).optJSONObject(key);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
