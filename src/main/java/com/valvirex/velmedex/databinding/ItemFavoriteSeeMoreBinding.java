/*
 * Binds the item_favorite_see_more layout to typed fields: inflate builds the view tree and passes
 * it to bind, which finds the count TextView and the MaterialButton by ID and either returns a
 * binding or throws naming the first missing ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemFavoriteSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final MaterialButton seeMoreButton;

  private ItemFavoriteSeeMoreBinding(@NonNull LinearLayout root, @NonNull TextView itemCount,
      @NonNull MaterialButton seeMoreButton) {
    this.root = root;
    this.itemCount = itemCount;
    this.seeMoreButton = seeMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavoriteSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on every call, so the layout's own root comes back rather than parent,
    // and then adds it by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the absent view, e.g.
    // fav_see_more_button when only the count was found.
    missingId: {
      id = R.id.fav_item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.fav_see_more_button;
      MaterialButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      return new ItemFavoriteSeeMoreBinding((LinearLayout) rootView, itemCount, seeMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFavoriteSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }
}
