/*
 * Gives typed access to the eight child views of the item_multi_tender_offer layout: a button, an
 * image and six text views under a ConstraintLayout root. Each inflate overload inflates the
 * layout and passes the root to bind. bind checks the eight IDs in a fixed order and fails on the
 * first one it cannot find. A returned binding thus always holds eight non-null views.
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

public final class ItemMultiTenderOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShowCode;

  @NonNull
  public final AppCompatImageView imageBonus;

  @NonNull
  public final AppCompatTextView textRedeemAtCheckout;

  @NonNull
  public final AppCompatTextView textRewardAvailability;

  @NonNull
  public final AppCompatTextView textRewardDesc;

  @NonNull
  public final AppCompatTextView textRewardValue;

  @NonNull
  public final AppCompatTextView textSectionTitle;

  @NonNull
  public final AppCompatTextView textViewTerms;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ItemMultiTenderOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShowCode, @NonNull AppCompatImageView imageBonus,
      @NonNull AppCompatTextView textRedeemAtCheckout,
      @NonNull AppCompatTextView textRewardAvailability, @NonNull AppCompatTextView textRewardDesc,
      @NonNull AppCompatTextView textRewardValue, @NonNull AppCompatTextView textSectionTitle,
      @NonNull AppCompatTextView textViewTerms) {
    this.rootView = rootView;
    this.buttonShowCode = buttonShowCode;
    this.imageBonus = imageBonus;
    this.textRedeemAtCheckout = textRedeemAtCheckout;
    this.textRewardAvailability = textRewardAvailability;
    this.textRewardDesc = textRewardDesc;
    this.textRewardValue = textRewardValue;
    this.textSectionTitle = textSectionTitle;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTenderOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTenderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false, and addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_tender_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTenderOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookup order decides which ID the error names when several are absent. For example, if
    // image_bonus and text_view_terms are both missing, the second lookup breaks out, id holds
    // image_bonus, and text_view_terms is never checked.
    missingId: {
      id = R.id.button_show_code;
      // The cast requires the view with this ID to be a Button or a subclass of it. Any other type
      // throws ClassCastException rather than the missing-view error.
      Button buttonShowCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCode == null) {
        break missingId;
      }

      id = R.id.image_bonus;
      // A plain ImageView under this ID would fail this cast, because AppCompatImageView is a
      // subclass of ImageView, not the other way round.
      AppCompatImageView imageBonus =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBonus == null) {
        break missingId;
      }

      id = R.id.text_redeem_at_checkout;
      AppCompatTextView textRedeemAtCheckout =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRedeemAtCheckout == null) {
        break missingId;
      }

      id = R.id.text_reward_availability;
      AppCompatTextView textRewardAvailability =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardAvailability == null) {
        break missingId;
      }

      id = R.id.text_reward_desc;
      AppCompatTextView textRewardDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_reward_value;
      AppCompatTextView textRewardValue =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardValue == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      AppCompatTextView textSectionTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_terms;
      AppCompatTextView textViewTerms =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // This runs only after all eight lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemMultiTenderOfferBinding((ConstraintLayout) rootView, buttonShowCode, imageBonus,
          textRedeemAtCheckout, textRewardAvailability, textRewardDesc, textRewardValue,
          textSectionTitle, textViewTerms);
    }
    // getResourceName resolves id, the ID left by the break, to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
