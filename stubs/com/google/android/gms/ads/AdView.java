// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
    }

    /**
     * Size is ignored here, unlike the SDK's AdView.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, adListener::onAdLoaded, adListener::onAdFailedToLoad);
    }

    public void destroy() {
    }
}
