/*
 * Binds the dialog_file_save layout, a RelativeLayout root with thirteen required children: a
 * password card and field, a secure checkbox, a file-name field, five RelativeLayout sections for
 * header, content, buttons, save and cancel, and four spinners named for compression, margin,
 * orientation and page size. inflate creates the tree and passes it to bind. bind resolves each
 * child by id in a fixed order and either returns a fully populated binding or throws on the first
 * id it cannot find. Callers then read and wire the widgets through the public final fields.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class DialogFileSaveBinding implements ViewBinding {
  /**
   * The layout root; the cast in bind requires the XML root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the twelve after it are all final and checked non-null in bind, so code holding
   * a binding can use them without null checks.
   */
  @NonNull
  public final CardView dialogSaveCardPassword;

  @NonNull
  public final CheckBox dialogSaveChkSecure;

  @NonNull
  public final EditText dialogSaveEtFileName;

  @NonNull
  public final EditText dialogSaveEtPassword;

  @NonNull
  public final RelativeLayout dialogSaveRelButtons;

  @NonNull
  public final RelativeLayout dialogSaveRelCancel;

  @NonNull
  public final RelativeLayout dialogSaveRelContent;

  @NonNull
  public final RelativeLayout dialogSaveRelHeader;

  @NonNull
  public final RelativeLayout dialogSaveRelSave;

  @NonNull
  public final Spinner dialogSaveSpinnerCompression;

  @NonNull
  public final Spinner dialogSaveSpinnerPageMargin;

  @NonNull
  public final Spinner dialogSaveSpinnerPageOrientation;

  @NonNull
  public final Spinner dialogSaveSpinnerPageSize;

  /**
   * Private, so bind, which checks every argument before calling it, is the only way to get an
   * instance.
   */
  private DialogFileSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView dialogSaveCardPassword, @NonNull CheckBox dialogSaveChkSecure,
      @NonNull EditText dialogSaveEtFileName, @NonNull EditText dialogSaveEtPassword,
      @NonNull RelativeLayout dialogSaveRelButtons, @NonNull RelativeLayout dialogSaveRelCancel,
      @NonNull RelativeLayout dialogSaveRelContent, @NonNull RelativeLayout dialogSaveRelHeader,
      @NonNull RelativeLayout dialogSaveRelSave, @NonNull Spinner dialogSaveSpinnerCompression,
      @NonNull Spinner dialogSaveSpinnerPageMargin,
      @NonNull Spinner dialogSaveSpinnerPageOrientation,
      @NonNull Spinner dialogSaveSpinnerPageSize) {
    this.rootView = rootView;
    this.dialogSaveCardPassword = dialogSaveCardPassword;
    this.dialogSaveChkSecure = dialogSaveChkSecure;
    this.dialogSaveEtFileName = dialogSaveEtFileName;
    this.dialogSaveEtPassword = dialogSaveEtPassword;
    this.dialogSaveRelButtons = dialogSaveRelButtons;
    this.dialogSaveRelCancel = dialogSaveRelCancel;
    this.dialogSaveRelContent = dialogSaveRelContent;
    this.dialogSaveRelHeader = dialogSaveRelHeader;
    this.dialogSaveRelSave = dialogSaveRelSave;
    this.dialogSaveSpinnerCompression = dialogSaveSpinnerCompression;
    this.dialogSaveSpinnerPageMargin = dialogSaveSpinnerPageMargin;
    this.dialogSaveSpinnerPageOrientation = dialogSaveSpinnerPageOrientation;
    this.dialogSaveSpinnerPageSize = dialogSaveSpinnerPageSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // parent and still has to be added to a container or window by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next lines, so a
    // true attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_file_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSaveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // Each break skips the remaining lookups and the return. For example, if the first nine views
    // are found but dialog_save_spinner_compression is not, id holds that spinner's id, the three
    // other spinners are never searched, and the exception names the compression spinner.
    missingId: {
      id = R.id.dialog_save_card_password;
      CardView dialogSaveCardPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveCardPassword == null) {
        break missingId;
      }

      id = R.id.dialog_save_chk_secure;
      CheckBox dialogSaveChkSecure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveChkSecure == null) {
        break missingId;
      }

      id = R.id.dialog_save_et_file_name;
      // The local type decides the cast of the found view, so a view of another class under this
      // id throws ClassCastException rather than a NullPointerException.
      EditText dialogSaveEtFileName = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveEtFileName == null) {
        break missingId;
      }

      id = R.id.dialog_save_et_password;
      EditText dialogSaveEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveEtPassword == null) {
        break missingId;
      }

      id = R.id.dialog_save_rel_buttons;
      RelativeLayout dialogSaveRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_save_rel_cancel;
      RelativeLayout dialogSaveRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_save_rel_content;
      RelativeLayout dialogSaveRelContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveRelContent == null) {
        break missingId;
      }

      id = R.id.dialog_save_rel_header;
      RelativeLayout dialogSaveRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_save_rel_save;
      RelativeLayout dialogSaveRelSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveRelSave == null) {
        break missingId;
      }

      id = R.id.dialog_save_spinner_compression;
      Spinner dialogSaveSpinnerCompression = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveSpinnerCompression == null) {
        break missingId;
      }

      id = R.id.dialog_save_spinner_page_margin;
      Spinner dialogSaveSpinnerPageMargin = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveSpinnerPageMargin == null) {
        break missingId;
      }

      id = R.id.dialog_save_spinner_page_orientation;
      Spinner dialogSaveSpinnerPageOrientation = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveSpinnerPageOrientation == null) {
        break missingId;
      }

      id = R.id.dialog_save_spinner_page_size;
      Spinner dialogSaveSpinnerPageSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveSpinnerPageSize == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the argument order must match the
      // private constructor's parameter order, since several parameters share a type and a swap
      // would still compile.
      return new DialogFileSaveBinding((RelativeLayout) rootView, dialogSaveCardPassword,
          dialogSaveChkSecure, dialogSaveEtFileName, dialogSaveEtPassword, dialogSaveRelButtons,
          dialogSaveRelCancel, dialogSaveRelContent, dialogSaveRelHeader, dialogSaveRelSave,
          dialogSaveSpinnerCompression, dialogSaveSpinnerPageMargin,
          dialogSaveSpinnerPageOrientation, dialogSaveSpinnerPageSize);
    }
    // Only reached through a break, with id set to the failed lookup; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
