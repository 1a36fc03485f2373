/*
 * Gives typed access to the item_accelerated_add_new_item layout: two TextViews under a
 * ConstraintLayout root. Every factory inflates through inflateAndAttach and then calls bind. bind
 * returns a binding only when both text views are found, and otherwise throws naming the missing
 * one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAcceleratedAddNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddNewItem;

  @NonNull
  public final TextView tvAddNewItemPlus;

  /**
   * Private. Only bind creates instances, after both views have passed their null checks.
   */
  private ItemAcceleratedAddNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddNewItem, @NonNull TextView tvAddNewItemPlus) {
    this.rootView = rootView;
    this.tvAddNewItem = tvAddNewItem;
    this.tvAddNewItemPlus = tvAddNewItemPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceleratedAddNewItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // Inflates detached so that the root, not the parent, comes back. When attachParent is true,
    // the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_accelerated_add_new_item, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static ItemAcceleratedAddNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // tv_add_new_item is checked before tv_add_new_item_plus. If both are missing, only the first
    // is reported and the second is never searched.
    missingId: {
      id = R.id.tv_add_new_item;
      TextView tvAddNewItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewItem == null) {
        break missingId;
      }

      id = R.id.tv_add_new_item_plus;
      TextView tvAddNewItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewItemPlus == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-ConstraintLayout root gives
      // ClassCastException, not the missing-view error.
      return new ItemAcceleratedAddNewItemBinding((ConstraintLayout) rootView, tvAddNewItem,
          tvAddNewItemPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAcceleratedAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAndAttach with no parent and no attaching.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static ItemAcceleratedAddNewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
