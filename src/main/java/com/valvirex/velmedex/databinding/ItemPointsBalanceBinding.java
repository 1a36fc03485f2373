/*
 * Holds typed references to the eight child views of the item_points_balance layout, which include
 * an amount input and an apply button. Both inflate overloads inflate the layout and defer to
 * bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * after all eight are found, so every field of a returned instance is non-null. If any child is
 * absent, bind throws a NullPointerException built from the resource name of the first id it could
 * not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.NoInputAutoCompleteTextView;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_points_balance}.
 */
public final class ItemPointsBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A view class from the shared UI package rather than a platform widget; bind requires the view
   * under auto_complete_donate_amount to be of this class.
   */
  @NonNull
  public final NoInputAutoCompleteTextView autoCompleteDonateAmount;

  /**
   * A platform Button, resolved by id like the other children, and never the root.
   */
  @NonNull
  public final Button buttonApply;

  /**
   * AppCompat text views; each is a separate field so its text can be set without a lookup.
   */
  @NonNull
  public final AppCompatTextView textDisclaimer;

  /**
   * This TextInputLayout comes from com.valvirex.common.ui.view, not the Material library class with
   * the same simple name. The view stored here must be of that class.
   */
  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final AppCompatTextView textLearnMore;

  @NonNull
  public final AppCompatTextView textPointsBalanceLabel;

  @NonNull
  public final AppCompatTextView textPointsBalanceValue;

  @NonNull
  public final AppCompatTextView textRewardIncrement;

  private ItemPointsBalanceBinding(@NonNull ConstraintLayout root,
      @NonNull NoInputAutoCompleteTextView autoCompleteDonateAmount, @NonNull Button buttonApply,
      @NonNull AppCompatTextView textDisclaimer, @NonNull TextInputLayout textInputAmount,
      @NonNull AppCompatTextView textLearnMore, @NonNull AppCompatTextView textPointsBalanceLabel,
      @NonNull AppCompatTextView textPointsBalanceValue,
      @NonNull AppCompatTextView textRewardIncrement) {
    this.root = root;
    this.autoCompleteDonateAmount = autoCompleteDonateAmount;
    this.buttonApply = buttonApply;
    this.textDisclaimer = textDisclaimer;
    this.textInputAmount = textInputAmount;
    this.textLearnMore = textLearnMore;
    this.textPointsBalanceLabel = textPointsBalanceLabel;
    this.textPointsBalanceValue = textPointsBalanceValue;
    this.textRewardIncrement = textRewardIncrement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPointsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the parent only provides layout parameters; addView
    // performs any attaching and fails if the parent is null.
    View root = inflater.inflate(R.layout.item_points_balance, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPointsBalanceBinding.bind(root);
  }

  @NonNull
  public static ItemPointsBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id naming the child
    // that was not found.
    missingId: {
      id = R.id.auto_complete_donate_amount;
      // The generic lookup result is cast implicitly on assignment, so a view of a different class
      // under this id throws ClassCastException instead of reaching the missing-id message.
      NoInputAutoCompleteTextView autoCompleteDonateAmount = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteDonateAmount == null) {
        break missingId;
      }

      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      AppCompatTextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_learn_more;
      AppCompatTextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.text_points_balance_label;
      AppCompatTextView textPointsBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPointsBalanceLabel == null) {
        break missingId;
      }

      id = R.id.text_points_balance_value;
      AppCompatTextView textPointsBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textPointsBalanceValue == null) {
        break missingId;
      }

      id = R.id.text_reward_increment;
      AppCompatTextView textRewardIncrement = ViewBindings.findChildViewById(rootView, id);
      if (textRewardIncrement == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children resolve.
      return new ItemPointsBalanceBinding((ConstraintLayout) rootView, autoCompleteDonateAmount,
          buttonApply, textDisclaimer, textInputAmount, textLearnMore, textPointsBalanceLabel,
          textPointsBalanceValue, textRewardIncrement);
    }
    // If text_learn_more is missing, the first four lookups succeed and the message names
    // text_learn_more; the three later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
