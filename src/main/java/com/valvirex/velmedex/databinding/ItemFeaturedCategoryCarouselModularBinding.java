/*
 * Binds the featured category carousel item: a LinearLayout root holding a RecyclerView and a
 * headline TextView, which bind checks and exposes as public fields. No adapter or layout manager
 * is set on the RecyclerView anywhere in this class.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemFeaturedCategoryCarouselModularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root LinearLayout; bind casts rootView once for this field and again for
   * the constructor.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeadlineText;

  private ItemFeaturedCategoryCarouselModularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeadlineText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvHeadlineText = tvHeadlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselModularBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselModularBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the layout parameters, and since attach is false the LinearLayout root is
    // what bind receives.
    View root = inflater.inflate(R.layout.item_featured_category_carousel_modular, parent, false);
    // parent must not be null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCategoryCarouselModularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order decides reporting: a missing recyclerView is named even if tv_headline_text
      // is also missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_headline_text;
      TextView tvHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineText == null) {
        break missingId;
      }

      return new ItemFeaturedCategoryCarouselModularBinding((LinearLayout) rootView, container,
          recyclerView, tvHeadlineText);
    }
    // id holds the ID whose lookup returned null, and getResourceName makes it readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
