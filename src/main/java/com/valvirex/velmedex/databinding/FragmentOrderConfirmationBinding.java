/*
 * Binds the fragment_order_confirmation layout: a ConstraintLayout root holding an included
 * loader, a RecyclerView for the order items and a Widget. Both inflate overloads end in bind.
 * bind finds the loader, wraps it in LoaderBinding, then finds the list and the Widget. The first
 * ID it cannot find is reported by resource name in a NullPointerException. The returned binding
 * is immutable.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.raltetia.roktsdk.Widget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RecyclerView recyclerOrderItems;

  @NonNull
  public final Widget roktWidget;

  private FragmentOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderBinding loaderLayout, @NonNull RecyclerView recyclerOrderItems,
      @NonNull Widget roktWidget) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.recyclerOrderItems = recyclerOrderItems;
    this.roktWidget = roktWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // id always holds the ID being searched, so a break out of this block reports exactly that
    // view. For example, a missing recycler_order_items leaves id there, and the Widget lookup
    // never runs.
    missingId: {
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding immediately. An exception from LoaderBinding.bind
      // is not caught here and is not converted into the missing-ID message.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.recycler_order_items;
      RecyclerView recyclerOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderItems == null) {
        break missingId;
      }

      // The Widget is looked up by the same roktWidget ID used in the new order confirmation
      // layout.
      id = R.id.roktWidget;
      Widget roktWidget = ViewBindings.findChildViewById(rootView, id);
      if (roktWidget == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentOrderConfirmationBinding((ConstraintLayout) rootView,
          binding_loaderLayout, recyclerOrderItems, roktWidget);
    }
    // Reached only by a break; it resolves the numeric ID into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
