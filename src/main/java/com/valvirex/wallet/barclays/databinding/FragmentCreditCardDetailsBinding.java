/*
 * Binds the credit card details layout to typed references for nine buttons, an icon, three text
 * views, an inner content layout, and three nested bindings for a shimmer, a loader and the
 * toolbar. inflate inflates the layout and calls bind, which walks the required children in a
 * fixed order. Each included sub-layout is wrapped in its own binding as soon as its root view is
 * found. If any child is absent, bind throws with that child's resource name instead of returning.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentCreditCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine buttons are stored in alphabetical field order but looked up in numeric order, from
   * details_button_one to details_button_nine.
   */
  @NonNull
  public final AppCompatButton buttonEight;

  @NonNull
  public final AppCompatButton buttonFive;

  @NonNull
  public final AppCompatButton buttonFour;

  @NonNull
  public final AppCompatButton buttonNine;

  @NonNull
  public final AppCompatButton buttonOne;

  @NonNull
  public final AppCompatButton buttonSeven;

  @NonNull
  public final AppCompatButton buttonSix;

  @NonNull
  public final AppCompatButton buttonThree;

  @NonNull
  public final AppCompatButton buttonTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A nested binding created from the view under details_shimmer, giving access to that included
   * layout's own children.
   */
  @NonNull
  public final ExternalWalletShimmerBinding shimmer;

  /**
   * A nested binding over the view found under the loader ID.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final ToolbarBarclaysBinding toolbar;

  /**
   * Eighteen arguments in declaration order. The nine buttons share one type, so passing two of
   * them in swapped positions would compile yet misassign the fields.
   */
  private FragmentCreditCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonEight, @NonNull AppCompatButton buttonFive,
      @NonNull AppCompatButton buttonFour, @NonNull AppCompatButton buttonNine,
      @NonNull AppCompatButton buttonOne, @NonNull AppCompatButton buttonSeven,
      @NonNull AppCompatButton buttonSix, @NonNull AppCompatButton buttonThree,
      @NonNull AppCompatButton buttonTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ExternalWalletShimmerBinding shimmer,
      @NonNull LoaderBinding loader, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo,
      @NonNull ToolbarBarclaysBinding toolbar) {
    this.rootView = rootView;
    this.buttonEight = buttonEight;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonNine = buttonNine;
    this.buttonOne = buttonOne;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.shimmer = shimmer;
    this.loader = loader;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the root keeps only the layout parameters it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout parameters; the explicit addView
    // attaches it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_credit_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardDetailsBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failing ID is still known after a break.
    int id;
    missingId: {
      // The buttons are checked first, in numeric order. If details_button_three and
      // details_text_one are both missing, the error names button three.
      id = ViewIds.details_button_one;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ViewIds.details_button_two;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ViewIds.details_button_three;
      AppCompatButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ViewIds.details_button_four;
      AppCompatButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = ViewIds.details_button_five;
      AppCompatButton buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = ViewIds.details_button_six;
      AppCompatButton buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = ViewIds.details_button_seven;
      AppCompatButton buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = ViewIds.details_button_eight;
      AppCompatButton buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = ViewIds.details_button_nine;
      AppCompatButton buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      id = ViewIds.details_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.details_shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the shimmer view is found, before the remaining lookups.
      // It therefore still runs even if a later child, such as details_icon, is missing and bind
      // then throws.
      ExternalWalletShimmerBinding binding_shimmer = ExternalWalletShimmerBinding.bind(shimmer);

      id = ViewIds.details_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Like the shimmer, the loader's nested binding is made before the text views and toolbar
      // are checked.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = ViewIds.details_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.details_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.details_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Uses the same toolbar ID as the other bindings that include the toolbar layout.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

      // Reached only when every lookup and each of the three nested binds completed. The cast
      // requires a ConstraintLayout root.
      return new FragmentCreditCardDetailsBinding((ConstraintLayout) rootView, buttonEight,
          buttonFive, buttonFour, buttonNine, buttonOne, buttonSeven, buttonSix, buttonThree,
          buttonTwo, contentLayout, iconImage, binding_shimmer, binding_loader, textOne, textThree,
          textTwo, binding_toolbar);
    }
    // getResourceName maps the stored numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
