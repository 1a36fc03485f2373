/*
 * Holds typed references to the two titled lists in the favorites_recommendations_categories
 * layout. inflate builds the view tree and passes its root to bind. bind looks up the four
 * children in a fixed order and returns a binding only when all four are present; otherwise it
 * throws with the resource name of the first one missing. The binding keeps the root only for
 * getRoot and exposes no separate field for it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoritesRecommendationsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestSellersSectionTitle;

  /**
   * The field is named recyclerRenneMexSection but is bound to the id
   * recycler_product_recommendations_section in bind, so renaming either side must keep that
   * pairing.
   */
  @NonNull
  public final RecyclerView recyclerRenneMexSection;

  @NonNull
  public final RecyclerView topCategoriesRecycler;

  @NonNull
  public final TextView topCategoriesTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has passed its
   * null check.
   */
  private FavoritesRecommendationsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestSellersSectionTitle,
      @NonNull RecyclerView recyclerRenneMexSection,
      @NonNull RecyclerView topCategoriesRecycler, @NonNull TextView topCategoriesTitle) {
    this.rootView = rootView;
    this.bestSellersSectionTitle = bestSellersSectionTitle;
    this.recyclerRenneMexSection = recyclerRenneMexSection;
    this.topCategoriesRecycler = topCategoriesRecycler;
    this.topCategoriesTitle = topCategoriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesRecommendationsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesRecommendationsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply the root's layout params without attaching it; addView
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_recommendations_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesRecommendationsCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both titles were missing, the
      // exception would name only best_sellers_section_title.
      id = R.id.best_sellers_section_title;
      TextView bestSellersSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestSellersSectionTitle == null) {
        break missingId;
      }

      id = R.id.recycler_product_recommendations_section;
      RecyclerView recyclerRenneMexSection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRenneMexSection == null) {
        break missingId;
      }

      id = R.id.top_categories_recycler;
      RecyclerView topCategoriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.top_categories_title;
      TextView topCategoriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topCategoriesTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups have succeeded. A root of the wrong
      // type therefore throws ClassCastException only when every child was found.
      return new FavoritesRecommendationsCategoriesBinding((ConstraintLayout) rootView,
          bestSellersSectionTitle, recyclerRenneMexSection, topCategoriesRecycler,
          topCategoriesTitle);
    }
    // The id variable holds the id of the lookup that broke out, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
