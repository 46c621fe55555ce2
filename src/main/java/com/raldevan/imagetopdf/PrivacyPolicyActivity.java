/*
 * Shows a web page in a WebView, with a Lottie loading animation that stays visible until the page
 * reports full progress. The app-open-ad flag is cleared while the screen is open and set back to
 * true when the user leaves through back.
 */
package com.raldevan.imagetopdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;

public class PrivacyPolicyActivity extends Activity {

    String TAG = "PrivacyPolicyActivity ::";
    protected WebView privacy_webView;
    WebSettings mWebSetting;
    LottieAnimationView lottie_anim_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SetContentView();
    }
    private void SetContentView() {
        setContentView(R.layout.activity_privacy_policy);
        // Cleared for as long as this screen is shown; PreviousScreen sets it back to true on
        // exit.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = false;

        //Init Views
        lottie_anim_view = findViewById(R.id.loading_animation);
        // The view is hidden and then shown straight away, so the animation is visible from the
        // start until HideLoadingView runs.
        lottie_anim_view.setVisibility(View.GONE);
        ShowLoadingView();
        privacy_webView = findViewById(R.id.privacy_webView);
        mWebSetting = privacy_webView.getSettings();
        privacy_webView.setWebViewClient(new MyWebViewClient());
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setAllowFileAccess(true);
        mWebSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode makes the page fit the screen width at first,
        // and the zoom settings let the user enlarge it.
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setSupportZoom(true);
        mWebSetting.setBuiltInZoomControls(true);
        privacy_webView.loadUrl("https://privacy-policy.example/home");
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
     * super is not called; PreviousScreen restores the ad flag and finishes without a transition.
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


    private class MyWebViewClient extends WebViewClient {
        /**
         * Every requested URL is loaded in this same WebView, and returning true stops the default
         * handling of the link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e(TAG,"Loading Page start...");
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
            Log.e(TAG,"Loading Page finish...");
            // onPageFinished can come before progress reaches 100, for example during redirects;
            // in that case the animation stays visible until a later finish with full progress.
            if (privacy_webView.getProgress() == 100) {
                HideLoadingView();
            }
        }

    }
}
