/*
 * Binds the product-detail drop-ship message layout: a ConstraintLayout root holding a text view
 * and a toolbar. inflate inflates the layout and passes its root to bind. bind looks up both
 * children by id and either builds the binding or throws, naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductDetailNoDropShipMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDropShipMessage;

  @NonNull
  public final GapToolbar toolbar;

  private ViewProductDetailNoDropShipMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDropShipMessage, @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.textDropShipMessage = textDropShipMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailNoDropShipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailNoDropShipMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_no_drop_ship_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailNoDropShipMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so if both views are missing the error names this id.
      id = R.id.text_dropShip_message;
      AppCompatTextView textDropShipMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDropShipMessage == null) {
        break missingId;
      }

      // The toolbar id constant comes from another library's R class rather than the app's own;
      // findChildViewById matches on the integer value alone.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found. The cast fails with ClassCastException if the layout root is
      // another type.
      return new ViewProductDetailNoDropShipMessageBinding((ConstraintLayout) rootView,
          textDropShipMessage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
