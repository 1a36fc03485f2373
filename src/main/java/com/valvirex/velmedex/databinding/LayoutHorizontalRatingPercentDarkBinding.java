/*
 * Binds the dark rating-percent layout: a ProgressBar and left and right TextViews, each found by
 * an id ending in _dark. inflate loads that layout and passes its root to bind. bind checks the
 * three children in order and either builds the holder around the ConstraintLayout root or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHorizontalRatingPercentDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ratingBar;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private LayoutHorizontalRatingPercentDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ratingBar, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalRatingPercentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; nothing is added to any view group until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalRatingPercentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here so the inflater returns the layout root; when attachToParent
    // is true, addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_horizontal_rating_percent_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalRatingPercentDarkBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Order is horizontal_rating_bar_indicator_dark, txt_left_dark, txt_right_dark. For example,
    // with only txt_left_dark missing, the bar is found and the message names txt_left_dark
    // without the right text ever being searched.
    missingId: {
      ProgressBar ratingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.horizontal_rating_bar_indicator_dark);
      if (ratingBar == null) {
        id = R.id.horizontal_rating_bar_indicator_dark;
        break missingId;
      }

      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_left_dark);
      if (leftText == null) {
        id = R.id.txt_left_dark;
        break missingId;
      }

      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_right_dark);
      if (rightText == null) {
        id = R.id.txt_right_dark;
        break missingId;
      }

      // All three children are non-null here; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutHorizontalRatingPercentDarkBinding((ConstraintLayout) rootView, ratingBar,
          leftText, rightText);
    }
    // Turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
