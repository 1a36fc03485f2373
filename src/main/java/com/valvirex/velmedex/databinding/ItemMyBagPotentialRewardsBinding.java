/*
 * Gives typed access to the item_my_bag_potential_rewards layout. It exposes the same fields as
 * ItemMyBagNorthStarPotentialRewardsBinding, found by the same IDs in the same order. The brands
 * container becomes a nested ItemBrandsInlineBinding, and the other four children stay as text
 * views. bind walks the IDs under the ConstraintLayout root and throws at the first one that is
 * absent, so a returned binding has every field set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyBagPotentialRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding wrapping the container_brands view, not a view itself.
   */
  @NonNull
  public final ItemBrandsInlineBinding brands;

  @NonNull
  public final TextView myBagSignInOrCreateAccountButton;

  @NonNull
  public final AppCompatTextView textMyBagEarnUpPoints;

  @NonNull
  public final AppCompatTextView textMyBagSignInToGap;

  @NonNull
  public final AppCompatTextView textRewardsTitle;

  private ItemMyBagPotentialRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBrandsInlineBinding brands, @NonNull TextView myBagSignInOrCreateAccountButton,
      @NonNull AppCompatTextView textMyBagEarnUpPoints,
      @NonNull AppCompatTextView textMyBagSignInToGap,
      @NonNull AppCompatTextView textRewardsTitle) {
    this.rootView = rootView;
    this.brands = brands;
    this.myBagSignInOrCreateAccountButton = myBagSignInOrCreateAccountButton;
    this.textMyBagEarnUpPoints = textMyBagEarnUpPoints;
    this.textMyBagSignInToGap = textMyBagSignInToGap;
    this.textRewardsTitle = textRewardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagPotentialRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagPotentialRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only provides layout params; the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_my_bag_potential_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagPotentialRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each break leaves id at the ID of the lookup that failed. For example, if
    // text_my_bag_earn_up_points is missing, the first two lookups pass, the third breaks, and
    // text_my_bag_sign_in_to_gap and text_rewards_title are never checked.
    missingId: {
      id = R.id.container_brands;
      View containerBrands = ViewBindings.findChildViewById(rootView, id);
      if (containerBrands == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception it throws ends this method
      // before those IDs are tried.
      ItemBrandsInlineBinding brands = ItemBrandsInlineBinding.bind(containerBrands);

      id = R.id.my_bag_sign_in_or_create_account_button;
      TextView myBagSignInOrCreateAccountButton =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBagSignInOrCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.text_my_bag_earn_up_points;
      AppCompatTextView textMyBagEarnUpPoints =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textMyBagEarnUpPoints == null) {
        break missingId;
      }

      id = R.id.text_my_bag_sign_in_to_gap;
      AppCompatTextView textMyBagSignInToGap =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textMyBagSignInToGap == null) {
        break missingId;
      }

      id = R.id.text_rewards_title;
      AppCompatTextView textRewardsTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardsTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemMyBagPotentialRewardsBinding((ConstraintLayout) rootView, brands,
          myBagSignInOrCreateAccountButton, textMyBagEarnUpPoints, textMyBagSignInToGap,
          textRewardsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name resolved from id, the ID of the first missing view in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
