/*
 * Binds a ConstraintLayout-rooted layout with two images, an AppCompatButton and a
 * ShimmerFrameLayout, keeping each as a final field. The inflate overloads inflate the layout, add
 * it to a parent only if asked, and hand the root to bind. bind finds the four children in field
 * order and builds the instance through the private constructor, and getRoot returns that root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerBrazeCarouselBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final AppCompatButton icPinned;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private RecyclerBrazeCarouselBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView icClose, @NonNull AppCompatButton icPinned,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.icClose = icClose;
    this.icPinned = icPinned;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBrazeCarouselBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBrazeCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; when attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_braze_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBrazeCarouselBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if card_image and ic_close are found but
    // ic_pinned is not, shimmer_img is never searched and the message names ic_pinned.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_pinned;
      AppCompatButton icPinned = ViewBindings.findChildViewById(rootView, id);
      if (icPinned == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of
      // another type throws ClassCastException here.
      return new RecyclerBrazeCarouselBannerBinding((ConstraintLayout) rootView, cardImage, icClose,
          icPinned, shimmerImg);
    }
    // Resolves the failing id to a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
