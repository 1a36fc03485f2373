/*
 * Holds typed references to the product rating snippet: a group that spans the review section, a
 * rating bar, a separator and three text views for the rating count and two write-review entries.
 * The inflate overloads produce the view tree and call bind. bind resolves each id in order and
 * either throws with the first missing name or constructs the instance. getRoot() returns the root
 * cast to ConstraintLayout, and the cast happens only when the instance is built.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProductRatingSnippetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility applies to every view it references, so the review section can
   * be shown or hidden in one call.
   */
  @NonNull
  public final Group reviewSectionGroup;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView writeReviewText;

  @NonNull
  public final TextView writeReviewCellText;

  /**
   * Only bind invokes this, and only after all six lookups have returned non-null views.
   */
  private LayoutProductRatingSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group reviewSectionGroup, @NonNull RatingBar ratingBar, @NonNull View separatorView,
      @NonNull TextView ratingCountText, @NonNull TextView writeReviewText,
      @NonNull TextView writeReviewCellText) {
    this.rootView = rootView;
    this.reviewSectionGroup = reviewSectionGroup;
    this.ratingBar = ratingBar;
    this.separatorView = separatorView;
    this.ratingCountText = ratingCountText;
    this.writeReviewText = writeReviewText;
    this.writeReviewCellText = writeReviewCellText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRatingSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRatingSnippetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_product_rating_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductRatingSnippetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_review_section;
      Group reviewSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionGroup == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This id also appears in the overall rating layout. The search is limited to this rootView,
      // so each binding gets its own separator.
      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.txt_product_rating_count;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.txt_product_write_review;
      TextView writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      // The two write-review text views differ only by id, so each must be looked up separately,
      // and both are required.
      id = R.id.txt_product_write_review_cell;
      TextView writeReviewCellText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewCellText == null) {
        break missingId;
      }

      return new LayoutProductRatingSnippetBinding((ConstraintLayout) rootView, reviewSectionGroup,
          ratingBar, separatorView, ratingCountText, writeReviewText, writeReviewCellText);
    }
    // id names the first lookup that came back null. For example, if txt_product_rating_count is
    // missing, the write-review lookups never run and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
