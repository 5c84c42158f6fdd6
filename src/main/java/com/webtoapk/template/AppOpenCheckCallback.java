/*
 * Adapts the app-open ad load callback to the shared finisher: a successful load reports no error
 * and a failure passes its LoadAdError, and both end in the same completion check. The loaded ad
 * itself is dropped.
 */
package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;

import ads.CompletionFlag;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

public final class AppOpenCheckCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final AdDiagnostics.Load load;

    public AppOpenCheckCallback(AdDiagnostics.FormatResult result, long start, CompletionFlag doneFlag, List<AdDiagnostics.FormatResult> toLoad, Activity activity, Intent intent, List<AdDiagnostics.FormatResult> results) {
        this.load = AdDiagnostics.finisher(result, start, doneFlag, toLoad, activity, intent, results);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        load.finish(null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        load.finish(error);
    }
}
