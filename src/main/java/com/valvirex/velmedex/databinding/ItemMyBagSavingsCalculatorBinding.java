/*
 * Gives typed access to the views of the my-bag savings calculator layout. inflate builds the
 * layout from its resource and passes the root to bind, which looks up twelve children by id in a
 * fixed order and calls the private constructor only if all are found. The content layout is not
 * looked up: it is the root itself, so contentLayout and getRoot return the same object. A missing
 * id ends in a NullPointerException naming it, so an existing binding has all fields set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMyBagSavingsCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id button_saving_calculator_apply_now, not an id matching this field's
   * name, and held as a plain TextView.
   */
  @NonNull
  public final TextView applyNowButton;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardPromotionDescription;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child, so no
   * layout id backs this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView discountNumber;

  @NonNull
  public final View separatorCardTotals;

  @NonNull
  public final TextView textEstimatedTotal;

  @NonNull
  public final TextView textEstimatedTotalNumber;

  @NonNull
  public final TextView textEstimatedTotalWithCard;

  @NonNull
  public final TextView textOfferDetails;

  @NonNull
  public final TextView textSavings;

  @NonNull
  public final TextView textSavingsNumber;

  @NonNull
  public final TextView textTotalWithCard;

  /**
   * Called only from bind once all lookups succeed; rootView and contentLayout arrive as the same
   * view.
   */
  private ItemMyBagSavingsCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyNowButton, @NonNull ImageView cardImage,
      @NonNull TextView cardPromotionDescription, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView discountNumber, @NonNull View separatorCardTotals,
      @NonNull TextView textEstimatedTotal, @NonNull TextView textEstimatedTotalNumber,
      @NonNull TextView textEstimatedTotalWithCard, @NonNull TextView textOfferDetails,
      @NonNull TextView textSavings, @NonNull TextView textSavingsNumber,
      @NonNull TextView textTotalWithCard) {
    this.rootView = rootView;
    this.applyNowButton = applyNowButton;
    this.cardImage = cardImage;
    this.cardPromotionDescription = cardPromotionDescription;
    this.contentLayout = contentLayout;
    this.discountNumber = discountNumber;
    this.separatorCardTotals = separatorCardTotals;
    this.textEstimatedTotal = textEstimatedTotal;
    this.textEstimatedTotalNumber = textEstimatedTotalNumber;
    this.textEstimatedTotalWithCard = textEstimatedTotalWithCard;
    this.textOfferDetails = textOfferDetails;
    this.textSavings = textSavings;
    this.textSavingsNumber = textSavingsNumber;
    this.textTotalWithCard = textTotalWithCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagSavingsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagSavingsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects; a given
    // parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_my_bag_savings_calculator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagSavingsCalculatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The first failed lookup breaks out of this block with id naming that view, which skips the
    // return and reaches the throw after it.
    missingId: {
      id = R.id.button_saving_calculator_apply_now;
      TextView applyNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyNowButton == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_promotion_description;
      TextView cardPromotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardPromotionDescription == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is cast directly. This view can
      // therefore never be the one named in the error, and a root that is not a ConstraintLayout
      // throws ClassCastException here before the later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.discount_number;
      TextView discountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountNumber == null) {
        break missingId;
      }

      id = R.id.separator_card_totals;
      View separatorCardTotals = ViewBindings.findChildViewById(rootView, id);
      if (separatorCardTotals == null) {
        break missingId;
      }

      id = R.id.text_estimated_total;
      TextView textEstimatedTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.text_estimated_total_number;
      TextView textEstimatedTotalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedTotalNumber == null) {
        break missingId;
      }

      id = R.id.text_estimated_total_with_card;
      TextView textEstimatedTotalWithCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedTotalWithCard == null) {
        break missingId;
      }

      id = R.id.text_offer_details;
      TextView textOfferDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOfferDetails == null) {
        break missingId;
      }

      id = R.id.text_savings;
      TextView textSavings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.text_savings_number;
      TextView textSavingsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSavingsNumber == null) {
        break missingId;
      }

      id = R.id.text_total_with_card;
      TextView textTotalWithCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalWithCard == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast again for the rootView
      // field.
      return new ItemMyBagSavingsCalculatorBinding((ConstraintLayout) rootView, applyNowButton,
          cardImage, cardPromotionDescription, contentLayout, discountNumber, separatorCardTotals,
          textEstimatedTotal, textEstimatedTotalNumber, textEstimatedTotalWithCard, textOfferDetails,
          textSavings, textSavingsNumber, textTotalWithCard);
    }
    // Converts the last id tried into its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
