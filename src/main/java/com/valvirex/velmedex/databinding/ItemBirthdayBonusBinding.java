/*
 * Binds the item_birthday_bonus layout: a ConstraintLayout root with a Button, an
 * AppCompatImageView and two AppCompatTextViews. inflate builds the view tree and passes it to
 * bind. bind checks each child by id in a fixed order and either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first missing id. Nothing is
 * cached, so each bind call repeats every lookup.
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

public final class ItemBirthdayBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The button is only exposed here; this class sets no listener on it.
   */
  @NonNull
  public final Button buttonAddBirthday;

  @NonNull
  public final AppCompatImageView imageBonus;

  @NonNull
  public final AppCompatTextView textRewardDesc;

  @NonNull
  public final AppCompatTextView textRewardTitle;

  private ItemBirthdayBonusBinding(@NonNull ConstraintLayout root,
      @NonNull Button buttonAddBirthday, @NonNull AppCompatImageView imageBonus,
      @NonNull AppCompatTextView textRewardDesc, @NonNull AppCompatTextView textRewardTitle) {
    this.root = root;
    this.buttonAddBirthday = buttonAddBirthday;
    this.imageBonus = imageBonus;
    this.textRewardDesc = textRewardDesc;
    this.textRewardTitle = textRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBirthdayBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent to true only with a non-null parent. The single-argument addView adds the
   * root at the end of parent's children.
   */
  @NonNull
  public static ItemBirthdayBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_birthday_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go button, image, description, then title. Because each id is written before its
    // lookup, a failure at any step leaves the matching id for the message below.
    missingId: {
      id = R.id.button_add_birthday;
      Button buttonAddBirthday = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBirthday == null) {
        break missingId;
      }

      id = R.id.image_bonus;
      AppCompatImageView imageBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageBonus == null) {
        break missingId;
      }

      id = R.id.text_reward_desc;
      AppCompatTextView textRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_reward_title;
      AppCompatTextView textRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRewardTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found, so if any
      // child is absent, bind reports the missing id before a wrong root type is ever detected.
      return new ItemBirthdayBonusBinding((ConstraintLayout) rootView, buttonAddBirthday, imageBonus,
          textRewardDesc, textRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
