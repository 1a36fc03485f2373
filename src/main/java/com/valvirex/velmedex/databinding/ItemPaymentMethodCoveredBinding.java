/*
 * Binds a short payment-method row made of a title text view and a message text view in a
 * ConstraintLayout. inflate builds the tree, and bind checks both IDs before constructing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodCoveredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPaymentMessage;

  /**
   * Typed as AppCompatTextView, so AppCompat text APIs are available without a cast, while
   * textPaymentMessage is typed only as TextView.
   */
  @NonNull
  public final AppCompatTextView tvTitlePaymentMethod;

  private ItemPaymentMethodCoveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPaymentMessage, @NonNull AppCompatTextView tvTitlePaymentMethod) {
    this.rootView = rootView;
    this.textPaymentMessage = textPaymentMessage;
    this.tvTitlePaymentMethod = tvTitlePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodCoveredBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // The parent otherwise only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_payment_method_covered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodCoveredBinding bind(@NonNull View rootView) {
    int id;
    // Even with two lookups, the order decides the message: a missing text_payment_message stops
    // the search before tv_title_payment_method, so the message names text_payment_message even if
    // both are absent.
    missingId: {
      id = R.id.text_payment_message;
      TextView textPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method;
      AppCompatTextView tvTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethod == null) {
        break missingId;
      }

      return new ItemPaymentMethodCoveredBinding((ConstraintLayout) rootView, textPaymentMessage,
          tvTitlePaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentMethodCoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
