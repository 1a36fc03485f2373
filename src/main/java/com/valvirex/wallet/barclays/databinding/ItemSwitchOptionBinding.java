/*
 * Binds a ConstraintLayout option row made of a switch, a label and a divider. inflate builds the
 * tree from the item_switch_option layout and hands the root to bind. bind looks the children up
 * in the order switchControl, labelText, divider, which differs from the field and constructor
 * order. A missing child stops the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.LayoutIds;
import app.navigation.ViewIds;

public final class ItemSwitchOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchCompat switchControl;

  /**
   * The parameters run divider, labelText, switchControl, so the call in bind must pass them in
   * that order.
   */
  private ItemSwitchOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView labelText, @NonNull SwitchCompat switchControl) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelText = labelText;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below throws NullPointerException if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_switch_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The lookups stop at the first failure. If labelText and divider are both missing, only
    // labelText is named, because divider is never searched.
    missingId: {
      id = ViewIds.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor rather than the lookup order. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSwitchOptionBinding((ConstraintLayout) rootView, divider, labelText,
          switchControl);
    }
    // This runs only after a break, with id naming the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
