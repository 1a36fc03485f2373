/*
 * Binds the item_bag_nortstar_certona_carousel layout, a ConstraintLayout root holding a
 * RecyclerView and a TextView title. inflate creates the tree and always ends in bind, which
 * resolves both children by id. The binding only holds references and sets no adapter or layout
 * manager on the list.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBagNortstarCertonaCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the view with id R.id.recycler_product_recommendations_section. The field name and
   * the id differ, so search the layout by that id, not by the field name.
   */
  @NonNull
  public final RecyclerView recyclerRenneMexSection;

  @NonNull
  public final TextView textBagBestSellersSectionTitle;

  private ItemBagNortstarCertonaCarouselBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerRenneMexSection,
      @NonNull TextView textBagBestSellersSectionTitle) {
    this.root = root;
    this.recyclerRenneMexSection = recyclerRenneMexSection;
    this.textBagBestSellersSectionTitle = textBagBestSellersSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBagNortstarCertonaCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagNortstarCertonaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view itself, which is what bind must
    // receive. Attaching happens afterwards, and only when asked for.
    View root = inflater.inflate(R.layout.item_bag_nortstar_certona_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagNortstarCertonaCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_product_recommendations_section;
      RecyclerView recyclerRenneMexSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRenneMexSection == null) {
        break missingId;
      }

      id = R.id.text_bag_best_sellers_section_title;
      TextView textBagBestSellersSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBagBestSellersSectionTitle == null) {
        break missingId;
      }

      return new ItemBagNortstarCertonaCarouselBinding((ConstraintLayout) rootView,
          recyclerRenneMexSection, textBagBestSellersSectionTitle);
    }
    // id holds whichever of the two ids failed, and getResourceName resolves it against rootView's
    // resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
