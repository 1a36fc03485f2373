/*
 * Binds the views of fragment_my_orders_history. inflate creates the layout unattached and hands
 * its root to bind. bind finds the loader, swipe-refresh, list, empty-state stub and toolbar by ID
 * in that order and builds the holder, or throws NullPointerException naming the first ID it
 * cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_my_orders_history, all looked up once in bind.
 */
public final class FragmentMyOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested loader as a binding of its own, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final SwipeRefreshLayout myOrdersSwipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Keeps pointing at the stub after it has been inflated; a second inflate of it fails.
   */
  @NonNull
  public final ViewStub stubMyOrdersEmptyState;

  @NonNull
  public final GapToolbar toolbar;

  private FragmentMyOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderBinding loaderLayout, @NonNull SwipeRefreshLayout myOrdersSwipeRefresh,
      @NonNull RecyclerView recycler, @NonNull ViewStub stubMyOrdersEmptyState,
      @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.myOrdersSwipeRefresh = myOrdersSwipeRefresh;
    this.recycler = recycler;
    this.stubMyOrdersEmptyState = stubMyOrdersEmptyState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersHistoryBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The nested loader is bound as soon as it is found, before the swipe-refresh and later IDs
      // are checked.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.my_orders_swipe_refresh;
      SwipeRefreshLayout myOrdersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersSwipeRefresh == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a ConstraintLayout
      // therefore passes every lookup and then throws ClassCastException.
      return new FragmentMyOrdersHistoryBinding((ConstraintLayout) rootView, binding_loaderLayout,
          myOrdersSwipeRefresh, recycler, stubMyOrdersEmptyState, toolbar);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
