/*
 * Turns the item_card_payment_method_selector layout into a binding that holds typed references to
 * the card row's views. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by ID and either returns a binding with every view, or throws an error
 * naming the first ID it could not find. All references are final, so callers read the public
 * fields as soon as inflate or bind returns, and getRoot gives the top-level layout for attaching
 * or adapter use.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemCardPaymentMethodSelectorBinding implements ViewBinding {
  /**
   * Top-level layout of the row; bind casts the same root for both this field and container, so
   * the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final AppCompatImageView ivStarIcon;

  @NonNull
  public final ConstraintLayout tenderShiftView;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final AppCompatTextView tvCardAppliedMessage;

  @NonNull
  public final TextView tvEditCard;

  private ItemCardPaymentMethodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardIcon, @NonNull TextView cardInfo, @NonNull ConstraintLayout container,
      @NonNull TextView expirationDate, @NonNull AppCompatImageView ivStarIcon,
      @NonNull ConstraintLayout tenderShiftView, @NonNull TextView textDefault,
      @NonNull AppCompatTextView tvCardAppliedMessage, @NonNull TextView tvEditCard) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardInfo = cardInfo;
    this.container = container;
    this.expirationDate = expirationDate;
    this.ivStarIcon = ivStarIcon;
    this.tenderShiftView = tenderShiftView;
    this.textDefault = textDefault;
    this.tvCardAppliedMessage = tvCardAppliedMessage;
    this.tvEditCard = tvEditCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters made for that parent, while attachToRoot
    // false makes the inflater return the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_card_payment_method_selector, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPaymentMethodSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view in lookup order; if card_icon is found but card_info is not, the error names card_info
    // and later views are never searched.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_info;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException, and
      // only after card_icon and card_info were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      // The lookup is typed by the variable it is assigned to, so a view with this ID that is not
      // an AppCompatImageView throws ClassCastException here rather than coming back null.
      AppCompatImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.tender_shift_view;
      ConstraintLayout tenderShiftView = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftView == null) {
        break missingId;
      }

      id = R.id.text_default;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.tv_card_applied_message;
      AppCompatTextView tvCardAppliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAppliedMessage == null) {
        break missingId;
      }

      id = R.id.tv_edit_card;
      TextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCard == null) {
        break missingId;
      }

      return new ItemCardPaymentMethodSelectorBinding((ConstraintLayout) rootView, cardIcon,
          cardInfo, container, expirationDate, ivStarIcon, tenderShiftView, textDefault,
          tvCardAppliedMessage, tvEditCard);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
