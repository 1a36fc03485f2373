/*
 * Holds typed references to the progress indicator and the three text views of the loyalty
 * progress bar layout, so callers can reach them without repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by id,
 * throws if one is absent, and otherwise hands them all to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. The root itself is exposed as contentLayout, so
 * getRoot() and contentLayout return the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoyaltyProgressTrackerBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child, so changing its visibility or padding affects the
   * whole bar.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView amountNeededText;

  @NonNull
  public final AppCompatTextView spendRelationText;

  @NonNull
  public final AppCompatTextView yourSpendText;

  private LayoutLoyaltyProgressTrackerBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView amountNeededText, @NonNull AppCompatTextView spendRelationText,
      @NonNull AppCompatTextView yourSpendText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.amountNeededText = amountNeededText;
    this.spendRelationText = spendRelationText;
    this.yourSpendText = yourSpendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyProgressTrackerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyProgressTrackerBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always done by the addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_loyalty_progress_tracker_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyProgressTrackerBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_tier_membership_spend;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_tier_membership_amount_needed_next_tier;
      AppCompatTextView amountNeededText = ViewBindings.findChildViewById(rootView, id);
      if (amountNeededText == null) {
        break missingId;
      }

      id = R.id.text_tier_membership_spend_relation_values;
      AppCompatTextView spendRelationText = ViewBindings.findChildViewById(rootView, id);
      if (spendRelationText == null) {
        break missingId;
      }

      id = R.id.text_tier_membership_your_spend;
      AppCompatTextView yourSpendText = ViewBindings.findChildViewById(rootView, id);
      if (yourSpendText == null) {
        break missingId;
      }

      return new LayoutLoyaltyProgressTrackerBarBinding((ConstraintLayout) rootView, contentLayout,
          progressIndicator, amountNeededText, spendRelationText, yourSpendText);
    }
    // id still holds the lookup that failed. For example, if progress_tier_membership_spend is
    // found but the amount text is not, the name resolved here is that of
    // text_tier_membership_amount_needed_next_tier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
