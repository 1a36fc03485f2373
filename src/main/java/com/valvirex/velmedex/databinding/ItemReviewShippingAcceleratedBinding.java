/*
 * Binds the accelerated shipping review layout: two RecyclerViews, one for shipping methods and
 * one for product thumbnails, plus a title text and a message text about adding an address.
 * inflate builds the tree and delegates to bind. bind finds the four children in order and throws
 * on the first missing id, so a returned binding has every field set. No adapter or layout manager
 * is attached to either list here.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReviewShippingAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerShippingMethods;

  @NonNull
  public final RecyclerView recyclerShippingProductsThumbnail;

  @NonNull
  public final AppCompatTextView textShippingTitle;

  /**
   * Required like the other fields: a layout without this message view makes bind throw even when
   * both lists are present.
   */
  @NonNull
  public final AppCompatTextView tvAddAddressForShippingOptionsMsg;

  private ItemReviewShippingAcceleratedBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerShippingMethods,
      @NonNull RecyclerView recyclerShippingProductsThumbnail,
      @NonNull AppCompatTextView textShippingTitle, @NonNull AppCompatTextView tvAddAddressForShippingOptionsMsg) {
    this.root = root;
    this.tvAddAddressForShippingOptionsMsg = tvAddAddressForShippingOptionsMsg;
    this.recyclerShippingMethods = recyclerShippingMethods;
    this.recyclerShippingProductsThumbnail = recyclerShippingProductsThumbnail;
    this.textShippingTitle = textShippingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewShippingAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewShippingAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_shipping_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewShippingAcceleratedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.recycler_shipping_methods;
      // findChildViewById only searches below rootView, so these ids must be on descendants, not
      // on the root ConstraintLayout itself.
      RecyclerView recyclerShippingMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShippingMethods == null) {
        break missingId;
      }

      id = R.id.recycler_shipping_products_thumbnail;
      RecyclerView recyclerShippingProductsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShippingProductsThumbnail == null) {
        break missingId;
      }

      id = R.id.text_shipping_title;
      AppCompatTextView textShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShippingTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_address_for_shipping_options_msg;
      AppCompatTextView tvAddAddressForShippingOptionsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddressForShippingOptionsMsg == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters: methods, thumbnails, title, then
      // message. Swapping the two RecyclerViews would still compile but would bind the wrong
      // lists.
      return new ItemReviewShippingAcceleratedBinding((ConstraintLayout) rootView,
          recyclerShippingMethods, recyclerShippingProductsThumbnail, textShippingTitle, tvAddAddressForShippingOptionsMsg);
    }
    // Example: if both lists and the title resolve but the address message does not, id is
    // R.id.tv_add_address_for_shipping_options_msg, and its name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
