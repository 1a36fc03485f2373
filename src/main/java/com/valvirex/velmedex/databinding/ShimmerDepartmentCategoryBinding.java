/*
 * Gives typed access to the root of a shimmer_department_category placeholder, either inflated
 * here or already in a hierarchy. Every path builds the binding through bind, and no child view is
 * looked up.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

/**
 * Root-only binding of the shimmer_department_category loading placeholder, bound through the include of its host layout.
 */
public final class ShimmerDepartmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerDepartmentCategoryBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDepartmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDepartmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument false means inflating never attaches, but parent still provides layout
    // params. The addView below attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_department_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDepartmentCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fixes the root's type: a layout whose root is another view class throws
    // ClassCastException here.
    return new ShimmerDepartmentCategoryBinding((ShimmerFrameLayout) rootView);
  }
}
