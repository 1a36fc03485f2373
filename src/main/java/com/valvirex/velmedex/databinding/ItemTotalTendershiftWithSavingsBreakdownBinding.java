/*
 * Gives typed access to a price summary layout. It has label and value text pairs, a tax text,
 * five ConstraintLayout groups, a separator, an image, a ComposeView, the custom MitaRoView, and
 * an included layout exposed as its own ItemTendershiftBinding. inflate creates the layout and
 * hands the root to bind. bind resolves all twenty-five references in a fixed order and nests a
 * second binding for tender_shift_content. It throws on the first missing id. A returned instance
 * holds only final, non-null references.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemTotalTendershiftWithSavingsBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MitaRoView mitaRoView;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final Group promosGroup;

  @NonNull
  public final Group rewardsGroup;

  @NonNull
  public final Group savingsGroup;

  @NonNull
  public final Group shippingGroup;

  @NonNull
  public final View separator1;

  @NonNull
  public final ItemTendershiftBinding tenderShiftContent;

  @NonNull
  public final AppCompatTextView textDiscount;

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

  @NonNull
  public final AppCompatTextView textTax;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textTotalQty;

  @NonNull
  public final AppCompatImageView iconSubtotalProcessingIcon;

  @NonNull
  public final ComposeView containerThirdPartyPaymentCopy;

  /**
   * Only bind calls this. Twenty-five arguments follow the root, and most of them are
   * AppCompatTextView. The argument order in bind must match this parameter order exactly, or
   * fields will silently point at the wrong text views.
   */
  private ItemTotalTendershiftWithSavingsBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitaRoView mitaRoView, @NonNull Group discountGroup,
      @NonNull Group promosGroup, @NonNull Group rewardsGroup, @NonNull Group savingsGroup,
      @NonNull Group shippingGroup, @NonNull View separator1,
      @NonNull ItemTendershiftBinding tenderShiftContent, @NonNull AppCompatTextView textDiscount,
      @NonNull AppCompatTextView textDiscountQty, @NonNull AppCompatTextView textItemTotal,
      @NonNull AppCompatTextView textItemTotalQty, @NonNull AppCompatTextView textPromos,
      @NonNull AppCompatTextView textPromosQty, @NonNull AppCompatTextView textRewards,
      @NonNull AppCompatTextView textRewardsQty, @NonNull AppCompatTextView textSavings,
      @NonNull AppCompatTextView textSavingsQty, @NonNull AppCompatTextView textShipping,
      @NonNull AppCompatTextView textShippingQty, @NonNull AppCompatTextView textTax,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalQty,
      @NonNull AppCompatImageView iconSubtotalProcessingIcon,
      @NonNull ComposeView containerThirdPartyPaymentCopy) {
    this.rootView = rootView;
    this.mitaRoView = mitaRoView;
    this.discountGroup = discountGroup;
    this.promosGroup = promosGroup;
    this.rewardsGroup = rewardsGroup;
    this.savingsGroup = savingsGroup;
    this.shippingGroup = shippingGroup;
    this.separator1 = separator1;
    this.tenderShiftContent = tenderShiftContent;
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
    this.iconSubtotalProcessingIcon = iconSubtotalProcessingIcon;
    this.containerThirdPartyPaymentCopy = containerThirdPartyPaymentCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalTendershiftWithSavingsBreakdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalTendershiftWithSavingsBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for bind. The parent, if present,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_total_tendershift_with_savings_breakdown, parent, false);
    // A true flag requires a non-null parent, because the view is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalTendershiftWithSavingsBreakdownBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the missing child for the exception
    // message.
    int id;
    // Every null check breaks to the throw after this block. The only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.afterpay_view_copy;
      // MitaRoView is a custom class. Any other view under afterpay_view_copy throws a
      // ClassCastException here, not the missing-view error.
      MitaRoView mitaRoView = (MitaRoView) ViewBindings.findChildViewById(rootView, id);
      if (mitaRoView == null) {
        break missingId;
      }

      id = R.id.content_discount;
      // Group is a ConstraintLayout helper class. A view with this id that is not a Group fails
      // the cast.
      Group discountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.content_promos;
      Group promosGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (promosGroup == null) {
        break missingId;
      }

      id = R.id.content_rewards;
      Group rewardsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup == null) {
        break missingId;
      }

      id = R.id.content_savings;
      Group savingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (savingsGroup == null) {
        break missingId;
      }

      id = R.id.content_shipping;
      Group shippingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (shippingGroup == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tender_shift_content;
      // Found as a plain View because the class of the included root is not needed here.
      View tenderShiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftContent == null) {
        break missingId;
      }
      // The included layout is bound at once, before any of the later ids are checked. If this
      // call throws, that failure is raised before a missing text_discount or any later view can
      // be reported.
      ItemTendershiftBinding binding_tenderShiftContent = ItemTendershiftBinding.bind(tenderShiftContent);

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

      id = R.id.icon_subtotal_processing_icon;
      // There is no explicit cast because findChildViewById is generic and takes its return type
      // from this variable. A view of another class still fails with ClassCastException at this
      // assignment.
      AppCompatImageView iconSubtotalProcessingIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtotalProcessingIcon == null) {
        break missingId;
      }

      id = R.id.container_third_party_payment_copy;
      // Same generic inference as the icon lookup above. The result must be a ComposeView, or the
      // assignment throws.
      ComposeView containerThirdPartyPaymentCopy = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdPartyPaymentCopy == null) {
        break missingId;
      }

      // Passes binding_tenderShiftContent, the nested binding, rather than the found View.
      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemTotalTendershiftWithSavingsBreakdownBinding((ConstraintLayout) rootView,
          mitaRoView, discountGroup, promosGroup, rewardsGroup, savingsGroup, shippingGroup,
          separator1, binding_tenderShiftContent, textDiscount, textDiscountQty, textItemTotal,
          textItemTotalQty, textPromos, textPromosQty, textRewards, textRewardsQty, textSavings,
          textSavingsQty, textShipping, textShippingQty, textTax, textTotal, textTotalQty, iconSubtotalProcessingIcon, containerThirdPartyPaymentCopy);
    }
    // Builds a name such as package:id/text_tax from the last id tried. Only the first missing
    // view in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
