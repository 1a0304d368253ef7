/*
 * Replays MainClass calls under Robolectric and prints a transcript. Each line of the file named
 * by the calls system property holds a method name and its arguments. After each call the
 * transcript shows the result or the thrown cause, and any vibration the call started.
 */
package com.lt.sdk.cocos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.lt.sdk.base.pub.SDKPlatform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CocosExample {

    @Test
    public void runCalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKPlatform.getInstance().init(activity);
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        ShadowLog.stream = System.out;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // The -1 limit keeps trailing empty fields, so "initSDK" followed by one tab splits
            // into two parts and calls initSDK("").
            String[] call = line.split("\t", -1);
            System.out.println("> " + line.replace('\t', ' '));
            try {
                System.out.println("< " + callStaticMethod(call));
            } catch (InvocationTargetException e) {
                System.out.println("< threw " + e.getCause());
            }
            if (vibrator.isVibrating()) {
                System.out.println("vibrator: " + vibrator.getMilliseconds() + " ms");
                // Clears the shadow's vibration state so each later line reports only its own
                // vibration.
                ShadowVibrator.reset();
            }
        }
    }

    /**
     * Takes the first public method found whose name and parameter count match. int parameters are
     * parsed with Integer.parseInt and every other parameter gets the raw string, so the fields
     * reportEvent, 3, level, {} become reportEvent(3, "level", "{}").
     */
    private static Object callStaticMethod(String[] call) throws Exception {
        for (Method method : MainClass.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(call[0]) && types.length == call.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = types[i] == int.class ? (Object) Integer.parseInt(call[i + 1]) : call[i + 1];
                }
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(call[0]);
    }
}
