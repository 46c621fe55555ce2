/*
 * Holds typed references to the root of the activity_image_to_pdf layout, an ImageView, three
 * RelativeLayouts, a RecyclerViewEmptySupport from the app's Utils package and a nested
 * AppToolbarCustomBinding. Both inflate overloads pass the inflated root to bind, which checks six
 * ids in the constructor's order and only then builds the instance, so all fields are set
 * together.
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

import com.raldevan.imagetopdf.R;
import com.raldevan.imagetopdf.Utils.RecyclerViewEmptySupport;

public final class ActivityImageToPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPdfImgConvert;

  @NonNull
  public final RelativeLayout imgPdfRelConvertToPdf;

  @NonNull
  public final RelativeLayout imgPdfRelFunctions;

  /**
   * Declared as the app's RecyclerViewEmptySupport class, so the view with id img_pdf_rv_images
   * must be of that class or a subclass.
   */
  @NonNull
  public final RecyclerViewEmptySupport imgPdfRvImages;

  @NonNull
  public final RelativeLayout myCoordinatorLayout;

  @NonNull
  public final AppToolbarCustomBinding toolbarActionbar;

  private ActivityImageToPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPdfImgConvert, @NonNull RelativeLayout imgPdfRelConvertToPdf,
      @NonNull RelativeLayout imgPdfRelFunctions,
      @NonNull RecyclerViewEmptySupport imgPdfRvImages,
      @NonNull RelativeLayout myCoordinatorLayout,
      @NonNull AppToolbarCustomBinding toolbarActionbar) {
    this.rootView = rootView;
    this.imgPdfImgConvert = imgPdfImgConvert;
    this.imgPdfRelConvertToPdf = imgPdfRelConvertToPdf;
    this.imgPdfRelFunctions = imgPdfRelFunctions;
    this.imgPdfRvImages = imgPdfRvImages;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, is returned; addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToPdfBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.img_pdf_img_convert;
      ImageView imgPdfImgConvert = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfImgConvert == null) {
        break missingId;
      }

      id = R.id.img_pdf_rel_convert_to_pdf;
      RelativeLayout imgPdfRelConvertToPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfRelConvertToPdf == null) {
        break missingId;
      }

      id = R.id.img_pdf_rel_functions;
      RelativeLayout imgPdfRelFunctions = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfRelFunctions == null) {
        break missingId;
      }

      id = R.id.img_pdf_rv_images;
      // The type is taken from the assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      RecyclerViewEmptySupport imgPdfRvImages = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfRvImages == null) {
        break missingId;
      }

      id = R.id.myCoordinatorLayout;
      // Looked up as a RelativeLayout under the id myCoordinatorLayout; a view of another class
      // under that id throws ClassCastException here.
      RelativeLayout myCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only once toolbar_actionbar is found; any exception from AppToolbarCustomBinding.bind
      // passes straight out of this method.
      AppToolbarCustomBinding binding_toolbarActionbar = AppToolbarCustomBinding.bind(toolbarActionbar);

      return new ActivityImageToPdfBinding((RelativeLayout) rootView, imgPdfImgConvert,
          imgPdfRelConvertToPdf, imgPdfRelFunctions, imgPdfRvImages, myCoordinatorLayout,
          binding_toolbarActionbar);
    }
    // id names the first lookup that failed; with img_pdf_rel_functions missing, the three later
    // ids are never checked and the message names img_pdf_rel_functions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
