/*
 * Binds the rating filter fragment layout, whose single required child is a RecyclerView under
 * recycler_review. inflate creates the tree detached and passes its root to bind. bind returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRatingFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerReview;

  private FragmentRatingFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerReview) {
    this.rootView = rootView;
    this.recyclerReview = recyclerReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root rather than parent. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rating_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_review;
      RecyclerView recyclerReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRatingFilterBinding((ConstraintLayout) rootView, recyclerReview);
    }
    // With recycler_review absent, id still holds its value, and getResourceName gives the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
