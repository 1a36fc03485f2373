/*
 * Gives typed access to the fourteen child views of the item_wallet_barclays_card_preview layout,
 * which is rooted in a ConstraintLayout. The layout has two image views, a title, a last-four card
 * number field and five label/value text pairs for available credit, current balance, last payment
 * received, payment due and statement balance. Inflation runs through inflate into bind, which
 * resolves every view before the private constructor is called. A partly bound instance can
 * therefore never exist. The binding only holds references and sets no text or images itself.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletBarclaysCardPreviewBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, the very object that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageBarclaysWalletGo;

  @NonNull
  public final AppCompatImageView imageWalletBarclaysIcon;

  /**
   * Each of the five amounts has its own label view and value view, so a label and its amount are
   * read or written through separate fields.
   */
  @NonNull
  public final AppCompatTextView textAvailableCreditLabel;

  @NonNull
  public final AppCompatTextView textAvailableCreditValue;

  @NonNull
  public final AppCompatTextView textCardNumberLastFour;

  @NonNull
  public final AppCompatTextView textCurrentBalanceLabel;

  @NonNull
  public final AppCompatTextView textCurrentBalanceValue;

  @NonNull
  public final AppCompatTextView textLastPaymentReceivedLabel;

  @NonNull
  public final AppCompatTextView textLastPaymentReceivedValue;

  @NonNull
  public final AppCompatTextView textPaymentDueLabel;

  @NonNull
  public final AppCompatTextView textPaymentDueValue;

  @NonNull
  public final AppCompatTextView textStatementBalanceLabel;

  @NonNull
  public final AppCompatTextView textStatementBalanceValue;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so bind is the only way to obtain an instance. The views arrive in the order bind
   * lists them, and swapping two arguments of the same type would still compile but would point
   * fields at the wrong views.
   */
  private ItemWalletBarclaysCardPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageBarclaysWalletGo,
      @NonNull AppCompatImageView imageWalletBarclaysIcon,
      @NonNull AppCompatTextView textAvailableCreditLabel,
      @NonNull AppCompatTextView textAvailableCreditValue,
      @NonNull AppCompatTextView textCardNumberLastFour,
      @NonNull AppCompatTextView textCurrentBalanceLabel,
      @NonNull AppCompatTextView textCurrentBalanceValue,
      @NonNull AppCompatTextView textLastPaymentReceivedLabel,
      @NonNull AppCompatTextView textLastPaymentReceivedValue,
      @NonNull AppCompatTextView textPaymentDueLabel,
      @NonNull AppCompatTextView textPaymentDueValue,
      @NonNull AppCompatTextView textStatementBalanceLabel,
      @NonNull AppCompatTextView textStatementBalanceValue,
      @NonNull AppCompatTextView textTitle) {
    this.root = root;
    this.imageBarclaysWalletGo = imageBarclaysWalletGo;
    this.imageWalletBarclaysIcon = imageWalletBarclaysIcon;
    this.textAvailableCreditLabel = textAvailableCreditLabel;
    this.textAvailableCreditValue = textAvailableCreditValue;
    this.textCardNumberLastFour = textCardNumberLastFour;
    this.textCurrentBalanceLabel = textCurrentBalanceLabel;
    this.textCurrentBalanceValue = textCurrentBalanceValue;
    this.textLastPaymentReceivedLabel = textLastPaymentReceivedLabel;
    this.textLastPaymentReceivedValue = textLastPaymentReceivedValue;
    this.textPaymentDueLabel = textPaymentDueLabel;
    this.textPaymentDueValue = textPaymentDueValue;
    this.textStatementBalanceLabel = textStatementBalanceLabel;
    this.textStatementBalanceValue = textStatementBalanceValue;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBarclaysCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until some caller
    // adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBarclaysCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, so bind always receives the layout root
    // rather than the container.
    View root = inflater.inflate(R.layout.item_wallet_barclays_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBarclaysCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field declaration order, from image_barclays_wallet_go to
    // text_title. The first null jumps past the constructor call with id still set to that view.
    // For example, if only text_payment_due_value is absent, the ten lookups before it succeed,
    // the three after it are skipped, and the exception names text_payment_due_value.
    missingId: {
      id = R.id.image_barclays_wallet_go;
      AppCompatImageView imageBarclaysWalletGo = ViewBindings.findChildViewById(rootView, id);
      if (imageBarclaysWalletGo == null) {
        break missingId;
      }

      id = R.id.image_wallet_barclays_icon;
      AppCompatImageView imageWalletBarclaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWalletBarclaysIcon == null) {
        break missingId;
      }

      id = R.id.text_available_credit_label;
      AppCompatTextView textAvailableCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableCreditLabel == null) {
        break missingId;
      }

      id = R.id.text_available_credit_value;
      AppCompatTextView textAvailableCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableCreditValue == null) {
        break missingId;
      }

      id = R.id.text_card_number_last_four;
      AppCompatTextView textCardNumberLastFour = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumberLastFour == null) {
        break missingId;
      }

      id = R.id.text_current_balance_label;
      AppCompatTextView textCurrentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.text_current_balance_value;
      AppCompatTextView textCurrentBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBalanceValue == null) {
        break missingId;
      }

      id = R.id.text_last_payment_received_label;
      AppCompatTextView textLastPaymentReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastPaymentReceivedLabel == null) {
        break missingId;
      }

      id = R.id.text_last_payment_received_value;
      AppCompatTextView textLastPaymentReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (textLastPaymentReceivedValue == null) {
        break missingId;
      }

      id = R.id.text_payment_due_label;
      AppCompatTextView textPaymentDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentDueLabel == null) {
        break missingId;
      }

      id = R.id.text_payment_due_value;
      AppCompatTextView textPaymentDueValue = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentDueValue == null) {
        break missingId;
      }

      id = R.id.text_statement_balance_label;
      AppCompatTextView textStatementBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatementBalanceLabel == null) {
        break missingId;
      }

      id = R.id.text_statement_balance_value;
      AppCompatTextView textStatementBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textStatementBalanceValue == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The cast then throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWalletBarclaysCardPreviewBinding((ConstraintLayout) rootView,
          imageBarclaysWalletGo, imageWalletBarclaysIcon, textAvailableCreditLabel,
          textAvailableCreditValue, textCardNumberLastFour, textCurrentBalanceLabel,
          textCurrentBalanceValue, textLastPaymentReceivedLabel, textLastPaymentReceivedValue,
          textPaymentDueLabel, textPaymentDueValue, textStatementBalanceLabel,
          textStatementBalanceValue, textTitle);
    }
    // Builds the message from the resource name of the id that failed, giving a name of the form
    // package:id/entry. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
