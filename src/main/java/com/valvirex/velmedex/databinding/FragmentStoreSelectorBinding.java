/*
 * Gives typed access to the store selector layout: its ConstraintLayout root plus a toolbar, an
 * availability button and two fragment containers. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and builds the
 * holder only when all four are present. If one is missing, bind throws instead, naming the first
 * missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStoreSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView myLocationFragmentContainer;

  @NonNull
  public final MaterialButton seeAvailabilityButton;

  @NonNull
  public final FragmentContainerView storeListFragmentContainer;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentStoreSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView myLocationFragmentContainer,
      @NonNull MaterialButton seeAvailabilityButton,
      @NonNull FragmentContainerView storeListFragmentContainer,
      @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.myLocationFragmentContainer = myLocationFragmentContainer;
    this.seeAvailabilityButton = seeAvailabilityButton;
    this.storeListFragmentContainer = storeListFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the inflated root no parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done separately below
    // so that this call returns the layout's own root rather than the parent. When attachToParent
    // is true, parent must be non-null, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentStoreSelectorBinding.bind(root);
  }

  @NonNull
  public static FragmentStoreSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_location_fragment_container;
      FragmentContainerView myLocationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.see_availability_button;
      MaterialButton seeAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.store_list_fragment_container;
      FragmentContainerView storeListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeListFragmentContainer == null) {
        break missingId;
      }

      // This id comes from another package's R class, not this module's R. The lookup succeeds
      // only if the layout's toolbar carries that same id value.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStoreSelectorBinding((ConstraintLayout) rootView,
          myLocationFragmentContainer, seeAvailabilityButton, storeListFragmentContainer, toolbar);
    }
    // id still holds the value set just before the failed check. For example, if
    // see_availability_button is absent, id was last set to that value, the break lands here, and
    // the message names it even if the store list container is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
