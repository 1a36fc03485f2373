/*
 * Binds a layout whose root is a ConstraintLayout holding two TextViews, so callers get typed
 * references without looking them up again. Both inflate overloads build the view from
 * R.layout.item_order_confirmation_make_change and pass it to bind. bind can also be called
 * directly on a view the caller already has. It resolves each child by id and throws as soon as
 * one is absent, so an instance exists only when every field is set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationMakeChangeBinding implements ViewBinding {
  /**
   * The same instance getRoot returns, so it is the view callers place into their hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView needToMakeAChange;

  @NonNull
  public final TextView needToMakeAChangeDescription;

  private ItemOrderConfirmationMakeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView needToMakeAChange, @NonNull TextView needToMakeAChangeDescription) {
    this.rootView = rootView;
    this.needToMakeAChange = needToMakeAChange;
    this.needToMakeAChangeDescription = needToMakeAChangeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationMakeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params declared on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationMakeChangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // false here. That way the inflater returns the new root instead of parent. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_order_confirmation_make_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationMakeChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_need_to_make_a_change;
      TextView needToMakeAChange = ViewBindings.findChildViewById(rootView, id);
      if (needToMakeAChange == null) {
        break missingId;
      }

      id = R.id.tv_need_to_make_a_change_description;
      TextView needToMakeAChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (needToMakeAChangeDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOrderConfirmationMakeChangeBinding((ConstraintLayout) rootView,
          needToMakeAChange, needToMakeAChangeDescription);
    }
    // Reached only through a break, while id still holds the lookup that failed; the resource name
    // makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
