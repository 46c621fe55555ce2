/*
 * Holds typed references to the root of the activity_generated_files layout, a
 * LottieAnimationView, a RecyclerView, a TextView and a nested AppToolbarCustomBinding for the
 * toolbar_actionbar view. bind finds each view by id and wraps the toolbar view in its own binding
 * before building the instance; both inflate overloads end in bind.
 */
package com.raldevan.imagetopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevan.imagetopdf.R;

public final class ActivityGeneratedFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView generatedAnimView;

  @NonNull
  public final RecyclerView generatedRvFiles;

  @NonNull
  public final TextView generatedTxtNoData;

  /**
   * A binding object, not a view: bind builds it from the toolbar_actionbar view it finds.
   */
  @NonNull
  public final AppToolbarCustomBinding toolbarActionbar;

  private ActivityGeneratedFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView generatedAnimView, @NonNull RecyclerView generatedRvFiles,
      @NonNull TextView generatedTxtNoData, @NonNull AppToolbarCustomBinding toolbarActionbar) {
    this.rootView = rootView;
    this.generatedAnimView = generatedAnimView;
    this.generatedRvFiles = generatedRvFiles;
    this.generatedTxtNoData = generatedTxtNoData;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneratedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_generated_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneratedFilesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.generated_anim_view;
      LottieAnimationView generatedAnimView = ViewBindings.findChildViewById(rootView, id);
      if (generatedAnimView == null) {
        break missingId;
      }

      id = R.id.generated_rv_files;
      RecyclerView generatedRvFiles = ViewBindings.findChildViewById(rootView, id);
      if (generatedRvFiles == null) {
        break missingId;
      }

      id = R.id.generated_txt_no_data;
      TextView generatedTxtNoData = ViewBindings.findChildViewById(rootView, id);
      if (generatedTxtNoData == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by AppToolbarCustomBinding.bind below.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the null check, and anything AppToolbarCustomBinding.bind throws leaves
      // this method unchanged, so the missing-view message below covers only the four ids checked
      // here.
      AppToolbarCustomBinding binding_toolbarActionbar = AppToolbarCustomBinding.bind(toolbarActionbar);

      return new ActivityGeneratedFilesBinding((RelativeLayout) rootView, generatedAnimView,
          generatedRvFiles, generatedTxtNoData, binding_toolbarActionbar);
    }
    // If generated_anim_view and generated_rv_files are found but generated_txt_no_data is not, id
    // is generated_txt_no_data and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
