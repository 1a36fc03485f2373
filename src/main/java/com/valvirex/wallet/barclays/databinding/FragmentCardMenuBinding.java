/*
 * Binds the card menu layout to typed references for its button, icon, logo, seven labels, two
 * dividers, a coordinator layout and a shimmer container. inflate inflates the layout and then
 * delegates to bind, which checks the required children one by one in a fixed order. It builds the
 * binding only when all are present. A missing child stops the checks, and bind throws with that
 * child's resource name.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentCardMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  /**
   * Looked up under the info_text ID rather than a card_menu_ ID. FragmentConfirmationBinding also
   * resolves that same ID, for its textSix.
   */
  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView logoImage;

  /**
   * Bound as the CoordinatorLayout subclass, so the child with card_menu_coordinator must really
   * be one, or the assignment in bind fails.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so any widget placed under card_menu_divider_one satisfies the binding.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; the child under card_menu_shimmer must
   * be that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The parameter order differs from the lookup order in bind. Seven of the arguments share the
   * TextView type, so swapping two labels here would still compile and silently point fields at
   * the wrong views.
   */
  private FragmentCardMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne,
      @NonNull TextView labelSeven, @NonNull TextView labelSix, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull ImageView logoImage,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.logoImage = logoImage;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the view
   * by hand when asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMenuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so the code after the labeled block knows which one
    // was missing.
    int id;
    missingId: {
      // The checks run in this order, and the first absent view decides the message. For example,
      // if both card_menu_label_two and card_menu_divider_one are missing, the error names label
      // two, because it is checked earlier.
      id = ViewIds.card_menu_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.card_menu_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.card_menu_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.card_menu_coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.card_menu_shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.card_menu_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // labelSeven comes from the shared info_text ID, not from the card_menu_ series used by the
      // other labels.
      id = ViewIds.info_text;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ViewIds.card_menu_divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ViewIds.card_menu_divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes a
      // ConstraintLayout root.
      return new FragmentCardMenuBinding((ConstraintLayout) rootView, actionButton, iconImage,
          labelFive, labelFour, labelOne, labelSeven, labelSix, labelThree, labelTwo, logoImage,
          coordinatorLayout, dividerOne, dividerTwo, shimmerLayout);
    }
    // getResourceName converts the numeric ID to its resource name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
