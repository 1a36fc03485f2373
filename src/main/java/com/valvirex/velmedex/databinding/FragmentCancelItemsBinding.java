/*
 * Binds the fragment_cancel_items layout into typed, non-null references to twelve child views,
 * one of which is wrapped in a nested LoaderBinding. Both inflate methods funnel into bind. bind
 * checks the IDs in a fixed order and calls the private constructor only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCancelItemsBinding implements ViewBinding {
  /**
   * The root layout, exposed only through getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelEntireOrder;

  @NonNull
  public final Button buttonCancelExpired;

  @NonNull
  public final Button buttonCancelSelectedItems;

  @NonNull
  public final Button buttonCustomerService;

  @NonNull
  public final ConstraintLayout clButtonsContainer;

  @NonNull
  public final CardView cvButtonsContainer;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * Holds a LoaderBinding built from the view under loader_layout, so the loader's own views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Its ID is read from another package's R class, unlike every other lookup in this binding.
   */
  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final TextView tvConfirmationLegend;

  @NonNull
  public final TextView tvNumberItems;

  /**
   * Private, so the only way to get an instance is through bind, after every required view has
   * been found.
   */
  private FragmentCancelItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelEntireOrder, @NonNull Button buttonCancelExpired,
      @NonNull Button buttonCancelSelectedItems, @NonNull Button buttonCustomerService,
      @NonNull ConstraintLayout clButtonsContainer, @NonNull CardView cvButtonsContainer,
      @NonNull DropDownMessageView dropdownMessage, @NonNull LoaderBinding loaderLayout,
      @NonNull RecyclerView recycler, @NonNull GapToolbar toolbar,
      @NonNull TextView tvConfirmationLegend, @NonNull TextView tvNumberItems) {
    this.rootView = rootView;
    this.buttonCancelEntireOrder = buttonCancelEntireOrder;
    this.buttonCancelExpired = buttonCancelExpired;
    this.buttonCancelSelectedItems = buttonCancelSelectedItems;
    this.buttonCustomerService = buttonCustomerService;
    this.clButtonsContainer = clButtonsContainer;
    this.cvButtonsContainer = cvButtonsContainer;
    this.dropdownMessage = dropdownMessage;
    this.loaderLayout = loaderLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvConfirmationLegend = tvConfirmationLegend;
    this.tvNumberItems = tvNumberItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelItemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. Attaching is done by hand
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its declared type on assignment, so a view of another class
   * under an expected ID throws a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static FragmentCancelItemsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of this block with its ID left in id.
    int id;
    missingId: {
      id = R.id.button_cancel_entire_order;
      Button buttonCancelEntireOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelEntireOrder == null) {
        break missingId;
      }

      id = R.id.button_cancel_expired;
      Button buttonCancelExpired = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelExpired == null) {
        break missingId;
      }

      id = R.id.button_cancel_selected_items;
      Button buttonCancelSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSelectedItems == null) {
        break missingId;
      }

      id = R.id.button_customer_service;
      Button buttonCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_buttons_container;
      ConstraintLayout clButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clButtonsContainer == null) {
        break missingId;
      }

      id = R.id.cv_buttons_container;
      CardView cvButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Kept as a plain View because only the LoaderBinding.bind call that follows needs it; when
      // the view is null, the break skips that call.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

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

      // Reached only after all twelve lookups pass; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentCancelItemsBinding((ConstraintLayout) rootView,
          buttonCancelEntireOrder, buttonCancelExpired, buttonCancelSelectedItems,
          buttonCustomerService, clButtonsContainer, cvButtonsContainer, dropdownMessage,
          binding_loaderLayout, recycler, toolbar, tvConfirmationLegend, tvNumberItems);
    }
    // id still holds the first ID that failed. For example, if button_customer_service is absent,
    // the first three lookups pass and the message ends with id/button_customer_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
