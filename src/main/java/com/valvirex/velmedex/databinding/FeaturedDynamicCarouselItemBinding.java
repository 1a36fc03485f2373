/*
 * Binds the featured_dynamic_carousel_item layout: an image view and a shimmer frame, plus the
 * root itself exposed a second time as container. inflate builds the view tree and passes its root
 * to bind. bind finds the two children by ID and fails with the first missing ID. The container
 * needs no lookup, so it can never be the cause of that failure.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.velmedex.R;

public final class FeaturedDynamicCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private FeaturedDynamicCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageCategory,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.container = container;
    this.imageCategory = imageCategory;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedDynamicCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedDynamicCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.featured_dynamic_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedDynamicCarouselItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The breaks below leave this block with id set to the lookup that failed, and that value
    // feeds the error message after the block.
    missingId: {
      // container is the root view itself, cast once, so container and getRoot() return the same
      // object and no ID lookup is done for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_category;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      // shimmer_img is sought only after image_category is found, so if both are missing only
      // image_category is reported.
      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts fail together if the layout root is not a
      // ConstraintLayout.
      return new FeaturedDynamicCarouselItemBinding((ConstraintLayout) rootView, container,
          imageCategory, shimmerImg);
    }
    // id holds whichever of the two IDs was last assigned before the break, and its full resource
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
