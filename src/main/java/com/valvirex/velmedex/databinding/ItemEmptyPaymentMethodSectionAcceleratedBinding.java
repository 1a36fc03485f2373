/*
 * Inflates the item_empty_payment_method_section_accelerated layout and binds its add button, card
 * view and title into final fields beside the ConstraintLayout root. Control runs from inflate to
 * bind to the private constructor. bind checks the three ids in a fixed order and builds the
 * binding only when all of them are found, so no field of a constructed binding is null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEmptyPaymentMethodSectionAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final MaterialCardView editCardView;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  private ItemEmptyPaymentMethodSectionAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAdd, @NonNull MaterialCardView editCardView,
      @NonNull AppCompatTextView paymentMethodTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.editCardView = editCardView;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPaymentMethodSectionAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPaymentMethodSectionAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_payment_method_section_accelerated, parent, false);
    // Attaching here rather than in the inflater means root is the inflated layout either way.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPaymentMethodSectionAcceleratedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_add;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // The field name and the layout id differ here: editCardView is bound from mcv_edit. Only
      // the id decides which view is found.
      id = R.id.mcv_edit;
      MaterialCardView editCardView = ViewBindings.findChildViewById(rootView, id);
      if (editCardView == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method;
      AppCompatTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException before a binding is built.
      return new ItemEmptyPaymentMethodSectionAcceleratedBinding((ConstraintLayout) rootView,
          buttonAdd, editCardView, paymentMethodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
