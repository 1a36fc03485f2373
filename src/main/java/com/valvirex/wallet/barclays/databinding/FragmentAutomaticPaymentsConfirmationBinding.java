/*
 * Turns the inflated automatic-payments confirmation layout into typed references: two text views,
 * an image and a nested toolbar binding. Callers either use an inflate overload, which ends in
 * bind, or call bind on a view tree they already have. bind looks up each required child in a
 * fixed order and builds the instance only when every lookup succeeds; otherwise it throws, naming
 * the first absent ID.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentAutomaticPaymentsConfirmationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding built from the toolbar child rather than the raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarBarclaysBinding toolbar;

  private FragmentAutomaticPaymentsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull ImageView imageView, @NonNull ToolbarBarclaysBinding toolbar) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticPaymentsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the inflated root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters; attaching is done
   * separately through addView. When attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentAutomaticPaymentsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_automatic_payments_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticPaymentsConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = ViewIds.autopay_primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.autopay_secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.autopay_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so the nested bind never receives null.
      ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentAutomaticPaymentsConfirmationBinding((ConstraintLayout) rootView, primaryText,
          secondaryText, imageView, binding_toolbar);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name,
    // so a missing image is reported by the name of autopay_image rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
