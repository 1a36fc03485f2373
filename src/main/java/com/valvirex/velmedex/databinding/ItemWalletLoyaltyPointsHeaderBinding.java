/*
 * Binds the loyalty points header layout to typed fields: four AppCompatImageViews, one
 * MaterialTextView and a bottom separator View, all under a ConstraintLayout root. inflate creates
 * the tree from R.layout.item_wallet_loyalty_points_header and passes its root to bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all six are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletLoyaltyPointsHeaderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four image fields share the AppCompatImageView type. The constructor matches them by
   * position, so the order of arguments in bind decides which view lands in which field.
   */
  @NonNull
  public final AppCompatImageView imageViewAthletaRewards;

  @NonNull
  public final AppCompatImageView imageViewBananaRepublicRewards;

  @NonNull
  public final AppCompatImageView imageViewGapGoodRewards;

  @NonNull
  public final AppCompatImageView imageViewOldNavyRewards;

  /**
   * The one text view is cast to MaterialTextView, so a plain TextView with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final MaterialTextView loyaltyPointsInstructions;

  /**
   * Typed as plain View, so bind applies no cast and any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View separatorBottom;

  private ItemWalletLoyaltyPointsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewAthletaRewards,
      @NonNull AppCompatImageView imageViewBananaRepublicRewards,
      @NonNull AppCompatImageView imageViewGapGoodRewards,
      @NonNull AppCompatImageView imageViewOldNavyRewards,
      @NonNull MaterialTextView loyaltyPointsInstructions, @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.imageViewAthletaRewards = imageViewAthletaRewards;
    this.imageViewBananaRepublicRewards = imageViewBananaRepublicRewards;
    this.imageViewGapGoodRewards = imageViewGapGoodRewards;
    this.imageViewOldNavyRewards = imageViewOldNavyRewards;
    this.loyaltyPointsInstructions = loyaltyPointsInstructions;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletLoyaltyPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The caller adds getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletLoyaltyPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's root rather than the parent,
    // whose only role here is supplying layout parameters.
    View root = inflater.inflate(R.layout.item_wallet_loyalty_points_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletLoyaltyPointsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_view_athleta_rewards;
      // The four image lookups run first and in order. The first missing one stops the sequence
      // before the text view and separator are checked.
      AppCompatImageView imageViewAthletaRewards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAthletaRewards == null) {
        break missingId;
      }

      id = R.id.image_view_banana_republic_rewards;
      AppCompatImageView imageViewBananaRepublicRewards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBananaRepublicRewards == null) {
        break missingId;
      }

      id = R.id.image_view_gap_good_rewards;
      AppCompatImageView imageViewGapGoodRewards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGapGoodRewards == null) {
        break missingId;
      }

      id = R.id.image_view_old_navy_rewards;
      AppCompatImageView imageViewOldNavyRewards = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewOldNavyRewards == null) {
        break missingId;
      }

      id = R.id.loyalty_points_instructions;
      MaterialTextView loyaltyPointsInstructions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsInstructions == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      // The separator is the last lookup, so a layout missing only this view passes five checks
      // before failing.
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast assumes a ConstraintLayout.
      return new ItemWalletLoyaltyPointsHeaderBinding((ConstraintLayout) rootView,
          imageViewAthletaRewards, imageViewBananaRepublicRewards, imageViewGapGoodRewards,
          imageViewOldNavyRewards, loyaltyPointsInstructions, separatorBottom);
    }
    // id still holds the failed lookup. For example, if loyalty_points_instructions is absent, the
    // four image lookups pass, id ends as R.id.loyalty_points_instructions, and the message names
    // it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
