/*
 * Binds the views of an account tile layout: a card with an icon, name, number, balance and
 * available-credit texts, a payment-day text, a summary arrow and a payment button. inflate and
 * inflateAndAttach inflate the layout and hand the root to bind. bind looks up each child by id
 * and builds the binding, with the card field and the root being the same MaterialCardView. A
 * missing child stops bind with a NullPointerException that names that view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountBarclaysTileLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView balanceValue;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardNumber;
    /**
     * Returned by getRoot; bind passes the same inflated view here and into card.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final TextView dayPayment;
    @NonNull
    public final TextView currentBalance;
    @NonNull
    public final TextView currentAvailableValue;
    @NonNull
    public final TextView currentAvailable;
    @NonNull
    public final MaterialButton makePaymentButton;
    @NonNull
    public final ImageView summaryArrow;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private AccountBarclaysTileLayoutBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton makePaymentButton,
            @NonNull MaterialCardView card,
            @NonNull ImageView cardIcon,
            @NonNull ImageView summaryArrow,
            @NonNull TextView balanceValue,
            @NonNull TextView cardName,
            @NonNull TextView cardNumber,
            @NonNull TextView currentAvailable,
            @NonNull TextView currentAvailableValue,
            @NonNull TextView currentBalance,
            @NonNull TextView dayPayment
    ) {
        this.rootView = rootView;
        this.makePaymentButton = makePaymentButton;
        this.card = card;
        this.cardIcon = cardIcon;
        this.summaryArrow = summaryArrow;
        this.balanceValue = balanceValue;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.currentAvailable = currentAvailable;
        this.currentAvailableValue = currentAvailableValue;
        this.currentBalance = currentBalance;
        this.dayPayment = dayPayment;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBarclaysTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params
        // generated from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountBarclaysTileLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent, which bind needs; the parent only shapes layout params. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.account_barclays_tile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBarclaysTileLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so when a lookup fails the message after the
        // block names that view.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means every view was found.
        missingId: {
            id = R.id.btn_make_payment;
            // findChildViewById searches below the root; a view of the wrong type under this id
            // fails the cast rather than the null check.
            MaterialButton makePaymentButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (makePaymentButton == null) {
                break missingId;
            }

            // The root itself is the card; this cast throws ClassCastException if the layout root
            // is not a MaterialCardView.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.iv_card_icon;
            ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.iv_summary_arrow;
            ImageView summaryArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (summaryArrow == null) {
                break missingId;
            }

            id = R.id.text_balance_value;
            TextView balanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }

            id = R.id.text_card_name;
            TextView cardName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.text_card_number;
            TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.text_current_available;
            TextView currentAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentAvailable == null) {
                break missingId;
            }

            id = R.id.text_current_available_value;
            TextView currentAvailableValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentAvailableValue == null) {
                break missingId;
            }

            id = R.id.text_current_balance;
            TextView currentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentBalance == null) {
                break missingId;
            }

            id = R.id.text_day_payment;
            TextView dayPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayPayment == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as card.
            return new AccountBarclaysTileLayoutBinding(
                    (MaterialCardView) rootView,
                    makePaymentButton,
                    card,
                    cardIcon,
                    summaryArrow,
                    balanceValue,
                    cardName,
                    cardNumber,
                    currentAvailable,
                    currentAvailableValue,
                    currentBalance,
                    dayPayment
            );
        }
        // For example, if text_card_name is absent, id still holds R.id.text_card_name and the
        // message ends with that id's full resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

  /**
   * Same as inflateAndAttach, offered under the inflate name for the three-argument form.
   */
  @NonNull
  public static AccountBarclaysTileLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
