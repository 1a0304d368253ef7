// Stand-in for the LT base SDK's cloud archive listener.
package com.lt.sdk.base.listener;

import org.json.JSONObject;

public interface IArchiveListener {
    void onArchiveResult(int code, JSONObject jsonObject);
}
