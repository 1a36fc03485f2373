/*
 * Wraps an inflated review-loading placeholder layout whose root is a ShimmerFrameLayout and keeps
 * direct references to its two placeholder child views. Callers either use an inflate overload,
 * which ends in bind, or call bind on a root that is already inflated. bind checks that each
 * required child id is present and throws a NullPointerException naming the first missing one, so
 * a binding object always holds non-null views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class ShimmerProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View basicDataShimmer;

  @NonNull
  public final View rollupShimmer;

  /**
   * Same object as rootView, exposed publicly as the shimmer container; this field and getRoot
   * return one view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  private ShimmerProductReviewsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View basicDataShimmer, @NonNull View rollupShimmer,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.basicDataShimmer = basicDataShimmer;
    this.rollupShimmer = rollupShimmer;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by that parent, while
    // attaching is left to the explicit addView below; when attachToParent is true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.shimmer_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerProductReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a ShimmerFrameLayout fails with
      // ClassCastException rather than with the missing-id message.
      ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView;

      id = R.id.view_basic_data_shimmer;
      View basicDataShimmer = ViewBindings.findChildViewById(rootView, id);
      if (basicDataShimmer == null) {
        break missingId;
      }

      id = R.id.view_rollup_shimmer;
      View rollupShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rollupShimmer == null) {
        break missingId;
      }

      return new ShimmerProductReviewsBinding((ShimmerFrameLayout) rootView, basicDataShimmer,
          rollupShimmer, shimmerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
