/*
 * Binds a layout whose root view is itself a RatingBar, so no ID lookup is done. The inflate
 * overloads go through inflateAndAttach, which inflates without attaching, adds the root to the
 * parent if asked, and calls bind. bind casts the root and stores it in both the private root
 * field and the public rating field, so both fields alias one RatingBar.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWriteReviewSuccessRatingBinding implements ViewBinding {
  @NonNull
  private final RatingBar rootView;

  @NonNull
  public final RatingBar rating;

  private ItemWriteReviewSuccessRatingBinding(@NonNull RatingBar rootView,
      @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.rating = rating;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteReviewSuccessRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewSuccessRatingBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params only; the addView below attaches, and it needs a non-null
    // parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_write_review_success_rating, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewSuccessRatingBinding bind(@NonNull View rootView) {
    // A null root is reported here with the message "rootView" rather than reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a RatingBar, this cast throws a ClassCastException.
    RatingBar rating = (RatingBar) rootView;

    return new ItemWriteReviewSuccessRatingBinding((RatingBar) rootView, rating);
  }

  @NonNull
  public static ItemWriteReviewSuccessRatingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
