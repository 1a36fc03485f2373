/*
 * Binds R.layout.product_carousel_shimmer, whose root is a ShimmerFrameLayout from the
 * com.facebook.shimmer library. The exposed shimmerImg is that same root, not a child found by id.
 * bind therefore only null-checks and casts, and shimmerImg and getRoot() return the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.velmedex.R;

public final class ProductCarouselShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private ProductCarouselShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCarouselShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_carousel_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCarouselShimmerBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message "rootView"; the cast alone
    // would let null pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerImg = (ShimmerFrameLayout) rootView;

    return new ProductCarouselShimmerBinding((ShimmerFrameLayout) rootView, shimmerImg);
  }
}
