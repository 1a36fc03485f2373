/*
 * Gives typed access to the views of the change_shipping_out_of_time_fragment layout, a screen
 * with an address row, two buttons inside a card, separators, a header, a dropdown message and a
 * toolbar. Both inflate overloads build the tree and then call bind. bind resolves each child in
 * field order and stops at the first one missing. The address row is bound through
 * RowAddressBinding, so callers reach its inner views through that nested binding. Only bind calls
 * the private constructor, so each instance holds a full set of non-null views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeShippingOutOfTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included address row, produced by RowAddressBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final RowAddressBinding address;

  @NonNull
  public final Button buttonBackToOrderDetails;

  @NonNull
  public final Button buttonGoToCustomerService;

  @NonNull
  public final CardView buttonsContainer;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final TextView headerText;

  /**
   * Both separators are typed as plain View because no subclass is needed, so no cast is applied
   * to them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final GapToolbar toolbar;

  private ChangeShippingOutOfTimeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowAddressBinding address, @NonNull Button buttonBackToOrderDetails,
      @NonNull Button buttonGoToCustomerService, @NonNull CardView buttonsContainer,
      @NonNull DropDownMessageView dropdownMessage, @NonNull TextView headerText,
      @NonNull View separator, @NonNull View separatorBottom, @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.buttonBackToOrderDetails = buttonBackToOrderDetails;
    this.buttonGoToCustomerService = buttonGoToCustomerService;
    this.buttonsContainer = buttonsContainer;
    this.dropdownMessage = dropdownMessage;
    this.headerText = headerText;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeShippingOutOfTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeShippingOutOfTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it returns the layout root rather than the
    // parent. addView then attaches it on request, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.change_shipping_out_of_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeShippingOutOfTimeFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // The address row is checked and bound first. If it or one of its own required children is
      // missing, that error is raised before any later id here is tried.
      RowAddressBinding binding_address = RowAddressBinding.bind(address);

      id = R.id.button_back_to_order_details;
      Button buttonBackToOrderDetails = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToOrderDetails == null) {
        break missingId;
      }

      id = R.id.button_go_to_customer_service;
      Button buttonGoToCustomerService = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToCustomerService == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      CardView buttonsContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      // header_text and toolbar are resolved through the pyplcheckout library's R class instead of
      // the app's R, so the layout must use those resource ids.
      id = com.paypal.pyplcheckout.R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new ChangeShippingOutOfTimeFragmentBinding((ConstraintLayout) rootView,
          binding_address, buttonBackToOrderDetails, buttonGoToCustomerService, buttonsContainer,
          dropdownMessage, headerText, separator, separatorBottom, toolbar);
    }
    // For example, if separator_bottom is missing while every earlier view exists, the message
    // ends with that id's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
