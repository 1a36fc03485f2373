/*
 * Binds the view_cdp_filter_no_sorting layout: a ConstraintLayout with a filter label, an item
 * count label and a Guideline, with no sort control. inflate creates the views and delegates to
 * bind. bind resolves the children and throws a NullPointerException naming the first missing id.
 * The root is stored both as the private root and as the public container field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpFilterNoSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerReference;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView itemCount;

  private ViewCdpFilterNoSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerReference, @NonNull ConstraintLayout container,
      @NonNull TextView filterLabel, @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.centerReference = centerReference;
    this.container = container;
    this.filterLabel = filterLabel;
    this.itemCount = itemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpFilterNoSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpFilterNoSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_cdp_filter_no_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpFilterNoSortingBinding bind(@NonNull View rootView) {
    // A Guideline is a View in the hierarchy, so it is found and cast like any widget. If it is
    // absent the bind fails, even though a Guideline draws nothing.
    Guideline centerReference = (Guideline) ViewBindings.findChildViewById(rootView, R.id.center_reference);
    if (centerReference == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.center_reference)));
    }

    // container is taken from the root rather than by id, so it needs no null check. The cast
    // throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    TextView filterLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_filter_label);
    if (filterLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_filter_label)));
    }

    // A missing filter label is reported before the item count, because lookups stop at the first
    // absent id.
    TextView itemCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_item_count);
    if (itemCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_item_count)));
    }

    // The same container reference fills both the root and the container parameters, so getRoot()
    // and container are identical.
    return new ViewCdpFilterNoSortingBinding(container, centerReference, container, filterLabel,
        itemCount);
  }
}
