/*
 * Binds the dialog_loading layout, a RelativeLayout root holding two nested RelativeLayouts, a
 * RoundedHorizontalProgressBar and a percentage TextView. inflate builds the view and passes it to
 * bind. bind resolves the four children by id in order and returns a binding only when all are
 * present, so the progress bar and text can be updated through non-null fields.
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
import com.raldevan.imagetopdf.customviews.RoundedHorizontalProgressBar;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogProgressRelMain;

  @NonNull
  public final RelativeLayout dialogProgressRelMiddle;

  /**
   * Typed as the app's own RoundedHorizontalProgressBar; bind casts the found view to this class,
   * so a different widget under this id in the layout fails with ClassCastException.
   */
  @NonNull
  public final RoundedHorizontalProgressBar dialogProgressRounded;

  @NonNull
  public final TextView dialogProgressTxtPercentage;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogProgressRelMain,
      @NonNull RelativeLayout dialogProgressRelMiddle,
      @NonNull RoundedHorizontalProgressBar dialogProgressRounded,
      @NonNull TextView dialogProgressTxtPercentage) {
    this.rootView = rootView;
    this.dialogProgressRelMain = dialogProgressRelMain;
    this.dialogProgressRelMiddle = dialogProgressRelMiddle;
    this.dialogProgressRounded = dialogProgressRounded;
    this.dialogProgressTxtPercentage = dialogProgressTxtPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // layout params, and the caller must add the root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching is done below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups stop at the first miss. For example, if dialog_progress_rel_main and
    // dialog_progress_rel_middle are found but dialog_progress_rounded is not, id holds the
    // progress bar's id and the percentage text is never searched.
    missingId: {
      id = R.id.dialog_progress_rel_main;
      RelativeLayout dialogProgressRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_progress_rel_middle;
      RelativeLayout dialogProgressRelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressRelMiddle == null) {
        break missingId;
      }

      id = R.id.dialog_progress_rounded;
      RoundedHorizontalProgressBar dialogProgressRounded = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressRounded == null) {
        break missingId;
      }

      id = R.id.dialog_progress_txt_percentage;
      TextView dialogProgressTxtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressTxtPercentage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new DialogLoadingBinding((RelativeLayout) rootView, dialogProgressRelMain,
          dialogProgressRelMiddle, dialogProgressRounded, dialogProgressTxtPercentage);
    }
    // Reached only by a break; getResourceName gives the package:type/name form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
