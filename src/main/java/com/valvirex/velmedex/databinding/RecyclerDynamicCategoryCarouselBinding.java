/*
 * Binds R.layout.recycler_dynamic_category_carousel and exposes an ImageView imageProduct and a
 * ShimmerFrameLayout shimmerImg under a ConstraintLayout root. inflate hands the tree to bind,
 * which resolves both views by id before constructing. Here shimmer_img is a child looked up by
 * id, unlike ProductCarouselShimmerBinding, where shimmerImg is the root itself.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.velmedex.R;

public final class RecyclerDynamicCategoryCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private RecyclerDynamicCategoryCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProduct, @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDynamicCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDynamicCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below at most once, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recycler_dynamic_category_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDynamicCategoryCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_product;
      // image_product is checked first, so it is the id reported when both children are absent.
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      // The found view must be a ShimmerFrameLayout; a view of another class under shimmer_img
      // throws ClassCastException on this assignment.
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new RecyclerDynamicCategoryCarouselBinding((ConstraintLayout) rootView, imageProduct,
          shimmerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
