/*
 * Wraps the rectangular banner layout, whose root RelativeLayout is the only exposed view. The
 * inflate methods inflate the layout and pass its root to bind, which performs no child lookups.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldevan.imagetopdf.R;

public final class AppLayoutRectBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  private AppLayoutRectBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appAdLayout) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutRectBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutRectBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_layout_rect_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutRectBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that keeps bind from returning a
    // binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // appAdLayout and the root are the same object. The cast throws ClassCastException if the root
    // is not a RelativeLayout.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    return new AppLayoutRectBannerBinding((RelativeLayout) rootView, appAdLayout);
  }
}
