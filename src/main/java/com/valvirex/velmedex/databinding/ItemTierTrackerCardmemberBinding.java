/*
 * Gives typed access to the child views of the item_tier_tracker_cardmember layout. inflate builds
 * the view tree from the layout resource, may add it to a parent, and passes the root to bind.
 * bind looks up each required child by id, then either builds an instance or throws. An instance
 * holds only final references to views, so callers read its fields to set text and progress. All
 * eleven public fields are non-null, because the private constructor runs only after every lookup
 * has succeeded.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemTierTrackerCardmemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerProgressItems;

  @NonNull
  public final LinearProgressIndicator progressPoints;

  @NonNull
  public final LinearProgressIndicator progressSpent;

  @NonNull
  public final AppCompatTextView textEarnedTitle;

  @NonNull
  public final AppCompatTextView textEarnedValue;

  @NonNull
  public final AppCompatTextView textEnjoyMessage;

  @NonNull
  public final AppCompatTextView textOr;

  @NonNull
  public final AppCompatTextView textTierTitle;

  @NonNull
  public final AppCompatTextView textTierValue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so bind is the only way to get an instance. By then each argument has passed a null
   * check.
   */
  private ItemTierTrackerCardmemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerProgressItems, @NonNull LinearProgressIndicator progressPoints,
      @NonNull LinearProgressIndicator progressSpent, @NonNull AppCompatTextView textEarnedTitle,
      @NonNull AppCompatTextView textEarnedValue, @NonNull AppCompatTextView textEnjoyMessage,
      @NonNull AppCompatTextView textOr, @NonNull AppCompatTextView textTierTitle,
      @NonNull AppCompatTextView textTierValue, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.containerProgressItems = containerProgressItems;
    this.progressPoints = progressPoints;
    this.progressSpent = progressSpent;
    this.textEarnedTitle = textEarnedTitle;
    this.textEarnedValue = textEarnedValue;
    this.textEnjoyMessage = textEnjoyMessage;
    this.textOr = textOr;
    this.textTierTitle = textTierTitle;
    this.textTierValue = textTierValue;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierTrackerCardmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierTrackerCardmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind needs. Passing true would return the parent instead. The parent is still passed so the
    // root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.item_tier_tracker_cardmember, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierTrackerCardmemberBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the child that was not found, and
    // the code after the block builds its message from that.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Normal flow
    // never leaves the block, because it ends in a return.
    missingId: {
      id = R.id.container_progress_items;
      // The child is searched for below rootView, not on rootView itself. A view that has this id
      // but a different class throws ClassCastException here instead of the missing-view error.
      CardView containerProgressItems = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerProgressItems == null) {
        break missingId;
      }

      id = R.id.progress_points;
      LinearProgressIndicator progressPoints = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressPoints == null) {
        break missingId;
      }

      id = R.id.progress_spent;
      LinearProgressIndicator progressSpent = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressSpent == null) {
        break missingId;
      }

      id = R.id.text_earned_title;
      AppCompatTextView textEarnedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEarnedTitle == null) {
        break missingId;
      }

      id = R.id.text_earned_value;
      AppCompatTextView textEarnedValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEarnedValue == null) {
        break missingId;
      }

      id = R.id.text_enjoy_message;
      AppCompatTextView textEnjoyMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEnjoyMessage == null) {
        break missingId;
      }

      id = R.id.text_or;
      AppCompatTextView textOr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.text_tier_title;
      AppCompatTextView textTierTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierTitle == null) {
        break missingId;
      }

      id = R.id.text_tier_value;
      AppCompatTextView textTierValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout, or this cast fails even after every
      // child has been found.
      return new ItemTierTrackerCardmemberBinding((ConstraintLayout) rootView,
          containerProgressItems, progressPoints, progressSpent, textEarnedTitle, textEarnedValue,
          textEnjoyMessage, textOr, textTierTitle, textTierValue, viewDivider, viewDivider2);
    }
    // getResourceName gives a name of the form package:id/entry. For example, a missing text_or
    // produces a message ending in id/text_or. Only the first missing child in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
