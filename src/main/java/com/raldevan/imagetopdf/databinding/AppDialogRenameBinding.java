/*
 * Gives callers direct, typed references to the views of the rename dialog layout, so they can
 * read the text field and attach handlers to the cancel and continue areas without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or hands an already inflated tree to bind directly. bind looks up nine
 * required children by ID in a fixed order and builds the object only when all are present. The
 * first missing child stops the search and raises an exception naming that ID. Every field is
 * final, so one binding describes one view tree for its whole life.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class AppDialogRenameBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is set only after all nine children have been
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dialogRenameEtName;

  @NonNull
  public final RelativeLayout dialogRenameRelButtons;

  @NonNull
  public final RelativeLayout dialogRenameRelCancel;

  @NonNull
  public final RelativeLayout dialogRenameRelContinue;

  @NonNull
  public final RelativeLayout dialogRenameRelHeader;

  @NonNull
  public final RelativeLayout dialogRenameRelMessage;

  @NonNull
  public final TextView dialogRenameTxtCancel;

  @NonNull
  public final TextView dialogRenameTxtContinue;

  @NonNull
  public final TextView dialogRenameTxtHeader;

  /**
   * Private, so a binding exists only after bind has checked every required view. It stores the
   * references exactly as it receives them.
   */
  private AppDialogRenameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dialogRenameEtName, @NonNull RelativeLayout dialogRenameRelButtons,
      @NonNull RelativeLayout dialogRenameRelCancel, @NonNull RelativeLayout dialogRenameRelContinue,
      @NonNull RelativeLayout dialogRenameRelHeader, @NonNull RelativeLayout dialogRenameRelMessage,
      @NonNull TextView dialogRenameTxtCancel, @NonNull TextView dialogRenameTxtContinue,
      @NonNull TextView dialogRenameTxtHeader) {
    this.rootView = rootView;
    this.dialogRenameEtName = dialogRenameEtName;
    this.dialogRenameRelButtons = dialogRenameRelButtons;
    this.dialogRenameRelCancel = dialogRenameRelCancel;
    this.dialogRenameRelContinue = dialogRenameRelContinue;
    this.dialogRenameRelHeader = dialogRenameRelHeader;
    this.dialogRenameRelMessage = dialogRenameRelMessage;
    this.dialogRenameTxtCancel = dialogRenameTxtCancel;
    this.dialogRenameTxtContinue = dialogRenameTxtContinue;
    this.dialogRenameTxtHeader = dialogRenameTxtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static AppDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent only supplies layout
    // params here, and attaching happens below, so bind always receives the layout's own root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.app_dialog_rename, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When break missingId leaves the block, id
    // therefore names the first view that was not found, and the views after it are never checked.
    missingId: {
      id = R.id.dialog_rename_et_name;
      EditText dialogRenameEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameEtName == null) {
        break missingId;
      }

      id = R.id.dialog_rename_rel_buttons;
      RelativeLayout dialogRenameRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rename_rel_cancel;
      RelativeLayout dialogRenameRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rename_rel_continue;
      RelativeLayout dialogRenameRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameRelContinue == null) {
        break missingId;
      }

      id = R.id.dialog_rename_rel_header;
      RelativeLayout dialogRenameRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_rename_rel_message;
      RelativeLayout dialogRenameRelMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameRelMessage == null) {
        break missingId;
      }

      id = R.id.dialog_rename_txt_cancel;
      TextView dialogRenameTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rename_txt_continue;
      TextView dialogRenameTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_rename_txt_header;
      TextView dialogRenameTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRenameTxtHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new AppDialogRenameBinding((RelativeLayout) rootView, dialogRenameEtName,
          dialogRenameRelButtons, dialogRenameRelCancel, dialogRenameRelContinue,
          dialogRenameRelHeader, dialogRenameRelMessage, dialogRenameTxtCancel,
          dialogRenameTxtContinue, dialogRenameTxtHeader);
    }
    // Turns the failing ID into its resource name for the message. For example, if the text field
    // is found but the buttons container is not, id still holds R.id.dialog_rename_rel_buttons,
    // and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
