/*
 * Inflates the item_enhancement_my_bag_totals layout and binds sixteen views inside its
 * ConstraintLayout root: a mitaRo view, three Groups, a separator view and eleven
 * AppCompatTextViews for total, quantity, savings, shipping, rewards and tax labels. inflate leads
 * to bind, which looks each id up in a fixed order and passes all sixteen views to the private
 * constructor, so a binding exists only when every view was found. The fields are public and
 * final, so callers read them directly and the set of views stays fixed for the life of the
 * binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.mobile.bananarepublic.R;

public final class ItemEnhancementMyBagTotalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MitaRoView mitaRo;

  /**
   * As a ConstraintLayout Group, a visibility change on this view applies to every view it
   * references. This lets a caller show or hide a whole section with one call.
   */
  @NonNull
  public final Group contentRewards;

  @NonNull
  public final Group contentSavings;

  @NonNull
  public final Group contentShipping;

  /**
   * separator1 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView textItemTotal;

  @NonNull
  public final AppCompatTextView textItemTotalQty;

  @NonNull
  public final AppCompatTextView textRewardsHeader;

  @NonNull
  public final AppCompatTextView textRewardsSeparateQty;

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

  /**
   * Parameter order must match the argument order in bind. Because many parameters share the type
   * AppCompatTextView, a swapped pair would still compile and bind the wrong labels.
   */
  private ItemEnhancementMyBagTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitaRoView mitaRo, @NonNull Group contentRewards,
      @NonNull Group contentSavings, @NonNull Group contentShipping, @NonNull View separator1,
      @NonNull AppCompatTextView textItemTotal, @NonNull AppCompatTextView textItemTotalQty,
      @NonNull AppCompatTextView textRewardsHeader,
      @NonNull AppCompatTextView textRewardsSeparateQty, @NonNull AppCompatTextView textSavings,
      @NonNull AppCompatTextView textSavingsQty, @NonNull AppCompatTextView textShipping,
      @NonNull AppCompatTextView textShippingQty, @NonNull AppCompatTextView textTax,
      @NonNull AppCompatTextView textTotal, @NonNull AppCompatTextView textTotalQty) {
    this.rootView = rootView;
    this.mitaRo = mitaRo;
    this.contentRewards = contentRewards;
    this.contentSavings = contentSavings;
    this.contentShipping = contentShipping;
    this.separator1 = separator1;
    this.textItemTotal = textItemTotal;
    this.textItemTotalQty = textItemTotalQty;
    this.textRewardsHeader = textRewardsHeader;
    this.textRewardsSeparateQty = textRewardsSeparateQty;
    this.textSavings = textSavings;
    this.textSavingsQty = textSavingsQty;
    this.textShipping = textShipping;
    this.textShippingQty = textShippingQty;
    this.textTax = textTax;
    this.textTotal = textTotal;
    this.textTotalQty = textTotalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhancementMyBagTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhancementMyBagTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout params from that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.item_enhancement_my_bag_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhancementMyBagTotalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // mitaRo is looked up under an id whose name does not match the field name. The id, not the
      // field name, must exist in the layout.
      id = R.id.afterpay_view_copy;
      MitaRoView mitaRo = ViewBindings.findChildViewById(rootView, id);
      if (mitaRo == null) {
        break missingId;
      }

      // If the view under this id is not a Group, the assignment throws a ClassCastException
      // instead of reaching the missing-id path.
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

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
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

      id = R.id.text_rewards_header;
      AppCompatTextView textRewardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRewardsHeader == null) {
        break missingId;
      }

      id = R.id.text_rewards_separate_qty;
      AppCompatTextView textRewardsSeparateQty = ViewBindings.findChildViewById(rootView, id);
      if (textRewardsSeparateQty == null) {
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

      id = R.id.text_tax;
      AppCompatTextView textTax = ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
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

      // Reaching this line means all sixteen lookups returned non-null views, which keeps the
      // @NonNull promise on every field.
      return new ItemEnhancementMyBagTotalsBinding((ConstraintLayout) rootView, mitaRo,
          contentRewards, contentSavings, contentShipping, separator1, textItemTotal,
          textItemTotalQty, textRewardsHeader, textRewardsSeparateQty, textSavings, textSavingsQty,
          textShipping, textShippingQty, textTax, textTotal, textTotalQty);
    }
    // For example, if both text_savings and text_tax are absent, the block breaks at text_savings
    // because it is checked earlier. The message then names only that id, and the second missing
    // view surfaces only after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to handle a missing view
    // must catch that type. The message holds the full resource name in package:type/entry form as
    // returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
