/*
 * Holds typed references to the views of one grid item: crop, delete, drag handle and thumbnail
 * images, plus an inner RelativeLayout, all under a RelativeLayout root. Both inflate overloads
 * inflate the layout without attaching it and then call bind on the root. bind checks the five ids
 * in a fixed order and constructs the binding only when all are present. The first id not found is
 * reported in a NullPointerException.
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

public final class ItemGridImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowImagesImgCrop;

  @NonNull
  public final ImageView rowImagesImgDelete;

  @NonNull
  public final ImageView rowImagesImgDragDrop;

  @NonNull
  public final ImageView rowImagesImgThumb;

  @NonNull
  public final RelativeLayout rowImagesRelMain;

  private ItemGridImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowImagesImgCrop, @NonNull ImageView rowImagesImgDelete,
      @NonNull ImageView rowImagesImgDragDrop, @NonNull ImageView rowImagesImgThumb,
      @NonNull RelativeLayout rowImagesRelMain) {
    this.rootView = rootView;
    this.rowImagesImgCrop = rowImagesImgCrop;
    this.rowImagesImgDelete = rowImagesImgDelete;
    this.rowImagesImgDragDrop = rowImagesImgDragDrop;
    this.rowImagesImgThumb = rowImagesImgThumb;
    this.rowImagesRelMain = rowImagesRelMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item gets no parent layout params and is returned detached.
   */
  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, addView is called
   * afterwards. That requires a non-null parent, or a NullPointerException is thrown.
   */
  @NonNull
  public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.row_images_img_crop;
      ImageView rowImagesImgCrop = ViewBindings.findChildViewById(rootView, id);
      if (rowImagesImgCrop == null) {
        break missingId;
      }

      id = R.id.row_images_img_delete;
      ImageView rowImagesImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (rowImagesImgDelete == null) {
        break missingId;
      }

      id = R.id.row_images_img_drag_drop;
      ImageView rowImagesImgDragDrop = ViewBindings.findChildViewById(rootView, id);
      if (rowImagesImgDragDrop == null) {
        break missingId;
      }

      id = R.id.row_images_img_thumb;
      ImageView rowImagesImgThumb = ViewBindings.findChildViewById(rootView, id);
      if (rowImagesImgThumb == null) {
        break missingId;
      }

      // The inner RelativeLayout is looked up last, so it is only checked when all four image
      // views were found.
      id = R.id.row_images_rel_main;
      RelativeLayout rowImagesRelMain = ViewBindings.findChildViewById(rootView, id);
      if (rowImagesRelMain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ItemGridImageBinding((RelativeLayout) rootView, rowImagesImgCrop,
          rowImagesImgDelete, rowImagesImgDragDrop, rowImagesImgThumb, rowImagesRelMain);
    }
    // This resolves the id of the first missing child to its full resource name for the message.
    // For example, a layout lacking only the delete icon stops at the second lookup and reports
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
