/*
 * Binds cancel_order_summary_layout, whose ConstraintLayout root carries a title plus label and
 * amount TextViews for subtotal, shipping and tax. The two inflate methods build the view tree and
 * call bind, and code that already holds a view calls bind directly. bind resolves the seven
 * children one by one, and any gap stops it with an exception, so a returned binding has every
 * field set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelOrderSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order of name, which is also the lookup order in bind and the
   * constructor's parameter order.
   */
  @NonNull
  public final TextView tvSummaryShipping;

  @NonNull
  public final TextView tvSummaryShippingAmount;

  @NonNull
  public final TextView tvSummarySubtotal;

  @NonNull
  public final TextView tvSummarySubtotalAmount;

  @NonNull
  public final TextView tvSummaryTax;

  @NonNull
  public final TextView tvSummaryTaxAmount;

  @NonNull
  public final TextView tvSummaryTitle;

  private CancelOrderSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSummaryShipping, @NonNull TextView tvSummaryShippingAmount,
      @NonNull TextView tvSummarySubtotal, @NonNull TextView tvSummarySubtotalAmount,
      @NonNull TextView tvSummaryTax, @NonNull TextView tvSummaryTaxAmount,
      @NonNull TextView tvSummaryTitle) {
    this.rootView = rootView;
    this.tvSummaryShipping = tvSummaryShipping;
    this.tvSummaryShippingAmount = tvSummaryShippingAmount;
    this.tvSummarySubtotal = tvSummarySubtotal;
    this.tvSummarySubtotalAmount = tvSummarySubtotalAmount;
    this.tvSummaryTax = tvSummaryTax;
    this.tvSummaryTaxAmount = tvSummaryTaxAmount;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_order_summary_layout, parent, false);
    if (attachToParent) {
      // parent is annotated @Nullable but used here, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_summary_shipping;
      TextView tvSummaryShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryShipping == null) {
        break missingId;
      }

      id = R.id.tv_summary_shipping_amount;
      TextView tvSummaryShippingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryShippingAmount == null) {
        break missingId;
      }

      id = R.id.tv_summary_subtotal;
      TextView tvSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotal == null) {
        break missingId;
      }

      id = R.id.tv_summary_subtotal_amount;
      TextView tvSummarySubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_summary_tax;
      TextView tvSummaryTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTax == null) {
        break missingId;
      }

      // Example: if tv_summary_tax_amount is absent, five lookups succeed, id becomes
      // R.id.tv_summary_tax_amount, the break fires, tv_summary_title is never searched, and the
      // message reads "Missing required view with ID: " followed by
      // "<package>:id/tv_summary_tax_amount".
      id = R.id.tv_summary_tax_amount;
      TextView tvSummaryTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // All seven arguments are TextViews, so only their position ties each one to its field; keep
      // this call in step with the constructor.
      return new CancelOrderSummaryLayoutBinding((ConstraintLayout) rootView, tvSummaryShipping,
          tvSummaryShippingAmount, tvSummarySubtotal, tvSummarySubtotalAmount, tvSummaryTax,
          tvSummaryTaxAmount, tvSummaryTitle);
    }
    // id was last set just before the lookup that failed, so the name reported is that lookup's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
