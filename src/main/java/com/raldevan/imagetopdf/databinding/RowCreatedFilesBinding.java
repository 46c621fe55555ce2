/*
 * Holds typed references to the views of one row in a list of created files: an icon and a more
 * button, an inner RelativeLayout, and date-time, name and size texts, all under a RelativeLayout
 * root. Each inflate overload inflates the row detached and hands its root to bind. bind looks the
 * six children up by id in a fixed order. It returns a binding only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class RowCreatedFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowFilesImgIcon;

  @NonNull
  public final ImageView rowFilesImgMore;

  @NonNull
  public final RelativeLayout rowFilesRelMain;

  @NonNull
  public final TextView rowFilesTxtDateTime;

  @NonNull
  public final TextView rowFilesTxtName;

  @NonNull
  public final TextView rowFilesTxtSize;

  private RowCreatedFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowFilesImgIcon, @NonNull ImageView rowFilesImgMore,
      @NonNull RelativeLayout rowFilesRelMain, @NonNull TextView rowFilesTxtDateTime,
      @NonNull TextView rowFilesTxtName, @NonNull TextView rowFilesTxtSize) {
    this.rootView = rootView;
    this.rowFilesImgIcon = rowFilesImgIcon;
    this.rowFilesImgMore = rowFilesImgMore;
    this.rowFilesRelMain = rowFilesRelMain;
    this.rowFilesTxtDateTime = rowFilesTxtDateTime;
    this.rowFilesTxtName = rowFilesTxtName;
    this.rowFilesTxtSize = rowFilesTxtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the row gets no layout params from one and is not
   * attached.
   */
  @NonNull
  public static RowCreatedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and parent only provides layout params; a true
   * attachToParent then adds the row by hand. That step throws a NullPointerException if parent is
   * null.
   */
  @NonNull
  public static RowCreatedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_created_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreatedFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.row_files_img_icon;
      ImageView rowFilesImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesImgIcon == null) {
        break missingId;
      }

      id = R.id.row_files_img_more;
      ImageView rowFilesImgMore = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesImgMore == null) {
        break missingId;
      }

      // The inner RelativeLayout is a distinct child found by id, separate from the root even
      // though both are RelativeLayouts.
      id = R.id.row_files_rel_main;
      RelativeLayout rowFilesRelMain = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesRelMain == null) {
        break missingId;
      }

      id = R.id.row_files_txt_date_time;
      TextView rowFilesTxtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesTxtDateTime == null) {
        break missingId;
      }

      id = R.id.row_files_txt_name;
      TextView rowFilesTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesTxtName == null) {
        break missingId;
      }

      id = R.id.row_files_txt_size;
      TextView rowFilesTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (rowFilesTxtSize == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with ClassCastException
      // only after all six children are found.
      return new RowCreatedFilesBinding((RelativeLayout) rootView, rowFilesImgIcon, rowFilesImgMore,
          rowFilesRelMain, rowFilesTxtDateTime, rowFilesTxtName, rowFilesTxtSize);
    }
    // id holds the step that broke out of the block. For example, a row without a size text passes
    // five lookups, and the message names the size id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
