/*
 * Wraps the exit-screen rectangular banner layout, whose root RelativeLayout is the only exposed
 * view, named exitAdLayout. The inflate methods inflate the layout and pass its root to bind,
 * which performs no child lookups.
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

public final class AppLayoutRectBannerExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout exitAdLayout;

  private AppLayoutRectBannerExitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exitAdLayout) {
    this.rootView = rootView;
    this.exitAdLayout = exitAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutRectBannerExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutRectBannerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. With attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.app_layout_rect_banner_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutRectBannerExitBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check bind would build a binding with null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // exitAdLayout and the root are one object. The cast throws ClassCastException if the root is
    // not a RelativeLayout.
    RelativeLayout exitAdLayout = (RelativeLayout) rootView;

    return new AppLayoutRectBannerExitBinding((RelativeLayout) rootView, exitAdLayout);
  }
}
