/*
 * Binds the family core card layout, whose root is a MaterialCardView, to typed fields. inflate
 * builds the tree from R.layout.item_wallet_family_core and passes its root to bind. bind fills
 * sixteen fields. Fifteen are found by id: nine ImageViews, four of them checkmark images, and six
 * TextViews. The sixteenth, card, is the root itself. Lookups run in a fixed order, and the first
 * one that returns null aborts with an exception naming that id, so a returned binding holds every
 * view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletFamilyCoreBinding implements ViewBinding {
  /**
   * Private root of the card layout, returned by getRoot. It must be a MaterialCardView or bind's
   * casts fail.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The nine image fields are all plain ImageView, so the cast in bind accepts any ImageView
   * subclass the layout uses for these ids.
   */
  @NonNull
  public final ImageView imageAthleta;

  @NonNull
  public final ImageView imageBananaRepublic;

  /**
   * The checkmark image fields are separate views from the images they sit beside by name, and
   * each has its own id lookup in bind.
   */
  @NonNull
  public final ImageView imageCheckmarkAthleta;

  @NonNull
  public final ImageView imageCheckmarkBananaRepublic;

  @NonNull
  public final ImageView imageCheckmarkGap;

  @NonNull
  public final ImageView imageCheckmarkOldNavy;

  @NonNull
  public final ImageView imageGap;

  @NonNull
  public final ImageView imageOldNavy;

  @NonNull
  public final ImageView imageStarTitle;

  /**
   * The same object as rootView: bind takes it from the root cast rather than an id lookup, so it
   * can never be reported as missing. getRoot and card return the same view.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The six text fields are typed as plain TextView, so the cast in bind accepts any TextView
   * subclass.
   */
  @NonNull
  public final TextView textFamilyBrandsBonusTitle;

  @NonNull
  public final TextView textFourBrands;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textThreeBrands;

  @NonNull
  public final TextView textTwoBrands;

  @NonNull
  public final TextView textUnlockUpToDescription;

  private ItemWalletFamilyCoreBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageAthleta, @NonNull ImageView imageBananaRepublic,
      @NonNull ImageView imageCheckmarkAthleta, @NonNull ImageView imageCheckmarkBananaRepublic,
      @NonNull ImageView imageCheckmarkGap, @NonNull ImageView imageCheckmarkOldNavy,
      @NonNull ImageView imageGap, @NonNull ImageView imageOldNavy,
      @NonNull ImageView imageStarTitle, @NonNull MaterialCardView card,
      @NonNull TextView textFamilyBrandsBonusTitle, @NonNull TextView textFourBrands,
      @NonNull TextView textHeader, @NonNull TextView textThreeBrands,
      @NonNull TextView textTwoBrands, @NonNull TextView textUnlockUpToDescription) {
    this.rootView = rootView;
    this.imageAthleta = imageAthleta;
    this.imageBananaRepublic = imageBananaRepublic;
    this.imageCheckmarkAthleta = imageCheckmarkAthleta;
    this.imageCheckmarkBananaRepublic = imageCheckmarkBananaRepublic;
    this.imageCheckmarkGap = imageCheckmarkGap;
    this.imageCheckmarkOldNavy = imageCheckmarkOldNavy;
    this.imageGap = imageGap;
    this.imageOldNavy = imageOldNavy;
    this.imageStarTitle = imageStarTitle;
    this.card = card;
    this.textFamilyBrandsBonusTitle = textFamilyBrandsBonusTitle;
    this.textFourBrands = textFourBrands;
    this.textHeader = textHeader;
    this.textThreeBrands = textThreeBrands;
    this.textTwoBrands = textTwoBrands;
    this.textUnlockUpToDescription = textUnlockUpToDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletFamilyCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card is returned detached and its layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletFamilyCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the card root itself, which the cast in
    // bind needs. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_wallet_family_core, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletFamilyCoreBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_athleta;
      // The nine image lookups come first. If any image view is missing, none of the text views is
      // checked.
      ImageView imageAthleta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAthleta == null) {
        break missingId;
      }

      id = R.id.image_banana_republuc;
      ImageView imageBananaRepublic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBananaRepublic == null) {
        break missingId;
      }

      id = R.id.image_checkmark_athleta;
      ImageView imageCheckmarkAthleta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmarkAthleta == null) {
        break missingId;
      }

      id = R.id.image_checkmark_banana_republic;
      ImageView imageCheckmarkBananaRepublic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmarkBananaRepublic == null) {
        break missingId;
      }

      id = R.id.image_checkmark_gap;
      ImageView imageCheckmarkGap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmarkGap == null) {
        break missingId;
      }

      id = R.id.image_checkmark_old_navy;
      ImageView imageCheckmarkOldNavy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmarkOldNavy == null) {
        break missingId;
      }

      id = R.id.image_gap;
      ImageView imageGap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGap == null) {
        break missingId;
      }

      id = R.id.image_old_navy;
      ImageView imageOldNavy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOldNavy == null) {
        break missingId;
      }

      id = R.id.image_star_title;
      ImageView imageStarTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStarTitle == null) {
        break missingId;
      }

      // No lookup or null check applies here. The root itself is the card, and the cast throws
      // ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

      // Text lookups resume only after the card assignment, so a missing text view is reported
      // only once all nine images have been found.
      id = R.id.text_family_brands_bonus_title;
      TextView textFamilyBrandsBonusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFamilyBrandsBonusTitle == null) {
        break missingId;
      }

      id = R.id.text_four_brands;
      TextView textFourBrands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourBrands == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_three_brands;
      TextView textThreeBrands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThreeBrands == null) {
        break missingId;
      }

      id = R.id.text_two_brands;
      TextView textTwoBrands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwoBrands == null) {
        break missingId;
      }

      id = R.id.text_unlock_up_to_description;
      TextView textUnlockUpToDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnlockUpToDescription == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside card, so both constructor slots get the same
      // MaterialCardView. The nine ImageView and six TextView arguments are distinguished only by
      // position and must follow the constructor's parameter order.
      return new ItemWalletFamilyCoreBinding((MaterialCardView) rootView, imageAthleta,
          imageBananaRepublic, imageCheckmarkAthleta, imageCheckmarkBananaRepublic,
          imageCheckmarkGap, imageCheckmarkOldNavy, imageGap, imageOldNavy, imageStarTitle, card,
          textFamilyBrandsBonusTitle, textFourBrands, textHeader, textThreeBrands, textTwoBrands,
          textUnlockUpToDescription);
    }
    // id keeps the value of the lookup that broke out. For example, if every image view is present
    // but text_header is not, the two text lookups before it pass, id ends as R.id.text_header,
    // and getResourceName gives its full package:id/text_header name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
