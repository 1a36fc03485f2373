/*
 * Binds the wishlist tab layout's two text views, a tab name and a quantity, to final fields of
 * one object. inflate creates the layout and passes its root to bind. bind looks up both ids and
 * either returns a complete binding or throws if either view is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCustomWishlistTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabNameText;

  @NonNull
  public final TextView tabQtyText;

  private ViewCustomWishlistTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabNameText, @NonNull TextView tabQtyText) {
    this.rootView = rootView;
    this.tabNameText = tabNameText;
    this.tabQtyText = tabQtyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWishlistTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomWishlistTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives the layout root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_custom_wishlist_tab, parent, false);
    // A true attachToParent with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWishlistTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_name_text_wishlist;
      // If both views are absent, only the tab name id is reported, because it is checked first.
      TextView tabNameText = ViewBindings.findChildViewById(rootView, id);
      if (tabNameText == null) {
        break missingId;
      }

      id = R.id.tab_qty_text_wishlist;
      TextView tabQtyText = ViewBindings.findChildViewById(rootView, id);
      if (tabQtyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      return new ViewCustomWishlistTabBinding((ConstraintLayout) rootView, tabNameText, tabQtyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
