/*
 * Binds the view_cdp_filter_sort_new layout, where filter and sort TextViews sit beside an
 * ExposedFacetsView from the app's custom view package. bind resolves the three children by id in
 * order, throwing on the first absent one, and then reuses the root as the container field.
 * getRoot() and container therefore return one and the same ConstraintLayout.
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

import com.valvirex.velmedex.presentation.utils.custom.ExposedFacetsView;
import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpFilterSortNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final ExposedFacetsView exposedFacets;

  @NonNull
  public final ConstraintLayout container;

  private ViewCdpFilterSortNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterButton, @NonNull TextView sortButton,
      @NonNull ExposedFacetsView exposedFacets, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.exposedFacets = exposedFacets;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpFilterSortNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpFilterSortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the explicit addView below, and only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_cdp_filter_sort_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpFilterSortNewBinding bind(@NonNull View rootView) {
    // The fields are typed TextView, so any TextView subclass, such as a Button, declared for
    // btn_filter or btn_sort passes the cast.
    TextView filterButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_filter);
    if (filterButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_filter)));
    }

    TextView sortButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_sort);
    if (sortButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_sort)));
    }

    // The cast requires the layout to inflate ExposedFacetsView, or a subclass, for
    // exposed_facets; any other view type throws ClassCastException.
    ExposedFacetsView exposedFacets = (ExposedFacetsView) ViewBindings.findChildViewById(rootView, R.id.exposed_facets);
    if (exposedFacets == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.exposed_facets)));
    }

    // The root is cast after all lookups, so a root of the wrong type is reported only when every
    // child was present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // container is passed twice, as root and as container, so both fields hold the same instance.
    return new ViewCdpFilterSortNewBinding(container, filterButton, sortButton, exposedFacets,
        container);
  }
}
