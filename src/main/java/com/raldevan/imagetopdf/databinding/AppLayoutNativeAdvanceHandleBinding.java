/*
 * Binds the native-ad host layout that also contains a banner container. The root RelativeLayout
 * is exposed as appAdLayout, and two required children are found by ID: a FrameLayout and a
 * RelativeLayout. The inflate methods inflate the layout and pass its root to bind. bind returns a
 * binding only when both children exist; otherwise it throws, naming the first missing ID.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class AppLayoutNativeAdvanceHandleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout relBanner;

  private AppLayoutNativeAdvanceHandleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appAdLayout, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout relBanner) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.relBanner = relBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutNativeAdvanceHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutNativeAdvanceHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_layout_native_advance_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutNativeAdvanceHandleBinding bind(@NonNull View rootView) {
    // appAdLayout and the stored root are the same object. The cast fails before any lookup if the
    // root is not a RelativeLayout.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so on a break it names the first absent view. For example, if
    // the FrameLayout is missing, the banner lookup is skipped and R.id.native_ad_layout is
    // reported.
    missingId: {
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      // Reached only when both lookups return a view.
      return new AppLayoutNativeAdvanceHandleBinding((RelativeLayout) rootView, appAdLayout,
          nativeAdLayout, relBanner);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
