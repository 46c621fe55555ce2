/*
 * Binds the custom_menu_dialog layout, a ScrollView holding six LinearLayout rows named for copy,
 * delete, email, open, rename and share. inflate builds the view tree and always hands it to bind.
 * bind looks each row up by id and constructs the binding only after every row is found, so every
 * public field is non-null on any instance that exists.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class CustomMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout popupLinCopyTo;

  @NonNull
  public final LinearLayout popupLinDelete;

  @NonNull
  public final LinearLayout popupLinEmail;

  @NonNull
  public final LinearLayout popupLinOpenFile;

  @NonNull
  public final LinearLayout popupLinRename;

  @NonNull
  public final LinearLayout popupLinShare;

  private CustomMenuDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout popupLinCopyTo, @NonNull LinearLayout popupLinDelete,
      @NonNull LinearLayout popupLinEmail, @NonNull LinearLayout popupLinOpenFile,
      @NonNull LinearLayout popupLinRename, @NonNull LinearLayout popupLinShare) {
    this.rootView = rootView;
    this.popupLinCopyTo = popupLinCopyTo;
    this.popupLinDelete = popupLinDelete;
    this.popupLinEmail = popupLinEmail;
    this.popupLinOpenFile = popupLinOpenFile;
    this.popupLinRename = popupLinRename;
    this.popupLinShare = popupLinShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater apply the root's layout
    // params; the view is added only when attachToParent is true, and in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.custom_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id whose lookup failed.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is reported.
    // For example, if popup_lin_copy_to is found but popup_lin_delete is not, the exception names
    // popup_lin_delete, and the four later rows are never searched.
    missingId: {
      id = R.id.popup_lin_copy_to;
      LinearLayout popupLinCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (popupLinCopyTo == null) {
        break missingId;
      }

      id = R.id.popup_lin_delete;
      LinearLayout popupLinDelete = ViewBindings.findChildViewById(rootView, id);
      if (popupLinDelete == null) {
        break missingId;
      }

      id = R.id.popup_lin_email;
      LinearLayout popupLinEmail = ViewBindings.findChildViewById(rootView, id);
      if (popupLinEmail == null) {
        break missingId;
      }

      id = R.id.popup_lin_open_file;
      LinearLayout popupLinOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (popupLinOpenFile == null) {
        break missingId;
      }

      id = R.id.popup_lin_rename;
      LinearLayout popupLinRename = ViewBindings.findChildViewById(rootView, id);
      if (popupLinRename == null) {
        break missingId;
      }

      id = R.id.popup_lin_share;
      LinearLayout popupLinShare = ViewBindings.findChildViewById(rootView, id);
      if (popupLinShare == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a ScrollView.
      return new CustomMenuDialogBinding((ScrollView) rootView, popupLinCopyTo, popupLinDelete,
          popupLinEmail, popupLinOpenFile, popupLinRename, popupLinShare);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
