/*
 * Wraps a single-order loading placeholder whose root view is itself the shimmer container.
 * inflate builds the view and hands it to bind, which checks the root and casts it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

/** Binding of item_single_order_shimmer: one order's loading placeholder, its root the shimmer. */
public final class ItemSingleOrderShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout singleOrderShimmerContainer;

  private ItemSingleOrderShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    // The container field and the root are the same object, so anything done through either
    // reaches the one view.
    this.singleOrderShimmerContainer = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOrderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the addView below
    // does the attaching. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_single_order_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOrderShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSingleOrderShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
