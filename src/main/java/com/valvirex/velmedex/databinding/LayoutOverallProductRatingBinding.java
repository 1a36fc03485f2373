/*
 * Binds the overall product rating layout: a rating bar, a separator and three text views for the
 * label, the rating value and the rating count. The inflate overloads create the view tree and
 * delegate to bind. bind casts the root, looks up each child by id in order, and either builds the
 * instance or throws with the name of the first missing id. Because the root is also stored as
 * contentLayout, getRoot() and contentLayout refer to one object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOverallProductRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so changing its visibility affects the entire rating block.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RatingBar ratingbarProductOverall;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView overallLabelText;

  @NonNull
  public final TextView txtOverallProductRating;

  @NonNull
  public final TextView txtProductRatingCount;

  /**
   * Only bind reaches this constructor, and only once every reference has been checked non-null.
   */
  private LayoutOverallProductRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RatingBar ratingbarProductOverall,
      @NonNull View separatorView, @NonNull TextView overallLabelText,
      @NonNull TextView txtOverallProductRating, @NonNull TextView txtProductRatingCount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ratingbarProductOverall = ratingbarProductOverall;
    this.separatorView = separatorView;
    this.overallLabelText = overallLabelText;
    this.txtOverallProductRating = txtOverallProductRating;
    this.txtProductRatingCount = txtProductRatingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverallProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverallProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_overall_product_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverallProductRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout raises ClassCastException
      // before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ratingbar_product_overall;
      RatingBar ratingbarProductOverall = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarProductOverall == null) {
        break missingId;
      }

      // R.id.separator is a shared resource id, but the lookup only searches below this rootView,
      // so a separator inside another inflated layout is not picked up.
      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.txt_label_overall_rating;
      TextView overallLabelText = ViewBindings.findChildViewById(rootView, id);
      if (overallLabelText == null) {
        break missingId;
      }

      id = R.id.txt_overall_product_rating;
      TextView txtOverallProductRating = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallProductRating == null) {
        break missingId;
      }

      id = R.id.txt_product_rating_count;
      TextView txtProductRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRatingCount == null) {
        break missingId;
      }

      return new LayoutOverallProductRatingBinding((ConstraintLayout) rootView, contentLayout,
          ratingbarProductOverall, separatorView, overallLabelText, txtOverallProductRating, txtProductRatingCount);
    }
    // id still holds the failing lookup. For example, with the rating bar present but
    // txt_label_overall_rating missing, the exception names txt_label_overall_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
