/*
 * Binds the app_toolbar_custom layout, whose root is itself a Toolbar, and holds typed references
 * to that Toolbar and its title TextView. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldevan.imagetopdf.R;

public final class AppToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes the result for both.
   */
  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView appToolbarTxtTitle;

  private AppToolbarCustomBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolbar,
      @NonNull TextView appToolbarTxtTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appToolbarTxtTitle = appToolbarTxtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarCustomBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view given to bind is not a Toolbar.
    Toolbar appToolbar = (Toolbar) rootView;

    int id = R.id.app_toolbar_txt_title;
    TextView appToolbarTxtTitle = ViewBindings.findChildViewById(rootView, id);
    // A missing title view fails here, with the resource name of its id in the message, instead of
    // yielding a binding with a null field.
    if (appToolbarTxtTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppToolbarCustomBinding((Toolbar) rootView, appToolbar, appToolbarTxtTitle);
  }
}
