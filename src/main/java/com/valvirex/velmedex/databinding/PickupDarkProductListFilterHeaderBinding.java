/*
 * Binds the pickup filter header layout, a ConstraintLayout root holding a SwitchCompat, a
 * LinearLayout container and two TextViews, to final typed fields. inflate builds the tree and
 * passes its root to bind. bind finds the four required children by id, casts the root, and builds
 * the binding. If a child is absent, it throws a NullPointerException naming that view's resource
 * instead.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class PickupDarkProductListFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat filterPickupSwitch;

  @NonNull
  public final LinearLayout pickupGroupContainer;

  @NonNull
  public final TextView pickupTypeText;

  @NonNull
  public final TextView storeNameSelectedText;

  private PickupDarkProductListFilterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat filterPickupSwitch, @NonNull LinearLayout pickupGroupContainer,
      @NonNull TextView pickupTypeText, @NonNull TextView storeNameSelectedText) {
    this.rootView = rootView;
    this.filterPickupSwitch = filterPickupSwitch;
    this.pickupGroupContainer = pickupGroupContainer;
    this.pickupTypeText = pickupTypeText;
    this.storeNameSelectedText = storeNameSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupDarkProductListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupDarkProductListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens only through the explicit addView below, never
    // twice; parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.pickup_dark_product_list_filter_header, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupDarkProductListFilterHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run from filter_pickup_switch to store_name_selected in this order, with id set
    // before each one. For example, if pickup_type and store_name_selected are both absent, the
    // break at pickup_type leaves id naming pickup_type.
    missingId: {
      id = R.id.filter_pickup_switch;
      SwitchCompat filterPickupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterPickupSwitch == null) {
        break missingId;
      }

      id = R.id.pickup_group_container;
      LinearLayout pickupGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupGroupContainer == null) {
        break missingId;
      }

      id = R.id.pickup_type;
      TextView pickupTypeText = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeText == null) {
        break missingId;
      }

      id = R.id.store_name_selected;
      TextView storeNameSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameSelectedText == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PickupDarkProductListFilterHeaderBinding((ConstraintLayout) rootView,
          filterPickupSwitch, pickupGroupContainer, pickupTypeText, storeNameSelectedText);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
