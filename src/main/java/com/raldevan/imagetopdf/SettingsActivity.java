/*
 * Wires each settings row to its action: the remove-ads purchase with a toast for the result, a
 * consent status check, the privacy policy screen, the store page for rating, and a share sheet
 * carrying the store link. The toolbar shows the settings title with an up arrow, and its menu
 * opens the licences screen.
 */
package com.raldevan.imagetopdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.raldevan.imagetopdf.databinding.ActivitySettingsBinding;

/* Settings: remove ads, EU consent, privacy policy, rate and share the app; licences from the menu */
public class SettingsActivity extends AppCompatActivity {
    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // While the flag is false, coming back to the foreground from this screen, for example
        // after the store or the share sheet, shows no app-open ad.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = false;
        AppToolBar();

        binding.settingRelRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ads disappear at the next banner call, since AppManagerCPPClass checks the
                // purchase every time it shows a banner.
                BillingClient.launchBillingFlow(SettingsActivity.this, AppManagerCPPClass.PRODUCT_REMOVE_ADS,
                        new BillingClient.PurchaseListener() {
                            @Override
                            public void onPurchaseResult(boolean purchased) {
                                if (purchased) {
                                    AppManagerClass.SuccessToast(SettingsActivity.this, "Ads removed, thank you!");
                                } else {
                                    AppManagerClass.ErrorToast(SettingsActivity.this, "Purchase not completed, please try again!");
                                }
                            }
                        });
            }
        });

        binding.settingRelEuConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(SettingsActivity.this);
                if (consentInformation.getConsentStatus() == ConsentInformation.CONSENT_STATUS_NOT_REQUIRED) {
                    AppManagerClass.SuccessToast(SettingsActivity.this, "Consent is not required in your region.");
                }
            }
        });

        binding.settingRelPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, PrivacyPolicyActivity.class));
            }
        });

        binding.settingRelRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme opens the store app directly; if no app handles it, the
                    // ActivityNotFoundException sends the same page to a browser through the https
                    // link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLink())));
                }
            }
        });

        binding.settingRelShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text share with the app name as subject and the store link in the body;
                // the chooser makes the user pick a target app every time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Turn your photos into PDF files: " + StoreLink());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    /**
     * The public store page of this package, used both as the browser fallback for rating and in
     * the share text.
     */
    private String StoreLink() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    /**
     * The title goes into the toolbar's own TextView, so the action bar title is hidden to keep it
     * from showing twice; the up arrow reaches onBackPressed through onOptionsItemSelected.
     */
    private void AppToolBar() {
        binding.appToolBar.appToolbarTxtTitle.setText(getResources().getString(R.string.lbl_header_settings));
        setSupportActionBar(binding.appToolBar.appToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both ids are checked in turn and the super call still runs, so an item handled by
        // neither goes to the default handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.setting_action_licenses) {
            startActivity(new Intent(this, ProjectLicensesActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
