// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads;

public final class MobileAds {
    /**
     * Does nothing here; the SDK applies the configuration.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
