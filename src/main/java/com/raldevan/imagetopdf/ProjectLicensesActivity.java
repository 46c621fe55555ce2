/*
 * Shows the app's open-source license notices as HTML in a WebView. SetView configures the view,
 * then GetLicenseText reads the XML notices in R.raw.notices with getNotices. getLicensesText
 * turns those notices into styled HTML with the LicensesDialog builder, and the result is loaded
 * into the WebView as a string. A Lottie animation covers the view until the page reports full
 * progress. Any failure while reading or building the notices is rethrown as
 * IllegalStateException, which this class does not catch, so it ends activity creation. The
 * app-open-ad flag is cleared while the screen is open and set back to true on back.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;

public class ProjectLicensesActivity extends Activity {
    protected WebView license_web_view;
    /**
     * Set only in GetLicenseText, just before it is used.
     */
    private Integer mRawNoticesId;
    LottieAnimationView lottie_anim_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_project_licenses);
        // Cleared while this screen is shown; PreviousScreen sets it back to true.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = false;
        lottie_anim_view = findViewById(R.id.loading_animation);
        lottie_anim_view.setVisibility(View.GONE);
        ShowLoadingView();
        license_web_view = findViewById(R.id.license_web_view);
        license_web_view.setWebViewClient(new MyWebViewClient());
        // Clearing the cache with true also deletes disk-cached files, so nothing from a previous
        // load is reused.
        license_web_view.clearCache(true);
        // With the wide viewport off, the HTML is laid out at the device width instead of a
        // desktop-width viewport.
        license_web_view.getSettings().setUseWideViewPort(false);
        license_web_view.getSettings().setLoadWithOverviewMode(true);
        license_web_view.getSettings().setSupportZoom(true);
        license_web_view.getSettings().setBuiltInZoomControls(true);
        GetLicenseText();
    }

    private void GetLicenseText() {
        mRawNoticesId = R.raw.notices;
        // Passing false, false gives only short license summaries, not full texts, and leaves out
        // the library's own notice; the style string comes from R.string.notices_default_style.
        final String licensesText = getLicensesText(this, getNotices(this, mRawNoticesId),
                false, false,
                getResources().getString(R.string.notices_default_style));
        // The HTML comes straight from the string with no base URL, so the page has no origin of
        // its own.
        license_web_view.loadDataWithBaseURL(null, licensesText, "text/html", "utf-8", null);
    }

    /**
     * Checks that the id names a raw resource before opening it. A wrong type, a missing resource
     * or an XML parse error all surface as IllegalStateException.
     */
    private static Notices getNotices(final Context context, final int rawNoticesResourceId) {
        try {
            final Resources res = context.getResources();
            final String resourceType = res.getResourceTypeName(rawNoticesResourceId);
            if (!"raw".equals(resourceType)) {
                throw new IllegalStateException("not a raw resource");
            }
            final InputStream inputStream = res.openRawResource(rawNoticesResourceId);
            return NoticesXmlParser.parse(inputStream);
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * When includeOwnLicense is true, the library's own notice is added to the given Notices list
     * itself, so the caller's object is changed.
     */
    private static String getLicensesText(final Context context, final Notices notices,
                                          final boolean fullLicenseText,
                                          final boolean includeOwnLicense, final String noticesDefaultStyle) {
        try {
            if (includeOwnLicense) {
                notices.getNotices().add(LicensesDialog.LICENSES_DIALOG_NOTICE);
            }
            return NoticesHtmlBuilder.create(context).setShowFullLicenseText(fullLicenseText).setNotices(notices)
                    .setStyle(noticesDefaultStyle).build();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }


    private void ShowLoadingView() {
        if(lottie_anim_view != null) {
            lottie_anim_view.setVisibility(View.VISIBLE);
        }
    }
    private void HideLoadingView() {
        if(lottie_anim_view != null) {
            lottie_anim_view.setVisibility(View.GONE);
        }
    }

    /**
     * super is not called; PreviousScreen finishes the activity without a transition.
     */
    @Override
    public void onBackPressed() {
        PreviousScreen();
    }

    private void PreviousScreen() {
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true;
        finish();
        overridePendingTransition(0, 0);
    }



    //WebViewClient
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The animation is hidden only when the page reports full progress; an earlier finish
            // callback leaves it visible.
            if (license_web_view.getProgress() == 100) {
                HideLoadingView();
            }
        }

    }
}
