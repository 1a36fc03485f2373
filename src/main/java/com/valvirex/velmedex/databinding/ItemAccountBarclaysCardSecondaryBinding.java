/*
 * Builds a typed holder for the item_account_barclays_card_secondary layout, whose root is a
 * Material card. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and always finishes in bind. bind treats the root itself as the card and then requires
 * four child views by id. If any child is absent, bind builds no holder and throws an exception
 * that names the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccountBarclaysCardSecondaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageBarclaysWalletGo;

  @NonNull
  public final AppCompatImageView imageWalletBarclaysIcon;

  @NonNull
  public final AppCompatTextView textCardNumberLastFour;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemAccountBarclaysCardSecondaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageBarclaysWalletGo,
      @NonNull AppCompatImageView imageWalletBarclaysIcon,
      @NonNull AppCompatTextView textCardNumberLastFour, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageBarclaysWalletGo = imageBarclaysWalletGo;
    this.imageWalletBarclaysIcon = imageWalletBarclaysIcon;
    this.textCardNumberLastFour = textCardNumberLastFour;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBarclaysCardSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBarclaysCardSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses the parent to size the layout params, and
    // attaching happens once through addView below.
    View root = inflater.inflate(R.layout.item_account_barclays_card_secondary, parent, false);
    if (attachToParent) {
      // parent is only dereferenced when attachToParent is true, so a null parent is fine for
      // detached inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBarclaysCardSecondaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // cardView is the root, cast once, so cardView and getRoot return the same object. A root
      // that is not a MaterialCardView throws ClassCastException before any id lookup runs.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in field order: the wallet-go image, the wallet icon, the last-four text, then
      // the title. The first null one stops the sequence with id still naming it.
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

      id = R.id.text_card_number_last_four;
      AppCompatTextView textCardNumberLastFour = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumberLastFour == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and yields the same instance as cardView.
      return new ItemAccountBarclaysCardSecondaryBinding((MaterialCardView) rootView, cardView,
          imageBarclaysWalletGo, imageWalletBarclaysIcon, textCardNumberLastFour, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
