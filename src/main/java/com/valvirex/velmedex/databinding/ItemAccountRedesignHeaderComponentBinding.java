/*
 * Binds the item_account_redesign_header_component layout: a sign-in button, title, subtitle and
 * tier texts, and an included shimmer section. inflate produces the tree and calls bind. bind
 * resolves each view by id in field order and turns the shimmer view into its own nested binding.
 * The holder is built only after all five lookups succeed, and the first missing one is reported
 * in the thrown exception.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemAccountRedesignHeaderComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * Nested holder for the included shimmer layout, so its inner views are reached through this
   * object rather than through this class's own fields.
   */
  @NonNull
  public final ShimmerStatusTierRedesignBinding statusShimmer;

  @NonNull
  public final TextView textHeaderSubtitle;

  @NonNull
  public final TextView textHeaderTier;

  @NonNull
  public final TextView textHeaderTitle;

  private ItemAccountRedesignHeaderComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignIn, @NonNull ShimmerStatusTierRedesignBinding statusShimmer,
      @NonNull TextView textHeaderSubtitle, @NonNull TextView textHeaderTier,
      @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.statusShimmer = statusShimmer;
    this.textHeaderSubtitle = textHeaderSubtitle;
    this.textHeaderTier = textHeaderTier;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountRedesignHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent for layout-param creation only; the addView below attaches the root,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_redesign_header_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignHeaderComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The button is checked first, so its absence is reported before any shimmer or text view.
      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      // The shimmer include is looked up as status_shimmer_view, but the field is statusShimmer,
      // because the field holds the nested binding and not the view.
      id = R.id.status_shimmer_view;
      View statusShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (statusShimmerView == null) {
        break missingId;
      }
      // This is reached only with a non-null view. An exception from the nested bind is not caught
      // here, so the caller sees the nested layout's own error.
      ShimmerStatusTierRedesignBinding statusShimmer = ShimmerStatusTierRedesignBinding.bind(statusShimmerView);

      // The three texts are checked as subtitle, tier, then title. For example, if tier and title
      // are both absent, the message names text_header_tier.
      id = R.id.text_header_subtitle;
      TextView textHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.text_header_tier;
      TextView textHeaderTier = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTier == null) {
        break missingId;
      }

      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only at construction, so a wrong root type surfaces
      // after every lookup has passed.
      return new ItemAccountRedesignHeaderComponentBinding((ConstraintLayout) rootView, buttonSignIn,
          statusShimmer, textHeaderSubtitle, textHeaderTier, textHeaderTitle);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
