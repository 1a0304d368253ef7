/*
 * Hands unfinished order ids to the game's JavaScript. The list becomes a JSON array literal at
 * once, on the caller's thread. The call window.callQueryAllNotCompleteOrderResult(...) is then
 * evaluated on the Cocos GL thread.
 */
package com.lt.sdk.cocos.helper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.List;

import org.json.JSONArray;

public class HelperInterface {

    public static void callQueryAllNotCompleteOrderResult(List<String> orderIds) {
        final String js = "window.callQueryAllNotCompleteOrderResult(" + new JSONArray(orderIds) + ")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
