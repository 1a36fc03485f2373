/*
 * Binds one row of the item cancellation list, R.layout.item_cancel_items. The row combines a
 * change-reason button, a cancel checkbox, a reason text, three dividers, a separator and a nested
 * product row. bind finds the nested row's root view under R.id.product and hands it to
 * ItemMyOrderDetailsProductItemBinding.bind, whose result is stored as productItem. A view missing
 * from this layout stops binding with a NullPointerException naming its id. Callers reach the
 * product row's views through productItem rather than by id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCancelItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeReasonButton;

  @NonNull
  public final CheckBox cancelItemCheckBox;

  /**
   * A nested binding rather than a View; its root and child views come from the view found under
   * R.id.product.
   */
  @NonNull
  public final ItemMyOrderDetailsProductItemBinding productItem;

  @NonNull
  public final TextView reasonForCancelationText;

  /**
   * The three dividers and the separator are typed as plain View, so any view class under those
   * ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View separator;

  private ItemCancelItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeReasonButton, @NonNull CheckBox cancelItemCheckBox,
      @NonNull ItemMyOrderDetailsProductItemBinding productItem,
      @NonNull TextView reasonForCancelationText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View separator) {
    this.rootView = rootView;
    this.changeReasonButton = changeReasonButton;
    this.cancelItemCheckBox = cancelItemCheckBox;
    this.productItem = productItem;
    this.reasonForCancelationText = reasonForCancelationText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_change_reason;
      Button changeReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (changeReasonButton == null) {
        break missingId;
      }

      id = R.id.checkbox_cancel_item;
      CheckBox cancelItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cancelItemCheckBox == null) {
        break missingId;
      }

      // The product lookup yields a plain View, which is then passed on to the nested binding.
      id = R.id.product;
      View productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as the product view is found, before the reason text and the
      // dividers are searched; id still holds R.id.product at this point.
      ItemMyOrderDetailsProductItemBinding binding_productItem = ItemMyOrderDetailsProductItemBinding.bind(productItem);

      id = R.id.tv_reason_for_cancelation;
      TextView reasonForCancelationText = ViewBindings.findChildViewById(rootView, id);
      if (reasonForCancelationText == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Passes the nested binding, not the product View, in the productItem position.
      return new ItemCancelItemsBinding((ConstraintLayout) rootView, changeReasonButton,
          cancelItemCheckBox, binding_productItem, reasonForCancelationText, divider1, divider2,
          divider3, separator);
    }
    // The message names only ids searched in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
