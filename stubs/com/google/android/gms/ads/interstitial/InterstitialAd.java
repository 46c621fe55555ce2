package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/* Stand-in for the Google Mobile Ads SDK (not served here): no network, so an interstitial never loads. */
public abstract class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fails at once; the SDK reports a LoadAdError asynchronously.
        callback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    public abstract void show(Activity activity);
}
