/*
 * Collects the give-gift-card layout's button, guideline, image and two text views into one object
 * with final fields. inflate builds the layout and passes its root to bind. bind checks the five
 * ids in order, then either returns a complete binding or throws with the name of the first
 * missing id, so callers never see a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGiveGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton, so the layout must declare a MaterialButton or a subclass under this id.
   */
  @NonNull
  public final MaterialButton giveButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView giftCardImage;

  @NonNull
  public final TextView giftCardDetailText;

  @NonNull
  public final TextView giftCardTypeText;

  private ViewGiveGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton giveButton, @NonNull Guideline guideline,
      @NonNull ImageView giftCardImage, @NonNull TextView giftCardDetailText,
      @NonNull TextView giftCardTypeText) {
    this.rootView = rootView;
    this.giveButton = giveButton;
    this.guideline = guideline;
    this.giftCardImage = giftCardImage;
    this.giftCardDetailText = giftCardDetailText;
    this.giftCardTypeText = giftCardTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiveGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiveGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind needs. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.view_give_gift_card, parent, false);
    // Passing true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiveGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_give_gift_card;
      // findChildViewById returns an unchecked generic type, so a view of the wrong class under
      // this id throws ClassCastException at this assignment instead of yielding null.
      MaterialButton giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_give_gift_card;
      ImageView giftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImage == null) {
        break missingId;
      }

      id = R.id.text_gift_card_detail;
      TextView giftCardDetailText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDetailText == null) {
        break missingId;
      }

      id = R.id.text_gift_card_type;
      TextView giftCardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTypeText == null) {
        break missingId;
      }

      // All five lookups succeeded here. The cast requires the root to be a ConstraintLayout.
      return new ViewGiveGiftCardBinding((ConstraintLayout) rootView, giveButton, guideline,
          giftCardImage, giftCardDetailText, giftCardTypeText);
    }
    // For example, if only the detail text is absent, id holds R.id.text_gift_card_detail and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
