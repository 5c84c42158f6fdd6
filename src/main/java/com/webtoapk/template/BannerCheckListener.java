/*
 * Listens to one banner AdView during the ad check and hands its outcome to the shared finisher.
 * The view is destroyed on both outcomes before the result is recorded, so it is not kept once the
 * check has its answer, and either path marks the format done and may trigger the report.
 */
package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;

import ads.CompletionFlag;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

public final class BannerCheckListener extends AdListener {
    private final AdView adView;
    private final AdDiagnostics.Load load;

    public BannerCheckListener(AdView adView, AdDiagnostics.FormatResult result, long start, CompletionFlag doneFlag, List<AdDiagnostics.FormatResult> toLoad, Activity activity, Intent intent, List<AdDiagnostics.FormatResult> results) {
        this.adView = adView;
        this.load = AdDiagnostics.finisher(result, start, doneFlag, toLoad, activity, intent, results);
    }

    @Override
    public void onAdLoaded() {
        adView.destroy();
        load.finish(null);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adView.destroy();
        load.finish(error);
    }
}
