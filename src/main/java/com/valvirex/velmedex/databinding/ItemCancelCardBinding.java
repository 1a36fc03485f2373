/*
 * Binds the cancel card item, R.layout.item_cancel_card, exposing an amount, a detail and an
 * advise text view under a ConstraintLayout root. inflate creates the views and delegates to bind,
 * which looks up each text by id. bind either builds the binding or throws naming the first absent
 * view.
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

public final class ItemCancelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView adviseText;

  private ItemCancelCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView detailText, @NonNull TextView adviseText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.detailText = detailText;
    this.adviseText = adviseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, so the
    // method always returns the item's own root.
    View root = inflater.inflate(R.layout.item_cancel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Two of these ids use upper-case CC and the third lower-case cc. Resource names are matched
      // exactly, so each must exist under that exact case.
      id = R.id.text_CC_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.text_CC_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.text_cc_advise;
      TextView adviseText = ViewBindings.findChildViewById(rootView, id);
      if (adviseText == null) {
        break missingId;
      }

      return new ItemCancelCardBinding((ConstraintLayout) rootView, amountText, detailText,
          adviseText);
    }
    // Reached only by a break, so id here is always the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
