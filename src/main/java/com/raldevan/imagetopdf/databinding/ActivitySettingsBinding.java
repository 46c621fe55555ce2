/*
 * Gives typed access to the views of the settings screen: a toolbar, several rows built from
 * RelativeLayout containers, and their icons and labels. inflate builds the tree from
 * R.layout.activity_settings and passes it to bind. bind checks nineteen ids in a fixed order,
 * wraps the toolbar view in its own AppToolbarCustomBinding, and takes relMain directly from the
 * root. Only bind calls the private constructor, so every public field is non-null once an
 * instance exists. The first view that cannot be found ends binding with a NullPointerException
 * naming its id.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field, and relMain holds the same object, because bind fills both from
   * the one rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than the raw view, so callers reach the toolbar's children
   * through that binding instead of looking them up again.
   */
  @NonNull
  public final AppToolbarCustomBinding appToolBar;

  /**
   * Not found by id: bind assigns the cast root here, so relMain and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final ImageView settingImgAdFree;

  @NonNull
  public final ImageView settingImgEuConsent;

  @NonNull
  public final TextView settingLblAdFree;

  @NonNull
  public final TextView settingLblEuConsent;

  @NonNull
  public final TextView settingLblPrivacy;

  @NonNull
  public final TextView settingLblRateApp;

  @NonNull
  public final TextView settingLblShareApp;

  @NonNull
  public final RelativeLayout settingMainLayout;

  @NonNull
  public final RelativeLayout settingRelEuConsent;

  @NonNull
  public final RelativeLayout settingRelImgAdFree;

  @NonNull
  public final RelativeLayout settingRelImgEuConsent;

  @NonNull
  public final RelativeLayout settingRelImgPrivacy;

  @NonNull
  public final RelativeLayout settingRelImgRateApp;

  @NonNull
  public final RelativeLayout settingRelImgShareApp;

  @NonNull
  public final RelativeLayout settingRelPrivacy;

  @NonNull
  public final RelativeLayout settingRelRateUs;

  @NonNull
  public final RelativeLayout settingRelRemoveAds;

  @NonNull
  public final RelativeLayout settingRelShareApp;

  /**
   * Only stores references and performs no checks of its own. That is why it stays private and is
   * reached only after bind has confirmed all nineteen lookups.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarCustomBinding appToolBar, @NonNull RelativeLayout relMain,
      @NonNull ImageView settingImgAdFree, @NonNull ImageView settingImgEuConsent,
      @NonNull TextView settingLblAdFree, @NonNull TextView settingLblEuConsent,
      @NonNull TextView settingLblPrivacy, @NonNull TextView settingLblRateApp,
      @NonNull TextView settingLblShareApp, @NonNull RelativeLayout settingMainLayout,
      @NonNull RelativeLayout settingRelEuConsent, @NonNull RelativeLayout settingRelImgAdFree,
      @NonNull RelativeLayout settingRelImgEuConsent, @NonNull RelativeLayout settingRelImgPrivacy,
      @NonNull RelativeLayout settingRelImgRateApp, @NonNull RelativeLayout settingRelImgShareApp,
      @NonNull RelativeLayout settingRelPrivacy, @NonNull RelativeLayout settingRelRateUs,
      @NonNull RelativeLayout settingRelRemoveAds, @NonNull RelativeLayout settingRelShareApp) {
    this.rootView = rootView;
    this.appToolBar = appToolBar;
    this.relMain = relMain;
    this.settingImgAdFree = settingImgAdFree;
    this.settingImgEuConsent = settingImgEuConsent;
    this.settingLblAdFree = settingLblAdFree;
    this.settingLblEuConsent = settingLblEuConsent;
    this.settingLblPrivacy = settingLblPrivacy;
    this.settingLblRateApp = settingLblRateApp;
    this.settingLblShareApp = settingLblShareApp;
    this.settingMainLayout = settingMainLayout;
    this.settingRelEuConsent = settingRelEuConsent;
    this.settingRelImgAdFree = settingRelImgAdFree;
    this.settingRelImgEuConsent = settingRelImgEuConsent;
    this.settingRelImgPrivacy = settingRelImgPrivacy;
    this.settingRelImgRateApp = settingRelImgRateApp;
    this.settingRelImgShareApp = settingRelImgShareApp;
    this.settingRelPrivacy = settingRelPrivacy;
    this.settingRelRateUs = settingRelRateUs;
    this.settingRelRemoveAds = settingRelRemoveAds;
    this.settingRelShareApp = settingRelShareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container supplies layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, since false stops automatic attachment.
    // The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null jumps past the return to the throw, so later ids are never checked. For
    // example, with both setting_lbl_privacy and setting_rel_share_app absent, only
    // setting_lbl_privacy is reported, because it comes earlier in the order.
    missingId: {
      id = R.id.app_tool_bar;
      // Fetched as a plain View because the next line turns it into a binding of its own rather
      // than storing it directly.
      View appToolBar = ViewBindings.findChildViewById(rootView, id);
      if (appToolBar == null) {
        break missingId;
      }
      // Runs before any of the later lookups, so if this nested bind throws, none of the views
      // below are checked.
      AppToolbarCustomBinding binding_appToolBar = AppToolbarCustomBinding.bind(appToolBar);

      // There is no lookup or null check here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast, after the toolbar step but before the image lookups.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.setting_img_ad_free;
      ImageView settingImgAdFree = ViewBindings.findChildViewById(rootView, id);
      if (settingImgAdFree == null) {
        break missingId;
      }

      id = R.id.setting_img_eu_consent;
      ImageView settingImgEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingImgEuConsent == null) {
        break missingId;
      }

      id = R.id.setting_lbl_ad_free;
      TextView settingLblAdFree = ViewBindings.findChildViewById(rootView, id);
      if (settingLblAdFree == null) {
        break missingId;
      }

      id = R.id.setting_lbl_eu_consent;
      TextView settingLblEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingLblEuConsent == null) {
        break missingId;
      }

      id = R.id.setting_lbl_privacy;
      TextView settingLblPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingLblPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_lbl_rate_app;
      TextView settingLblRateApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLblRateApp == null) {
        break missingId;
      }

      id = R.id.setting_lbl_share_app;
      TextView settingLblShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLblShareApp == null) {
        break missingId;
      }

      id = R.id.setting_main_layout;
      RelativeLayout settingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingMainLayout == null) {
        break missingId;
      }

      id = R.id.setting_rel_eu_consent;
      RelativeLayout settingRelEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingRelEuConsent == null) {
        break missingId;
      }

      id = R.id.setting_rel_img_ad_free;
      RelativeLayout settingRelImgAdFree = ViewBindings.findChildViewById(rootView, id);
      if (settingRelImgAdFree == null) {
        break missingId;
      }

      id = R.id.setting_rel_img_eu_consent;
      RelativeLayout settingRelImgEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingRelImgEuConsent == null) {
        break missingId;
      }

      id = R.id.setting_rel_img_privacy;
      RelativeLayout settingRelImgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingRelImgPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_rel_img_rate_app;
      RelativeLayout settingRelImgRateApp = ViewBindings.findChildViewById(rootView, id);
      if (settingRelImgRateApp == null) {
        break missingId;
      }

      id = R.id.setting_rel_img_share_app;
      RelativeLayout settingRelImgShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingRelImgShareApp == null) {
        break missingId;
      }

      id = R.id.setting_rel_privacy;
      RelativeLayout settingRelPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingRelPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_rel_rate_us;
      RelativeLayout settingRelRateUs = ViewBindings.findChildViewById(rootView, id);
      if (settingRelRateUs == null) {
        break missingId;
      }

      id = R.id.setting_rel_remove_ads;
      RelativeLayout settingRelRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (settingRelRemoveAds == null) {
        break missingId;
      }

      id = R.id.setting_rel_share_app;
      RelativeLayout settingRelShareApp = ViewBindings.findChildViewById(rootView, id);
      if (settingRelShareApp == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast again for the
      // rootView field, giving the same object as relMain.
      return new ActivitySettingsBinding((RelativeLayout) rootView, binding_appToolBar, relMain,
          settingImgAdFree, settingImgEuConsent, settingLblAdFree, settingLblEuConsent,
          settingLblPrivacy, settingLblRateApp, settingLblShareApp, settingMainLayout,
          settingRelEuConsent, settingRelImgAdFree, settingRelImgEuConsent, settingRelImgPrivacy,
          settingRelImgRateApp, settingRelImgShareApp, settingRelPrivacy, settingRelRateUs,
          settingRelRemoveAds, settingRelShareApp);
    }
    // getResourceName returns the package:type/entry form, which names the missing view far more
    // readably than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
