/*
 * Gives typed access to the fragment_wishlist_saved_for_later layout: a RecyclerView and two
 * TextViews under a ConstraintLayout root. Each factory inflates the layout detached, optionally
 * adds it to the parent, and then calls bind. bind either returns a binding holding all three
 * views or throws naming the first id it could not find.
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

public final class FragmentWishlistSavedForLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSavedForLaterItems;

  @NonNull
  public final TextView textSaveForLaterEmptySubtitle;

  @NonNull
  public final TextView textSaveForLaterEmptyTitle;

  /**
   * Private, and bind is its only caller, so the three views and the root are never null here.
   */
  private FragmentWishlistSavedForLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSavedForLaterItems,
      @NonNull TextView textSaveForLaterEmptySubtitle,
      @NonNull TextView textSaveForLaterEmptyTitle) {
    this.rootView = rootView;
    this.recyclerSavedForLaterItems = recyclerSavedForLaterItems;
    this.textSaveForLaterEmptySubtitle = textSaveForLaterEmptySubtitle;
    this.textSaveForLaterEmptyTitle = textSaveForLaterEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistSavedForLaterBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
    // Passing parent with false lets the inflater size the root for that parent while still
    // returning the root itself. Adding it is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wishlist_saved_for_later, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistSavedForLaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The three lookups run top to bottom and stop at the first null. For example, if the recycler
    // is missing, neither text view is searched.
    missingId: {
      id = R.id.recycler_saved_for_later_items;
      RecyclerView recyclerSavedForLaterItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedForLaterItems == null) {
        break missingId;
      }

      id = R.id.text_save_for_later_empty_subtitle;
      TextView textSaveForLaterEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSaveForLaterEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.text_save_for_later_empty_title;
      TextView textSaveForLaterEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSaveForLaterEmptyTitle == null) {
        break missingId;
      }

      // Reached only with all three views found. A root of any class other than ConstraintLayout
      // fails at this cast with ClassCastException.
      return new FragmentWishlistSavedForLaterBinding((ConstraintLayout) rootView,
          recyclerSavedForLaterItems, textSaveForLaterEmptySubtitle, textSaveForLaterEmptyTitle);
    }
    // The reported name comes from the last id tried, for example one ending in
    // id/text_save_for_later_empty_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWishlistSavedForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-built layout params.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static FragmentWishlistSavedForLaterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
