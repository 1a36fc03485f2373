/*
 * Binds the loyalty info card layout: a MaterialCardView background, a logo ImageView and a
 * reflection ImageView, four MaterialTextViews for member, username, points and tier, and a plain
 * View used as the tier bar. inflate loads the layout and hands its root to bind, which looks up
 * eight children in a fixed order and treats the root as the container. bind either returns a
 * holder whose every field is non-null or throws a NullPointerException naming the first missing
 * id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoyaltyInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.image_background and cast to MaterialCardView, so the view with that id must
   * be a MaterialCardView or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView backgroundCard;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final MaterialTextView memberText;

  @NonNull
  public final MaterialTextView pointsText;

  @NonNull
  public final ImageView reflectionEffect;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View tierBar;

  @NonNull
  public final MaterialTextView tierText;

  @NonNull
  public final MaterialTextView usernameText;

  private LayoutLoyaltyInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backgroundCard, @NonNull ConstraintLayout container,
      @NonNull ImageView loyaltyLogo, @NonNull MaterialTextView memberText, @NonNull MaterialTextView pointsText,
      @NonNull ImageView reflectionEffect, @NonNull View tierBar, @NonNull MaterialTextView tierText,
      @NonNull MaterialTextView usernameText) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.container = container;
    this.loyaltyLogo = loyaltyLogo;
    this.memberText = memberText;
    this.pointsText = pointsText;
    this.reflectionEffect = reflectionEffect;
    this.tierBar = tierBar;
    this.tierText = tierText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_loyalty_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyInfoCardBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order: background, logo, reflection, member, username, points, tier,
    // tier bar. For example, if both text_points and view_tier_bar are missing, the message names
    // text_points because it is reached first.
    missingId: {
      MaterialCardView backgroundCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.image_background);
      if (backgroundCard == null) {
        id = R.id.image_background;
        break missingId;
      }

      ImageView loyaltyLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_loyalty_logo);
      if (loyaltyLogo == null) {
        id = R.id.image_loyalty_logo;
        break missingId;
      }

      ImageView reflectionEffect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_reflection_effect);
      if (reflectionEffect == null) {
        id = R.id.image_reflection_effect;
        break missingId;
      }

      // This cast comes after three lookups, so a root of the wrong type throws ClassCastException
      // only once those three children were found; a missing one among them produces the
      // NullPointerException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      MaterialTextView memberText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_card_member);
      if (memberText == null) {
        id = R.id.text_card_member;
        break missingId;
      }

      MaterialTextView usernameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_loyalty_info_card_username);
      if (usernameText == null) {
        id = R.id.text_loyalty_info_card_username;
        break missingId;
      }

      MaterialTextView pointsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_points);
      if (pointsText == null) {
        id = R.id.text_points;
        break missingId;
      }

      MaterialTextView tierText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_tier);
      if (tierText == null) {
        id = R.id.text_tier;
        break missingId;
      }

      // No cast is needed here because the field is declared as View.
      View tierBar = ViewBindings.findChildViewById(rootView, R.id.view_tier_bar);
      if (tierBar == null) {
        id = R.id.view_tier_bar;
        break missingId;
      }

      // container fills both the private root and the public container field, so getRoot() and
      // container return the same view.
      return new LayoutLoyaltyInfoCardBinding(container, backgroundCard, container,
          loyaltyLogo, memberText, pointsText, reflectionEffect, tierBar, tierText, usernameText);
    }
    // Runs only after a break; the id it recorded is the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
