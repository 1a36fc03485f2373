/*
 * Gives typed access to the remote-GIF item layout: a ConstraintLayout root reused as container,
 * an ImageView and a shimmer layout. Callers inflate through either overload or pass an existing
 * view to bind. bind resolves the two children in order and throws NullPointerException naming the
 * first one that is missing. The holder keeps only final references into one view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedRemoteGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewGif;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private ItemFeaturedRemoteGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageViewGif,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewGif = imageViewGif;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedRemoteGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedRemoteGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. addView
    // attaches the view when requested and requires a non-null parent then.
    View root = inflater.inflate(R.layout.item_featured_remote_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedRemoteGifBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Casting the root makes container and getRoot() the same object. A root of another type
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This id is camelCase, unlike the other ids here. If the view is missing, the message names
      // imageViewGif.
      id = R.id.imageViewGif;
      ImageView imageViewGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

      // R.id.shimmer_img is the same constant that ItemFeaturedRemoteImageBinding looks up. Each
      // binding searches only within the view tree it is given.
      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      return new ItemFeaturedRemoteGifBinding((ConstraintLayout) rootView, container, imageViewGif,
          shimmerImg);
    }
    // Example: if imageViewGif exists but shimmer_img does not, id holds R.id.shimmer_img and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
