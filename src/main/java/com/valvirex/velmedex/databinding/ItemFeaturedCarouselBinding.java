/*
 * Gives typed access to the item_featured_carousel layout: a ConstraintLayout root, a RecyclerView
 * and a title TextView. bind casts the root for container, finds the recyclerCarousel and
 * text_title IDs in that order, and throws naming the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemFeaturedCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Shares its object with root; bind casts rootView once for it and again for root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerCarousel;

  @NonNull
  public final TextView textTitle;

  private ItemFeaturedCarouselBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerCarousel,
      @NonNull TextView textTitle) {
    this.root = root;
    this.container = container;
    this.recyclerCarousel = recyclerCarousel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because this inflate call never attaches; addView does that on
    // request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_featured_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is assigned, so a root of the wrong type raises ClassCastException
      // rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This ID is camel case, unlike the snake case text_title, and the layout must use exactly
      // this name for the lookup to succeed.
      id = R.id.recyclerCarousel;
      RecyclerView recyclerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarousel == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemFeaturedCarouselBinding((ConstraintLayout) rootView, container,
          recyclerCarousel, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }
}
