/*
 * Binds the rewards item layout to typed view references. inflate builds the tree from
 * R.layout.item_my_rewards and always ends in bind. bind looks up seven required children by ID
 * and only then calls the private constructor, which stores them in final fields next to the
 * ConstraintLayout root. A returned binding therefore never holds a null view: if any child is
 * absent, construction stops with a NullPointerException that names the first absent ID. Callers
 * read the public fields and getRoot after creation, and nothing is reassigned later.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyRewardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout before it
   * gets here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCodeAction;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textDisclaimer;

  @NonNull
  public final AppCompatTextView textExpirationInfo;

  @NonNull
  public final AppCompatTextView textRedeemAtCheckout;

  @NonNull
  public final AppCompatTextView textSectionTitle;

  @NonNull
  public final AppCompatTextView textViewTerms;

  /**
   * Called only from bind, after every lookup has passed its null check, so each field is set
   * exactly once and is never null.
   */
  private ItemMyRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCodeAction, @NonNull AppCompatTextView textAmount,
      @NonNull AppCompatTextView textDisclaimer, @NonNull AppCompatTextView textExpirationInfo,
      @NonNull AppCompatTextView textRedeemAtCheckout,
      @NonNull AppCompatTextView textSectionTitle, @NonNull AppCompatTextView textViewTerms) {
    this.rootView = rootView;
    this.buttonCodeAction = buttonCodeAction;
    this.textAmount = textAmount;
    this.textDisclaimer = textDisclaimer;
    this.textExpirationInfo = textExpirationInfo;
    this.textRedeemAtCheckout = textRedeemAtCheckout;
    this.textSectionTitle = textSectionTitle;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to supply layout params, while attaching is always
    // false here and is done by addView below. Passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the ID that failed. For example, if
    // text_amount is absent, button_code_action passes and id already holds text_amount, so the
    // message names text_amount. Lookups run in this fixed order, and when several views are
    // absent only the first one is reported.
    missingId: {
      id = R.id.button_code_action;
      // findChildViewById returns a generic View type that is checked on assignment. If a view of
      // an incompatible class has this ID, the assignment throws ClassCastException instead of
      // reaching the null branch.
      Button buttonCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCodeAction == null) {
        break missingId;
      }

      id = R.id.text_amount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      AppCompatTextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_expiration_info;
      AppCompatTextView textExpirationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textExpirationInfo == null) {
        break missingId;
      }

      id = R.id.text_redeem_at_checkout;
      AppCompatTextView textRedeemAtCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textRedeemAtCheckout == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      AppCompatTextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_terms;
      AppCompatTextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemMyRewardsBinding((ConstraintLayout) rootView, buttonCodeAction, textAmount,
          textDisclaimer, textExpirationInfo, textRedeemAtCheckout, textSectionTitle, textViewTerms);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
