/*
 * Binds a tier tracker card whose root is a MaterialCardView holding call-to-action, title and
 * description texts and a circular progress indicator. The root is exposed twice, through getRoot
 * and through the card field. bind resolves the four child views by id in order and throws, naming
 * the first missing one. inflate builds the tree and delegates to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemAccountRedesignTierTrackerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView cardCallToAction;

  /**
   * The same object as root: bind casts rootView and stores it in both fields.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView cardDescription;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final CircularProgressIndicator progressBarTier;

  private ItemAccountRedesignTierTrackerBinding(@NonNull MaterialCardView root,
      @NonNull AppCompatTextView cardCallToAction, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView cardDescription, @NonNull AppCompatTextView cardTitle,
      @NonNull CircularProgressIndicator progressBarTier) {
    this.root = root;
    this.cardCallToAction = cardCallToAction;
    this.card = card;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.progressBarTier = progressBarTier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountRedesignTierTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignTierTrackerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_redesign_tier_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignTierTrackerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.card_call_to_action;
      AppCompatTextView cardCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (cardCallToAction == null) {
        break missingId;
      }

      // The card is the root itself, not a child, so there is no lookup and id is not reassigned.
      // If the root is not a MaterialCardView, this cast fails with ClassCastException before the
      // remaining lookups run, but only once the call-to-action lookup has passed.
      MaterialCardView card = (MaterialCardView) rootView;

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

      id = R.id.progress_bar_tier;
      // The declared type CircularProgressIndicator must match the view in the layout; otherwise
      // the assignment from the generic lookup throws ClassCastException.
      CircularProgressIndicator progressBarTier = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTier == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored in card.
      return new ItemAccountRedesignTierTrackerBinding((MaterialCardView) rootView,
          cardCallToAction, card, cardDescription, cardTitle, progressBarTier);
    }
    // id holds the last id assigned before a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
