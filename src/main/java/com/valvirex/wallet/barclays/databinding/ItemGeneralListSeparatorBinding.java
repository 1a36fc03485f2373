/*
 * Binds a ConstraintLayout row that holds two separator views and exposes both as fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up
 * firstSeparator and then secondSeparator. It either returns a holder of all three views or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.LayoutIds;
import app.navigation.ViewIds;

public final class ItemGeneralListSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  private ItemGeneralListSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstSeparator, @NonNull View secondSeparator) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. That attach step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_general_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      // This is reached only after firstSeparator was found. If this lookup fails, id now holds
      // ViewIds.secondSeparator, so the message names the second separator.
      id = ViewIds.secondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      return new ItemGeneralListSeparatorBinding((ConstraintLayout) rootView, firstSeparator,
          secondSeparator);
    }
    // This runs only after a break. For example, with both separators missing, the first lookup
    // breaks at once and the message names firstSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
