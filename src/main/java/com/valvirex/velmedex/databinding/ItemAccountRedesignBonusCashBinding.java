/*
 * Creates a typed holder for the item_account_redesign_bonus_cash layout, a Material card with
 * title, description and call-to-action texts. inflate builds the tree, may attach it, and then
 * calls bind. bind looks up the three texts by id and exposes the card root under two names. Any
 * missing text stops binding with an exception that names its id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountRedesignBonusCashBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView cardCallToAction;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView cardDescription;

  @NonNull
  public final AppCompatTextView cardTitle;

  private ItemAccountRedesignBonusCashBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView cardCallToAction, @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView cardDescription, @NonNull AppCompatTextView cardTitle) {
    this.rootView = rootView;
    this.cardCallToAction = cardCallToAction;
    this.cardView = cardView;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountRedesignBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignBonusCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params here; addView below attaches, and it
    // needs a parent when the flag is true.
    View root = inflater.inflate(R.layout.item_account_redesign_bonus_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignBonusCashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The call-to-action lookup comes first, so if it is missing it is reported even when the
      // root is not a card.
      id = R.id.card_call_to_action;
      AppCompatTextView cardCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (cardCallToAction == null) {
        break missingId;
      }

      // The cast sits between lookups: a non-MaterialCardView root fails here only after
      // card_call_to_action was found. The result is the root itself, so cardView and getRoot
      // share one object.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      // Description is checked before title, so with both missing the error names
      // card_description.
      id = R.id.card_description;
      AppCompatTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Fields come from the already-validated locals, and no view is looked up twice.
      return new ItemAccountRedesignBonusCashBinding((MaterialCardView) rootView, cardCallToAction,
          cardView, cardDescription, cardTitle);
    }
    // getResourceName resolves the id that caused the break into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
