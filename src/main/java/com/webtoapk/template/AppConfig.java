/*
 * Reads app_config.json from the app's assets into a JSONObject and exposes the settings the app
 * uses. The two ad switches are read once in the constructor, while ad unit ids are looked up in
 * the JSON on each call.
 */
package com.webtoapk.template;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
    final JSONObject json;
    public final boolean interstitialEnabled;
    public final boolean rewardedEnabled;

    public AppConfig(JSONObject json) {
        this.json = json;
        // optBoolean gives false when the key is missing, so both ad formats stay off unless the
        // config turns them on.
        this.interstitialEnabled = json.optBoolean("interstitialEnabled");
        this.rewardedEnabled = json.optBoolean("rewardedEnabled");
    }

    public static AppConfig load(Context context) {
        try (InputStream in = context.getAssets().open("app_config.json")) {
            // The bytes are decoded with the platform default charset; a missing or malformed file
            // is rethrown as IllegalStateException, so startup fails at once.
            return new AppConfig(new JSONObject(new String(in.readAllBytes())));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAdmobBannerId() {
        // optString gives an empty string for a missing key, never null, so callers only need to
        // check for empty.
        return json.optString("admobBannerId");
    }

    public String getMrecAdId() {
        return json.optString("mrecAdId");
    }

    public String getInterstitialAdId() {
        return json.optString("interstitialAdId");
    }

    public String getRewardAdId() {
        return json.optString("rewardAdId");
    }

    public String getRewardedInterstitialAdId() {
        return json.optString("rewardedInterstitialAdId");
    }

    public String getAppOpenAdId() {
        return json.optString("appOpenAdId");
    }
}
