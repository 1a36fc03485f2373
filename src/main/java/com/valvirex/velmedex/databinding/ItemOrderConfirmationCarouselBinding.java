/*
 * Builds the order-confirmation carousel view from R.layout.item_order_confirmation_carousel. bind
 * picks out a RecyclerView and an AppCompatTextView by id and stores them with the
 * ConstraintLayout root. No lookups happen after construction, so the fields stay tied to the tree
 * that was bound.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.recycler_product_recommendations_section, so the field name and the layout id
   * differ. Searching the layout for the field name will not find this view.
   */
  @NonNull
  public final RecyclerView recyclerRenneMexSection;

  @NonNull
  public final AppCompatTextView tvCarouselText;

  private ItemOrderConfirmationCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerRenneMexSection,
      @NonNull AppCompatTextView tvCarouselText) {
    this.rootView = rootView;
    this.recyclerRenneMexSection = recyclerRenneMexSection;
    this.tvCarouselText = tvCarouselText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the layout root. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_order_confirmation_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationCarouselBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // If the list view is absent, the error reports this id, not the field name.
      id = R.id.recycler_product_recommendations_section;
      RecyclerView recyclerRenneMexSection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRenneMexSection == null) {
        break missingId;
      }

      id = R.id.tv_carousel_text;
      // The view with this id must be an AppCompatTextView; a plain TextView would fail this cast
      // with ClassCastException.
      AppCompatTextView tvCarouselText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselText == null) {
        break missingId;
      }

      // The root cast requires the given view to be a ConstraintLayout, whichever entry point
      // supplied it.
      return new ItemOrderConfirmationCarouselBinding((ConstraintLayout) rootView,
          recyclerRenneMexSection, tvCarouselText);
    }
    // getResourceName converts the id stored at the failed step into a package:type/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
