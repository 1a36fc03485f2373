/*
 * Binds the item_gift_card_accelerated layout to five typed child views under a ConstraintLayout
 * root. The children are an add-or-edit text view, a MaterialCardView, a RecyclerView for the card
 * list, and title and subtitle text views. The inflate overloads inflate the layout, optionally
 * attach it and pass the root to bind. Bind looks up all five children by id in a fixed order. It
 * returns a binding only when every one is found, and otherwise throws an exception naming the
 * first id that was missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGiftCardAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under button_add_or_edit only has to be a TextView or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TextView buttonAddOrEdit;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final RecyclerView rvGiftCardList;

  @NonNull
  public final AppCompatTextView tvSubtitleGiftCard;

  @NonNull
  public final AppCompatTextView tvTitleGiftCard;

  private ItemGiftCardAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAddOrEdit, @NonNull MaterialCardView mcvEdit,
      @NonNull RecyclerView rvGiftCardList, @NonNull AppCompatTextView tvSubtitleGiftCard,
      @NonNull AppCompatTextView tvTitleGiftCard) {
    this.rootView = rootView;
    this.buttonAddOrEdit = buttonAddOrEdit;
    this.mcvEdit = mcvEdit;
    this.rvGiftCardList = rvGiftCardList;
    this.tvSubtitleGiftCard = tvSubtitleGiftCard;
    this.tvTitleGiftCard = tvTitleGiftCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still taking layout params from
    // parent. Attaching is left to the addView below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_gift_card_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardAcceleratedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: with both button_add_or_edit and
      // tv_title_gift_card missing, only button_add_or_edit is named, because the block is left at
      // the first failure.
      id = R.id.button_add_or_edit;
      TextView buttonAddOrEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOrEdit == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      // A view with this id that is not a MaterialCardView throws a ClassCastException here
      // instead of the missing-view exception.
      MaterialCardView mcvEdit = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.rv_gift_card_list;
      RecyclerView rvGiftCardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCardList == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_gift_card;
      // The title and subtitle must be AppCompatTextView or a subclass; a plain TextView under
      // these ids fails the cast.
      AppCompatTextView tvSubtitleGiftCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_title_gift_card;
      AppCompatTextView tvTitleGiftCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGiftCard == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException if the view given to bind is not a
      // ConstraintLayout; this happens only after all five children are found.
      return new ItemGiftCardAcceleratedBinding((ConstraintLayout) rootView, buttonAddOrEdit,
          mcvEdit, rvGiftCardList, tvSubtitleGiftCard, tvTitleGiftCard);
    }
    // id still holds the id of the failed lookup. For example, if the first three children are
    // found but tv_subtitle_gift_card is not, the message ends with the resource name of
    // tv_subtitle_gift_card, of the form package:id/tv_subtitle_gift_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
