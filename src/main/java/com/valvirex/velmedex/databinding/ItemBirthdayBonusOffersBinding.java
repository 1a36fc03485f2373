/*
 * Holds direct references to the root and the four child views of the birthday bonus offer item
 * layout, so callers need no repeated id lookups. inflate builds the view tree from
 * R.layout.item_birthday_bonus_offers and hands it to bind. bind resolves each child by id and
 * either returns a filled instance or throws on the first view it cannot find. All fields are
 * final and set once in the private constructor, so a binding always matches the one view tree it
 * was built from.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBirthdayBonusOffersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, because bind casts the view it
   * is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShowCode;

  @NonNull
  public final AppCompatTextView textBonusTitle;

  @NonNull
  public final AppCompatTextView textRewardAvailability;

  @NonNull
  public final AppCompatTextView textViewDetails;

  private ItemBirthdayBonusOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShowCode, @NonNull AppCompatTextView textBonusTitle,
      @NonNull AppCompatTextView textRewardAvailability,
      @NonNull AppCompatTextView textViewDetails) {
    this.rootView = rootView;
    this.buttonShowCode = buttonShowCode;
    this.textBonusTitle = textBonusTitle;
    this.textRewardAvailability = textRewardAvailability;
    this.textViewDetails = textViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayBonusOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayBonusOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_birthday_bonus_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayBonusOffersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was
    // absent. The checks run in the written order and stop at the first miss.
    missingId: {
      id = R.id.button_show_code;
      Button buttonShowCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCode == null) {
        break missingId;
      }

      id = R.id.text_bonus_title;
      AppCompatTextView textBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBonusTitle == null) {
        break missingId;
      }

      id = R.id.text_reward_availability;
      AppCompatTextView textRewardAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textRewardAvailability == null) {
        break missingId;
      }

      id = R.id.text_view_details;
      AppCompatTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      return new ItemBirthdayBonusOffersBinding((ConstraintLayout) rootView, buttonShowCode,
          textBonusTitle, textRewardAvailability, textViewDetails);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
