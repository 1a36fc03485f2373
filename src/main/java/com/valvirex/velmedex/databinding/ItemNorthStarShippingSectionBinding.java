/*
 * Builds the shipping section view from R.layout.item_north_star_shipping_section and passes its
 * root to bind. bind finds the RecyclerView and the header TextView by id and keeps them, with the
 * ConstraintLayout root, in final fields. bind can also be called on a tree that is already
 * inflated. Either way, a missing child ends in a NullPointerException naming its id.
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

public final class ItemNorthStarShippingSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerShippingItems;

  @NonNull
  public final TextView textShippingHeader;

  private ItemNorthStarShippingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerShippingItems, @NonNull TextView textShippingHeader) {
    this.rootView = rootView;
    this.recyclerShippingItems = recyclerShippingItems;
    this.textShippingHeader = textShippingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarShippingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so adding getRoot() to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarShippingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the layout root itself. Any
    // attaching asked for happens just below, before bind.
    View root = inflater.inflate(R.layout.item_north_star_shipping_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorthStarShippingSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // recycler_shipping_items is checked first, so if both views are absent the message names it
      // rather than the header.
      id = R.id.recycler_shipping_items;
      // A view that has this id but is not a RecyclerView makes the cast throw ClassCastException
      // instead of the missing-view error.
      RecyclerView recyclerShippingItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerShippingItems == null) {
        break missingId;
      }

      id = R.id.text_shipping_header;
      TextView textShippingHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShippingHeader == null) {
        break missingId;
      }

      return new ItemNorthStarShippingSectionBinding((ConstraintLayout) rootView,
          recyclerShippingItems, textShippingHeader);
    }
    // getResourceName turns the id left by the failed lookup into a readable package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
