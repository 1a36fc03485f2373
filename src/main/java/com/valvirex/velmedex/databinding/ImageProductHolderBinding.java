/*
 * Gives typed access to the image_product_holder layout: two AppCompatImageViews and a
 * ShimmerFrameLayout under a ConstraintLayout root. Each factory inflates the layout without
 * attaching, optionally adds it to the parent, and hands the root to bind. bind returns a binding
 * only if all three ids are found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageProductHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView brandLogoImage;

  @NonNull
  public final AppCompatImageView mainImage;

  /**
   * Typed as ShimmerFrameLayout, so in bind a view with this id of another class fails its
   * assignment with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private ImageProductHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brandLogoImage, @NonNull AppCompatImageView mainImage,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.brandLogoImage = brandLogoImage;
    this.mainImage = mainImage;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProductHolderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // Inflating with false returns the new root itself, which is what bind needs. A true
    // attachParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.image_product_holder, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static ImageProductHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order is brand logo, main image, then shimmer. The first null breaks out, so a layout
    // lacking both images reports brand_logo_image.
    missingId: {
      id = R.id.brand_logo_image;
      AppCompatImageView brandLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoImage == null) {
        break missingId;
      }

      id = R.id.mainImage;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      return new ImageProductHolderBinding((ConstraintLayout) rootView, brandLogoImage, mainImage,
          shimmerImg);
    }
    // id still holds the failed lookup, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageProductHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static ImageProductHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
