/*
 * Binds the item_wallet_credit_card_points_instructions layout, rooted in a ConstraintLayout, to
 * its single MaterialTextView, text_instruction. The inflate overloads create the view tree and
 * send its root to bind. bind performs the one required lookup and either returns a complete
 * holder or throws.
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

public final class ItemWalletCreditCardPointsInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView textInstruction;

  private ItemWalletCreditCardPointsInstructionsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView textInstruction) {
    this.root = root;
    this.textInstruction = textInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletCreditCardPointsInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCreditCardPointsInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the ConstraintLayout root that bind casts. parent only
    // supplies layout params until addView attaches the root, and addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_credit_card_points_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCreditCardPointsInstructionsBinding bind(@NonNull View rootView) {
    // With only one required child, a single null check replaces the labeled-break chain and
    // throws with text_instruction's resource name when the view is missing.
    int id = R.id.text_instruction;
    MaterialTextView textInstruction = ViewBindings.findChildViewById(rootView, id);
    if (textInstruction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast is the last check and throws ClassCastException for any other root
    // type.
    return new ItemWalletCreditCardPointsInstructionsBinding((ConstraintLayout) rootView,
        textInstruction);
  }
}
