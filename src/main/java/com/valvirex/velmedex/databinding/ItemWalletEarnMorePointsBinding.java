/*
 * Binds the earn-more-points layout to typed fields: a Button, an AppCompatImageView and three
 * AppCompatTextViews under a ConstraintLayout root. inflate builds the tree from
 * R.layout.item_wallet_earn_more_points, then bind resolves each child by id. If every lookup
 * succeeds, bind returns a binding. Otherwise it throws with the name of the first id not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletEarnMorePointsBinding implements ViewBinding {
  /**
   * Private root, available through getRoot. It is cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Button, so the cast in bind accepts any view with this id that is a
   * Button or a subclass of one.
   */
  @NonNull
  public final Button buttonApplyNow;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  /**
   * The three text fields share AppCompatTextView, so only their order in the constructor call
   * tells them apart.
   */
  @NonNull
  public final AppCompatTextView textOfferDesc;

  @NonNull
  public final AppCompatTextView textOfferTitle;

  @NonNull
  public final AppCompatTextView textSectionTitle;

  private ItemWalletEarnMorePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApplyNow, @NonNull AppCompatImageView imageCreditCard,
      @NonNull AppCompatTextView textOfferDesc, @NonNull AppCompatTextView textOfferTitle,
      @NonNull AppCompatTextView textSectionTitle) {
    this.rootView = rootView;
    this.buttonApplyNow = buttonApplyNow;
    this.imageCreditCard = imageCreditCard;
    this.textOfferDesc = textOfferDesc;
    this.textOfferTitle = textOfferTitle;
    this.textSectionTitle = textSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletEarnMorePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletEarnMorePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_wallet_earn_more_points, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletEarnMorePointsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_apply_now;
      // The button is looked up first. If it is missing, no other lookup runs and the message
      // names button_apply_now.
      Button buttonApplyNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyNow == null) {
        break missingId;
      }

      id = R.id.image_credit_card;
      AppCompatImageView imageCreditCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.text_offer_desc;
      AppCompatTextView textOfferDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOfferDesc == null) {
        break missingId;
      }

      id = R.id.text_offer_title;
      AppCompatTextView textOfferTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOfferTitle == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      AppCompatTextView textSectionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast assumes a ConstraintLayout.
      return new ItemWalletEarnMorePointsBinding((ConstraintLayout) rootView, buttonApplyNow,
          imageCreditCard, textOfferDesc, textOfferTitle, textSectionTitle);
    }
    // getResourceName expands the stored int id into its package:id/name form, so the exception
    // names the view, for example text_offer_title, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
