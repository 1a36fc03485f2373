/*
 * Binds the review score item layout: a radio button, a rating bar, a bottom separator view and a
 * score text, all under a ConstraintLayout root. Both inflate overloads end in bind. bind checks
 * the four ids in order and stops at the first one missing, reporting it by resource name.
 * Otherwise all four references go to the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReviewScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatRadioButton radioReview;

  @NonNull
  public final AppCompatRatingBar ratingScore;

  /**
   * Typed as a plain View, so callers get only View methods on the separator. bind still requires
   * it to exist.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView textScore;

  private ItemReviewScoreBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatRadioButton radioReview, @NonNull AppCompatRatingBar ratingScore,
      @NonNull View separatorBottom, @NonNull AppCompatTextView textScore) {
    this.root = root;
    this.radioReview = radioReview;
    this.ratingScore = ratingScore;
    this.separatorBottom = separatorBottom;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no container to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewScoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewScoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.radio_review;
      AppCompatRadioButton radioReview = ViewBindings.findChildViewById(rootView, id);
      if (radioReview == null) {
        break missingId;
      }

      id = R.id.rating_score;
      AppCompatRatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      // Any view class matches here, so only the id matters for the separator.
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_score;
      AppCompatTextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      return new ItemReviewScoreBinding((ConstraintLayout) rootView, radioReview, ratingScore,
          separatorBottom, textScore);
    }
    // Example: with radio_review and rating_score present but separator_bottom absent, id is
    // R.id.separator_bottom, and text_score is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
