/*
 * Binds the four child views of the barcode_scanner_collapsed layout to typed final fields under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind.
 * bind resolves each id in turn and builds the binding only when all four are found. Otherwise it
 * throws, naming the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class BarcodeScannerCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatImageView imageBarcode;

  @NonNull
  public final AppCompatImageView imageBarcodeFrame;

  @NonNull
  public final TextView textBarcode;

  private BarcodeScannerCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull AppCompatImageView imageBarcode,
      @NonNull AppCompatImageView imageBarcodeFrame, @NonNull TextView textBarcode) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageBarcode = imageBarcode;
    this.imageBarcodeFrame = imageBarcodeFrame;
    this.textBarcode = textBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, the top of the tree holding the four
    // fields.
    return rootView;
  }

  @NonNull
  public static BarcodeScannerCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, is passed with attach set to false so it only supplies layout
    // params. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.barcode_scanner_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerCollapsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ids are checked in this order and the first null ends the search. If image_barcode and
    // text_barcode are both absent, only image_barcode is reported.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_barcode;
      AppCompatImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.image_barcode_frame;
      AppCompatImageView imageBarcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeFrame == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      // bind requires its argument to be a ConstraintLayout; another view type throws
      // ClassCastException here after the lookups pass.
      return new BarcodeScannerCollapsedBinding((ConstraintLayout) rootView, backgroundView,
          imageBarcode, imageBarcodeFrame, textBarcode);
    }
    // Only reached through a break, so id is the one whose lookup returned null. Its full
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
