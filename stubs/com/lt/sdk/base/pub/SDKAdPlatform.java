// Stand-in for the LT base SDK's ad platform: each call logs itself, and every ad is ready.
package com.lt.sdk.base.pub;

import com.lt.sdk.base.common.log.Log;

public class SDKAdPlatform {
    private static final String TAG = "LTSDK-Ad";
    private static final SDKAdPlatform instance = new SDKAdPlatform();

    public static SDKAdPlatform getInstance() {
        return instance;
    }

    public void showBanner(int pos) {
        Log.d(TAG, "showBanner:" + pos);
    }

    public void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public void showVideo() {
        Log.d(TAG, "showVideo");
    }

    public void showInters() {
        Log.d(TAG, "showInters");
    }

    public void showNativeBig() {
        Log.d(TAG, "showNativeBig");
    }

    public void hideNativeBig() {
        Log.d(TAG, "hideNativeBig");
    }

    public void showFloatIcon(double x, double y) {
        Log.d(TAG, "showFloatIcon:" + x + "," + y);
    }

    public void hideFloatIcon() {
        Log.d(TAG, "hideFloatIcon");
    }

    public boolean getVideoFlag() {
        return true;
    }

    public boolean getIntersFlag() {
        return true;
    }

    public boolean getFloatIconFlag() {
        return true;
    }

    public boolean getNativeBigFlag() {
        return true;
    }
}
