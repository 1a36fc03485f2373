/*
 * Binds the recycler_category_carousel layout, whose ConstraintLayout root holds a category image
 * and a ShimmerFrameLayout, both required. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the two views in order and either constructs the binding or throws naming
 * the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerCategoryCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private RecyclerCategoryCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCategory, @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root; when attachToParent is
    // true, the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_category_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCategoryCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_category is checked first, so if both views are missing, the error names
      // image_category.
      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root of another class throws
      // ClassCastException here.
      return new RecyclerCategoryCarouselBinding((ConstraintLayout) rootView, imageCategory,
          shimmerImg);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
