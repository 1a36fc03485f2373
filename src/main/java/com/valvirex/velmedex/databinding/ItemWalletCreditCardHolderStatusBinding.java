/*
 * Binds the item_wallet_credit_card_holder_status layout, whose root is a LinearLayout rather than
 * a ConstraintLayout, to a plain View with id separator_bottom and a MaterialTextView for the card
 * status. Inflation always ends in bind, which resolves both children in order before building the
 * holder. getRoot returns the LinearLayout type, so callers get that type without a cast.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemWalletCreditCardHolderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final MaterialTextView textViewCardStatus;

  private ItemWalletCreditCardHolderStatusBinding(@NonNull LinearLayout root,
      @NonNull View separatorBottom, @NonNull MaterialTextView textViewCardStatus) {
    this.root = root;
    this.separatorBottom = separatorBottom;
    this.textViewCardStatus = textViewCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletCreditCardHolderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCreditCardHolderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflated View stays the LinearLayout root; the optional
    // addView afterwards attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_credit_card_holder_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCreditCardHolderStatusBinding bind(@NonNull View rootView) {
    int id;
    // The separator is looked up before the status text. If both are absent, the message names
    // separator_bottom, because the break happens before id moves on to text_view_card_status.
    missingId: {
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_view_card_status;
      MaterialTextView textViewCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardStatus == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemWalletCreditCardHolderStatusBinding((LinearLayout) rootView,
          separatorBottom, textViewCardStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id held at the break, so it names exactly one
    // missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
