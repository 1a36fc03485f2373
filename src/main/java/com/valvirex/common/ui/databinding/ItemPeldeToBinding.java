/*
 * Gives typed access to the item_promo_drawer layout: a ConstraintLayout root holding one image
 * view. bind looks up promo_image_view by id and fails if it is absent. layoutView is not looked
 * up but set to the root itself, so getRoot() and layoutView return the same object.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutRes;
import resources.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPeldeToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutView;

  private ItemPeldeToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeldeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeldeToBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated resource is item_promo_drawer. Parent only supplies layout params here, and
    // addView attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_promo_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeldeToBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewId.promo_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is reused as layoutView, so a ClassCastException here means the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout layoutView = (ConstraintLayout) rootView;

      return new ItemPeldeToBinding((ConstraintLayout) rootView, imageView, layoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
