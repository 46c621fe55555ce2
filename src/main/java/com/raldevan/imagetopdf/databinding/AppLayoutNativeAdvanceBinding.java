/*
 * Binds the native-ad host layout: the root RelativeLayout, exposed as appAdLayout, and one
 * required FrameLayout child found by ID. The inflate methods inflate the layout and pass its root
 * to bind. bind either returns a complete binding or throws, naming the missing ID.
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

public final class AppLayoutNativeAdvanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appAdLayout;

  @NonNull
  public final FrameLayout nativeAdLayout;

  private AppLayoutNativeAdvanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appAdLayout, @NonNull FrameLayout nativeAdLayout) {
    this.rootView = rootView;
    this.appAdLayout = appAdLayout;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutNativeAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutNativeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. Attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_layout_native_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutNativeAdvanceBinding bind(@NonNull View rootView) {
    // The root doubles as appAdLayout. The cast runs before any lookup, so a root that is not a
    // RelativeLayout fails with ClassCastException before the child is even searched.
    RelativeLayout appAdLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The only child lookup. If it finds nothing, the break sends control to the exception
      // below, with id still set to this ID.
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      return new AppLayoutNativeAdvanceBinding((RelativeLayout) rootView, appAdLayout,
          nativeAdLayout);
    }
    // Reports the missing view by resource name, which is clearer than a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
