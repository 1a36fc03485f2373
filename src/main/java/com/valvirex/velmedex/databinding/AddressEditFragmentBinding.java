/*
 * Binds the views of the address_edit_fragment layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The included
 * loader layout becomes a nested LoaderBinding rather than a plain view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.ItemGeneralListSeparator;
import com.valvirex.mobile.bananarepublic.R;

public final class AddressEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView formView;

  @NonNull
  public final View formBottomSeparator;

  @NonNull
  public final ItemGeneralListSeparator removeBottomSeparator;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final ItemGeneralListSeparator removeTopSeparator;

  @NonNull
  public final View space;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Holds a nested binding for the included loader layout, not a View, so the loader's own
   * children are reached through this object.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  private AddressEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView formView, @NonNull View formBottomSeparator,
      @NonNull ItemGeneralListSeparator removeBottomSeparator, @NonNull TextView removeButton,
      @NonNull ItemGeneralListSeparator removeTopSeparator, @NonNull View space,
      @NonNull GapToolbar toolbar, @NonNull LoaderBinding loaderLayout) {
    this.rootView = rootView;
    this.formView = formView;
    this.formBottomSeparator = formBottomSeparator;
    this.removeBottomSeparator = removeBottomSeparator;
    this.removeButton = removeButton;
    this.removeTopSeparator = removeTopSeparator;
    this.space = space;
    this.toolbar = toolbar;
    this.loaderLayout = loaderLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, which is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed with attach set to false, so the inflater can build matching layout
    // params for the root. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.address_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null. If both remove_button and space are
    // missing, only remove_button is reported.
    missingId: {
      id = R.id.form;
      FragmentContainerView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.form_bottom_separator;
      View formBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (formBottomSeparator == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // LoaderBinding.bind runs before the later lookups, so a failure inside it surfaces before
      // the remaining ids are checked.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.remove_bottom_separator;
      ItemGeneralListSeparator removeBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (removeBottomSeparator == null) {
        break missingId;
      }

      id = R.id.remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.remove_top_separator;
      ItemGeneralListSeparator removeTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (removeTopSeparator == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout. Any other view type fails here with a
      // ClassCastException, even after every lookup succeeded.
      return new AddressEditFragmentBinding((ConstraintLayout) rootView, formView,
          formBottomSeparator, removeBottomSeparator, removeButton, removeTopSeparator, space,
          toolbar, binding_loaderLayout);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    // getResourceName turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
