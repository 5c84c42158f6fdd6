/*
 * Runs one of two jobs, chosen by the constructor used: an ad diagnostic that tries to load each
 * configured ad format once and reports a result per format, or a hand-off to SpeechRecognition.d.
 * For the ad job, the config's six ad unit ids become FormatResult entries. Entries with an empty
 * id are marked skipped, and the rest are loaded one after another with a callback per format.
 * Every callback, the 25-second timeout task and the catch block share one CompletionFlag and the
 * toLoad and results lists when they call into AdDiagnostics. With no test device id and debug
 * off, nothing is loaded and a no_test_mode result is delivered at once.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.getcapacitor.community.speechrecognition.SpeechRecognition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.webtoapk.template.AdDiagnostics;
import com.webtoapk.template.AppConfig;
import com.webtoapk.template.AppOpenCheckCallback;
import com.webtoapk.template.BannerCheckListener;
import com.webtoapk.template.InterstitialCheckCallback;
import com.webtoapk.template.RewardedCheckCallback;
import com.webtoapk.template.RewardedInterstitialCheckCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask implements Runnable {
    /**
     * The constructor sets this to 0 for the ad diagnostic or 1 for the speech job, and run sends
     * any value other than 0 down the speech path.
     */
    public final int state;
    /**
     * This and payload are typed Object so both jobs fit in one class, and run casts them back
     * according to state.
     */
    public final Object target;
    public final Object payload;
    public final Intent intent;
    public final boolean debug;
    public final String testDeviceId;

    /**
     * Builds the ad-diagnostic task (state 0), storing the activity as target and the config as
     * payload.
     */
    public AdLoadTask(String testDeviceId, boolean debug, Activity activity, Intent intent, AppConfig appConfig) {
        this.state = 0;
        this.testDeviceId = testDeviceId;
        this.debug = debug;
        this.target = activity;
        this.intent = intent;
        this.payload = appConfig;
    }

    /**
     * Builds the speech task (state 1), whose fields run passes on unchanged to
     * SpeechRecognition.d.
     */
    public AdLoadTask(SpeechRecognition speechRecognition, com.getcapacitor.community.speechrecognition.a params, Intent intent, boolean debug, String testDeviceId) {
        this.state = 1;
        this.target = speechRecognition;
        this.payload = params;
        this.intent = intent;
        this.debug = debug;
        this.testDeviceId = testDeviceId;
    }

    @Override
    public final void run() {
        int state = this.state;
        String deviceId = this.testDeviceId;
        boolean debug = this.debug;
        Object payload = this.payload;
        Object target = this.target;
        switch (state) {
            case 0:
                Activity activity = (Activity)target;
                AppConfig appConfig = (AppConfig)payload;
                Intent intent = this.intent;
                // Either a device id or debug lets the check go ahead, so a null id with debug on
                // still reaches the loading code below.
                if (deviceId == null && !debug) {
                    JSONObject result;
                    try {
                        // Reports no_test_mode with an empty formats array and testDevice false.
                        result = JsonHelpers.jsonWith("status", "no_test_mode").put("formats", new JSONArray()).put("testDevice", false);
                    } catch (JSONException exception) {
                        // JSONException is checked and run cannot declare it, so sneakyThrow
                        // rethrows it unchanged.
                        throw sneakyThrow(exception);
                    }
                    KotlinIntrinsics.checkNotNullExpressionValue(result, "put(...)");
                    AdDiagnostics.deliverResult(activity, intent, result);
                    return;
                }
                // Sets a global MobileAds setting, so it has to run before the loads below make
                // their requests.
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(ListHelpers.listOf(new String[]{"", deviceId})).build();
                MobileAds.setRequestConfiguration(requestConfiguration);
                // A main-looper handler, used here only to schedule the timeout.
                Handler handler = new Handler(Looper.getMainLooper());
                KotlinIntrinsics.checkNotNullParameter(appConfig, "config");
                ValuePair bannerPair = new ValuePair<>("banner", StringHelpers.trim(appConfig.getAdmobBannerId()).toString());
                ValuePair mrecPair = new ValuePair<>("mrec", StringHelpers.trim(appConfig.getMrecAdId()).toString());
                // The interstitial and rewarded ids become empty when their enabled flag is off,
                // so they land in the skipped group below, while the other four formats always
                // take the trimmed id from the config.
                ValuePair interstitialPair = new ValuePair<>("interstitial", appConfig.interstitialEnabled ? StringHelpers.trim(appConfig.getInterstitialAdId()).toString() : "");
                ValuePair rewardedPair = new ValuePair<>("rewarded", appConfig.rewardedEnabled ? StringHelpers.trim(appConfig.getRewardAdId()).toString() : "");
                ValuePair rewardedInterstitialPair = new ValuePair<>("rewarded_interstitial", StringHelpers.trim(appConfig.getRewardedInterstitialAdId()).toString());
                ValuePair appOpenPair = new ValuePair<>("app_open", StringHelpers.trim(appConfig.getAppOpenAdId()).toString());
                Iterable iterable = ArrayHelpers.asIterable(new ValuePair[]{bannerPair, mrecPair, interstitialPair, rewardedPair, rewardedInterstitialPair, appOpenPair});
                // Holds one FormatResult per pair, in the order banner, mrec, interstitial,
                // rewarded, rewarded_interstitial, app_open. toLoad and withoutId hold these same
                // objects, so changes made through them show up in results.
                ArrayList<AdDiagnostics.FormatResult> results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable));
                for (ValuePair pair : (Iterable<ValuePair>) iterable) {
                    results.add(new AdDiagnostics.FormatResult((String)pair.first, (String)pair.second));
                }
                ArrayList<AdDiagnostics.FormatResult> toLoad = new ArrayList<>();
                for (AdDiagnostics.FormatResult next : results) {
                    if (next.adUnitId.length() > 0) {
                        toLoad.add(next);
                    }
                }
                ArrayList<AdDiagnostics.FormatResult> withoutId = new ArrayList<>();
                for (AdDiagnostics.FormatResult next2 : results) {
                    if (next2.adUnitId.length() == 0) {
                        withoutId.add(next2);
                    }
                }
                // Nothing will load for these entries, so they are finished at once as skipped.
                for (AdDiagnostics.FormatResult skipped : withoutId) {
                    skipped.status = "skipped";
                    skipped.done = true;
                }
                CompletionFlag doneFlag = new CompletionFlag();
                // When every id is empty, completeCheck is called right away with true, and no
                // timeout is scheduled and no request is built.
                if (toLoad.isEmpty()) {
                    AdDiagnostics.completeCheck(doneFlag, toLoad, activity, intent, results, true);
                    return;
                }
                // After 25000 ms this runs on the main thread with the same flag and lists that
                // the load callbacks receive.
                handler.postDelayed(new AdCheckTimeout(doneFlag, toLoad, activity, intent, results), 25000);
                // A single AdRequest is reused for every format.
                AdRequest adRequest = new AdRequest.Builder().build();
                KotlinIntrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                for (AdDiagnostics.FormatResult adLog : toLoad) {
                    // The start time is taken per format just before its load and passed to that
                    // format's callback.
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        String format = adLog.format;
                        switch (format) {
                            case "app_open":
                                AppOpenAd.load(activity, adLog.adUnitId, adRequest, new AppOpenCheckCallback(adLog, currentTimeMillis, doneFlag, toLoad, activity, intent, results));
                                break;
                            case "banner":
                            case "mrec":
                                AdView adView = new AdView(activity);
                                // Banner and mrec share this AdView path and differ only in size:
                                // MEDIUM_RECTANGLE for mrec, BANNER otherwise. The AdView is also
                                // handed to its listener.
                                adView.setAdSize((format.equals("mrec") ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER));
                                adView.setAdUnitId(adLog.adUnitId);
                                adView.setAdListener(new BannerCheckListener(adView, adLog, currentTimeMillis, doneFlag, toLoad, activity, intent, results));
                                adView.loadAd(adRequest);
                                break;
                            case "interstitial":
                                InterstitialAd.load(activity, adLog.adUnitId, adRequest, new InterstitialCheckCallback(adLog, currentTimeMillis, doneFlag, toLoad, activity, intent, results));
                                break;
                            case "rewarded":
                                RewardedAd.load(activity, adLog.adUnitId, adRequest, new RewardedCheckCallback(adLog, currentTimeMillis, doneFlag, toLoad, activity, intent, results));
                                break;
                            case "rewarded_interstitial":
                                RewardedInterstitialAd.load(activity, adLog.adUnitId, adRequest, new RewardedInterstitialCheckCallback(adLog, currentTimeMillis, doneFlag, toLoad, activity, intent, results));
                                break;
                        }
                    } catch (Throwable throwable) {
                        // A load that throws right away is finished here as internal. Its error is
                        // the exception message, or the class's simple name when the message is
                        // null, cut to 200 characters. completeCheck is then called with false,
                        // and the loop goes on to the next format.
                        adLog.done = true;
                        adLog.status = "internal";
                        String message = throwable.getMessage();
                        adLog.error = TextHelpers.truncate(200, message == null ? throwable.getClass().getSimpleName() : message);
                        AdDiagnostics.completeCheck(doneFlag, toLoad, activity, intent, results, false);
                    }
                }
                return;
            default:
                // Any state other than 0 passes the stored target, payload, intent, debug and id
                // on to SpeechRecognition.d.
                SpeechRecognition.d((SpeechRecognition)target, (com.getcapacitor.community.speechrecognition.a)payload, this.intent, debug, deviceId);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as unchecked. No RuntimeException
        // is ever returned, and the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
