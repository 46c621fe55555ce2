package com.raldevan.imagetopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* Settings' rows, the purchase that removes ads, and the privacy and licences screens it leads to */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The intent the click fired is handed to buildActivity, so SettingsActivity gets the same
     * extras and component it would get on a device.
     */
    private SettingsActivity settings() {
        AppStarterActivity home = Robolectric.buildActivity(AppStarterActivity.class).setup().get();
        home.findViewById(R.id.img_setting).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * JUnit runs this even when a test fails, so a test that left the product paid cannot make a
     * later test start paid.
     */
    @After
    public void unpaid() {
        BillingClient.setPurchased(AppManagerCPPClass.PRODUCT_REMOVE_ADS, false);
    }

    @Test
    public void removeAdsUnpaidKeepsTheBannersAndPaidRemovesThem() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.setting_rel_remove_ads).performClick();
        assertEquals("Purchase not completed, please try again!", ShadowToast.getTextOfLatestToast());
        // Banners are counted on a newly created home screen, so the count reflects the paid state
        // at the time that screen is built; unpaid, the container holds one child.
        RelativeLayout banner = Robolectric.buildActivity(AppStarterActivity.class).setup().get().findViewById(R.id.app_ad_layout);
        assertEquals(1, banner.getChildCount());

        BillingClient.setPurchased(AppManagerCPPClass.PRODUCT_REMOVE_ADS, true);
        settings.findViewById(R.id.setting_rel_remove_ads).performClick();
        assertEquals("Ads removed, thank you!", ShadowToast.getTextOfLatestToast());
        banner = Robolectric.buildActivity(AppStarterActivity.class).setup().get().findViewById(R.id.app_ad_layout);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void consentRateAndShareRows() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.setting_rel_eu_consent).performClick();
        assertEquals("Consent is not required in your region.", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.setting_rel_rate_us).performClick();
        assertEquals("market://details?id=com.raldevan.imagetopdf", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.setting_rel_share_app).performClick();
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser does, so
        // the share details are read from that inner intent.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.raldevan.imagetopdf"));
    }

    @Test
    public void privacyRowOpensThePolicyPage() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.setting_rel_privacy).performClick();
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = privacy.findViewById(R.id.privacy_webView);
        assertEquals("https://privacy-policy.example/home", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void licencesMenuShowsTheNotices() {
        SettingsActivity settings = settings();
        // Calls the activity's menu handling for that id without opening the options menu.
        shadowOf(settings).clickMenuItem(R.id.setting_action_licenses);
        ProjectLicensesActivity licences = Robolectric.buildActivity(ProjectLicensesActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = licences.findViewById(R.id.license_web_view);
        // The notices are passed as data to loadDataWithBaseURL, not as a URL, so the HTML is read
        // from the last such call.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Lottie for Android"));
        assertTrue(html.contains("Licensed under the Apache License, Version 2.0"));
    }
}
