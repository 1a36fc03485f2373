/*
 * Binds the views of the addresses_fragment layout to typed final fields: an add button, the
 * address list, an empty-state set of views and two visibility groups. The inflate overloads
 * inflate the layout and hand the root to bind. bind finds each required child by id, stopping at
 * the first one absent, and throws with that id's resource name. When every lookup succeeds, bind
 * builds the binding, with the included loader layout wrapped as a LoaderBinding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class AddressesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView addressesRecycler;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so the
   * empty state can be shown or hidden as one unit.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyHouse;

  @NonNull
  public final TextView emptySubHeader;

  /**
   * Counterpart of emptyGroup for the populated state. Nothing here keeps the two groups'
   * visibility opposite; the caller must do that.
   */
  @NonNull
  public final Group nonEmptyGroup;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * A nested binding for the included loader layout rather than a View; its children are reached
   * through this object.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  private AddressesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull RecyclerView addressesRecycler,
      @NonNull Group emptyGroup, @NonNull TextView emptyHeader, @NonNull ImageView emptyHouse,
      @NonNull TextView emptySubHeader, @NonNull Group nonEmptyGroup, @NonNull GapToolbar toolbar,
      @NonNull LoaderBinding loaderLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addressesRecycler = addressesRecycler;
    this.emptyGroup = emptyGroup;
    this.emptyHeader = emptyHeader;
    this.emptyHouse = emptyHouse;
    this.emptySubHeader = emptySubHeader;
    this.nonEmptyGroup = nonEmptyGroup;
    this.toolbar = toolbar;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received and cast, so it is the top of the tree these
    // fields were found in.
    return rootView;
  }

  @NonNull
  public static AddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed with attach set to false, so it only shapes the root's layout
    // params. The addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.addresses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null. If addresses_recycler and toolbar are
    // both missing, the message names addresses_recycler only.
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addresses_recycler;
      RecyclerView addressesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecycler == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.empty_house;
      ImageView emptyHouse = ViewBindings.findChildViewById(rootView, id);
      if (emptyHouse == null) {
        break missingId;
      }

      id = R.id.empty_sub_header;
      TextView emptySubHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptySubHeader == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included layout is bound before the later ids are checked, so a failure inside
      // LoaderBinding.bind hides any lookup failures that follow.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.non_empty_group;
      Group nonEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonEmptyGroup == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new AddressesFragmentBinding((ConstraintLayout) rootView, addButton,
          addressesRecycler, emptyGroup, emptyHeader, emptyHouse, emptySubHeader, nonEmptyGroup,
          toolbar, binding_loaderLayout);
    }
    // Reached only by a break, with id still set to the lookup that returned null. getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
