// Stand-in for the LT base SDK's platform and the billing, analytics, channel and cloud-save
// services behind it. Billing answers unpaid, so no order is made; the archive is kept in memory.
package com.lt.sdk.base.pub;

import android.app.Activity;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IArchiveListener;
import com.lt.sdk.base.listener.IQueryOrderListener;
import com.lt.sdk.base.model.PayParams;
import com.lt.sdk.base.server.ServerManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPlatform {
    private static final String TAG = "LTSDK-Platform";
    private static final SDKPlatform instance = new SDKPlatform();

    private final List<String> notCompleteOrders = new ArrayList<>();
    private Activity mainActivity;
    private String archive;
    private long versionCode;

    public static SDKPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        mainActivity = activity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void pay(PayParams payParams) {
        Log.e(TAG, "pay unpaid:" + payParams);
    }

    public void addNotCompleteOrder(String orderId) {
        notCompleteOrders.add(orderId);
    }

    public void queryAllNotCompleteOrder(IQueryOrderListener listener) {
        listener.onQueryResult(new ArrayList<>(notCompleteOrders));
    }

    public void consumeOrder(String orderId) {
        Log.d(TAG, "consumeOrder:" + orderId);
        notCompleteOrders.remove(orderId);
    }

    public void setArchive(String archive, long versionCode, IArchiveListener listener) {
        this.archive = archive;
        this.versionCode = versionCode;
        listener.onArchiveResult(170, null);
    }

    public void getArchive(IArchiveListener listener) {
        if (archive == null) {
            listener.onArchiveResult(200, null);
            return;
        }
        try {
            listener.onArchiveResult(190, new JSONObject().put("archive", archive).put("versionCode", versionCode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void clearArchive() {
        archive = null;
    }

    public JSONObject getAllRemoteConfig() {
        return ServerManager.getInstance().getRemoteConfig();
    }

    public void reportEvent(int eventCode, String eventId, JSONObject params) {
        Log.d(TAG, "reportEvent:" + eventCode + " " + eventId + " " + params);
    }

    public void setUserProperty(JSONObject property) {
        Log.d(TAG, "setUserProperty:" + property);
    }

    public void invokeSpecialMethod(String methodName) {
        Log.d(TAG, "invokeSpecialMethod:" + methodName);
    }

    public void onResult(int code, String data) {
        Log.d(TAG, "onResult:" + code + " " + data);
    }
}
