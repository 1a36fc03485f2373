/*
 * Binds a payment-method row whose ConstraintLayout root holds several children. These are an
 * add-card button, an edit control, a card view, two image views, a notification view, and a
 * nested ConstraintLayout section with its own message text. inflate builds the view tree and
 * passes the root to bind, which resolves ten children by ID in a fixed order. The binding is
 * constructed only when all ten are present. No included layout is bound here, unlike the
 * accelerated rows, so every field is a direct view reference.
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

/**
 * Instances come only from bind, because the constructor is private, so every field stays non-null
 * for the object's lifetime.
 */
public final class ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddCard;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final AppCompatImageView ivBrandCardPaymentMethod;

  @NonNull
  public final AppCompatImageView ivCreditCardPaymentMethod;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final CustomNotificationView nvPaymentMethodNotification;

  /**
   * This section is found by searching from the root, and tvTenderShiftMessage is also found from
   * the root rather than inside this section. The binding therefore does not depend on the text
   * view being nested in the section.
   */
  @NonNull
  public final ConstraintLayout tenderShiftSection;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTenderShiftMessage;

  @NonNull
  public final AppCompatTextView tvTitlePaymentMethod;

  private ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonAddCard,
      @NonNull TextView buttonEdit, @NonNull AppCompatImageView ivBrandCardPaymentMethod,
      @NonNull AppCompatImageView ivCreditCardPaymentMethod, @NonNull MaterialCardView mcvEdit,
      @NonNull CustomNotificationView nvPaymentMethodNotification,
      @NonNull ConstraintLayout tenderShiftSection, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvTenderShiftMessage,
      @NonNull AppCompatTextView tvTitlePaymentMethod) {
    this.rootView = rootView;
    this.buttonAddCard = buttonAddCard;
    this.buttonEdit = buttonEdit;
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
  public static ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // Inflating with attachToRoot false keeps attachment under this method's control while still
    // letting the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.item_payment_method_card_member_exclusive_no_branded_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding bind(
      @NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw after the block, skipping the constructor,
    // and id still holds the missed ID. For example, if button_add_card resolves but button_edit
    // is missing, id is R.id.button_edit at the throw. The message then carries that ID's full
    // resource name, and the eight later lookups never run.
    missingId: {
      id = R.id.button_add_card;
      MaterialButton buttonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCard == null) {
        break missingId;
      }

      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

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
      // findChildViewById returns its result through a generic type, so if the view under this ID
      // is not a ConstraintLayout, ClassCastException is thrown at this assignment rather than a
      // null being returned.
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
      return new ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding((ConstraintLayout) rootView,
          buttonAddCard, buttonEdit, ivBrandCardPaymentMethod, ivCreditCardPaymentMethod, mcvEdit,
          nvPaymentMethodNotification, tenderShiftSection, tvPaymentMethod, tvTenderShiftMessage,
          tvTitlePaymentMethod);
    }
    // Reached only through a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentMethodCardMemberExclusiveNoBrandedCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
