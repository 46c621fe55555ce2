/*
 * Starts one interstitial load when a screen builds its manager, then reports each show attempt to
 * the subclass through two callbacks. The load is asynchronous, so a ShowInterstitialAd call made
 * before onAdLoaded arrives takes the failed path. Only one ad is held, and it is never reloaded.
 */
package com.raldevan.imagetopdf.appads;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.raldevan.imagetopdf.AppManagerCPPClass;

/* Loads an interstitial when a screen opens; the screen says what happens after it shows, or when none is ready */
public abstract class AppInterstitialAdsManager {
    private InterstitialAd mInterstitialAd;

    public AppInterstitialAdsManager(Activity activity) {
        // With ad removal bought no load starts, so the field stays null and every
        // ShowInterstitialAd call reports onInterstitialAdFailed.
        if (BillingClient.isPurchased(AppManagerCPPClass.PRODUCT_REMOVE_ADS)) {
            return;
        }
        InterstitialAd.load(activity, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd = null;
            }
        });
    }

    public void ShowInterstitialAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // Cleared after showing, so a second call reports failure; onInterstitialAdSuccess
            // runs as soon as show returns.
            mInterstitialAd = null;
            onInterstitialAdSuccess();
        } else {
            onInterstitialAdFailed();
        }
    }

    public abstract void onInterstitialAdSuccess();

    public abstract void onInterstitialAdFailed();
}
