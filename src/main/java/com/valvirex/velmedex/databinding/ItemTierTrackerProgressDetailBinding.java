/*
 * Gives typed access to the child views of the item_tier_tracker_progress_detail layout. This set
 * of views matches the cardmember tier binding except that it has no points indicator and no
 * earned texts, and it adds two apply texts. inflate creates the layout, may attach it, and passes
 * the root to bind. bind finds each of the ten children in order and throws on the first one
 * missing. A returned instance holds fixed, non-null references only.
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

public final class ItemTierTrackerProgressDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerProgressItems;

  @NonNull
  public final LinearProgressIndicator progressSpent;

  @NonNull
  public final AppCompatTextView textEnjoyMessage;

  @NonNull
  public final AppCompatTextView textOr;

  @NonNull
  public final AppCompatTextView textTierApplyDescription;

  @NonNull
  public final AppCompatTextView textTierApplyLink;

  @NonNull
  public final AppCompatTextView textTierTitle;

  @NonNull
  public final AppCompatTextView textTierValue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so an instance exists only after bind has found every view. The same-typed text view
   * parameters must stay in the same order as the arguments bind passes.
   */
  private ItemTierTrackerProgressDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerProgressItems, @NonNull LinearProgressIndicator progressSpent,
      @NonNull AppCompatTextView textEnjoyMessage, @NonNull AppCompatTextView textOr,
      @NonNull AppCompatTextView textTierApplyDescription,
      @NonNull AppCompatTextView textTierApplyLink, @NonNull AppCompatTextView textTierTitle,
      @NonNull AppCompatTextView textTierValue, @NonNull View viewDivider,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.containerProgressItems = containerProgressItems;
    this.progressSpent = progressSpent;
    this.textEnjoyMessage = textEnjoyMessage;
    this.textOr = textOr;
    this.textTierApplyDescription = textTierApplyDescription;
    this.textTierApplyLink = textTierApplyLink;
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
  public static ItemTierTrackerProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierTrackerProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams. With attachToRoot false, the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_tier_tracker_progress_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierTrackerProgressDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path knows which child was absent.
    int id;
    // Any null lookup breaks to the throw below. Success exits only through the return at the end
    // of the block.
    missingId: {
      id = R.id.container_progress_items;
      // The search covers rootView's children, not rootView itself. A view with a matching id but
      // the wrong class causes a ClassCastException.
      CardView containerProgressItems = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (containerProgressItems == null) {
        break missingId;
      }

      id = R.id.progress_spent;
      LinearProgressIndicator progressSpent = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressSpent == null) {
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

      id = R.id.text_tier_apply_description;
      AppCompatTextView textTierApplyDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierApplyDescription == null) {
        break missingId;
      }

      id = R.id.text_tier_apply_link;
      AppCompatTextView textTierApplyLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierApplyLink == null) {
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

      // The inflated root must be a ConstraintLayout. Otherwise this cast throws even though all
      // ten children exist.
      return new ItemTierTrackerProgressDetailBinding((ConstraintLayout) rootView,
          containerProgressItems, progressSpent, textEnjoyMessage, textOr, textTierApplyDescription,
          textTierApplyLink, textTierTitle, textTierValue, viewDivider, viewDivider2);
    }
    // The id becomes a name such as package:id/text_tier_apply_link. Only the first missing view
    // in the order above appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
