/*
 * Holds typed references to the views of the recycler_braze_carousel_captioned layout, so a caller
 * can fill a captioned carousel card and its loyalty and rewards views without looking them up
 * again. Both inflate overloads inflate the layout and pass the root to bind. bind finds each of
 * the 24 required child views in a fixed order and builds the instance through the private
 * constructor, or throws if any view is absent. The resulting object keeps those references for
 * its lifetime and exposes the root through getRoot.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class RecyclerBrazeCarouselCaptionedBinding implements ViewBinding {
  /**
   * The layout's root, stored after bind casts it to ConstraintLayout; it is the same object bind
   * received, so getRoot returns exactly the inflated or passed-in view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class can carry this id in the layout without making the
   * assignment in bind fail.
   */
  @NonNull
  public final View arrowForward;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardLinkedText;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ConstraintLayout containerLoyalty;

  @NonNull
  public final ConstraintLayout containerLoyaltyRewards;

  @NonNull
  public final ImageView icClose;

  /**
   * Narrower than the other icon fields: a view under ic_pinned that is not an AppCompatButton
   * makes its assignment in bind throw ClassCastException, because findChildViewById is generic
   * and the cast happens at the assignment.
   */
  @NonNull
  public final AppCompatButton icPinned;

  @NonNull
  public final TextView loyaltyFirstName;

  @NonNull
  public final ImageView loyaltyImageCore;

  @NonNull
  public final ImageView loyaltyImageEnthusiast;

  @NonNull
  public final ImageView loyaltyImageIcon;

  @NonNull
  public final TextView loyaltyMessage;

  /**
   * Both loyalty progress fields require the Material LinearProgressIndicator class, so a plain
   * ProgressBar under either id fails the cast in bind.
   */
  @NonNull
  public final LinearProgressIndicator loyaltyProgressCoreEnthusiast;

  @NonNull
  public final LinearProgressIndicator loyaltyProgressEnthusiastIcon;

  @NonNull
  public final TextView loyaltyTitleCore;

  @NonNull
  public final TextView loyaltyTitleEnthusiast;

  @NonNull
  public final TextView loyaltyTitleIcon;

  /**
   * The other carousel bindings in this package also look up R.id.shimmer_img; lookups are
   * confined to each binding's own inflated tree, so the shared id does not clash.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  @NonNull
  public final TextView txtLoyaltyRewardsPoints;

  @NonNull
  public final TextView txtLoyaltyRewardsValue;

  @NonNull
  public final TextView txtRewardsFirstName;

  @NonNull
  public final View underline;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no lookup.
   */
  private RecyclerBrazeCarouselCaptionedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowForward, @NonNull TextView cardDescription, @NonNull ImageView cardImage,
      @NonNull TextView cardLinkedText, @NonNull TextView cardTitle,
      @NonNull ConstraintLayout containerLoyalty,
      @NonNull ConstraintLayout containerLoyaltyRewards, @NonNull ImageView icClose,
      @NonNull AppCompatButton icPinned, @NonNull TextView loyaltyFirstName,
      @NonNull ImageView loyaltyImageCore, @NonNull ImageView loyaltyImageEnthusiast,
      @NonNull ImageView loyaltyImageIcon, @NonNull TextView loyaltyMessage,
      @NonNull LinearProgressIndicator loyaltyProgressCoreEnthusiast,
      @NonNull LinearProgressIndicator loyaltyProgressEnthusiastIcon,
      @NonNull TextView loyaltyTitleCore, @NonNull TextView loyaltyTitleEnthusiast,
      @NonNull TextView loyaltyTitleIcon, @NonNull ShimmerFrameLayout shimmerImg,
      @NonNull TextView txtLoyaltyRewardsPoints, @NonNull TextView txtLoyaltyRewardsValue,
      @NonNull TextView txtRewardsFirstName, @NonNull View underline) {
    this.rootView = rootView;
    this.arrowForward = arrowForward;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardLinkedText = cardLinkedText;
    this.cardTitle = cardTitle;
    this.containerLoyalty = containerLoyalty;
    this.containerLoyaltyRewards = containerLoyaltyRewards;
    this.icClose = icClose;
    this.icPinned = icPinned;
    this.loyaltyFirstName = loyaltyFirstName;
    this.loyaltyImageCore = loyaltyImageCore;
    this.loyaltyImageEnthusiast = loyaltyImageEnthusiast;
    this.loyaltyImageIcon = loyaltyImageIcon;
    this.loyaltyMessage = loyaltyMessage;
    this.loyaltyProgressCoreEnthusiast = loyaltyProgressCoreEnthusiast;
    this.loyaltyProgressEnthusiastIcon = loyaltyProgressEnthusiastIcon;
    this.loyaltyTitleCore = loyaltyTitleCore;
    this.loyaltyTitleEnthusiast = loyaltyTitleEnthusiast;
    this.loyaltyTitleIcon = loyaltyTitleIcon;
    this.shimmerImg = shimmerImg;
    this.txtLoyaltyRewardsPoints = txtLoyaltyRewardsPoints;
    this.txtLoyaltyRewardsValue = txtLoyaltyRewardsValue;
    this.txtRewardsFirstName = txtRewardsFirstName;
    this.underline = underline;
  }

  /**
   * Implements ViewBinding with the narrower ConstraintLayout return type, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBrazeCarouselCaptionedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to build layout params, so the
    // root tag's layout_width and layout_height are dropped until the view is added somewhere that
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBrazeCarouselCaptionedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent is used only to
    // create matching layout params, and inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_braze_carousel_captioned, parent, false);
    // parent may be null only when attachToParent is false; if it is true and parent is null,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBrazeCarouselCaptionedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the view that
      // failed; moving a lookup without its assignment would report the wrong id.
      id = R.id.arrow_forward;
      View arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      // For example, if both card_image and icClose are missing, the block breaks after this third
      // lookup and only card_image is reported.
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_linked_text;
      TextView cardLinkedText = ViewBindings.findChildViewById(rootView, id);
      if (cardLinkedText == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.container_loyalty;
      ConstraintLayout containerLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (containerLoyalty == null) {
        break missingId;
      }

      id = R.id.container_loyalty_rewards;
      ConstraintLayout containerLoyaltyRewards = ViewBindings.findChildViewById(rootView, id);
      if (containerLoyaltyRewards == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_pinned;
      AppCompatButton icPinned = ViewBindings.findChildViewById(rootView, id);
      if (icPinned == null) {
        break missingId;
      }

      id = R.id.loyalty_first_name;
      TextView loyaltyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFirstName == null) {
        break missingId;
      }

      id = R.id.loyalty_image_core;
      ImageView loyaltyImageCore = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImageCore == null) {
        break missingId;
      }

      id = R.id.loyalty_image_enthusiast;
      ImageView loyaltyImageEnthusiast = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImageEnthusiast == null) {
        break missingId;
      }

      id = R.id.loyalty_image_icon;
      ImageView loyaltyImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImageIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_message;
      TextView loyaltyMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMessage == null) {
        break missingId;
      }

      id = R.id.loyalty_progress_core_enthusiast;
      LinearProgressIndicator loyaltyProgressCoreEnthusiast = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgressCoreEnthusiast == null) {
        break missingId;
      }

      id = R.id.loyalty_progress_enthusiast_icon;
      LinearProgressIndicator loyaltyProgressEnthusiastIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgressEnthusiastIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_title_core;
      TextView loyaltyTitleCore = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitleCore == null) {
        break missingId;
      }

      id = R.id.loyalty_title_enthusiast;
      TextView loyaltyTitleEnthusiast = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitleEnthusiast == null) {
        break missingId;
      }

      id = R.id.loyalty_title_icon;
      TextView loyaltyTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitleIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      id = R.id.txt_loyalty_rewards_points;
      TextView txtLoyaltyRewardsPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyRewardsPoints == null) {
        break missingId;
      }

      id = R.id.txt_loyalty_rewards_value;
      TextView txtLoyaltyRewardsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyRewardsValue == null) {
        break missingId;
      }

      id = R.id.txt_rewards_first_name;
      TextView txtRewardsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardsFirstName == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; if the root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      return new RecyclerBrazeCarouselCaptionedBinding((ConstraintLayout) rootView, arrowForward,
          cardDescription, cardImage, cardLinkedText, cardTitle, containerLoyalty,
          containerLoyaltyRewards, icClose, icPinned, loyaltyFirstName, loyaltyImageCore,
          loyaltyImageEnthusiast, loyaltyImageIcon, loyaltyMessage, loyaltyProgressCoreEnthusiast,
          loyaltyProgressEnthusiastIcon, loyaltyTitleCore, loyaltyTitleEnthusiast,
          loyaltyTitleIcon, shimmerImg, txtLoyaltyRewardsPoints, txtLoyaltyRewardsValue,
          txtRewardsFirstName, underline);
    }
    // Reached only through a break; getResourceName returns the full package:type/entry form, for
    // example ending in id/card_image, and throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no catch; the message names the child
    // that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
