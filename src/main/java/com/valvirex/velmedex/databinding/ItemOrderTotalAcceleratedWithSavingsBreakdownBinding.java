/*
 * Keeps typed references to every view of a longer order-total layout. Compared with the plainer
 * binding, it adds discount and promo rows, each with a Group and a label/Qty text pair, plus one
 * more image button. inflate builds the tree from its own layout resource and passes it to bind,
 * and bind can also take a tree directly. bind resolves 34 required children by ID in a fixed
 * order, stops at the first one missing, and throws with that ID's resource name. Only a complete
 * set reaches the private constructor, which sets each final field exactly once.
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
 * Implements ViewBinding so that generic code can obtain the top view through getRoot without
 * knowing which layout variant it holds.
 */
public final class ItemOrderTotalAcceleratedWithSavingsBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MitaRoView mitaRoView;

  @NonNull
  public final Group contentDiscount;

  @NonNull
  public final Group contentPromos;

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
  public final AppCompatTextView textDiscount;

  @NonNull
  public final AppCompatTextView textDiscountQty;

  @NonNull
  public final AppCompatTextView textGiftCard;

  @NonNull
  public final AppCompatTextView textGiftCardQty;

  @NonNull
  public final AppCompatTextView textItemTotal;

  @NonNull
  public final AppCompatTextView textItemTotalQty;

  @NonNull
  public final AppCompatTextView textPromos;

  @NonNull
  public final AppCompatTextView textPromosQty;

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
   * The last parameter of the constructor and the last lookup in bind, so it is reported as
   * missing only after every other view has been found.
   */
  @NonNull
  public final AppCompatImageButton iconSubtotalProcessingIcon;

  /**
   * Private, so instances exist only after bind has null-checked all 34 views. Most parameters
   * share a type, so a reordering here must be mirrored in bind; a mismatch would still compile
   * and silently swap views.
   */
  private ItemOrderTotalAcceleratedWithSavingsBreakdownBinding(@NonNull ConstraintLayout root,
      @NonNull MitaRoView mitaRoView, @NonNull Group contentDiscount,
      @NonNull Group contentPromos, @NonNull Group contentRewards, @NonNull Group contentSavings,
      @NonNull Group contentShipping, @NonNull Group giftCardGroup,
      @NonNull AppCompatImageButton iconLantaViaFee, @NonNull View separator1,
      @NonNull View separator2, @NonNull Group lantaViaGroup,
      @NonNull AppCompatTextView textDiscount, @NonNull AppCompatTextView textDiscountQty,
      @NonNull AppCompatTextView textGiftCard, @NonNull AppCompatTextView textGiftCardQty,
      @NonNull AppCompatTextView textItemTotal, @NonNull AppCompatTextView textItemTotalQty,
      @NonNull AppCompatTextView textPromos, @NonNull AppCompatTextView textPromosQty,
      @NonNull AppCompatTextView textRewards, @NonNull AppCompatTextView textRewardsQty,
      @NonNull AppCompatTextView textSavings, @NonNull AppCompatTextView textSavingsQty,
      @NonNull AppCompatTextView textShipping, @NonNull AppCompatTextView textShippingQty,
      @NonNull AppCompatTextView textLantaViaFee,
      @NonNull AppCompatTextView textLantaViaFeeQty,
      @NonNull AppCompatTextView textSubtotal, @NonNull AppCompatTextView textSubtotalQty,
      @NonNull AppCompatTextView textTax, @NonNull AppCompatTextView textTaxQty,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalQty, @NonNull AppCompatImageButton iconSubtotalProcessingIcon) {
    this.root = root;
    // Assigned out of the parameter order. The order of these assignments does not matter, because
    // no field is read during construction.
    this.iconSubtotalProcessingIcon = iconSubtotalProcessingIcon;
    this.mitaRoView = mitaRoView;
    this.contentDiscount = contentDiscount;
    this.contentPromos = contentPromos;
    this.contentRewards = contentRewards;
    this.contentSavings = contentSavings;
    this.contentShipping = contentShipping;
    this.giftCardGroup = giftCardGroup;
    this.iconLantaViaFee = iconLantaViaFee;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.lantaViaGroup = lantaViaGroup;
    this.textDiscount = textDiscount;
    this.textDiscountQty = textDiscountQty;
    this.textGiftCard = textGiftCard;
    this.textGiftCardQty = textGiftCardQty;
    this.textItemTotal = textItemTotal;
    this.textItemTotalQty = textItemTotalQty;
    this.textPromos = textPromos;
    this.textPromosQty = textPromosQty;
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
   * Returns the ConstraintLayout that bind received, for callers that attach the tree or set it as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderTotalAcceleratedWithSavingsBreakdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation. With a null parent the inflater has no parent to build layout params
    // from, so layout_ attributes on the layout's root are not applied until the view is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTotalAcceleratedWithSavingsBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. Passing parent lets the inflater create
    // matching layout params, and attaching here would make inflate return the parent, which bind
    // would then cast incorrectly.
    View root = inflater.inflate(R.layout.item_order_total_accelerated_with_savings_breakdown, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTotalAcceleratedWithSavingsBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break exits this block, skipping the return, and reaches the exception code. Reaching
    // the constructor call therefore proves all 34 lookups found a view.
    missingId: {
      // The lookup order decides which ID the error names when several are absent, because only
      // the first is reported. For example, a tree missing both content_promos and text_tax fails
      // naming content_promos.
      id = R.id.afterpay_view_copy;
      MitaRoView afterpayViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (afterpayViewCopy == null) {
        break missingId;
      }

      id = R.id.content_discount;
      Group contentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (contentDiscount == null) {
        break missingId;
      }

      id = R.id.content_promos;
      Group contentPromos = ViewBindings.findChildViewById(rootView, id);
      if (contentPromos == null) {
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

      id = R.id.text_discount;
      AppCompatTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_discount_qty;
      AppCompatTextView textDiscountQty = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountQty == null) {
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

      id = R.id.text_promos;
      AppCompatTextView textPromos = ViewBindings.findChildViewById(rootView, id);
      if (textPromos == null) {
        break missingId;
      }

      id = R.id.text_promos_qty;
      AppCompatTextView textPromosQty = ViewBindings.findChildViewById(rootView, id);
      if (textPromosQty == null) {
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

      // Looked up last, so a layout lacking only this button fails after all 33 earlier lookups
      // succeed, and the message names this ID.
      id = R.id.icon_subtotal_processing_icon;
      AppCompatImageButton iconSubtotalProcessingIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtotalProcessingIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. The arguments must follow the
      // constructor's parameter order, which ends with iconSubtotalProcessingIcon.
      return new ItemOrderTotalAcceleratedWithSavingsBreakdownBinding((ConstraintLayout) rootView,
          afterpayViewCopy, contentDiscount, contentPromos, contentRewards, contentSavings,
          contentShipping, giftCardGroup, iconLantaViaFee, separator1, separator2,
          lantaViaGroup, textDiscount, textDiscountQty, textGiftCard, textGiftCardQty,
          textItemTotal, textItemTotalQty, textPromos, textPromosQty, textRewards, textRewardsQty,
          textSavings, textSavingsQty, textShipping, textShippingQty, textLantaViaFee,
          textLantaViaFeeQty, textSubtotal, textSubtotalQty, textTax, textTaxQty, textTotal,
          textTotalQty, iconSubtotalProcessingIcon);
    }
    // id still holds the ID whose lookup failed, since each search assigns it first.
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view, for example a variant
    // without one ID, rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
