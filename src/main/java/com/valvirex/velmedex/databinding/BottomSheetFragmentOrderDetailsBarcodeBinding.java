/*
 * Holds typed references to the views of a bottom sheet layout with an image, an order ID text, a
 * description and a toolbar. bind looks up the five children in order and either builds the
 * binding or throws, naming the first missing ID. inflate creates the tree and delegates to bind.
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

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetFragmentOrderDetailsBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBarCode;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewHandler;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private BottomSheetFragmentOrderDetailsBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBarCode, @NonNull TextView textDescription,
      @NonNull TextView textOrderId, @NonNull GapToolbar toolbar, @NonNull View viewHandler) {
    this.rootView = rootView;
    this.imageBarCode = imageBarCode;
    this.textDescription = textDescription;
    this.textOrderId = textOrderId;
    this.toolbar = toolbar;
    this.viewHandler = viewHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentOrderDetailsBarcodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentOrderDetailsBarcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; when attaching is requested,
    // addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_order_details_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentOrderDetailsBarcodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; after a break it still holds the failed ID for the message
    // below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null; a view of the wrong class throws
      // ClassCastException from the cast instead.
      id = R.id.image_bar_code;
      ImageView imageBarCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBarCode == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others, so the toolbar in this layout must
      // carry it.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_handler;
      View viewHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewHandler == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here requires the layout's root element to be one.
      return new BottomSheetFragmentOrderDetailsBarcodeBinding((ConstraintLayout) rootView,
          imageBarCode, textDescription, textOrderId, toolbar, viewHandler);
    }
    // Example: if text_order_id is missing, the first two lookups pass, id stays
    // R.id.text_order_id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
