/*
 * Forwards the rewarded ad load outcome to the shared finisher: success passes null as the error
 * and failure passes the LoadAdError, and either one marks the format done and may trigger the
 * report. The loaded ad is not kept.
 */
package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;

import ads.CompletionFlag;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

public final class RewardedCheckCallback extends RewardedAdLoadCallback {
    private final AdDiagnostics.Load load;

    public RewardedCheckCallback(AdDiagnostics.FormatResult result, long start, CompletionFlag doneFlag, List<AdDiagnostics.FormatResult> toLoad, Activity activity, Intent intent, List<AdDiagnostics.FormatResult> results) {
        this.load = AdDiagnostics.finisher(result, start, doneFlag, toLoad, activity, intent, results);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        load.finish(null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        load.finish(error);
    }
}
