/*
 * Binds a ConstraintLayout row holding a CheckedTextView and a text view, exposed as checkedText
 * and dateText. inflate builds the tree from the layout_monthly_payment_date layout and hands its
 * root to bind. bind resolves the checked view and then the text view. It returns the holder or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.LayoutIds;
import app.navigation.ViewIds;

public final class LayoutMonthlyPaymentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final AppCompatTextView dateText;

  private LayoutMonthlyPaymentDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyPaymentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens below. If attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.layout_monthly_payment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyPaymentDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID just searched. If the checked view is
    // missing, the text view is never looked up and the message names the first ID.
    missingId: {
      id = ViewIds.checkedTextView;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      // This is reached only once the checked view exists, so a failure here always names this
      // second ID.
      id = ViewIds.amountText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMonthlyPaymentDateBinding((ConstraintLayout) rootView, checkedText,
          dateText);
    }
    // This runs only after a break, and turns the failed numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
