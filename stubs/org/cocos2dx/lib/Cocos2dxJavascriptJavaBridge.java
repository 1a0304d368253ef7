// Stand-in for the Cocos engine's bridge to the game's JavaScript: it logs the script it would evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString:" + value);
    }
}
