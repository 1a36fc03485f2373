/*
 * Holds typed references into the order-confirmation button layout: three Buttons, a nested
 * ConstraintLayout and a plain View, all collected by bind. Both inflate overloads build the tree
 * from R.layout.item_order_confirmation_button and then call bind. All three entry points
 * therefore share one lookup path and one failure: the first id not found ends in a
 * NullPointerException naming it. Fields are final and set once, so the instance stays tied to the
 * tree it was built from.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinueShopping;

  @NonNull
  public final Button buttonContinueShoppingGuest;

  @NonNull
  public final Button buttonSignUp;

  /**
   * A nested ConstraintLayout found by id among the root's children. It is a separate field from
   * rootView, which callers reach only through getRoot.
   */
  @NonNull
  public final ConstraintLayout orderConfirmationGuestButtonContainer;

  /**
   * Kept as a plain View with no cast in bind, so a view of any type with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewBottom;

  private ItemOrderConfirmationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinueShopping, @NonNull Button buttonContinueShoppingGuest,
      @NonNull Button buttonSignUp, @NonNull ConstraintLayout orderConfirmationGuestButtonContainer,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.buttonContinueShopping = buttonContinueShopping;
    this.buttonContinueShoppingGuest = buttonContinueShoppingGuest;
    this.buttonSignUp = buttonSignUp;
    this.orderConfirmationGuestButtonContainer = orderConfirmationGuestButtonContainer;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the view inflate created or the one passed to bind. Callers add this to a container
   * when attachToParent was false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout gets params suited to it; attachToRoot false keeps the
    // return value at the layout root.
    View root = inflater.inflate(R.layout.item_order_confirmation_button, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView before any lookup
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if button_sign_up and view_bottom are both
      // absent, id is left at button_sign_up when the break happens, so only that name appears in
      // the message.
      id = R.id.button_continue_shopping;
      Button buttonContinueShopping = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueShopping == null) {
        break missingId;
      }

      id = R.id.button_continue_shopping_guest;
      Button buttonContinueShoppingGuest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueShoppingGuest == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      Button buttonSignUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.order_confirmation_guest_button_container;
      ConstraintLayout orderConfirmationGuestButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationGuestButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // No cast here, matching the plain View field, so only a missing view can fail this step.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemOrderConfirmationButtonBinding((ConstraintLayout) rootView,
          buttonContinueShopping, buttonContinueShoppingGuest, buttonSignUp,
          orderConfirmationGuestButtonContainer, viewBottom);
    }
    // This line runs only after a break. getResourceName resolves the id stored at that point into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
