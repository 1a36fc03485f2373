/*
 * Exposes the single description text view of the item_wallet_rewards_details_terms_conditions
 * layout, with inflate creating the tree and bind locating the child by ID and failing if it is
 * absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletRewardsDetailsTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  private ItemWalletRewardsDetailsTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRewardsDetailsTermsConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRewardsDetailsTermsConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, not parent; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_wallet_rewards_details_terms_conditions, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRewardsDetailsTermsConditionsBinding bind(@NonNull View rootView) {
    // Reports the resource name of the required child view if it is missing.
    int id;
    missingId: {
      // A view with this ID that is not a TextView fails this assignment with ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWalletRewardsDetailsTermsConditionsBinding((ConstraintLayout) rootView,
          description);
    }
    // Example: without the child, the message ends in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
