/*
 * Holds typed references to the views of the favorites_oos_view layout, which has a
 * ConstraintLayout root containing a title, a RecyclerView and an included see-more section. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find. getRoot returns
 * the same root that bind received.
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

public final class FavoritesOosViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView outOfStockTitle;

  @NonNull
  public final RecyclerView recyclerFavoritesOutOfStock;

  /**
   * Binding for an included layout, built from the view that carries the id view_more_oos.
   */
  @NonNull
  public final ItemFavoriteSeeMoreBinding viewMoreOos;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind null-checks
   * every view before passing it here.
   */
  private FavoritesOosViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView outOfStockTitle,
      @NonNull RecyclerView recyclerFavoritesOutOfStock,
      @NonNull ItemFavoriteSeeMoreBinding viewMoreOos) {
    this.rootView = rootView;
    this.layout = layout;
    this.outOfStockTitle = outOfStockTitle;
    this.recyclerFavoritesOutOfStock = recyclerFavoritesOutOfStock;
    this.viewMoreOos = viewMoreOos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesOosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesOosViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root without attaching it;
    // attaching happens separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.favorites_oos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesOosViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.out_of_stock_title;
      TextView outOfStockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTitle == null) {
        break missingId;
      }

      id = R.id.recycler_favorites_out_of_stock;
      RecyclerView recyclerFavoritesOutOfStock = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoritesOutOfStock == null) {
        break missingId;
      }

      id = R.id.view_more_oos;
      // The included view is fetched as a plain View and null-checked here, so a missing include
      // is reported under this layout's id before the nested binding is built.
      View viewMoreOos = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOos == null) {
        break missingId;
      }
      ItemFavoriteSeeMoreBinding binding_viewMoreOos = ItemFavoriteSeeMoreBinding.bind(viewMoreOos);

      return new FavoritesOosViewBinding((ConstraintLayout) rootView, layout, outOfStockTitle,
          recyclerFavoritesOutOfStock, binding_viewMoreOos);
    }
    // Here id still holds the id of the lookup that failed, and getResourceName expands it to
    // package:id/name. For example, a missing list produces a message ending in
    // id/recycler_favorites_out_of_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
