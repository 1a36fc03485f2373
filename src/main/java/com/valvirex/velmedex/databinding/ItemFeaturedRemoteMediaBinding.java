/*
 * Binds the featured remote media item: a ConstraintLayout root holding an ImageView for the media
 * and a ShimmerFrameLayout from the shimmer library. bind finds both children and stores them,
 * with the root doubling as the container.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.velmedex.R;

public final class ItemFeaturedRemoteMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewMedia;

  /**
   * Only the reference is stored; nothing in this class starts or stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  private ItemFeaturedRemoteMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageViewMedia,
      @NonNull ShimmerFrameLayout shimmerImg) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewMedia = imageViewMedia;
    this.shimmerImg = shimmerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedRemoteMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedRemoteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attach stays false so the inflated root, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_featured_remote_media, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedRemoteMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either child
      // is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // imageViewMedia is searched before shimmer_img, so if both are missing only imageViewMedia
      // is reported.
      id = R.id.imageViewMedia;
      ImageView imageViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMedia == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      return new ItemFeaturedRemoteMediaBinding((ConstraintLayout) rootView, container,
          imageViewMedia, shimmerImg);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
