/*
 * Gives typed, non-null references to the views of the fragment_my_orders layout. Both inflate
 * overloads end in bind, and a caller that already has the inflated root can call bind directly.
 * bind looks up each required child by ID in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. If every child is found, bind builds a binding
 * whose fields are final and never change. The included loader layout is exposed as its own
 * LoaderBinding rather than as a plain view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.BannerWithActionView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All references live in final fields set once by the private constructor, so the only way to get
 * an instance is through bind.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerWithActionView bannerWithAction;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarAnchor;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * These are placeholder stubs: once ViewStub.inflate() replaces a stub in the hierarchy, its
   * field still points at the detached stub, and calling inflate() on it again throws
   * IllegalStateException because it has no parent.
   */
  @NonNull
  public final ViewStub stubMyOrdersEmptyState;

  @NonNull
  public final ViewStub stubOrderTrackingEmptyState;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewBottomBackground;

  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerWithActionView bannerWithAction,
      @NonNull CoordinatorLayout coordinatorSnackbarAnchor,
      @NonNull DropDownMessageView dropdownMessage, @NonNull LoaderBinding loaderLayout,
      @NonNull RecyclerView recycler, @NonNull ViewStub stubMyOrdersEmptyState,
      @NonNull ViewStub stubOrderTrackingEmptyState, @NonNull GapToolbar toolbar,
      @NonNull View viewBottomBackground) {
    this.rootView = rootView;
    this.bannerWithAction = bannerWithAction;
    this.coordinatorSnackbarAnchor = coordinatorSnackbarAnchor;
    this.dropdownMessage = dropdownMessage;
    this.loaderLayout = loaderLayout;
    this.recycler = recycler;
    this.stubMyOrdersEmptyState = stubMyOrdersEmptyState;
    this.stubOrderTrackingEmptyState = stubOrderTrackingEmptyState;
    this.toolbar = toolbar;
    this.viewBottomBackground = viewBottomBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached by hand below, but a non-null parent
    // still supplies the root's layout params. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // Every lookup assigns id before it searches, so a break leaves id holding the first missing
    // view. For example, if the banner and coordinator are found but dropdown_message is not, id
    // is R.id.dropdown_message at the break and later lookups never run.
    missingId: {
      id = R.id.banner_with_action;
      BannerWithActionView bannerWithAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerWithAction == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar_anchor;
      CoordinatorLayout coordinatorSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included layout is wrapped by LoaderBinding.bind. An exception thrown there propagates
      // straight out of this method and is not reported through id.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stub_my_orders_empty_state;
      ViewStub stubMyOrdersEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (stubMyOrdersEmptyState == null) {
        break missingId;
      }

      id = R.id.stub_order_tracking_empty_state;
      ViewStub stubOrderTrackingEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (stubOrderTrackingEmptyState == null) {
        break missingId;
      }

      // This ID is read from another library's R class, not from this module's R.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_bottom_background;
      View viewBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, bannerWithAction,
          coordinatorSnackbarAnchor, dropdownMessage, binding_loaderLayout, recycler,
          stubMyOrdersEmptyState, stubOrderTrackingEmptyState, toolbar, viewBottomBackground);
    }
    // This point is reached only through a break. getResourceName turns the int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
