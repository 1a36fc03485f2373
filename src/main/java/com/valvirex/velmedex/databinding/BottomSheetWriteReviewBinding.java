/*
 * Wraps the inflated bottom_sheet_write_review layout so callers reach its CoordinatorLayout root
 * and the fragment_reviews FrameLayout through final fields. Both inflate methods inflate the
 * layout detached, optionally add it to a parent, and then hand the new view to bind, which either
 * builds the binding or throws.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWriteReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentReviews;

  private BottomSheetWriteReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentReviews) {
    this.rootView = rootView;
    // coordinatorLayout is the same object as rootView, since bind passes the one root view for
    // both.
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentReviews = fragmentReviews;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the adding
    // happens on the next line. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWriteReviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException even when fragment_reviews exists.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_reviews;
      FrameLayout fragmentReviews = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReviews == null) {
        break missingId;
      }

      return new BottomSheetWriteReviewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragmentReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
