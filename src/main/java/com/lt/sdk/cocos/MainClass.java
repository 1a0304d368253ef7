/*
 * Static bridge for a game script layer, with methods that take plain or JSON strings and turn
 * them into calls on the SDKPlatform singleton (payment, events, cloud archive, orders, user
 * properties, remote config) or the SDKAdPlatform singleton (banner, video, interstitial, native
 * and float-icon ads). Device queries such as vibration, language and network state go through the
 * main activity's base context taken from SDKPlatform. Archive results come back through listeners
 * and are relayed with SDKPlatform.onResult. Parse failures are handled per method: some return
 * quietly, some pass null on, and some rethrow as RuntimeException.
 */
package com.lt.sdk.cocos;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.common.utils.GUtils;
import com.lt.sdk.base.common.utils.SDKTools;
import com.lt.sdk.base.listener.IArchiveListener;
import com.lt.sdk.base.model.PayParams;
import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.server.ServerManager;
import com.lt.sdk.cocos.helper.HelperInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainClass {
    private static final String TAG = "LTSDK-CocosHelper";
    private static final String VERSION = "1.0.3";

    private static List<String> completeOrderList = new ArrayList<>();

    /*
       * 初始化SDK, 仅输出版本日志
       */
    public static void initSDK(final String str) {
        Log.e(TAG, "initSDK version:" + VERSION);
    }

    /**
     * 支付接口<br>
     * !!!解释下reqMap<br>
     * <br>
     * productName 商品名称<br>
     * productExternalId 商品id<br>
     * price 商品价格<br>
     * extra 透传字段<br>
     */
    public static void pay(final String str) {

        final PayParams payParams = new PayParams();
        //把一个字符串转成json对象。
        try {
            // getString and getInt throw JSONException when a key is missing or cannot be
            // converted. For example, "price":"abc" fails getInt. The catch then logs and returns,
            // so pay is not called.
            JSONObject reqMap = new JSONObject(str);

            payParams.setProductId(reqMap.getString("productExternalId"));
            payParams.setProductName(reqMap.getString("productName"));
            // The product name is reused as the description because no separate description field
            // is read.
            payParams.setProductDesc(reqMap.getString("productName"));
            payParams.setPrice(reqMap.getInt("price"));

            // The "extra" key must be present, or getString throws and the whole payment is
            // dropped. An empty value passes, but no extension is set.
            String extension = reqMap.getString("extra");
            if (!TextUtils.isEmpty(extension)) {
                payParams.setExtension(extension);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "请检查支付参数, 必须要productExternalId(string) productName(string) price(number)");
            return;
        }


        // Only reached when every required field parsed.
        SDKPlatform.getInstance().pay(payParams);
    }

    /**
     * 上报事件, eventId为空或参数不是合法JSON时不上报
     */
    public static void reportEvent(final int eventCode, final String eventId, final String params) {

        Log.d(TAG, "reportEvent");

        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(eventId)) {
            Log.e(TAG, "eventId is empty, refuse report");
            return;
        }

        JSONObject jsonObject = null;
        try {
            // If params is not valid JSON, the method returns after printing the stack trace, and
            // the event is not reported.
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }


        SDKPlatform.getInstance().reportEvent(eventCode, eventId, jsonObject);
    }

    /**
     * cocos硬件震动调用
     *
     * @param type 毫秒数, 或者 short(短震动), 其他为长震动
     */
    public static void phoneVibrate(String type) {

        Log.d(TAG, "phoneVibrate:" + type);

        // This needs SDKPlatform to already hold a main activity, because the Vibrator service is
        // looked up through its base context.
        Vibrator vib = (Vibrator) SDKPlatform.getInstance().getMainActivity().getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
        //long:长震动 short:短震动

        try {
            // A numeric string is taken as milliseconds, so "200" vibrates for 200 ms. A
            // non-numeric value falls into the catch, where "short" gives 50 ms and anything else,
            // such as "long", gives 500 ms.
            vib.vibrate(Integer.parseInt(type));
        } catch (NumberFormatException e) {
            if (type.equals("short")) {
                vib.vibrate(50);
            } else {
                vib.vibrate(500);
            }
        }
    }


    public static int getChannelId() {

        SDKParams sdkParams = ServerManager.getInstance().getSDKParams();

        // Defaults to "0" when server params are absent or lack "channelId". A non-numeric stored
        // value makes parseInt throw NumberFormatException, which is not caught here.
        String channelIdStr = "0";
        if (sdkParams != null && sdkParams.contains("channelId")) {
            channelIdStr = sdkParams.getString("channelId");
        }

        int channelId = Integer.parseInt(channelIdStr);


        return channelId;
    }

    public static String getAllRemoteConfig() {

        // The script side receives null when no remote config is available.
        JSONObject jsonObject = SDKPlatform.getInstance().getAllRemoteConfig();

        if (jsonObject != null) {
            return jsonObject.toString();
        }

        return null;
    }

    public static void setArchive(final String str) {

        String archive;
        // The initial 1 is overwritten, because optLong returns 0 when "versionCode" is missing.
        // Likewise optString gives "" for a missing "archive". So {"archive":"x"} is saved with
        // version 0. Invalid JSON propagates to the caller as a RuntimeException.
        long version = 1;
        try {
            JSONObject jsonObject = new JSONObject(str);
            archive = jsonObject.optString("archive");
            version = jsonObject.optLong("versionCode");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        SDKPlatform.getInstance().setArchive(archive, version, new IArchiveListener() {
            @Override
            public void onArchiveResult(int code, JSONObject jsonObject) {

                // Only codes 170 and 180 are relayed, with a null payload. Any other result code
                // is ignored.
                if (code == 170) {
                    SDKPlatform.getInstance().onResult(code, null);
                } else if (code == 180) {
                    SDKPlatform.getInstance().onResult(code, null);
                }

            }
        });
    }


    public static void clearArchive() {

        SDKPlatform.getInstance().clearArchive();
    }


    public static void getArchive(final String str) {


        SDKPlatform.getInstance().getArchive(new IArchiveListener() {

            @Override
            public void onArchiveResult(int code, JSONObject jsonObject) {

                // Code 190 relays the returned archive object as a JSON string. Code 200 relays
                // null. Other codes are dropped.
                if (code == 190) {
                    SDKPlatform.getInstance().onResult(code, jsonObject.toString());
                } else if (code == 200) {
                    SDKPlatform.getInstance().onResult(code, null);
                }

            }
        });

    }


    public static void orderComplete(String orderId) {
        // The order id is forwarded unchanged for consumption.
        SDKPlatform.getInstance().consumeOrder(orderId);
    }

    /**
     * 设置用户属性, 参数不是合法JSON时传null
     */
    public static void setUserProperty(final String str) {

        Log.d(TAG, "setUserProperty:" + str);

        JSONObject jsonObject = null;
        try {
            // Invalid JSON leaves jsonObject null, and that null is still passed to
            // setUserProperty.
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SDKPlatform.getInstance().setUserProperty(jsonObject);
    }

    public static void queryAllNotCompleteOrder() {

        // Results are delivered asynchronously through
        // HelperInterface.callQueryAllNotCompleteOrderResult rather than returned here.
        SDKPlatform.getInstance().queryAllNotCompleteOrder(HelperInterface::callQueryAllNotCompleteOrderResult);

    }

    public static void gotoOppoGameCenter() {

        // Dispatches by method-name string, so the name must match what the platform side
        // registers.
        SDKPlatform.getInstance().invokeSpecialMethod("jumpLeisureSubject");

    }

    public static void showBanner(final String str) {

        Log.d(TAG, "showBanner");
        try {
            Log.d("str-->" + str);
            // Null or "" shows the banner at position 0. Otherwise optInt reads "pos" with a
            // default of 0, so {"pos":2} gives 2 and {} gives 0.
            if (str == null || "".equals(str)) {
                SDKAdPlatform.getInstance().showBanner(0);
            } else {
                JSONObject js = new JSONObject(str);
                int pos = js.optInt("pos");
                SDKAdPlatform.getInstance().showBanner(pos);
            }
        } catch (JSONException e) {
            // The banner is still shown at 0 before the parse error is rethrown, so the caller
            // gets both a banner and an exception.
            SDKAdPlatform.getInstance().showBanner(0);
            throw new RuntimeException(e);
        }

    }

    public static void hideBanner() {

        Log.d(TAG, "hideBanner");
        SDKAdPlatform.getInstance().hideBanner();
    }

    public static void showVideo(final String str) {

        Log.d(TAG, "showVideo");
        SDKAdPlatform.getInstance().showVideo();

    }

    public static void showInters(final String str) {

        Log.d(TAG, "showInters");
        SDKAdPlatform.getInstance().showInters();
    }

    public static void showNativeBig(final String str) {

        Log.d(TAG, "showNativeBig");
        SDKAdPlatform.getInstance().showNativeBig();
    }

    public static void hideNativeBig() {

        Log.d(TAG, "hideNativeBig");
        SDKAdPlatform.getInstance().hideNativeBig();
    }

    public static void showFloatIcon(final String str) {

        Log.d(TAG, "showFloatIcon");
        try {
            JSONObject js = new JSONObject(str);
            js.optString("sceneName");
            // optDouble returns NaN for a missing key, and that NaN is passed straight to
            // showFloatIcon. Only malformed JSON reaches the catch, which logs and rethrows.
            double x = js.optDouble("ratio_native_icon_x");
            double y = js.optDouble("ratio_native_icon_y");
            SDKAdPlatform.getInstance().showFloatIcon(x, y);
        } catch (JSONException e) {
            Log.e(TAG, "please check params, must need ratio_native_icon_x(double) ratio_native_icon_y(double)");
            throw new RuntimeException(e);
        }

    }

    public static void hideFloatIcon() {

        Log.d(TAG, "hideFloatIcon");
        SDKAdPlatform.getInstance().hideFloatIcon();
    }

    public static boolean getVideoFlag() {

        // Each flag getter queries the ad platform on every call and logs the result. Nothing is
        // cached here.
        boolean flag = SDKAdPlatform.getInstance().getVideoFlag();

        Log.d(TAG, "getVideoFlag:" + flag);
        return flag;
    }

    public static boolean getIntersFlag() {

        boolean flag = SDKAdPlatform.getInstance().getIntersFlag();

        Log.d(TAG, "getIntersFlag:" + flag);
        return flag;
    }

    public static boolean getFloatIconFlag() {

        boolean flag = SDKAdPlatform.getInstance().getFloatIconFlag();

        Log.d(TAG, "getFloatIconFlag:" + flag);
        return flag;
    }

    public static boolean getNativeBigFlag() {
        boolean flag = SDKAdPlatform.getInstance().getNativeBigFlag();

        Log.d(TAG, "getNativeBigFlag:" + flag);
        return flag;
    }

    public static String getLanguage() {

        // Returns the language code of the activity's current configuration locale, such as "en".
        String language = SDKPlatform.getInstance().getMainActivity().getBaseContext().getResources().getConfiguration().locale.getLanguage();
        Log.d(TAG, "getLanguage:" + language);
        return language;
    }

    public static String getNetworkType() {
        Context context = SDKPlatform.getInstance().getMainActivity().getBaseContext();
        // The network type name is computed entirely by GUtils from the activity's base context.
        return GUtils.getNetWorkTypeName(context);
    }

    public static boolean isNetworkConnected() {
        Context context = SDKPlatform.getInstance().getMainActivity().getBaseContext();

        // Availability is delegated to SDKTools and logged before it is returned to the script
        // side.
        boolean ret = SDKTools.isNetworkAvailable(context);
        Log.d(TAG, "isNetworkConnected:" + ret);
        return ret;
    }

}
