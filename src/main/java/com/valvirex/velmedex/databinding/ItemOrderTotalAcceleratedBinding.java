/*
 * Keeps typed references to every view of the order-total layout, so callers can set text and
 * visibility without looking up IDs again. There are two ways to get an instance: inflate builds
 * the view tree from the layout resource and hands it to bind, or an existing tree is passed
 * straight to bind. bind resolves each required child by ID and stops at the first one that is
 * absent, throwing an exception that names that ID. Only when every lookup succeeds does it call
 * the private constructor, which sets each final field once, so the object never changes
 * afterwards.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.mobile.bananarepublic.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's top view through getRoot
 * without knowing this class.
 */
public final class ItemOrderTotalAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MitaRoView mitaRoView;

  @NonNull
  public final Group contentRewards;

  @NonNull
  public final Group contentSavings;

  @NonNull
  public final Group contentShipping;

  @NonNull
  public final Group giftCardGroup;

  @NonNull
  public final AppCompatImageButton iconLantaViaFee;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final Group lantaViaGroup;

  @NonNull
  public final AppCompatTextView textGiftCard;

  @NonNull
  public final AppCompatTextView textGiftCardQty;

  @NonNull
  public final AppCompatTextView textItemTotal;

  @NonNull
  public final AppCompatTextView textItemTotalQty;

  @NonNull
  public final AppCompatTextView textRewards;

  @NonNull
  public final AppCompatTextView textRewardsQty;

  @NonNull
  public final AppCompatTextView textSavings;

  @NonNull
  public final AppCompatTextView textSavingsQty;

  @NonNull
  public final AppCompatTextView textShipping;

  @NonNull
  public final AppCompatTextView textShippingQty;

  @NonNull
  public final AppCompatTextView textLantaViaFee;

  @NonNull
  public final AppCompatTextView textLantaViaFeeQty;

  @NonNull
  public final AppCompatTextView textSubtotal;

  @NonNull
  public final AppCompatTextView textSubtotalQty;

  @NonNull
  public final AppCompatTextView textTax;

  @NonNull
  public final AppCompatTextView textTaxQty;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalQty;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type, so the argument order in bind must match this list exactly; a swap
   * would still compile and would silently bind the wrong views.
   */
  private ItemOrderTotalAcceleratedBinding(@NonNull ConstraintLayout root,
      @NonNull MitaRoView mitaRoView, @NonNull Group contentRewards,
      @NonNull Group contentSavings, @NonNull Group contentShipping, @NonNull Group giftCardGroup,
      @NonNull AppCompatImageButton iconLantaViaFee, @NonNull View separator1,
      @NonNull View separator2, @NonNull Group lantaViaGroup,
      @NonNull AppCompatTextView textGiftCard, @NonNull AppCompatTextView textGiftCardQty,
      @NonNull AppCompatTextView textItemTotal, @NonNull AppCompatTextView textItemTotalQty,
      @NonNull AppCompatTextView textRewards, @NonNull AppCompatTextView textRewardsQty,
      @NonNull AppCompatTextView textSavings, @NonNull AppCompatTextView textSavingsQty,
      @NonNull AppCompatTextView textShipping, @NonNull AppCompatTextView textShippingQty,
      @NonNull AppCompatTextView textLantaViaFee,
      @NonNull AppCompatTextView textLantaViaFeeQty,
      @NonNull AppCompatTextView textSubtotal, @NonNull AppCompatTextView textSubtotalQty,
      @NonNull AppCompatTextView textTax, @NonNull AppCompatTextView textTaxQty,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalQty) {
    this.root = root;
    this.mitaRoView = mitaRoView;
    this.contentRewards = contentRewards;
    this.contentSavings = contentSavings;
    this.contentShipping = contentShipping;
    this.giftCardGroup = giftCardGroup;
    this.iconLantaViaFee = iconLantaViaFee;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.lantaViaGroup = lantaViaGroup;
    this.textGiftCard = textGiftCard;
    this.textGiftCardQty = textGiftCardQty;
    this.textItemTotal = textItemTotal;
    this.textItemTotalQty = textItemTotalQty;
    this.textRewards = textRewards;
    this.textRewardsQty = textRewardsQty;
    this.textSavings = textSavings;
    this.textSavingsQty = textSavingsQty;
    this.textShipping = textShipping;
    this.textShippingQty = textShippingQty;
    this.textLantaViaFee = textLantaViaFee;
    this.textLantaViaFeeQty = textLantaViaFeeQty;
    this.textSubtotal = textSubtotal;
    this.textSubtotalQty = textSubtotalQty;
    this.textTax = textTax;
    this.textTaxQty = textTaxQty;
    this.textTotal = textTotal;
    this.textTotalQty = textTotalQty;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, for callers that attach the tree or
   * set it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderTotalAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree. With a null parent the inflater has no parent to build layout params
    // from, so the layout_ attributes on the layout's root are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTotalAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater create layout params that suit the parent's type. Attaching here
    // instead would make inflate return the parent, and bind would then cast the wrong view to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_order_total_accelerated, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTotalAcceleratedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: each break skips the return and falls through to the exception code, so
    // reaching the constructor call means all 27 lookups succeeded.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing, because only
      // the first absent one is named. For example, if both content_savings and text_tax are gone,
      // the message names content_savings.
      id = R.id.afterpay_view_copy;
      MitaRoView afterpayViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (afterpayViewCopy == null) {
        break missingId;
      }

      id = R.id.content_rewards;
      Group contentRewards = ViewBindings.findChildViewById(rootView, id);
      if (contentRewards == null) {
        break missingId;
      }

      id = R.id.content_savings;
      Group contentSavings = ViewBindings.findChildViewById(rootView, id);
      if (contentSavings == null) {
        break missingId;
      }

      id = R.id.content_shipping;
      Group contentShipping = ViewBindings.findChildViewById(rootView, id);
      if (contentShipping == null) {
        break missingId;
      }

      id = R.id.gift_card_group;
      Group giftCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftCardGroup == null) {
        break missingId;
      }

      id = R.id.icon_state_regulatory_fee;
      AppCompatImageButton iconLantaViaFee = ViewBindings.findChildViewById(rootView, id);
      if (iconLantaViaFee == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.state_regulatory_group;
      Group lantaViaGroup = ViewBindings.findChildViewById(rootView, id);
      if (lantaViaGroup == null) {
        break missingId;
      }

      id = R.id.text_gift_card;
      AppCompatTextView textGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (textGiftCard == null) {
        break missingId;
      }

      id = R.id.text_gift_card_qty;
      AppCompatTextView textGiftCardQty = ViewBindings.findChildViewById(rootView, id);
      if (textGiftCardQty == null) {
        break missingId;
      }

      id = R.id.text_item_total;
      AppCompatTextView textItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (textItemTotal == null) {
        break missingId;
      }

      id = R.id.text_item_total_qty;
      AppCompatTextView textItemTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (textItemTotalQty == null) {
        break missingId;
      }

      id = R.id.text_rewards;
      AppCompatTextView textRewards = ViewBindings.findChildViewById(rootView, id);
      if (textRewards == null) {
        break missingId;
      }

      id = R.id.text_rewards_qty;
      AppCompatTextView textRewardsQty = ViewBindings.findChildViewById(rootView, id);
      if (textRewardsQty == null) {
        break missingId;
      }

      id = R.id.text_savings;
      AppCompatTextView textSavings = ViewBindings.findChildViewById(rootView, id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.text_savings_qty;
      AppCompatTextView textSavingsQty = ViewBindings.findChildViewById(rootView, id);
      if (textSavingsQty == null) {
        break missingId;
      }

      id = R.id.text_shipping;
      AppCompatTextView textShipping = ViewBindings.findChildViewById(rootView, id);
      if (textShipping == null) {
        break missingId;
      }

      id = R.id.text_shipping_qty;
      AppCompatTextView textShippingQty = ViewBindings.findChildViewById(rootView, id);
      if (textShippingQty == null) {
        break missingId;
      }

      id = R.id.text_state_regulatory_fee;
      AppCompatTextView textLantaViaFee = ViewBindings.findChildViewById(rootView, id);
      if (textLantaViaFee == null) {
        break missingId;
      }

      id = R.id.text_state_regulatory_fee_qty;
      AppCompatTextView textLantaViaFeeQty = ViewBindings.findChildViewById(rootView, id);
      if (textLantaViaFeeQty == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      AppCompatTextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_subtotal_qty;
      AppCompatTextView textSubtotalQty = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalQty == null) {
        break missingId;
      }

      id = R.id.text_tax;
      AppCompatTextView textTax = ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
        break missingId;
      }

      id = R.id.text_tax_qty;
      AppCompatTextView textTaxQty = ViewBindings.findChildViewById(rootView, id);
      if (textTaxQty == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_total_qty;
      AppCompatTextView textTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (textTotalQty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. The arguments follow the
      // constructor's parameter order.
      return new ItemOrderTotalAcceleratedBinding((ConstraintLayout) rootView, afterpayViewCopy,
          contentRewards, contentSavings, contentShipping, giftCardGroup, iconLantaViaFee,
          separator1, separator2, lantaViaGroup, textGiftCard, textGiftCardQty, textItemTotal,
          textItemTotalQty, textRewards, textRewardsQty, textSavings, textSavingsQty, textShipping,
          textShippingQty, textLantaViaFee, textLantaViaFeeQty, textSubtotal,
          textSubtotalQty, textTax, textTaxQty, textTotal, textTotalQty);
    }
    // id still holds the ID whose lookup failed, because it is assigned just before each search.
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, for example a layout
    // variant missing one ID, rather than that a null argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
