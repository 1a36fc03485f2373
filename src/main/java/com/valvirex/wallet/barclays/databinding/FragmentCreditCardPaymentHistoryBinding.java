/*
 * Binds the credit card payment history layout to a list view, a title, a nested shimmer binding
 * and a nested toolbar binding. An inflate overload inflates the layout and passes it to bind,
 * which checks the shimmer, list, title and toolbar in that order. It returns a binding only when
 * all four are found, and otherwise throws with the name of the first missing ID.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentCreditCardPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding created from the view under history_shimmer, giving access to that included
   * layout's own children.
   */
  @NonNull
  public final PaymentHistoryShimmerBinding shimmer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ToolbarBarclaysBinding toolbar;

  /**
   * Takes shimmer before recyclerView, unlike the field order above. The arguments have distinct
   * types, so a positional mix-up would not compile.
   */
  private FragmentCreditCardPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentHistoryShimmerBinding shimmer, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull ToolbarBarclaysBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardPaymentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; addView attaches the view
    // when requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_credit_card_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The shimmer is checked first, and its nested binding is built before the list, title and
      // toolbar lookups.
      id = ViewIds.history_shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      PaymentHistoryShimmerBinding binding_shimmer = PaymentHistoryShimmerBinding.bind(shimmer);

      id = ViewIds.history_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.history_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new FragmentCreditCardPaymentHistoryBinding((ConstraintLayout) rootView,
          binding_shimmer, recyclerView, titleText, binding_toolbar);
    }
    // Reached only after a break. The message carries the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
