/*
 * Binds the views of the dialog_fragment_earn_redeem_barcode layout to typed fields: a barcode
 * image, description and code texts, a close button and a separator. The static factories inflate
 * the layout if needed and pass its root to bind. bind resolves the five ids in order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentEarnRedeemBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView imageBarCode;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for
   * view_button_separator.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final MaterialTextView textBarCodeDesc;

  @NonNull
  public final MaterialTextView textCode;

  /**
   * Argument order follows the lookups in bind rather than the field declarations.
   */
  private DialogFragmentEarnRedeemBarcodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageBarCode, @NonNull MaterialTextView textBarCodeDesc,
      @NonNull MaterialTextView textCode, @NonNull MaterialButton closeButton,
      @NonNull View buttonSeparator) {
    this.rootLayout = rootLayout;
    this.imageBarCode = imageBarCode;
    this.textBarCodeDesc = textBarCodeDesc;
    this.textCode = textCode;
    this.closeButton = closeButton;
    this.buttonSeparator = buttonSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentEarnRedeemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view comes back detached and its root layout_ attributes are
    // ignored.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEarnRedeemBarcodeBinding inflateInto(
      @NonNull LayoutInflater inflater, ViewGroup intoParent, boolean attachToParent) {
    // attach is false here on purpose, because the optional addView below does the attaching;
    // attachToParent true with a null intoParent throws NullPointerException there.
    View resource = inflater.inflate(R.layout.dialog_fragment_earn_redeem_barcode, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * The first null lookup ends the search, so only one missing id is ever reported; if text_code
   * is absent, the two ids before it resolve and the message names text_code.
   */
  @NonNull
  public static DialogFragmentEarnRedeemBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_bar_code;
      ImageView imageBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarCode == null) {
        break missingId;
      }

      id = R.id.text_bar_code_desc;
      MaterialTextView textBarCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBarCodeDesc == null) {
        break missingId;
      }

      id = R.id.text_code;
      MaterialTextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textview_close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.view_button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      // Only reached with all five views present; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogFragmentEarnRedeemBarcodeBinding((ConstraintLayout) rootView, imageBarCode,
          textBarCodeDesc, textCode, closeButton, buttonSeparator);
    }
    // bind never returns null: it throws here with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
