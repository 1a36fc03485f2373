/*
 * Binds a header layout: a ConstraintLayout root with two plain separator views and two
 * AppCompatTextViews. Inflating from R.layout.item_order_confirmation_new_header and binding an
 * existing view both end in bind. bind looks up the four children in a fixed order and builds the
 * object only when all are found. Every public field is therefore non-null once an instance
 * exists.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationNewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final AppCompatTextView textItemsQuantity;

  @NonNull
  public final AppCompatTextView textTitleHeader;

  private ItemOrderConfirmationNewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorBottom, @NonNull View separatorTop,
      @NonNull AppCompatTextView textItemsQuantity, @NonNull AppCompatTextView textTitleHeader) {
    this.rootView = rootView;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.textItemsQuantity = textItemsQuantity;
    this.textTitleHeader = textTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching; the root then
    // gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, because with attaching the inflater would return parent
    // rather than the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_order_confirmation_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationNewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If separator_bottom is found and
      // separator_top is not, id holds R.id.separator_top at the break, and the message names that
      // one.
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.text_items_quantity;
      // findChildViewById's result is cast to the variable's type. A view with this id but another
      // class throws ClassCastException rather than reaching the missing-view error.
      AppCompatTextView textItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textItemsQuantity == null) {
        break missingId;
      }

      id = R.id.text_title_header;
      AppCompatTextView textTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHeader == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast still requires the layout root to be a
      // ConstraintLayout.
      return new ItemOrderConfirmationNewHeaderBinding((ConstraintLayout) rootView,
          separatorBottom, separatorTop, textItemsQuantity, textTitleHeader);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
