/*
 * Binds a layout that hosts two banner containers under one root. The root RelativeLayout is
 * exposed as appAdLayout, and two required RelativeLayout children are found by ID. The inflate
 * methods inflate the layout and hand its root to bind. bind returns a complete binding or throws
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

public final class AppLayoutRectAdHandleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relRectBanner;

  private AppLayoutRectAdHandleBinding(@NonNull RelativeLayout rootView,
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
  public static AppLayoutRectAdHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutRectAdHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself. When attachToParent is
    // true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.app_layout_rect_ad_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutRectAdHandleBinding bind(@NonNull View rootView) {
    // The root doubles as appAdLayout. A root that is not a RelativeLayout throws
    // ClassCastException here, before any child lookup.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    int id;
    // Lookups run in order, and each one first stores its ID in id. If the rel_banner view is
    // absent, the rect banner is never searched, and R.id.rel_banner is the ID reported.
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

      // Built only when both child containers are found.
      return new AppLayoutRectAdHandleBinding((RelativeLayout) rootView, appAdLayout, relBanner,
          relRectBanner);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
