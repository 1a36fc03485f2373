/*
 * Binds the confirmation layout to typed references: a title, two cards, a guideline, a confirm
 * button, an inner content layout, five icons, two progress bars and six text views. The inflate
 * overloads inflate the layout and pass the result to bind, which verifies each required child in
 * a fixed order before constructing the instance. The first child not found ends the checks and
 * causes an exception carrying its resource name, so a partly matching layout never yields a
 * half-filled binding.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstCard;

  /**
   * A Guideline, which inherits from View and can be found like any other child. bind requires its
   * ID to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * An inner ConstraintLayout under confirmation_content, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * Both progress bars are required. A layout lacking either one makes bind throw, even if the
   * rest is complete.
   */
  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  /**
   * Resolved from the info_text ID, which FragmentCardMenuBinding also looks up for its
   * labelSeven.
   */
  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Twenty arguments, passed in the order declared here rather than the order bind finds them. The
   * five icons share one type and the seven text views share another, so a positional mix-up would
   * compile without complaint.
   */
  private FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstCard, @NonNull Guideline guideline, @NonNull CardView secondCard,
      @NonNull AppCompatButton confirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconTwo, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressTwo, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.guideline = guideline;
    this.secondCard = secondCard;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; addView performs the attachment.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Keeps the last ID attempted; after a break, it is the ID that failed.
    int id;
    missingId: {
      // The title is checked first, so a layout missing every child reports confirmation_title.
      id = ViewIds.confirmation_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.confirmation_first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ViewIds.confirmation_second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ViewIds.confirmation_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The guideline is checked after the button. If both are missing, the message names the
      // button.
      id = ViewIds.confirmation_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.confirmation_icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.confirmation_icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.confirmation_icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.confirmation_icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.confirmation_icon_five;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      // The progress bars are checked after all five icons, so a missing icon is reported ahead of
      // a missing progress bar.
      id = ViewIds.confirmation_progress_one;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = ViewIds.confirmation_progress_two;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = ViewIds.confirmation_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.confirmation_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // confirmation_text_four is checked before confirmation_text_five and
      // confirmation_text_three, so with text three and text four both absent, the error names
      // text four.
      id = ViewIds.confirmation_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.confirmation_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewIds.confirmation_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The shared info_text ID is checked after all the confirmation_text_ IDs.
      id = ViewIds.info_text;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // The content layout is checked last, so its absence is reported only when every earlier
      // child was found.
      id = ViewIds.confirmation_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires a ConstraintLayout
      // root.
      return new FragmentConfirmationBinding((ConstraintLayout) rootView, firstCard, guideline,
          secondCard, confirmButton, contentLayout, iconFive, iconFour, iconOne, iconThree, iconTwo,
          progressOne, progressTwo, textFive, textFour, textOne, textSix, textThree, textTwo,
          titleText);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
