/*
 * Checks each MainClass bridge call against the stubs, reading its effect back from the
 * Robolectric log, from shadowed system services or from the return value. setUp makes a fresh
 * activity and registers it with the SDKPlatform singleton. It also clears the JVM-wide
 * ltsdk.server property, so the stub server has no config unless a test sets one.
 */
package com.lt.sdk.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import com.lt.sdk.base.pub.SDKPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainClassTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKPlatform.getInstance().init(activity);
        System.clearProperty("ltsdk.server");
    }

    /**
     * Joins every captured message, each ending in a newline, then clears the capture, so each
     * call sees only what was logged since the previous read.
     */
    private static String log() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sb.append(item.msg).append('\n');
        }
        ShadowLog.clear();
        return sb.toString();
    }

    @Test
    public void initSDKLogsVersion() {
        MainClass.initSDK("");
        assertTrue(log().contains("initSDK version:1.0.3"));
    }

    @Test
    public void payHandsParamsToPlatform() {
        MainClass.pay("{\"productExternalId\":\"p1\",\"productName\":\"Gold\",\"price\":6.9,\"extra\":\"x\"}");
        // The stub's pay logs "unpaid" with the params, so this line proves they arrived. The
        // price 6.9 arrives as the int 6, and productDesc repeats productName; an empty extra then
        // gives a null extension.
        assertTrue(log().contains("unpaid:productId=p1 productName=Gold productDesc=Gold price=6 extension=x"));
        MainClass.pay("{\"productExternalId\":\"p1\",\"productName\":\"Gold\",\"price\":6,\"extra\":\"\"}");
        assertTrue(log().contains("extension=null"));
        MainClass.pay("{\"productExternalId\":\"p1\",\"price\":6,\"extra\":\"x\"}");
        // Without productName pay is never called; the last read cleared the log, so no "unpaid"
        // means no call.
        assertFalse(log().contains("unpaid"));
    }

    @Test
    public void reportEventReachesPlatformUnlessIdEmptyOrParamsNotJson() {
        MainClass.reportEvent(3, "level", "{\"n\":2}");
        // The params arrive as a JSONObject whose text matches the input.
        assertTrue(log().contains("reportEvent:3 level {\"n\":2}"));
        MainClass.reportEvent(3, "", "{}");
        MainClass.reportEvent(3, "level", "[1]");
        // Both rejected calls are checked by one read: an empty event id or params that are not a
        // JSON object log nothing.
        assertFalse(log().contains("reportEvent:"));
    }

    @Test
    public void phoneVibrateTakesMillisecondsShortOrLong() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        MainClass.phoneVibrate("200");
        // The shadow holds the last duration: a number is taken as milliseconds, "short" as 50 and
        // "long" as 500.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        MainClass.phoneVibrate("short");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        MainClass.phoneVibrate("long");
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void channelIdAndRemoteConfigComeFromServer() {
        // With no server JSON the channel id is 0 and the config null. The server's string "12"
        // comes back as the int 12, and the config comes back as JSON text.
        assertEquals(0, MainClass.getChannelId());
        assertNull(MainClass.getAllRemoteConfig());
        System.setProperty("ltsdk.server", "{\"sdkParams\":{\"channelId\":\"12\"},\"remoteConfig\":{\"n\":3}}");
        assertEquals(12, MainClass.getChannelId());
        assertEquals("{\"n\":3}", MainClass.getAllRemoteConfig());
    }

    @Test
    public void archiveIsSavedLoadedAndCleared() {
        MainClass.getArchive("");
        // Archive results reach SDKPlatform.onResult: 200 with no data when nothing is stored, 170
        // after a save, and 190 with the stored archive and version code.
        assertTrue(log().contains("onResult:200 null"));
        MainClass.setArchive("{\"archive\":\"a1\",\"versionCode\":4}");
        assertTrue(log().contains("onResult:170 null"));
        MainClass.getArchive("");
        assertTrue(log().contains("onResult:190 {\"archive\":\"a1\",\"versionCode\":4}"));
        MainClass.clearArchive();
        MainClass.getArchive("");
        assertTrue(log().contains("onResult:200 null"));
    }

    @Test
    public void setUserPropertyPassesJsonOrNull() {
        MainClass.setUserProperty("{\"vip\":1}");
        assertTrue(log().contains("setUserProperty:{\"vip\":1}"));
        MainClass.setUserProperty("vip");
        // Text that is not a JSON object is passed on as null.
        assertTrue(log().contains("setUserProperty:null"));
    }

    @Test
    public void unfinishedOrderReachesScriptUntilComplete() {
        // The id goes straight into the stub's list. Queries reach the script through
        // HelperInterface, whose evaluated code the stub bridge logs.
        SDKPlatform.getInstance().addNotCompleteOrder("o1");
        MainClass.queryAllNotCompleteOrder();
        assertTrue(log().contains("callQueryAllNotCompleteOrderResult([\"o1\"])"));
        // orderComplete must reach consumeOrder, the stub's only way to drop an id, for the next
        // query to give an empty array.
        MainClass.orderComplete("o1");
        MainClass.queryAllNotCompleteOrder();
        assertTrue(log().contains("callQueryAllNotCompleteOrderResult([])"));
    }

    @Test
    public void gotoOppoGameCenterInvokesSpecialMethod() {
        MainClass.gotoOppoGameCenter();
        assertTrue(log().contains("invokeSpecialMethod:jumpLeisureSubject"));
    }

    @Test
    public void bannerShowsAtPosOrZeroAndHides() {
        MainClass.showBanner("{\"pos\":2}");
        MainClass.hideBanner();
        // The single hideBanner call must leave two hideBanner lines right after showBanner:2,
        // matched as one newline-joined run.
        assertTrue(log().contains("showBanner:2\nhideBanner\nhideBanner"));
        MainClass.showBanner("");
        assertTrue(log().contains("showBanner:0"));
        assertThrows(RuntimeException.class, () -> MainClass.showBanner("{pos"));
        // The malformed argument throws, yet showBanner:0 appears again after the clearing read,
        // so showBanner(0) still reaches the ad platform.
        assertTrue(log().contains("showBanner:0"));
    }

    @Test
    public void adsShowAndHide() {
        MainClass.showVideo("");
        MainClass.showInters("");
        MainClass.showNativeBig("");
        MainClass.hideNativeBig();
        MainClass.showFloatIcon("{\"ratio_native_icon_x\":0.2,\"ratio_native_icon_y\":0.7}");
        MainClass.hideFloatIcon();
        // (?s) lets . cross newlines, so the pattern checks the calls arrived in order, with the
        // float icon ratios passed as doubles.
        assertTrue(log().matches("(?s).*showVideo.*showInters.*showNativeBig.*hideNativeBig.*showFloatIcon:0.2,0.7.*hideFloatIcon.*"));
        assertThrows(RuntimeException.class, () -> MainClass.showFloatIcon("{x"));
        // Unlike the banner, a malformed float icon argument shows nothing before throwing.
        assertFalse(log().contains("showFloatIcon:"));
    }

    @Test
    public void adFlagsAnswerPlatform() {
        // The stub answers true for all four flags.
        assertTrue(MainClass.getVideoFlag() && MainClass.getIntersFlag() && MainClass.getFloatIconFlag() && MainClass.getNativeBigFlag());
    }

    @Test
    @Config(qualifiers = "fr")
    public void getLanguageAnswersLocale() {
        assertEquals("fr", MainClass.getLanguage());
    }

    @Test
    public void networkTypeAndConnection() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the type is NONE. A connected Wi-Fi network gives WIFI and counts
        // as connected.
        assertEquals("NONE", MainClass.getNetworkType());
        assertFalse(MainClass.isNetworkConnected());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", MainClass.getNetworkType());
        assertTrue(MainClass.isNetworkConnected());
    }
}
