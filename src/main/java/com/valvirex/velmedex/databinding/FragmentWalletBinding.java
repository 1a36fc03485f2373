/*
 * Gives typed access to the wallet layout: a snackbar anchor, a list inside a swipe-to-refresh
 * container, a stub for an error view, a toolbar, a bottom background view and an included loader.
 * Both inflate overloads hand the root to bind. bind confirms each required child in a fixed
 * order, wraps the loader in its own LoaderBinding, and throws with the first missing id if any
 * lookup fails. The root is stored twice, as rootView and as rootContainer.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarAnchor;

  /**
   * Nested binding over the included loader layout, found under loader_layout.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView. bind passes the one root in both positions, so it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Holds the ViewStub itself. Once the stub is inflated, Android replaces it in the hierarchy
   * with the inflated view, and this field still points at the stub.
   */
  @NonNull
  public final ViewStub stubWalletResiliencyError;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewBottomBackground;

  /**
   * The parameter order differs from the field declaration order; the root container comes last.
   * Arguments must be passed in this exact order.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorSnackbarAnchor, @NonNull LoaderBinding loader,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub stubWalletResiliencyError,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull GapToolbar toolbar,
      @NonNull View viewBottomBackground, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.coordinatorSnackbarAnchor = coordinatorSnackbarAnchor;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.stubWalletResiliencyError = stubWalletResiliencyError;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewBottomBackground = viewBottomBackground;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that root is the layout's own top view. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentWalletBinding.bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coordinator_snackbar_anchor;
      CoordinatorLayout coordinatorSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarAnchor == null) {
        break missingId;
      }

      // The loader is found as a plain View first, then wrapped by LoaderBinding.bind once it is
      // known to exist.
      id = R.id.loader_layout;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_wallet_resiliency_error;
      ViewStub stubWalletResiliencyError = ViewBindings.findChildViewById(rootView, id);
      if (stubWalletResiliencyError == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This toolbar id comes from another package's R class. It matches only if the layout uses
      // that same id value.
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

      // No lookup is made for this field; it is the bound root itself, cast to ConstraintLayout. A
      // root of another type throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragmentWalletBinding((ConstraintLayout) rootView, coordinatorSnackbarAnchor,
          binding_loader, recyclerView, stubWalletResiliencyError, swipeRefresh, toolbar,
          viewBottomBackground, rootContainer);
    }
    // id keeps the last value assigned before the break. For example, if swipe_refresh is absent,
    // the message names swipe_refresh, and the toolbar and background checks are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
