/*
 * Gives typed access to the views of a confirmation dialog that has a header, a message and two
 * buttons. inflate builds the tree from R.layout.app_dialog_conform and passes it to bind. bind
 * looks up ten required child views by id, in the same order as the fields, and hands them to the
 * private constructor. The first missing view stops binding with a NullPointerException that names
 * its id. The root must be a RelativeLayout for the final cast to succeed.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class AppDialogConformBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogConformRelButtons;

  @NonNull
  public final RelativeLayout dialogConformRelCancel;

  @NonNull
  public final RelativeLayout dialogConformRelContinue;

  @NonNull
  public final RelativeLayout dialogConformRelHeader;

  /**
   * Filled by an id lookup in bind rather than taken from rootView, so the layout must carry this
   * id on a view that bind can find.
   */
  @NonNull
  public final RelativeLayout dialogConformRelMain;

  @NonNull
  public final RelativeLayout dialogConformRelMessage;

  @NonNull
  public final TextView dialogConformTxtCancel;

  @NonNull
  public final TextView dialogConformTxtContinue;

  @NonNull
  public final TextView dialogConformTxtHeader;

  @NonNull
  public final TextView dialogConformTxtMessage;

  /**
   * Stores the references without checking them, so it is kept private and called only from bind
   * once every lookup has succeeded.
   */
  private AppDialogConformBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogConformRelButtons,
      @NonNull RelativeLayout dialogConformRelCancel,
      @NonNull RelativeLayout dialogConformRelContinue,
      @NonNull RelativeLayout dialogConformRelHeader, @NonNull RelativeLayout dialogConformRelMain,
      @NonNull RelativeLayout dialogConformRelMessage, @NonNull TextView dialogConformTxtCancel,
      @NonNull TextView dialogConformTxtContinue, @NonNull TextView dialogConformTxtHeader,
      @NonNull TextView dialogConformTxtMessage) {
    this.rootView = rootView;
    this.dialogConformRelButtons = dialogConformRelButtons;
    this.dialogConformRelCancel = dialogConformRelCancel;
    this.dialogConformRelContinue = dialogConformRelContinue;
    this.dialogConformRelHeader = dialogConformRelHeader;
    this.dialogConformRelMain = dialogConformRelMain;
    this.dialogConformRelMessage = dialogConformRelMessage;
    this.dialogConformTxtCancel = dialogConformTxtCancel;
    this.dialogConformTxtContinue = dialogConformTxtContinue;
    this.dialogConformTxtHeader = dialogConformTxtHeader;
    this.dialogConformTxtMessage = dialogConformTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogConformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogConformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while false prevents automatic attachment. addView
    // below attaches by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_conform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogConformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw, so only that id is reported. For example, if only
    // dialog_conform_txt_cancel is missing, the six container lookups pass and the message names
    // that id.
    missingId: {
      id = R.id.dialog_conform_rel_buttons;
      RelativeLayout dialogConformRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_conform_rel_cancel;
      RelativeLayout dialogConformRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_conform_rel_continue;
      RelativeLayout dialogConformRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelContinue == null) {
        break missingId;
      }

      id = R.id.dialog_conform_rel_header;
      RelativeLayout dialogConformRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_conform_rel_main;
      RelativeLayout dialogConformRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_conform_rel_message;
      RelativeLayout dialogConformRelMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformRelMessage == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_cancel;
      TextView dialogConformTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_continue;
      TextView dialogConformTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_header;
      TextView dialogConformTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtHeader == null) {
        break missingId;
      }

      id = R.id.dialog_conform_txt_message;
      TextView dialogConformTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConformTxtMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new AppDialogConformBinding((RelativeLayout) rootView, dialogConformRelButtons,
          dialogConformRelCancel, dialogConformRelContinue, dialogConformRelHeader,
          dialogConformRelMain, dialogConformRelMessage, dialogConformTxtCancel,
          dialogConformTxtContinue, dialogConformTxtHeader, dialogConformTxtMessage);
    }
    // Converts the int id recorded by the last lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
