/*
 * Binds the item_add_card_payment_method_selector row, which has a text label and a plus icon.
 * inflate creates the row and passes its root to bind. bind finds both children by ID and throws
 * an exception naming the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemAddCardPaymentMethodSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddNewItem;

  /**
   * Despite its prefix, this field is an ImageView, found by R.id.tv_add_new_item_plus.
   */
  @NonNull
  public final ImageView tvAddNewItemPlus;

  private ItemAddCardPaymentMethodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddNewItem, @NonNull ImageView tvAddNewItemPlus) {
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
  public static ItemAddCardPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCardPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent set the row's layout params. The row is
    // attached afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_card_payment_method_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCardPaymentMethodSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null from either lookup breaks out of this block with id still holding the ID that was
    // sought.
    missingId: {
      id = R.id.tv_add_new_item;
      TextView tvAddNewItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewItem == null) {
        break missingId;
      }

      id = R.id.tv_add_new_item_plus;
      ImageView tvAddNewItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewItemPlus == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAddCardPaymentMethodSelectorBinding((ConstraintLayout) rootView, tvAddNewItem,
          tvAddNewItemPlus);
    }
    // If only the plus icon is missing, id equals R.id.tv_add_new_item_plus here and its full
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
