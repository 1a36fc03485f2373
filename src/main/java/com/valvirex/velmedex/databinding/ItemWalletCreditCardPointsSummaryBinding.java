/*
 * Binds the points summary layout to typed fields: two separator Views and six MaterialTextViews
 * under a ConstraintLayout root. By name, the six text views split into a points group and a
 * rewards group. inflate builds the tree from R.layout.item_wallet_credit_card_points_summary and
 * passes its root to bind. bind finds each child by id, stops at the first one missing and throws,
 * and constructs the binding only when all eight are present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletCreditCardPointsSummaryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  /**
   * The six text fields all share the MaterialTextView type. Their positions in the constructor's
   * parameter list, not their types, decide which field each argument fills.
   */
  @NonNull
  public final MaterialTextView textViewPoints;

  @NonNull
  public final MaterialTextView textViewPointsBillingCycle;

  @NonNull
  public final MaterialTextView textViewPointsLabel;

  @NonNull
  public final MaterialTextView textViewRewards;

  @NonNull
  public final MaterialTextView textViewRewardsBillingCycle;

  @NonNull
  public final MaterialTextView textViewRewardsLabel;

  private ItemWalletCreditCardPointsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull View separatorBottom,
      @NonNull MaterialTextView textViewPoints,
      @NonNull MaterialTextView textViewPointsBillingCycle,
      @NonNull MaterialTextView textViewPointsLabel, @NonNull MaterialTextView textViewRewards,
      @NonNull MaterialTextView textViewRewardsBillingCycle,
      @NonNull MaterialTextView textViewRewardsLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.textViewPoints = textViewPoints;
    this.textViewPointsBillingCycle = textViewPointsBillingCycle;
    this.textViewPointsLabel = textViewPointsLabel;
    this.textViewRewards = textViewRewards;
    this.textViewRewardsBillingCycle = textViewRewardsBillingCycle;
    this.textViewRewardsLabel = textViewRewardsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout root that bind needs. A real
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_wallet_credit_card_points_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.separator;
      // The separators have no cast, so a view of any class with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_view_points;
      // From here every lookup is cast to MaterialTextView. A view with the right id but another
      // class throws ClassCastException rather than being reported as missing.
      MaterialTextView textViewPoints = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.text_view_points_billing_cycle;
      MaterialTextView textViewPointsBillingCycle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsBillingCycle == null) {
        break missingId;
      }

      id = R.id.text_view_points_label;
      MaterialTextView textViewPointsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsLabel == null) {
        break missingId;
      }

      // The rewards group is looked up after the points group, so a layout missing views from both
      // groups reports the points one first.
      id = R.id.text_view_rewards;
      MaterialTextView textViewRewards = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRewards == null) {
        break missingId;
      }

      id = R.id.text_view_rewards_billing_cycle;
      MaterialTextView textViewRewardsBillingCycle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsBillingCycle == null) {
        break missingId;
      }

      id = R.id.text_view_rewards_label;
      MaterialTextView textViewRewardsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsLabel == null) {
        break missingId;
      }

      // Six of these arguments are MaterialTextViews, so a swapped order would still compile. The
      // order must match the constructor's parameters exactly.
      return new ItemWalletCreditCardPointsSummaryBinding((ConstraintLayout) rootView, separator,
          separatorBottom, textViewPoints, textViewPointsBillingCycle, textViewPointsLabel,
          textViewRewards, textViewRewardsBillingCycle, textViewRewardsLabel);
    }
    // id holds the lookup that failed. For example, if only text_view_rewards_label is absent, all
    // seven earlier lookups pass, id ends as R.id.text_view_rewards_label, and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
