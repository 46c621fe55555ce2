/*
 * Holds typed references to the root and fourteen child views of the activity_exit_application
 * layout: one plain View, three ImageViews, two TextViews and eight RelativeLayouts besides the
 * root. Instances come only from bind, reached directly or through either inflate overload, and
 * bind fills every field in the order of the constructor's parameters, so each public field is
 * non-null on any returned instance. getRoot hands back the same root that bind was given.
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

public final class ActivityExitApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View exitHrView;

  @NonNull
  public final ImageView exitImgCancel;

  @NonNull
  public final ImageView exitImgContinue;

  @NonNull
  public final ImageView exitImgLogo;

  @NonNull
  public final TextView exitLblExitMessage;

  @NonNull
  public final TextView exitLblHeader;

  @NonNull
  public final RelativeLayout exitRelBtnCancel;

  @NonNull
  public final RelativeLayout exitRelBtnContinue;

  @NonNull
  public final RelativeLayout exitRelButtons;

  @NonNull
  public final RelativeLayout exitRelExitMessage;

  @NonNull
  public final RelativeLayout exitRelHeader;

  @NonNull
  public final RelativeLayout exitRelHeading;

  @NonNull
  public final RelativeLayout exitRelTop;

  @NonNull
  public final RelativeLayout startRelMain;

  /**
   * Private, so callers cannot pass nulls in; bind calls it only after all fourteen lookups have
   * succeeded.
   */
  private ActivityExitApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull View exitHrView, @NonNull ImageView exitImgCancel,
      @NonNull ImageView exitImgContinue, @NonNull ImageView exitImgLogo,
      @NonNull TextView exitLblExitMessage, @NonNull TextView exitLblHeader,
      @NonNull RelativeLayout exitRelBtnCancel, @NonNull RelativeLayout exitRelBtnContinue,
      @NonNull RelativeLayout exitRelButtons, @NonNull RelativeLayout exitRelExitMessage,
      @NonNull RelativeLayout exitRelHeader, @NonNull RelativeLayout exitRelHeading,
      @NonNull RelativeLayout exitRelTop, @NonNull RelativeLayout startRelMain) {
    this.rootView = rootView;
    this.exitHrView = exitHrView;
    this.exitImgCancel = exitImgCancel;
    this.exitImgContinue = exitImgContinue;
    this.exitImgLogo = exitImgLogo;
    this.exitLblExitMessage = exitLblExitMessage;
    this.exitLblHeader = exitLblHeader;
    this.exitRelBtnCancel = exitRelBtnCancel;
    this.exitRelBtnContinue = exitRelBtnContinue;
    this.exitRelButtons = exitRelButtons;
    this.exitRelExitMessage = exitRelExitMessage;
    this.exitRelHeader = exitRelHeader;
    this.exitRelHeading = exitRelHeading;
    this.exitRelTop = exitRelTop;
    this.startRelMain = startRelMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is not attached and is inflated without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated view rather than parent;
    // attaching happens through addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_exit_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitApplicationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Lookups run in the constructor's parameter order, from exit_hr_view to start_rel_main, and
    // stop at the first id with no matching descendant.
    missingId: {
      id = R.id.exit_hr_view;
      // findChildViewById takes its return type from the assignment, so exit_hr_view accepts any
      // View class, while the later ImageView, TextView and RelativeLayout lookups throw
      // ClassCastException, not the missing-view error, if the found view has another class.
      View exitHrView = ViewBindings.findChildViewById(rootView, id);
      if (exitHrView == null) {
        break missingId;
      }

      id = R.id.exit_img_cancel;
      ImageView exitImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitImgCancel == null) {
        break missingId;
      }

      id = R.id.exit_img_continue;
      ImageView exitImgContinue = ViewBindings.findChildViewById(rootView, id);
      if (exitImgContinue == null) {
        break missingId;
      }

      id = R.id.exit_img_logo;
      ImageView exitImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (exitImgLogo == null) {
        break missingId;
      }

      id = R.id.exit_lbl_exit_message;
      TextView exitLblExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitLblExitMessage == null) {
        break missingId;
      }

      id = R.id.exit_lbl_header;
      TextView exitLblHeader = ViewBindings.findChildViewById(rootView, id);
      if (exitLblHeader == null) {
        break missingId;
      }

      id = R.id.exit_rel_btn_cancel;
      RelativeLayout exitRelBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitRelBtnCancel == null) {
        break missingId;
      }

      id = R.id.exit_rel_btn_continue;
      RelativeLayout exitRelBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (exitRelBtnContinue == null) {
        break missingId;
      }

      id = R.id.exit_rel_buttons;
      RelativeLayout exitRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (exitRelButtons == null) {
        break missingId;
      }

      id = R.id.exit_rel_exit_message;
      RelativeLayout exitRelExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitRelExitMessage == null) {
        break missingId;
      }

      id = R.id.exit_rel_header;
      RelativeLayout exitRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (exitRelHeader == null) {
        break missingId;
      }

      id = R.id.exit_rel_heading;
      RelativeLayout exitRelHeading = ViewBindings.findChildViewById(rootView, id);
      if (exitRelHeading == null) {
        break missingId;
      }

      id = R.id.exit_rel_top;
      RelativeLayout exitRelTop = ViewBindings.findChildViewById(rootView, id);
      if (exitRelTop == null) {
        break missingId;
      }

      // start_rel_main is the last lookup, so its absence is only reported when all thirteen
      // earlier views were found.
      id = R.id.start_rel_main;
      RelativeLayout startRelMain = ViewBindings.findChildViewById(rootView, id);
      if (startRelMain == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, which throws ClassCastException if the layout's
      // root has another class.
      return new ActivityExitApplicationBinding((RelativeLayout) rootView, exitHrView,
          exitImgCancel, exitImgContinue, exitImgLogo, exitLblExitMessage, exitLblHeader,
          exitRelBtnCancel, exitRelBtnContinue, exitRelButtons, exitRelExitMessage, exitRelHeader,
          exitRelHeading, exitRelTop, startRelMain);
    }
    // id holds the failing lookup; for example, if exit_img_logo is missing after the first three
    // are found, the message names exit_img_logo via getResourceName, which returns the
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that message is what callers see for any missing required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
