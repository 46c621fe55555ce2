/*
 * Holds typed references to the root of the activity_pdf_viewer layout, a PDFView from the
 * com.github.barteksc.pdfviewer library, an ImageView, two RelativeLayouts and a nested
 * AppToolbarCustomBinding. bind resolves the five ids in order and builds the instance only when
 * all are found; both inflate overloads end there.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.raldevan.imagetopdf.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout botLay;

  /**
   * Typed as the library's PDFView, so the view with id pdfView must be that class or a subclass.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView pdfViewerImgPrint;

  @NonNull
  public final RelativeLayout pdfViewerRelPrint;

  @NonNull
  public final AppToolbarCustomBinding toolbarActionbar;

  private ActivityPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout botLay, @NonNull PDFView pdfView,
      @NonNull ImageView pdfViewerImgPrint, @NonNull RelativeLayout pdfViewerRelPrint,
      @NonNull AppToolbarCustomBinding toolbarActionbar) {
    this.rootView = rootView;
    this.botLay = botLay;
    this.pdfView = pdfView;
    this.pdfViewerImgPrint = pdfViewerImgPrint;
    this.pdfViewerRelPrint = pdfViewerRelPrint;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated view and not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bot_lay;
      RelativeLayout botLay = ViewBindings.findChildViewById(rootView, id);
      if (botLay == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_img_print;
      ImageView pdfViewerImgPrint = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerImgPrint == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_rel_print;
      RelativeLayout pdfViewerRelPrint = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerRelPrint == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Built only after the null check; an exception from AppToolbarCustomBinding.bind leaves
      // this method as is and does not reach the missing-view message.
      AppToolbarCustomBinding binding_toolbarActionbar = AppToolbarCustomBinding.bind(toolbarActionbar);

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new ActivityPdfViewerBinding((RelativeLayout) rootView, botLay, pdfView,
          pdfViewerImgPrint, pdfViewerRelPrint, binding_toolbarActionbar);
    }
    // If bot_lay and pdfView are found but pdf_viewer_img_print is not, id holds
    // pdf_viewer_img_print, and getResourceName turns it into the package:type/name text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
