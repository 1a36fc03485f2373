/*
 * Binds an unchecked payment-method row to typed references for its remove button, expiry text,
 * card-type icon, star icon, title, radio button, a nested ConstraintLayout and an applied-card
 * message. Both inflate overloads build the view tree and send it to bind, which resolves the
 * eight children in a fixed order. bind stops at the first absent child with an exception naming
 * its id, and otherwise constructs the holder around the root ConstraintLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final ImageView iconCardType;

  /**
   * Typed as AppCompatImageView, narrower than iconCardType, so the view at iv_star_icon must be
   * that class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivStarIcon;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Looked up among the root's children, so this is a nested layout and not rootView.
   */
  @NonNull
  public final ConstraintLayout tenderShiftView;

  @NonNull
  public final AppCompatTextView tvCardAppliedMessage;

  private ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button buttonRemove,
      @NonNull TextView expiredDate, @NonNull ImageView iconCardType,
      @NonNull AppCompatImageView ivStarIcon, @NonNull TextView paymentTitle,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout tenderShiftView,
      @NonNull AppCompatTextView tvCardAppliedMessage) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.expiredDate = expiredDate;
    this.iconCardType = iconCardType;
    this.ivStarIcon = ivStarIcon;
    this.paymentTitle = paymentTitle;
    this.radioButton = radioButton;
    this.tenderShiftView = tenderShiftView;
    this.tvCardAppliedMessage = tvCardAppliedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params apply and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // addView call below is the sole attach step.
    View root = inflater.inflate(R.layout.item_chooser_list_unchecked_accelerated_payment_method_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.button_remove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.expired_date;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.icon_card_type;
      ImageView iconCardType = ViewBindings.findChildViewById(rootView, id);
      if (iconCardType == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      AppCompatImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tender_shift_view;
      // Needs a ConstraintLayout at tender_shift_view; another ViewGroup class there fails the
      // typed assignment with ClassCastException rather than the null check.
      ConstraintLayout tenderShiftView = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftView == null) {
        break missingId;
      }

      id = R.id.tv_card_applied_message;
      AppCompatTextView tvCardAppliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAppliedMessage == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of another class fails
      // with ClassCastException only when every child exists.
      return new ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding(
          (ConstraintLayout) rootView, buttonRemove, expiredDate, iconCardType, ivStarIcon,
          paymentTitle, radioButton, tenderShiftView, tvCardAppliedMessage);
    }
    // Reached only by a break. Example: a missing button_remove, the first lookup, leaves id at
    // R.id.button_remove, so the message ends in '<package>:id/button_remove' and none of the
    // other seven ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
