/*
 * Gives typed access to the views of a password dialog: a ShowHidePasswordEditText input,
 * containers for the header, message and buttons, and the cancel, continue and header labels.
 * inflate builds the tree from R.layout.app_dialog_password and passes it to bind. bind looks up
 * nine required views by id and passes them to the private constructor. An instance exists only
 * when every lookup succeeded. Otherwise bind throws a NullPointerException naming the first
 * missing id.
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
import com.raldevan.imagetopdf.customviews.ShowHidePasswordEditText;

public final class AppDialogPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom edit text, so callers use it without casting; the layout must declare that
   * class for this id.
   */
  @NonNull
  public final ShowHidePasswordEditText dialogPasswordEtName;

  @NonNull
  public final RelativeLayout dialogPasswordRelButtons;

  @NonNull
  public final RelativeLayout dialogPasswordRelCancel;

  @NonNull
  public final RelativeLayout dialogPasswordRelContinue;

  @NonNull
  public final RelativeLayout dialogPasswordRelHeader;

  @NonNull
  public final RelativeLayout dialogPasswordRelMessage;

  @NonNull
  public final TextView dialogPasswordTxtCancel;

  @NonNull
  public final TextView dialogPasswordTxtContinue;

  @NonNull
  public final TextView dialogPasswordTxtHeader;

  /**
   * Only assigns the references. The checks live in bind, which is the only caller.
   */
  private AppDialogPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ShowHidePasswordEditText dialogPasswordEtName,
      @NonNull RelativeLayout dialogPasswordRelButtons,
      @NonNull RelativeLayout dialogPasswordRelCancel,
      @NonNull RelativeLayout dialogPasswordRelContinue,
      @NonNull RelativeLayout dialogPasswordRelHeader,
      @NonNull RelativeLayout dialogPasswordRelMessage, @NonNull TextView dialogPasswordTxtCancel,
      @NonNull TextView dialogPasswordTxtContinue, @NonNull TextView dialogPasswordTxtHeader) {
    this.rootView = rootView;
    this.dialogPasswordEtName = dialogPasswordEtName;
    this.dialogPasswordRelButtons = dialogPasswordRelButtons;
    this.dialogPasswordRelCancel = dialogPasswordRelCancel;
    this.dialogPasswordRelContinue = dialogPasswordRelContinue;
    this.dialogPasswordRelHeader = dialogPasswordRelHeader;
    this.dialogPasswordRelMessage = dialogPasswordRelMessage;
    this.dialogPasswordTxtCancel = dialogPasswordTxtCancel;
    this.dialogPasswordTxtContinue = dialogPasswordTxtContinue;
    this.dialogPasswordTxtHeader = dialogPasswordTxtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, since false blocks automatic attachment. A
    // true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, which jumps to the throw. For example, with the input and
    // the cancel label both missing, only dialog_password_et_name is named, because it is checked
    // first.
    missingId: {
      id = R.id.dialog_password_et_name;
      // findChildViewById is generic, so the cast to ShowHidePasswordEditText happens at this
      // assignment. A view with this id but of another class throws ClassCastException here, not
      // the missing-view error.
      ShowHidePasswordEditText dialogPasswordEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordEtName == null) {
        break missingId;
      }

      id = R.id.dialog_password_rel_buttons;
      RelativeLayout dialogPasswordRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_password_rel_cancel;
      RelativeLayout dialogPasswordRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_password_rel_continue;
      RelativeLayout dialogPasswordRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRelContinue == null) {
        break missingId;
      }

      id = R.id.dialog_password_rel_header;
      RelativeLayout dialogPasswordRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_password_rel_message;
      RelativeLayout dialogPasswordRelMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRelMessage == null) {
        break missingId;
      }

      id = R.id.dialog_password_txt_cancel;
      TextView dialogPasswordTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_password_txt_continue;
      TextView dialogPasswordTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_password_txt_header;
      TextView dialogPasswordTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordTxtHeader == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every field of the new binding
      // is set.
      return new AppDialogPasswordBinding((RelativeLayout) rootView, dialogPasswordEtName,
          dialogPasswordRelButtons, dialogPasswordRelCancel, dialogPasswordRelContinue,
          dialogPasswordRelHeader, dialogPasswordRelMessage, dialogPasswordTxtCancel,
          dialogPasswordTxtContinue, dialogPasswordTxtHeader);
    }
    // Turns the recorded int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
