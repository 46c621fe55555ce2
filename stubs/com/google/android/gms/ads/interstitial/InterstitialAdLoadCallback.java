package com.google.android.gms.ads.interstitial;

/* Stand-in for the Google Mobile Ads SDK (not served here): the result of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    /**
     * The SDK passes a LoadAdError here, not an int.
     */
    public abstract void onAdFailedToLoad(int errorCode);
}
