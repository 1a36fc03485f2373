/*
 * Binds the item_full_width_carousel_image layout to typed fields. These are a full-width image, a
 * Shimmer library ShimmerFrameLayout, and imageLayout, which is the ConstraintLayout root itself.
 * The inflate overloads pass the new root to bind, which casts the root first and then looks up
 * the image and the shimmer by id. Bind returns a binding with every field set, or throws naming
 * the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFullWidthCarouselImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFullWidth;

  /**
   * Refers to the same view as getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private ItemFullWidthCarouselImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFullWidth, @NonNull ConstraintLayout imageLayout,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.imageFullWidth = imageFullWidth;
    this.imageLayout = imageLayout;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWidthCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWidthCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent's layout params. When attachToParent is true,
    // the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_full_width_carousel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWidthCarouselImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException at once, and id is not yet assigned at that point.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      id = R.id.image_full_width;
      AppCompatImageView imageFullWidth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFullWidth == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      // A view with this id that is not a ShimmerFrameLayout fails the cast with a
      // ClassCastException rather than the missing-view exception.
      ShimmerFrameLayout shimmerImg = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as imageLayout.
      return new ItemFullWidthCarouselImageBinding((ConstraintLayout) rootView, imageFullWidth,
          imageLayout, shimmerImg);
    }
    // Only the two child lookups can break out, so id is always image_full_width or shimmer_img
    // here. If the image is present but shimmer_img is not, the message names shimmer_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
