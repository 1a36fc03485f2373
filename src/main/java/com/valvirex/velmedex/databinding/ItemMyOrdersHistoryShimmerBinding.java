/*
 * Binds item_my_orders_history_shimmer, whose FrameLayout root holds one nested layout with the id
 * firstItemShimmer. bind finds that view and wraps it with ItemSingleOrderShimmerBinding.bind, so
 * the nested views are reached through firstItemShimmer. Callers of inflate here always pass a
 * parent and the attach flag.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/** Binding of item_my_orders_history_shimmer: the order history's loading row. */
public final class ItemMyOrdersHistoryShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemSingleOrderShimmerBinding firstItemShimmer;

  private ItemMyOrdersHistoryShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull ItemSingleOrderShimmerBinding firstItemShimmer) {
    this.rootView = rootView;
    this.firstItemShimmer = firstItemShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersHistoryShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_orders_history_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersHistoryShimmerBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup throws directly instead of using a labeled block.
    // The view is kept as a plain View because its binding comes from
    // ItemSingleOrderShimmerBinding.bind below.
    int id = R.id.firstItemShimmer;
    View firstItemShimmer = ViewBindings.findChildViewById(rootView, id);
    if (firstItemShimmer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout.
    return new ItemMyOrdersHistoryShimmerBinding((FrameLayout) rootView,
        ItemSingleOrderShimmerBinding.bind(firstItemShimmer));
  }
}
