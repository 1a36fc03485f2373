/*
 * Inflates or wraps the bottom_sheet_product_reviews layout, whose CoordinatorLayout root holds
 * one required FrameLayout with id fragment_reviews, and exposes both through final fields. The
 * inflate overloads delegate to bind, which checks that single child before it constructs the
 * binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetProductReviewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentReviews;

  @NonNull
  public final CoordinatorLayout rootContainer;

  private BottomSheetProductReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentReviews, @NonNull CoordinatorLayout rootContainer) {
    this.rootView = rootView;
    this.fragmentReviews = fragmentReviews;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the layout root and not the parent.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductReviewsBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of another type fails with
    // ClassCastException even when fragment_reviews exists. rootContainer and rootView end up as
    // the same object.
    CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

    int id = R.id.fragment_reviews;
    FrameLayout fragmentReviews = ViewBindings.findChildViewById(rootView, id);
    // If fragment_reviews is absent, the exception names that id, turned into its resource name by
    // getResourceName.
    if (fragmentReviews == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetProductReviewsBinding((CoordinatorLayout) rootView, fragmentReviews, rootContainer);
  }
}
