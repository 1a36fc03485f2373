/*
 * Binds the view_cdp_filter layout, a ConstraintLayout with filter, item count and sort labels
 * plus a divider. inflate builds the views and passes the root to bind. bind resolves the children
 * in order and throws a NullPointerException naming the first missing id. The root is exposed
 * twice, through getRoot and the public container field, and both refer to the same
 * ConstraintLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView sortByLabel;

  @NonNull
  public final View divider;

  private ViewCdpFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView filterLabel,
      @NonNull TextView itemCount, @NonNull TextView sortByLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.filterLabel = filterLabel;
    this.itemCount = itemCount;
    this.sortByLabel = sortByLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_cdp_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpFilterBinding bind(@NonNull View rootView) {
    // container is the root itself, cast without a lookup, so it can never be missing. A root that
    // is not a ConstraintLayout throws ClassCastException here, before any child is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    TextView filterLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_filter_label);
    if (filterLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_filter_label)));
    }

    // The labels are resolved in field order, so with several ids missing the error names the
    // earliest one in this sequence.
    TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_item_count);
    if (itemCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_item_count)));
    }

    TextView sortByLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_sort_by_label);
    if (sortByLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_sort_by_label)));
    }

    // The divider's id is declared by the PayPal checkout library.
    View divider = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.view);
    // The resource name in this message comes from the same checkout-library id used in the
    // lookup, so it names that package rather than the app's.
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(com.paypal.pyplcheckout.R.id.view)));
    }

    // rootView is cast again for the private field; it and container are one object.
    return new ViewCdpFilterBinding((ConstraintLayout) rootView, container, filterLabel, itemCount,
        sortByLabel, divider);
  }
}
