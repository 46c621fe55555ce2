/*
 * Fills a screen's ad container with a newly built AdMob banner, or hides the container when the
 * remove-ads product counts as purchased. The two public methods differ only in the AdSize they
 * pass.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/* Banner ads of the screens; none once ads are removed in settings */
public class AppManagerCPPClass {
    /**
     * Product id shared by the settings screen's purchase flow and the ad check here.
     */
    public static final String PRODUCT_REMOVE_ADS = "remove_ads";

    public static void DisplayAdMobBannerAd(Activity activity, RelativeLayout layout) {
        DisplayBanner(activity, layout, AdSize.BANNER);
    }

    public static void DisplayAdMobBannerRectangleAd(Activity activity, RelativeLayout layout) {
        DisplayBanner(activity, layout, AdSize.MEDIUM_RECTANGLE);
    }

    // the screens call this on every resume, so the old banner goes first
    private static void DisplayBanner(Activity activity, RelativeLayout layout, AdSize adSize) {
        layout.removeAllViews();
        // The container is already emptied when this returns, so a purchase takes effect at the
        // next banner call.
        if (BillingClient.isPurchased(PRODUCT_REMOVE_ADS)) {
            layout.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
