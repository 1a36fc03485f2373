/*
 * Gives typed access to the remote-image item layout: a ConstraintLayout root reused as container,
 * a shimmer layout, and a view found by the view_hotspots id. Both inflate overloads end in bind.
 * bind checks the two children in order and throws NullPointerException naming the first one that
 * is missing. Fields are final and set once.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedRemoteImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  @NonNull
  public final View viewHotspots;

  private ItemFeaturedRemoteImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShimmerFrameLayout shimmerImg,
      @NonNull View viewHotspots) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerImg = shimmerImg;
    this.viewHotspots = viewHotspots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedRemoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedRemoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_remote_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedRemoteImageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // container is the root itself. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.shimmer_img;
      // The cast throws ClassCastException if shimmer_img is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerImg = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      id = R.id.view_hotspots;
      // There is no cast here, so a view of any type with this id is accepted; only its absence
      // can fail.
      View viewHotspots = ViewBindings.findChildViewById(rootView, id);
      if (viewHotspots == null) {
        break missingId;
      }

      return new ItemFeaturedRemoteImageBinding((ConstraintLayout) rootView, container, shimmerImg,
          viewHotspots);
    }
    // Example: if shimmer_img is found but view_hotspots is not, id holds R.id.view_hotspots and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
