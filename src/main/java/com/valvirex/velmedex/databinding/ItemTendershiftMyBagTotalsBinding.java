/*
 * Binds the item_tendershift_my_bag_totals layout to typed fields: a custom view, three groups, a
 * separator, a nested item_tendershift block and eleven text views for amounts and quantities.
 * inflate creates the layout and defers to bind. bind resolves seventeen children of the root in a
 * fixed order and delegates the nested block to ItemTendershiftBinding.bind. It builds the object
 * only when all of them succeed. Any missing child stops the process with a NullPointerException
 * that names its resource id, so callers get either every field set or no binding at all.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTendershiftMyBagTotalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view found under its id to MitaRoView, so the layout must use that class or a
   * subclass there.
   */
  @NonNull
  public final MitaRoView mitaRo;

  /**
   * This field and the next two are ConstraintLayout Groups. Setting a group's visibility applies
   * it to every view the group references, which lets the rewards, savings and shipping rows be
   * shown or hidden together.
   */
  @NonNull
  public final Group rewardsGroup;

  @NonNull
  public final Group savingsGroup;

  @NonNull
  public final Group shippingGroup;

  /**
   * Found under separator_1 and kept as a plain View with no cast.
   */
  @NonNull
  public final View separator;

  /**
   * A nested binding over the tender_shift_content view. Its fields give the icon and message
   * inside that subtree.
   */
  @NonNull
  public final ItemTendershiftBinding tenderShiftContent;

  @NonNull
  public final AppCompatTextView itemTotal;

  @NonNull
  public final AppCompatTextView itemTotalQty;

  @NonNull
  public final AppCompatTextView rewardsHeader;

  @NonNull
  public final AppCompatTextView rewardsSeparateQty;

  @NonNull
  public final AppCompatTextView savings;

  @NonNull
  public final AppCompatTextView savingsQty;

  @NonNull
  public final AppCompatTextView shipping;

  @NonNull
  public final AppCompatTextView shippingQty;

  @NonNull
  public final AppCompatTextView tax;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView totalQty;

  /**
   * Only bind calls this, after all seventeen lookups and the nested bind have succeeded.
   */
  private ItemTendershiftMyBagTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitaRoView mitaRo, @NonNull Group rewardsGroup,
      @NonNull Group savingsGroup, @NonNull Group shippingGroup, @NonNull View separator,
      @NonNull ItemTendershiftBinding tenderShiftContent, @NonNull AppCompatTextView itemTotal,
      @NonNull AppCompatTextView itemTotalQty, @NonNull AppCompatTextView rewardsHeader,
      @NonNull AppCompatTextView rewardsSeparateQty, @NonNull AppCompatTextView savings,
      @NonNull AppCompatTextView savingsQty, @NonNull AppCompatTextView shipping,
      @NonNull AppCompatTextView shippingQty, @NonNull AppCompatTextView tax,
      @NonNull AppCompatTextView total, @NonNull AppCompatTextView totalQty) {
    this.rootView = rootView;
    this.mitaRo = mitaRo;
    this.rewardsGroup = rewardsGroup;
    this.savingsGroup = savingsGroup;
    this.shippingGroup = shippingGroup;
    this.separator = separator;
    this.tenderShiftContent = tenderShiftContent;
    this.itemTotal = itemTotal;
    this.itemTotalQty = itemTotalQty;
    this.rewardsHeader = rewardsHeader;
    this.rewardsSeparateQty = rewardsSeparateQty;
    this.savings = savings;
    this.savingsQty = savingsQty;
    this.shipping = shipping;
    this.shippingQty = shippingQty;
    this.tax = tax;
    this.total = total;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTendershiftMyBagTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendershiftMyBagTotalsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tendershift_my_bag_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on the first missing child, so the caller never receives a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static ItemTendershiftMyBagTotalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id and the field carry unrelated names, so a change to the layout must keep this id,
      // not the field name, on the custom view.
      id = R.id.afterpay_view_copy;
      MitaRoView mitaRo = (MitaRoView) ViewBindings.findChildViewById(rootView, id);
      if (mitaRo == null) {
        break missingId;
      }

      // The groups are checked before any text view, so a layout that lacks both a group and a
      // text view reports the group.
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
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tender_shift_content;
      // Kept as a plain View because only the nested bind below casts it and its children.
      View tenderShiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftContent == null) {
        break missingId;
      }
      // As in the rewards binding, the nested bind runs partway through the sequence. If it fails,
      // it names an item_tendershift id, and the eleven text-view lookups after it never run.
      ItemTendershiftBinding binding_tenderShiftContent = ItemTendershiftBinding.bind(tenderShiftContent);

      id = R.id.text_item_total;
      AppCompatTextView itemTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.text_item_total_qty;
      AppCompatTextView itemTotalQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTotalQty == null) {
        break missingId;
      }

      id = R.id.text_rewards_header;
      AppCompatTextView rewardsHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsHeader == null) {
        break missingId;
      }

      id = R.id.text_rewards_separate_qty;
      AppCompatTextView rewardsSeparateQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsSeparateQty == null) {
        break missingId;
      }

      id = R.id.text_savings;
      AppCompatTextView savings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      id = R.id.text_savings_qty;
      AppCompatTextView savingsQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (savingsQty == null) {
        break missingId;
      }

      id = R.id.text_shipping;
      AppCompatTextView shipping = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.text_shipping_qty;
      AppCompatTextView shippingQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingQty == null) {
        break missingId;
      }

      id = R.id.text_tax;
      AppCompatTextView tax = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.text_total;
      AppCompatTextView total = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all seventeen views exist and have the
      // expected types.
      id = R.id.text_total_qty;
      AppCompatTextView totalQty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      return new ItemTendershiftMyBagTotalsBinding((ConstraintLayout) rootView, mitaRo,
          rewardsGroup, savingsGroup, shippingGroup, separator, binding_tenderShiftContent, itemTotal,
          itemTotalQty, rewardsHeader, rewardsSeparateQty, savings, savingsQty, shipping, shippingQty,
          tax, total, totalQty);
    }
    // For example, if text_tax is absent, the fourteen earlier lookups and the nested bind pass,
    // id holds text_tax, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
