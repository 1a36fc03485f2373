/*
 * Gives typed access to the views of the barcode scanner fragment layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the scanner container in its own nested binding. Only after every lookup
 * succeeds does it call the private constructor, so every public field of a returned instance is
 * non-null. A missing child ends in a NullPointerException that names its id, and a child of the
 * wrong type ends in a ClassCastException from its cast.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.libraries.animatedviews.BarcodeScanRectangle;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, already typed as the ConstraintLayout that bind
   * cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the view with id barcode_scanner_container, not that view
   * itself.
   */
  @NonNull
  public final BarcodeScannerCollapsedBinding barcodeScannerCollapsed;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final CheckBox imageButtonFlash;

  @NonNull
  public final AppCompatImageView imageEnterCode;

  @NonNull
  public final FrameLayout sceneRoot;

  @NonNull
  public final SurfaceView surfaceBarcodeScanner;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final BarcodeScanRectangle viewBarcodeScannerPlaceholder;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeScannerCollapsedBinding barcodeScannerCollapsed,
      @NonNull DropDownMessageView dropdownMessage, @NonNull CheckBox imageButtonFlash,
      @NonNull AppCompatImageView imageEnterCode,
      @NonNull FrameLayout sceneRoot, @NonNull SurfaceView surfaceBarcodeScanner,
      @NonNull GapToolbar toolbar, @NonNull BarcodeScanRectangle viewBarcodeScannerPlaceholder) {
    this.rootView = rootView;
    this.barcodeScannerCollapsed = barcodeScannerCollapsed;
    this.dropdownMessage = dropdownMessage;
    this.imageButtonFlash = imageButtonFlash;
    this.imageEnterCode = imageEnterCode;
    this.sceneRoot = sceneRoot;
    this.surfaceBarcodeScanner = surfaceBarcodeScanner;
    this.toolbar = toolbar;
    this.viewBarcodeScannerPlaceholder = viewBarcodeScannerPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a parent, and false leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent, and bind receives that root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcode_scanner_container;
      View barcodeScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so it is created even when
      // a later lookup below fails.
      BarcodeScannerCollapsedBinding binding_barcodeScannerCollapsed = BarcodeScannerCollapsedBinding.bind(barcodeScannerContainer);

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.image_button_flash;
      CheckBox imageButtonFlash = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFlash == null) {
        break missingId;
      }

      id = R.id.image_enter_code;
      AppCompatImageView imageEnterCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterCode == null) {
        break missingId;
      }

      id = R.id.scene_root;
      FrameLayout sceneRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      id = R.id.surface_barcode_scanner;
      SurfaceView surfaceBarcodeScanner = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceBarcodeScanner == null) {
        break missingId;
      }

      // This id comes from an R class in another package rather than this module's R, so the
      // lookup only succeeds if the layout uses that same id.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_barcode_scanner_placeholder;
      BarcodeScanRectangle viewBarcodeScannerPlaceholder = (BarcodeScanRectangle) ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeScannerPlaceholder == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView,
          binding_barcodeScannerCollapsed, dropdownMessage, imageButtonFlash, imageEnterCode,
          sceneRoot, surfaceBarcodeScanner, toolbar,
          viewBarcodeScannerPlaceholder);
    }
    // Reached only through a break, so id holds the first id in the order above whose view was
    // absent. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
