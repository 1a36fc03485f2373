/*
 * Binds R.layout.layout_scan_barcode and gives typed access to an AppCompatImageView
 * imageBarcodeScan and a TextView textScanBarcode under a ConstraintLayout root. inflate passes
 * the new root to bind, which finds both children by id before the private constructor runs. If
 * either child is missing, bind aborts with a NullPointerException naming its id.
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

import com.valvirex.velmedex.R;

public final class LayoutScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBarcodeScan;

  @NonNull
  public final TextView textScanBarcode;

  private LayoutScanBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBarcodeScan, @NonNull TextView textScanBarcode) {
    this.rootView = rootView;
    this.imageBarcodeScan = imageBarcodeScan;
    this.textScanBarcode = textScanBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added on the next lines at most once, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // image_barcode_scan is checked first, so it is the id reported when both children are absent.
    missingId: {
      id = R.id.image_barcode_scan;
      AppCompatImageView imageBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeScan == null) {
        break missingId;
      }

      id = R.id.text_scan_barcode;
      TextView textScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textScanBarcode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after both
      // lookups have succeeded.
      return new LayoutScanBarcodeBinding((ConstraintLayout) rootView, imageBarcodeScan,
          textScanBarcode);
    }
    // Converts the numeric id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
