/*
 * Holds the views of the item_featured_braze_carousel layout: a LinearLayout root, a message
 * TextView and a RecyclerView. bind casts the root into container, then finds the message and the
 * list by ID, throwing with the first missing ID's name instead of returning a partial binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemFeaturedBrazeCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, filled by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noCardsMessage;

  @NonNull
  public final RecyclerView recyclerViewBrazeCarousel;

  private ItemFeaturedBrazeCarouselBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView noCardsMessage,
      @NonNull RecyclerView recyclerViewBrazeCarousel) {
    this.root = root;
    this.container = container;
    this.noCardsMessage = noCardsMessage;
    this.recyclerViewBrazeCarousel = recyclerViewBrazeCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedBrazeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_braze_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBrazeCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any ID is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here, never the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.no_cards_message;
      TextView noCardsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noCardsMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view_braze_carousel;
      RecyclerView recyclerViewBrazeCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrazeCarousel == null) {
        break missingId;
      }

      return new ItemFeaturedBrazeCarouselBinding((LinearLayout) rootView, container,
          noCardsMessage, recyclerViewBrazeCarousel);
    }
    // Reached only after a break, when id holds no_cards_message or recycler_view_braze_carousel,
    // whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedBrazeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
