/*
 * Holds typed references to the root and four child views of the activity_app_starter layout: one
 * ImageView and three RelativeLayouts. Either inflate overload inflates the layout and passes its
 * root to bind, which looks up each child by id and builds the instance, so every field is set and
 * non-null once construction succeeds.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class ActivityAppStarterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RelativeLayout starterRelCreatePdf;

  @NonNull
  public final RelativeLayout starterRelHeader;

  @NonNull
  public final RelativeLayout starterRelMyPdf;

  private ActivityAppStarterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSetting,
      @NonNull RelativeLayout starterRelCreatePdf, @NonNull RelativeLayout starterRelHeader,
      @NonNull RelativeLayout starterRelMyPdf) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.starterRelCreatePdf = starterRelCreatePdf;
    this.starterRelHeader = starterRelHeader;
    this.starterRelMyPdf = starterRelMyPdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStarterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated view itself and not
    // parent; addView below does any attaching and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_app_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStarterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.starter_rel_create_pdf;
      RelativeLayout starterRelCreatePdf = ViewBindings.findChildViewById(rootView, id);
      if (starterRelCreatePdf == null) {
        break missingId;
      }

      id = R.id.starter_rel_header;
      RelativeLayout starterRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (starterRelHeader == null) {
        break missingId;
      }

      id = R.id.starter_rel_my_pdf;
      RelativeLayout starterRelMyPdf = ViewBindings.findChildViewById(rootView, id);
      if (starterRelMyPdf == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAppStarterBinding((RelativeLayout) rootView, imgSetting,
          starterRelCreatePdf, starterRelHeader, starterRelMyPdf);
    }
    // id still holds the lookup that failed: if img_setting is found but starter_rel_create_pdf is
    // not, the message names starter_rel_create_pdf and the last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
