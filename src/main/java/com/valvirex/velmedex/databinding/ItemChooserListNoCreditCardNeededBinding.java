/*
 * Binds the no-credit-card-needed chooser row, exposing its separator and Material description
 * text as typed fields. inflate builds the view tree and hands it to bind. bind checks the two
 * children in order and throws for the first absent one before any holder is made.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemChooserListNoCreditCardNeededBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  /**
   * Typed as MaterialTextView, so a plain TextView at description fails with ClassCastException in
   * bind rather than at the null check.
   */
  @NonNull
  public final MaterialTextView description;

  private ItemChooserListNoCreditCardNeededBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserListNoCreditCardNeededBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListNoCreditCardNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chooser_list_no_credit_card_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListNoCreditCardNeededBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast of the root comes after both lookups, so a wrong root type only shows up once
      // both children exist.
      return new ItemChooserListNoCreditCardNeededBinding((ConstraintLayout) rootView,
          bottomSeparator, description);
    }
    // Example: a missing separator leaves id at R.id.bottom_separator, so the message ends in
    // '<package>:id/bottom_separator' and description is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
