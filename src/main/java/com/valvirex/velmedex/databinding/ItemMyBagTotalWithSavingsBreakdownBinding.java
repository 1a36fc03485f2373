/*
 * Gives typed access to the views of the my-bag total and savings breakdown layout. inflate builds
 * the layout from its resource and passes the root to bind, which looks up twenty-six children by
 * id in a fixed order and calls the private constructor only if each is found. Most fields are
 * pairs of a text view and its Qty text view, plus ConstraintLayout Groups. The binding sets no
 * text or visibility itself and only holds the references. A missing id ends in a
 * NullPointerException naming it, and a view of the wrong type ends in a ClassCastException, so an
 * existing binding has all fields set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.mobile.bananarepublic.R;

public final class ItemMyBagTotalWithSavingsBreakdownBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout when constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MitaRoView, so the layout must declare this id with that class or a subclass of it.
   */
  @NonNull
  public final MitaRoView afterpayViewCopy;

  /**
   * Each content Group is a ConstraintLayout helper: changing its visibility changes that of all
   * views it references, so one call can show or hide several views together.
   */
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

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView textDiscount;

  /**
   * Each Qty field shares its prefix with the field declared just before it, and bind looks the
   * two up one after the other.
   */
  @NonNull
  public final AppCompatTextView textDiscountQty;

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

  /**
   * Unlike the other text rows, textTax has no Qty partner field.
   */
  @NonNull
  public final AppCompatTextView textTax;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalQty;

  /**
   * This field and the three after it come last in both the constructor and bind, outside the
   * alphabetical order that the earlier fields follow.
   */
  @NonNull
  public final AppCompatTextView textShippingHeader;

  @NonNull
  public final AppCompatImageView iconSubtotalProcessingIcon;

  /**
   * Exposed as a plain ProgressBar; its state comes from the layout until a caller changes it.
   */
  @NonNull
  public final ProgressBar progressBarShipping;

  /**
   * A ComposeView lets Compose content sit inside this view layout; nothing here calls setContent,
   * so it stays empty until a caller does.
   */
  @NonNull
  public final ComposeView containerThirdPartyPaymentCopy;

  /**
   * Most parameters share the type AppCompatTextView, so swapping two of them still compiles; keep
   * the call in bind in exactly this parameter order.
   */
  private ItemMyBagTotalWithSavingsBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitaRoView afterpayViewCopy, @NonNull Group contentDiscount,
      @NonNull Group contentPromos, @NonNull Group contentRewards, @NonNull Group contentSavings,
      @NonNull Group contentShipping, @NonNull View separator1,
      @NonNull AppCompatTextView textDiscount, @NonNull AppCompatTextView textDiscountQty,
      @NonNull AppCompatTextView textItemTotal, @NonNull AppCompatTextView textItemTotalQty,
      @NonNull AppCompatTextView textPromos, @NonNull AppCompatTextView textPromosQty,
      @NonNull AppCompatTextView textRewards, @NonNull AppCompatTextView textRewardsQty,
      @NonNull AppCompatTextView textSavings, @NonNull AppCompatTextView textSavingsQty,
      @NonNull AppCompatTextView textShipping, @NonNull AppCompatTextView textShippingQty,
      @NonNull AppCompatTextView textTax, @NonNull AppCompatTextView textTotal,
      @NonNull AppCompatTextView textTotalQty,
      @NonNull AppCompatTextView textShippingHeader,
      @NonNull AppCompatImageView iconSubtotalProcessingIcon,
      @NonNull ProgressBar progressBarShipping,
      @NonNull ComposeView containerThirdPartyPaymentCopy) {
    this.rootView = rootView;
    this.afterpayViewCopy = afterpayViewCopy;
    this.contentDiscount = contentDiscount;
    this.contentPromos = contentPromos;
    this.contentRewards = contentRewards;
    this.contentSavings = contentSavings;
    this.contentShipping = contentShipping;
    this.separator1 = separator1;
    this.textDiscount = textDiscount;
    this.textDiscountQty = textDiscountQty;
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
    this.textTax = textTax;
    this.textTotal = textTotal;
    this.textTotalQty = textTotalQty;
    this.textShippingHeader = textShippingHeader;
    this.iconSubtotalProcessingIcon = iconSubtotalProcessingIcon;
    this.progressBarShipping = progressBarShipping;
    this.containerThirdPartyPaymentCopy = containerThirdPartyPaymentCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagTotalWithSavingsBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached, so the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagTotalWithSavingsBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent instead of the
    // layout root that bind needs; a given parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_my_bag_total_with_savings_breakdown, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * Accepts any view that is the root of this layout, including one inflated elsewhere; all ids
   * are searched beneath it.
   */
  @NonNull
  public static ItemMyBagTotalWithSavingsBreakdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The first failed lookup breaks out of this block, skipping the return, and leaves id set to
    // that view for the error below.
    missingId: {
      id = R.id.afterpay_view_copy;
      // An explicit cast: a view of another class under this id throws ClassCastException here,
      // not the missing-view error.
      MitaRoView afterpayViewCopy = (MitaRoView) ViewBindings.findChildViewById(rootView, id);
      if (afterpayViewCopy == null) {
        break missingId;
      }

      id = R.id.content_discount;
      Group contentDiscount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentDiscount == null) {
        break missingId;
      }

      id = R.id.content_promos;
      Group contentPromos = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentPromos == null) {
        break missingId;
      }

      id = R.id.content_rewards;
      Group contentRewards = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentRewards == null) {
        break missingId;
      }

      id = R.id.content_savings;
      Group contentSavings = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentSavings == null) {
        break missingId;
      }

      id = R.id.content_shipping;
      Group contentShipping = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentShipping == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.text_discount;
      AppCompatTextView textDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_discount_qty;
      AppCompatTextView textDiscountQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDiscountQty == null) {
        break missingId;
      }

      id = R.id.text_item_total;
      AppCompatTextView textItemTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemTotal == null) {
        break missingId;
      }

      id = R.id.text_item_total_qty;
      AppCompatTextView textItemTotalQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemTotalQty == null) {
        break missingId;
      }

      id = R.id.text_promos;
      AppCompatTextView textPromos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPromos == null) {
        break missingId;
      }

      id = R.id.text_promos_qty;
      AppCompatTextView textPromosQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPromosQty == null) {
        break missingId;
      }

      id = R.id.text_rewards;
      AppCompatTextView textRewards = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewards == null) {
        break missingId;
      }

      id = R.id.text_rewards_qty;
      AppCompatTextView textRewardsQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardsQty == null) {
        break missingId;
      }

      id = R.id.text_savings;
      AppCompatTextView textSavings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.text_savings_qty;
      AppCompatTextView textSavingsQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSavingsQty == null) {
        break missingId;
      }

      id = R.id.text_shipping;
      AppCompatTextView textShipping = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textShipping == null) {
        break missingId;
      }

      id = R.id.text_shipping_qty;
      AppCompatTextView textShippingQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textShippingQty == null) {
        break missingId;
      }

      id = R.id.text_tax;
      AppCompatTextView textTax = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView textTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_total_qty;
      AppCompatTextView textTotalQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalQty == null) {
        break missingId;
      }

      id = R.id.text_shipping_header;
      // No cast is written for these last four because findChildViewById is generic, so the type
      // comes from the variable; a mismatched view still throws ClassCastException at this
      // assignment.
      AppCompatTextView textShippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (textShippingHeader == null) {
        break missingId;
      }

      id = R.id.icon_subtotal_processing_icon;
      AppCompatImageView iconSubtotalProcessingIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtotalProcessingIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_shipping;
      ProgressBar progressBarShipping = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShipping == null) {
        break missingId;
      }

      id = R.id.container_third_party_payment_copy;
      ComposeView containerThirdPartyPaymentCopy = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdPartyPaymentCopy == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the arguments follow the constructor's
      // order one for one.
      return new ItemMyBagTotalWithSavingsBreakdownBinding((ConstraintLayout) rootView,
          afterpayViewCopy, contentDiscount, contentPromos, contentRewards, contentSavings,
          contentShipping, separator1, textDiscount, textDiscountQty, textItemTotal,
          textItemTotalQty, textPromos, textPromosQty, textRewards, textRewardsQty, textSavings,
          textSavingsQty, textShipping, textShippingQty, textTax, textTotal, textTotalQty, textShippingHeader, iconSubtotalProcessingIcon, progressBarShipping, containerThirdPartyPaymentCopy);
    }
    // getResourceName gives the full package:id/entry form, so a missing text_tax shows as
    // id/text_tax at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later missing views surface only
    // after that one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
