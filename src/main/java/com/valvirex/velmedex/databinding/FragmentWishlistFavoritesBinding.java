/*
 * Gives typed access to the three views of the fragment_wishlist_favorites layout. Inflation goes
 * through inflateAndAttach, which always passes the new root to bind. bind looks up the list and
 * two text views by id and throws on the first absent one. Only after that does it call the
 * private constructor.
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

public final class FragmentWishlistFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFavoritesItems;

  @NonNull
  public final TextView textFavoritesEmptySubtitle;

  @NonNull
  public final TextView textFavoritesEmptyTitle;

  private FragmentWishlistFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFavoritesItems,
      @NonNull TextView textFavoritesEmptySubtitle, @NonNull TextView textFavoritesEmptyTitle) {
    this.rootView = rootView;
    this.recyclerFavoritesItems = recyclerFavoritesItems;
    this.textFavoritesEmptySubtitle = textFavoritesEmptySubtitle;
    this.textFavoritesEmptyTitle = textFavoritesEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistFavoritesBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent.
    // Attaching, if asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wishlist_favorites, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from here skips the constructor call. The order below decides which id is reported
    // when several are missing, for example the recycler before either text.
    missingId: {
      id = R.id.recycler_favorites_items;
      RecyclerView recyclerFavoritesItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoritesItems == null) {
        break missingId;
      }

      id = R.id.text_favorites_empty_subtitle;
      TextView textFavoritesEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFavoritesEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.text_favorites_empty_title;
      TextView textFavoritesEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFavoritesEmptyTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentWishlistFavoritesBinding((ConstraintLayout) rootView,
          recyclerFavoritesItems, textFavoritesEmptySubtitle, textFavoritesEmptyTitle);
    }
    // Builds the message from the full resource name of id, such as one ending in
    // id/text_favorites_empty_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWishlistFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-built layout params.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static FragmentWishlistFavoritesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
