/*
 * Binds the item_wallet_quarterly_core layout, whose root is a MaterialCardView, to typed fields
 * for an image and six text views. inflate builds the tree and hands the root to bind; bind checks
 * the children by ID in a fixed order and throws on the first one missing. Unlike the other
 * children, the card is not searched for: bind takes it from the root itself, so card and
 * getRoot() return the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletQuarterlyCoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView enthusiastMemberPoints;

  @NonNull
  public final AppCompatTextView iconMemberPointsText;

  @NonNull
  public final AppCompatImageView imageRewardStar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView quarterDurationTitle;

  @NonNull
  public final AppCompatTextView textQuarterlyDescription;

  @NonNull
  public final AppCompatTextView textRewardTitle;

  @NonNull
  public final AppCompatTextView textSectionTitle;

  /**
   * card follows imageRewardStar here to match the order in which bind obtains it.
   */
  private ItemWalletQuarterlyCoreBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView enthusiastMemberPoints,
      @NonNull AppCompatTextView iconMemberPointsText, @NonNull AppCompatImageView imageRewardStar,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView quarterDurationTitle,
      @NonNull AppCompatTextView textQuarterlyDescription,
      @NonNull AppCompatTextView textRewardTitle, @NonNull AppCompatTextView textSectionTitle) {
    this.rootView = rootView;
    this.enthusiastMemberPoints = enthusiastMemberPoints;
    this.iconMemberPointsText = iconMemberPointsText;
    this.imageRewardStar = imageRewardStar;
    this.card = card;
    this.quarterDurationTitle = quarterDurationTitle;
    this.textQuarterlyDescription = textQuarterlyDescription;
    this.textRewardTitle = textRewardTitle;
    this.textSectionTitle = textSectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletQuarterlyCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; attach getRoot() to a container separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletQuarterlyCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card root instead of parent, which bind then casts.
    View root = inflater.inflate(R.layout.item_wallet_quarterly_core, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletQuarterlyCoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Checks run in field order, so with several views absent the earliest one here is named in
      // the exception.
      AppCompatTextView enthusiastMemberPoints = ViewBindings.findChildViewById(rootView, R.id.enthusiast_member_points);
      if (enthusiastMemberPoints == null) {
        id = R.id.enthusiast_member_points;
        break missingId;
      }

      AppCompatTextView iconMemberPointsText = ViewBindings.findChildViewById(rootView, R.id.icon_member_points_text);
      if (iconMemberPointsText == null) {
        id = R.id.icon_member_points_text;
        break missingId;
      }

      AppCompatImageView imageRewardStar = ViewBindings.findChildViewById(rootView, R.id.image_reward_star);
      if (imageRewardStar == null) {
        id = R.id.image_reward_star;
        break missingId;
      }

      // The root card is also exposed as its own field.
      MaterialCardView card = (MaterialCardView) rootView;

      // The root cast just above runs after the first three checks, so a non-card root with those
      // views present fails with ClassCastException before this lookup.
      AppCompatTextView quarterDurationTitle = ViewBindings.findChildViewById(rootView, R.id.quarter_duration_title);
      if (quarterDurationTitle == null) {
        id = R.id.quarter_duration_title;
        break missingId;
      }

      AppCompatTextView textQuarterlyDescription = ViewBindings.findChildViewById(rootView, R.id.text_quarterly_description);
      if (textQuarterlyDescription == null) {
        id = R.id.text_quarterly_description;
        break missingId;
      }

      AppCompatTextView textRewardTitle = ViewBindings.findChildViewById(rootView, R.id.text_reward_title);
      if (textRewardTitle == null) {
        id = R.id.text_reward_title;
        break missingId;
      }

      AppCompatTextView textSectionTitle = ViewBindings.findChildViewById(rootView, R.id.text_section_title);
      if (textSectionTitle == null) {
        id = R.id.text_section_title;
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for card has succeeded.
      return new ItemWalletQuarterlyCoreBinding((MaterialCardView) rootView,
          enthusiastMemberPoints, iconMemberPointsText, imageRewardStar, card, quarterDurationTitle,
          textQuarterlyDescription, textRewardTitle, textSectionTitle);
    }
    // Example: a missing text_reward_title gives id R.id.text_reward_title and a message ending in
    // id/text_reward_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
