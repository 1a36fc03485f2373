/*
 * Binds the views of the points subtotal layout to typed fields. inflate builds the view tree from
 * R.layout.item_wallet_credit_card_points_subtotal and passes its root to bind. bind looks up each
 * required child by id and hands them all to the private constructor. bind can also be called on
 * its own for a tree inflated elsewhere. A missing child ends construction with an exception, so
 * any binding that is returned holds all four child views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletCreditCardPointsSubtotalBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView textViewWalletPointsInstructions;

  @NonNull
  public final MaterialTextView textViewWalletPointsTotal;

  @NonNull
  public final MaterialTextView textViewWalletPointsTotalLabel;

  private ItemWalletCreditCardPointsSubtotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull MaterialTextView textViewWalletPointsInstructions,
      @NonNull MaterialTextView textViewWalletPointsTotal,
      @NonNull MaterialTextView textViewWalletPointsTotalLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.textViewWalletPointsInstructions = textViewWalletPointsInstructions;
    this.textViewWalletPointsTotal = textViewWalletPointsTotal;
    this.textViewWalletPointsTotalLabel = textViewWalletPointsTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCreditCardPointsSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached, and the root's declared layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies layout parameters, and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_wallet_credit_card_points_subtotal, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSubtotalBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.separator;
      // Each later lookup runs only if every earlier view was found, so lookup order decides which
      // missing view gets reported.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_view_wallet_points_instructions;
      MaterialTextView textViewWalletPointsInstructions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletPointsInstructions == null) {
        break missingId;
      }

      id = R.id.text_view_wallet_points_total;
      MaterialTextView textViewWalletPointsTotal = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletPointsTotal == null) {
        break missingId;
      }

      id = R.id.text_view_wallet_points_total_label;
      MaterialTextView textViewWalletPointsTotalLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletPointsTotalLabel == null) {
        break missingId;
      }

      // This line is reached only when all four lookups have returned a view.
      return new ItemWalletCreditCardPointsSubtotalBinding((ConstraintLayout) rootView, separator,
          textViewWalletPointsInstructions, textViewWalletPointsTotal,
          textViewWalletPointsTotalLabel);
    }
    // id still holds the last id tried. For example, if the layout lacks
    // text_view_wallet_points_total, the first two lookups succeed, the third breaks out, and the
    // message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
