/*
 * Binds the fragment_cancel_order layout into typed, non-null references. bind performs nineteen
 * lookups by ID, and three of the results are wrapped in nested bindings
 * (CancelOrderReasonLayoutBinding, CancelOrderSummaryLayoutBinding and LoaderBinding) instead of
 * being kept as views. The inflate methods inflate the layout without attaching, optionally add it
 * to a parent, and pass the root to bind. bind checks the IDs in the alphabetical order of the
 * field names and stops at the first one that is absent, so the error names only that ID. The
 * private constructor runs only after every lookup and nested bind has returned.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCancelOrderBinding implements ViewBinding {
  /**
   * The root layout, exposed only through getRoot; it comes from casting bind's argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirmCancel;

  /**
   * A nested binding built from the view under cancel_order_reason_layout; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final CancelOrderReasonLayoutBinding cancelOrderReasonLayout;

  /**
   * Also a nested binding, built from the view under cancel_order_summary by
   * CancelOrderSummaryLayoutBinding.bind.
   */
  @NonNull
  public final CancelOrderSummaryLayoutBinding cancelOrderSummary;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * The separator fields are plain View references; bind only checks that each one exists and
   * places no requirement on its class.
   */
  @NonNull
  public final View eighthSeparator;

  @NonNull
  public final View fifthSeparator;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final View ninethSeparator;

  /**
   * Typed RecyclerView, so a view of another class under payment_details_layout makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView paymentDetailsLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View seventhSeparator;

  @NonNull
  public final View sixthSeparator;

  @NonNull
  public final View tenthSeparator;

  /**
   * Its ID is read from another package's R class, not the app's own R used by every other lookup
   * here.
   */
  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final TextView tvConfirmationLegend;

  @NonNull
  public final TextView tvNumberItems;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvReleaseTotal;

  @NonNull
  public final TextView tvReleaseTotalAmount;

  /**
   * Private, so the only way to get an instance is through bind; the twenty arguments are stored
   * as given, in field order.
   */
  private FragmentCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirmCancel,
      @NonNull CancelOrderReasonLayoutBinding cancelOrderReasonLayout,
      @NonNull CancelOrderSummaryLayoutBinding cancelOrderSummary,
      @NonNull DropDownMessageView dropdownMessage, @NonNull View eighthSeparator,
      @NonNull View fifthSeparator, @NonNull LoaderBinding loaderLayout,
      @NonNull View ninethSeparator, @NonNull RecyclerView paymentDetailsLayout,
      @NonNull RecyclerView recycler, @NonNull View seventhSeparator,
      @NonNull View sixthSeparator, @NonNull View tenthSeparator, @NonNull GapToolbar toolbar,
      @NonNull TextView tvConfirmationLegend, @NonNull TextView tvNumberItems,
      @NonNull TextView tvPaymentDetails, @NonNull TextView tvReleaseTotal,
      @NonNull TextView tvReleaseTotalAmount) {
    this.rootView = rootView;
    this.buttonConfirmCancel = buttonConfirmCancel;
    this.cancelOrderReasonLayout = cancelOrderReasonLayout;
    this.cancelOrderSummary = cancelOrderSummary;
    this.dropdownMessage = dropdownMessage;
    this.eighthSeparator = eighthSeparator;
    this.fifthSeparator = fifthSeparator;
    this.loaderLayout = loaderLayout;
    this.ninethSeparator = ninethSeparator;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.recycler = recycler;
    this.seventhSeparator = seventhSeparator;
    this.sixthSeparator = sixthSeparator;
    this.tenthSeparator = tenthSeparator;
    this.toolbar = toolbar;
    this.tvConfirmationLegend = tvConfirmationLegend;
    this.tvNumberItems = tvNumberItems;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvReleaseTotal = tvReleaseTotal;
    this.tvReleaseTotalAmount = tvReleaseTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no container layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_cancel_order; a foreign root fails either a lookup or
   * the final ConstraintLayout cast.
   */
  @NonNull
  public static FragmentCancelOrderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of this block with its ID left in id.
    int id;
    missingId: {
      id = R.id.button_confirm_cancel;
      Button buttonConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmCancel == null) {
        break missingId;
      }

      id = R.id.cancel_order_reason_layout;
      // Looked up as a plain View because only the nested bind that follows needs it; when the
      // view is null, the break skips that call.
      View cancelOrderReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderReasonLayout == null) {
        break missingId;
      }
      // The nested bind receives only a non-null view; anything it throws for its own missing
      // views propagates uncaught out of this method.
      CancelOrderReasonLayoutBinding binding_cancelOrderReasonLayout = CancelOrderReasonLayoutBinding.bind(cancelOrderReasonLayout);

      id = R.id.cancel_order_summary;
      View cancelOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSummary == null) {
        break missingId;
      }
      CancelOrderSummaryLayoutBinding binding_cancelOrderSummary = CancelOrderSummaryLayoutBinding.bind(cancelOrderSummary);

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.eighth_separator;
      View eighthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eighthSeparator == null) {
        break missingId;
      }

      id = R.id.fifth_separator;
      View fifthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeparator == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The same nested pattern used for the loader: look up the view, check it for null, then
      // bind.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nineth_separator;
      View ninethSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ninethSeparator == null) {
        break missingId;
      }

      id = R.id.payment_details_layout;
      RecyclerView paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seventh_separator;
      View seventhSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seventhSeparator == null) {
        break missingId;
      }

      id = R.id.sixth_separator;
      View sixthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sixthSeparator == null) {
        break missingId;
      }

      id = R.id.tenth_separator;
      View tenthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tenthSeparator == null) {
        break missingId;
      }

      // The only lookup whose ID is taken from outside the app's R class.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_legend;
      TextView tvConfirmationLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationLegend == null) {
        break missingId;
      }

      id = R.id.tv_number_items;
      TextView tvNumberItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItems == null) {
        break missingId;
      }

      id = R.id.tv_payment_details;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_release_total;
      TextView tvReleaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTotal == null) {
        break missingId;
      }

      id = R.id.tv_release_total_amount;
      TextView tvReleaseTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTotalAmount == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups and the three nested binds succeed; the cast
      // assumes the root element is a ConstraintLayout.
      return new FragmentCancelOrderBinding((ConstraintLayout) rootView, buttonConfirmCancel,
          binding_cancelOrderReasonLayout, binding_cancelOrderSummary, dropdownMessage,
          eighthSeparator, fifthSeparator, binding_loaderLayout, ninethSeparator,
          paymentDetailsLayout, recycler, seventhSeparator, sixthSeparator, tenthSeparator, toolbar,
          tvConfirmationLegend, tvNumberItems, tvPaymentDetails, tvReleaseTotal,
          tvReleaseTotalAmount);
    }
    // id holds the first failed ID. For example, with cancel_order_summary missing, the button and
    // reason lookups pass, CancelOrderReasonLayoutBinding.bind has already run, and its result is
    // dropped when the message naming id/cancel_order_summary is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view never run, so a layout missing several views is
    // reported one ID per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
