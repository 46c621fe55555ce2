/*
 * Wraps the banner ad layout, whose root RelativeLayout is also the only exposed view, so callers
 * get a single container. The inflate methods inflate the layout and pass its root to bind, which
 * performs no child lookups.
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

public final class AppLayoutBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  private AppLayoutBannerAdBinding(@NonNull RelativeLayout rootView,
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
  public static AppLayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation never attaches by itself, so bind
   * gets the layout root.
   */
  @NonNull
  public static AppLayoutBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutBannerAdBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed silently and produce a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // appAdLayout and rootView are the same object. The cast throws ClassCastException if the root
    // is not a RelativeLayout.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    return new AppLayoutBannerAdBinding((RelativeLayout) rootView, appAdLayout);
  }
}
