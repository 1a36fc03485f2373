/*
 * Gives typed access to the item_my_bag_north_star_potential_rewards layout. It exposes four text
 * views directly. The brands container is exposed as its own nested ItemBrandsInlineBinding, not
 * as a view. bind finds each ID under the ConstraintLayout root in a fixed order and throws on the
 * first one that is absent. The brands container is bound as soon as it is found, before the text
 * views are checked.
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

public final class ItemMyBagNorthStarPotentialRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view. It wraps the view found under container_brands.
   */
  @NonNull
  public final ItemBrandsInlineBinding brands;

  /**
   * The sign-in or create-account control is a plain TextView, so any TextView subclass with this
   * ID passes the cast.
   */
  @NonNull
  public final TextView myBagSignInOrCreateAccountButton;

  @NonNull
  public final AppCompatTextView textMyBagEarnUpPoints;

  @NonNull
  public final AppCompatTextView textMyBagSignInToGap;

  @NonNull
  public final AppCompatTextView textRewardsTitle;

  private ItemMyBagNorthStarPotentialRewardsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMyBagNorthStarPotentialRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagNorthStarPotentialRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards with addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_bag_north_star_potential_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagNorthStarPotentialRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A failed lookup leaves id at the ID just tried, and that ID is named in the exception. If
    // the brands container is missing, the error names container_brands and none of the text views
    // are looked up.
    missingId: {
      id = R.id.container_brands;
      // The container is fetched as a plain View so it can be passed to the nested binding's bind,
      // not kept as a view field.
      View containerBrands = ViewBindings.findChildViewById(rootView, id);
      if (containerBrands == null) {
        break missingId;
      }
      // The container is bound right here, so any exception from ItemBrandsInlineBinding.bind
      // propagates out of this method before the remaining IDs are checked.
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

      // This runs only after the brands binding and all four text views were obtained. A root that
      // is not a ConstraintLayout makes the cast throw ClassCastException.
      return new ItemMyBagNorthStarPotentialRewardsBinding((ConstraintLayout) rootView, brands,
          myBagSignInOrCreateAccountButton, textMyBagEarnUpPoints, textMyBagSignInToGap,
          textRewardsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text holds the full resource name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
