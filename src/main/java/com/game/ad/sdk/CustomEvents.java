/*
 * Turns a remote JSON configuration into integer settings for ad and game events. initCustomEvents
 * keeps the object's "customEvents" array in one static field. getEventSwitch then looks up an
 * entry by eventId and returns its value. It falls back to a hard-coded default for that id when
 * the array, entry, switch or value is missing or cannot be parsed, so callers that query before
 * any config arrives still get numbers.
 */
package com.game.ad.sdk;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvents {
    /**
     * Event ids. getDefaultValue compares against the same literals rather than these constants,
     * so a renamed value must be changed in both places.
     */
    public static final String AD_0 = "AD_0";

    public static final String AD_1 = "AD_1";
    public static final String AD_2 = "AD_2";
    public static final String AD_3 = "AD_3";
    public static final String AD_4 = "AD_4";
    public static final String AD_5 = "AD_5";
    public static final String AD_6 = "AD_6";
    public static final String AD_7 = "AD_7";
    public static final String AD_8 = "AD_8";
    public static final String AD_9 = "AD_9";
    public static final String AD_10 = "AD_10";
    public static final String AD_11 = "AD_11";
    public static final String Game_1 = "Game_1";
    public static final String Game_2 = "Game_2";
    public static final String Game_3 = "Game_3";
    public static final String Game_4 = "Game_4";

    /**
     * Null until a config with a "customEvents" array is parsed. Every lookup reads it, and each
     * successful parse replaces it wholesale.
     */
    private static JSONArray customEvents;


    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 解析自定义事件配置
     */
    public static void initCustomEvents(String data) {
        // Null or empty input leaves the previously loaded array in place, and so does input that
        // fails to parse. Valid JSON without a "customEvents" array sets the field to null, so
        // every later lookup returns defaults.
        if (isEmpty(data))
            return;
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            customEvents = object.optJSONArray("customEvents");
        } catch (JSONException e) {

        }
    }

    private static boolean isJSONArrayEmpty(JSONArray jsonArray) {
        return (jsonArray == null || jsonArray.length() == 0);
    }

    /**
     * 获取事件对应的值，未配置或无效时返回默认值
     */
    public static int getEventSwitch(String eventId) {
        if (isJSONArrayEmpty(customEvents)) {
            return getDefaultValue(eventId);
        }
        JSONObject jsonObject = null;
        // A match breaks with jsonObject set, and every miss resets it to null, so null after the
        // loop means no entry had this eventId. An element that is not a JSON object ends the
        // lookup with the default, even if a later element would match.
        for (int i = 0; i < customEvents.length(); i++) {
            try {
                jsonObject = customEvents.getJSONObject(i);
                if (jsonObject != null && eventId.equals(jsonObject.optString("eventId"))) {
                    break;
                }
                jsonObject = null;
            } catch (JSONException e) {
                return getDefaultValue(eventId);
            }
        }
        if (jsonObject == null) {
            return getDefaultValue(eventId);
        }
        // 事件开关
        boolean eventSwitch = jsonObject.optBoolean("eventSwitch");
        // optBoolean gives false for a missing or non-boolean field, so an entry must enable
        // itself explicitly before its value is used.
        if (!eventSwitch) {
            return getDefaultValue(eventId);
        }
        String eventValue = jsonObject.optString("eventValue");

        Log.i("xNative_CustomEvents", "--CustomEvents eventId>> " + eventId + " eventSwitch " + eventSwitch + " eventValue " + eventValue);

        if (isEmpty(eventValue)) {
            return getDefaultValue(eventId);
        }
        try {
            // A value with a dot is read as a fraction, scaled by 100 and truncated, so "0.5"
            // gives 50. Other values are parsed as integers, so "30" gives 30, and text such as
            // "abc" throws and yields the default.
            if (eventValue.contains(".")) {
                float f = Float.valueOf(eventValue);
                return (int) (f * 100);
            } else {
                int val = Integer.valueOf(eventValue);
                Log.i("xNative_CustomEvents", "--CustomEvents eventId>> " + eventId + " eventSwitch " + eventSwitch + " eventValue " + val);
                return val;
            }
        } catch (Exception e) {
            return getDefaultValue(eventId);
        }
    }

    /**
     * 获取默认值
     */
    private static int getDefaultValue(String eventId) {

        // Each constant id has its own fallback, e.g. AD_0 20, AD_6 90, Game_3 120. Any other
        // string falls through to 100.
        if ("AD_0".equals(eventId)) {
            return 20;
        }
        if ("AD_3".equals(eventId)) {
            return 10;
        }
        if ("AD_1".equals(eventId)) {
            return 10;
        }
        if ("AD_2".equals(eventId)) {
            return 10;
        }
        if ("AD_5".equals(eventId)) {
            return 10;
        }
        if ("AD_4".equals(eventId)) {
            return 10;
        }
        if ("AD_7".equals(eventId)) {
            return 10;
        }
        if ("AD_8".equals(eventId)) {
            return 10;
        }
        if ("Game_1".equals(eventId)) {
            return 10;
        }
        if ("Game_2".equals(eventId)) {
            return 10;
        }
        if ("AD_6".equals(eventId)) {
            return 90;
        }
        if ("AD_9".equals(eventId)) {
            return 5;
        }
        if ("AD_10".equals(eventId)) {
            return 0;
        }
        if ("AD_11".equals(eventId)) {
            return 30;
        }
        if ("Game_3".equals(eventId)) {
            return 120;
        }
        if ("Game_4".equals(eventId)) {
            return 50;
        }
        return 100;
    }
}
