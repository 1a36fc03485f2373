/*
 * Binds the reviews option row: a chevron image, a reviews TextView, and an included rating
 * snippet whose views are wrapped in their own LayoutProductRatingSnippetBinding. bind resolves
 * the included view first and delegates to that binding's bind, then looks up the chevron and the
 * text. The root itself doubles as reviewsContainer. A missing child anywhere stops construction
 * with an exception.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContainerReviewsOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewsChevron;

  /**
   * Refers to the same object as rootView, since bind passes the root, cast to ConstraintLayout,
   * for both.
   */
  @NonNull
  public final ConstraintLayout reviewsContainer;

  @NonNull
  public final TextView reviewsText;

  /**
   * A nested binding rather than a view; its own fields reach into the included layout.
   */
  @NonNull
  public final LayoutProductRatingSnippetBinding productRatingSnippet;

  private LayoutContainerReviewsOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewsChevron, @NonNull ConstraintLayout reviewsContainer,
      @NonNull TextView reviewsText,
      @NonNull LayoutProductRatingSnippetBinding productRatingSnippet) {
    this.rootView = rootView;
    this.reviewsChevron = reviewsChevron;
    this.reviewsContainer = reviewsContainer;
    this.reviewsText = reviewsText;
    this.productRatingSnippet = productRatingSnippet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerReviewsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerReviewsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_container_reviews_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerReviewsOptionBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // The root serves as the container, so this cast runs before any lookup, and a root that is
      // not a ConstraintLayout throws ClassCastException rather than a missing-id error.
      ConstraintLayout reviewsContainer = (ConstraintLayout) rootView;

      View productRatingSnippet = ViewBindings.findChildViewById(rootView, R.id.layout_product_rating_on_review_cell);
      if (productRatingSnippet == null) {
        id = R.id.layout_product_rating_on_review_cell;
        break missingId;
      }
      // Delegating here means a missing view inside the included layout is reported by the nested
      // bind, before the chevron and the text are ever checked.
      LayoutProductRatingSnippetBinding binding_productRatingSnippet = LayoutProductRatingSnippetBinding.bind(productRatingSnippet);

      ImageView reviewsChevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reviews_chevron);
      if (reviewsChevron == null) {
        id = R.id.reviews_chevron;
        break missingId;
      }

      TextView reviewsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_reviews);
      if (reviewsText == null) {
        id = R.id.txt_reviews;
        break missingId;
      }

      // reviewsContainer is passed twice: once as the private root that getRoot returns and once
      // as the public container field.
      return new LayoutContainerReviewsOptionBinding(reviewsContainer, reviewsChevron,
          reviewsContainer, reviewsText, binding_productRatingSnippet);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
