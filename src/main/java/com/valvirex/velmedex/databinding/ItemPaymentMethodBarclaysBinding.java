/*
 * Binds a layout whose ConstraintLayout root holds a single required RecyclerView and exposes that
 * list as a typed field. inflate creates the view tree, and bind checks for the list before
 * building the object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodBarclaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerBarclaysPaymentMethods;

  private ItemPaymentMethodBarclaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerBarclaysPaymentMethods) {
    this.rootView = rootView;
    this.recyclerBarclaysPaymentMethods = recyclerBarclaysPaymentMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBarclaysBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException. When parent is given, it only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_payment_method_barclays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBarclaysBinding bind(@NonNull View rootView) {
    // With a single lookup there is no need for a labeled block: a missing list is reported at
    // once with its full resource name. A root that is not a ConstraintLayout fails at the cast
    // below with ClassCastException.
    RecyclerView recyclerBarclaysPaymentMethods = ViewBindings.findChildViewById(rootView, R.id.recycler_barclays_payment_methods);
    if (recyclerBarclaysPaymentMethods == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_barclays_payment_methods);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPaymentMethodBarclaysBinding((ConstraintLayout) rootView, recyclerBarclaysPaymentMethods);
  }

  @NonNull
  public static ItemPaymentMethodBarclaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
