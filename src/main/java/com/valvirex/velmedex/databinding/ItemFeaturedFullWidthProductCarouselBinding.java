/*
 * Gives typed access to the full-width product carousel item layout: a LinearLayout root reused as
 * container, plus one RecyclerView found by id. Callers inflate through either overload or pass an
 * existing view to bind, and every path resolves the views in bind. If the RecyclerView is
 * missing, bind throws NullPointerException and no holder is returned.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedFullWidthProductCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerViewFullWidthProductCarousel;

  private ItemFeaturedFullWidthProductCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerViewFullWidthProductCarousel) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerViewFullWidthProductCarousel = recyclerViewFullWidthProductCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedFullWidthProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedFullWidthProductCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. When
    // attaching is requested, addView does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_full_width_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedFullWidthProductCarouselBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Casting the root makes container the same object as getRoot(). A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view_full_width_product_carousel;
      // The cast throws ClassCastException if the view with this id exists but is not a
      // RecyclerView.
      RecyclerView recyclerViewFullWidthProductCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFullWidthProductCarousel == null) {
        break missingId;
      }

      return new ItemFeaturedFullWidthProductCarouselBinding((LinearLayout) rootView, container,
          recyclerViewFullWidthProductCarousel);
    }
    // Only one lookup sets id, so this message always names
    // recycler_view_full_width_product_carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
