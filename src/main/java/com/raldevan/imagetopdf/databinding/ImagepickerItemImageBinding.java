/*
 * Holds typed references to the four child views of one image picker cell, whose root is a
 * SquareFrameLayout. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks up the gif indicator, selection icon, thumbnail and selection number by id, in that order.
 * It builds the binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;
import com.raldevan.imagetopdf.imagepickerfiles.widget.SquareFrameLayout;

public final class ImagepickerItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView gifIndicator;

  @NonNull
  public final ImageView imageSelectedIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textSelectedNumber;

  private ImagepickerItemImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView gifIndicator, @NonNull ImageView imageSelectedIcon,
      @NonNull ImageView imageThumbnail, @NonNull TextView textSelectedNumber) {
    this.rootView = rootView;
    this.gifIndicator = gifIndicator;
    this.imageSelectedIcon = imageSelectedIcon;
    this.imageThumbnail = imageThumbnail;
    this.textSelectedNumber = textSelectedNumber;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so parent only supplies layout params. The
   * root is added with addView afterwards when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagepicker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gif_indicator;
      TextView gifIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gifIndicator == null) {
        break missingId;
      }

      id = R.id.image_selected_icon;
      ImageView imageSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedIcon == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.text_selected_number;
      TextView textSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareFrameLayout; a view of any other type
      // makes bind throw ClassCastException after all four lookups succeed.
      return new ImagepickerItemImageBinding((SquareFrameLayout) rootView, gifIndicator,
          imageSelectedIcon, imageThumbnail, textSelectedNumber);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
