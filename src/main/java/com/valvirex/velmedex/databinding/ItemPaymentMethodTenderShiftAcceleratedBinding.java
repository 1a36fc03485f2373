/*
 * Binds a payment-method row whose ConstraintLayout root holds edit and use-card controls, two
 * image views, and a notification view. It also holds a nested section with message text and an
 * included layout wrapped in its own binding. inflate builds the tree and hands the root to bind,
 * which resolves eleven IDs in order and binds the include as soon as it is found. The object is
 * constructed only if every lookup succeeds. The resulting fields are final and reference views
 * inside the tree that getRoot returns.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.CustomNotificationView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodTenderShiftAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final MaterialButton buttonUseCard;

  /**
   * Exposes the include through its binding type, so callers reach the include's inner views
   * through this field's own fields rather than through lookups on the root.
   */
  @NonNull
  public final ItemTendershiftBinding cardAppliedMessageSection;

  @NonNull
  public final AppCompatImageView ivBrandCardPaymentMethod;

  @NonNull
  public final AppCompatImageView ivCreditCardPaymentMethod;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final CustomNotificationView nvPaymentMethodNotification;

  @NonNull
  public final ConstraintLayout tenderShiftSection;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTenderShiftMessage;

  @NonNull
  public final AppCompatTextView tvTitlePaymentMethod;

  private ItemPaymentMethodTenderShiftAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEdit, @NonNull MaterialButton buttonUseCard,
      @NonNull ItemTendershiftBinding cardAppliedMessageSection,
      @NonNull AppCompatImageView ivBrandCardPaymentMethod,
      @NonNull AppCompatImageView ivCreditCardPaymentMethod, @NonNull MaterialCardView mcvEdit,
      @NonNull CustomNotificationView nvPaymentMethodNotification,
      @NonNull ConstraintLayout tenderShiftSection, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvTenderShiftMessage,
      @NonNull AppCompatTextView tvTitlePaymentMethod) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonUseCard = buttonUseCard;
    this.cardAppliedMessageSection = cardAppliedMessageSection;
    this.ivBrandCardPaymentMethod = ivBrandCardPaymentMethod;
    this.ivCreditCardPaymentMethod = ivCreditCardPaymentMethod;
    this.mcvEdit = mcvEdit;
    this.nvPaymentMethodNotification = nvPaymentMethodNotification;
    this.tenderShiftSection = tenderShiftSection;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTenderShiftMessage = tvTenderShiftMessage;
    this.tvTitlePaymentMethod = tvTitlePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodTenderShiftAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // Passing parent with attachToRoot false lets it supply layout params while attachment happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.item_payment_method_tender_shift_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodTenderShiftAcceleratedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw after the block, where id still holds the
    // missed ID. For example, if button_edit and button_use_card resolve but
    // card_applied_message_section is missing, the message names that section. In that case the
    // nested bind never runs, and none of the eight later lookups happen.
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_use_card;
      MaterialButton buttonUseCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonUseCard == null) {
        break missingId;
      }

      id = R.id.card_applied_message_section;
      // Held only as a plain View because it is passed straight to the nested bind; the field
      // stores the wrapping binding, not this view.
      View cardAppliedMessageSection = ViewBindings.findChildViewById(rootView, id);
      if (cardAppliedMessageSection == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups, so an exception thrown by the nested bind
      // surfaces ahead of any later missing ID. That exception propagates out of this method
      // without reaching the throw below.
      ItemTendershiftBinding binding_cardAppliedMessageSection = ItemTendershiftBinding.bind(cardAppliedMessageSection);

      id = R.id.iv_brand_card_payment_method;
      AppCompatImageView ivBrandCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_credit_card_payment_method;
      AppCompatImageView ivCreditCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.nv_payment_method_notification;
      CustomNotificationView nvPaymentMethodNotification = ViewBindings.findChildViewById(rootView, id);
      if (nvPaymentMethodNotification == null) {
        break missingId;
      }

      id = R.id.tender_shift_section;
      ConstraintLayout tenderShiftSection = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftSection == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_tender_shift_message;
      AppCompatTextView tvTenderShiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderShiftMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method;
      AppCompatTextView tvTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethod == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPaymentMethodTenderShiftAcceleratedBinding((ConstraintLayout) rootView,
          buttonEdit, buttonUseCard, binding_cardAppliedMessageSection, ivBrandCardPaymentMethod,
          ivCreditCardPaymentMethod, mcvEdit, nvPaymentMethodNotification, tenderShiftSection,
          tvPaymentMethod, tvTenderShiftMessage, tvTitlePaymentMethod);
    }
    // Reached only through a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentMethodTenderShiftAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached and the inflater has no parent from
    // which to build layout params for its root.
    return inflate(inflater, null, false);
  }
}
