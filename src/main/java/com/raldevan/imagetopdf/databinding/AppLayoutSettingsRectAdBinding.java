/*
 * Binds the settings-screen layout that holds two banner containers. The root RelativeLayout is
 * exposed as appAdLayout, and two required RelativeLayout children are found by ID. The inflate
 * methods inflate the layout and pass its root to bind. bind returns a complete binding or throws
 * an exception that names the first missing ID.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class AppLayoutSettingsRectAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relRectBanner;

  private AppLayoutSettingsRectAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appAdLayout, @NonNull RelativeLayout relBanner,
      @NonNull RelativeLayout relRectBanner) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.relBanner = relBanner;
    this.relRectBanner = relRectBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutSettingsRectAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutSettingsRectAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_layout_settings_rect_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutSettingsRectAdBinding bind(@NonNull View rootView) {
    // The root doubles as appAdLayout. A root that is not a RelativeLayout throws
    // ClassCastException before any lookup runs.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    int id;
    // Lookups stop at the first miss. If rel_banner is absent, the rect banner is never searched,
    // and id still holds R.id.rel_banner for the message.
    missingId: {
      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rel_rect_banner;
      RelativeLayout relRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (relRectBanner == null) {
        break missingId;
      }

      // Reached only when both child containers are found.
      return new AppLayoutSettingsRectAdBinding((RelativeLayout) rootView, appAdLayout, relBanner,
          relRectBanner);
    }
    // Turns the failing ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
