/*
 * Gives typed access to the views of the category-carousel item layout: a LinearLayout root, a
 * button and a RecyclerView. Both inflate overloads end in bind, and callers can also call bind
 * directly on a view that is already inflated. bind resolves each child by id and builds the
 * holder only when every child is found. All fields are final and set once, so each instance stays
 * tied to a single view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedCategoryCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonLoadRecycler;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerViewCategoryCarousel;

  private ItemFeaturedCategoryCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonLoadRecycler, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerViewCategoryCarousel) {
    this.rootView = rootView;
    this.buttonLoadRecycler = buttonLoadRecycler;
    this.container = container;
    this.recyclerViewCategoryCarousel = recyclerViewCategoryCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params and
    // addView below does any attaching. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_featured_category_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before each search so that, if the search fails, id still names the view that
      // was missing.
      id = R.id.button_load_recycler;
      AppCompatButton buttonLoadRecycler = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadRecycler == null) {
        break missingId;
      }

      // The root also serves as container, so container and getRoot() return the same object. The
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_view_category_carousel;
      RecyclerView recyclerViewCategoryCarousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryCarousel == null) {
        break missingId;
      }

      return new ItemFeaturedCategoryCarouselBinding((LinearLayout) rootView, buttonLoadRecycler,
          container, recyclerViewCategoryCarousel);
    }
    // Example: if the button is found but the RecyclerView is not, id still holds
    // R.id.recycler_view_category_carousel. getResourceName then turns that id into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
