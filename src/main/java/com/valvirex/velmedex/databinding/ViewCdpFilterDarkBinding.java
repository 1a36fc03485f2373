/*
 * Binds the view_cdp_filter_dark layout, a ConstraintLayout holding a filter-and-sort
 * MaterialButton, filter and sort labels, and a grid selector. The grid selector has two
 * ImageButtons, each paired with a highlight ImageView. bind checks eight child ids in a fixed
 * order and throws on the first one missing, naming it by resource name. The root is cast once and
 * passed to the constructor both as the private root and as the public container, so getRoot() and
 * container return the same instance.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ViewCdpFilterDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSingleGrid;

  @NonNull
  public final ImageButton btnStandardGrid;

  @NonNull
  public final ConstraintLayout containerGridSelector;

  @NonNull
  public final MaterialButton filterAndSort;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageSingleGridHighlight;

  @NonNull
  public final ImageView imageStandardGridHighlight;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView sortByLabel;

  /**
   * Argument order matters: rootView comes first and container sixth. The two grid buttons and the
   * two highlight images share types, so swapping same-typed arguments would compile but wire the
   * wrong views.
   */
  private ViewCdpFilterDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSingleGrid, @NonNull ImageButton btnStandardGrid,
      @NonNull ConstraintLayout containerGridSelector, @NonNull MaterialButton filterAndSort,
      @NonNull ConstraintLayout container, @NonNull ImageView imageSingleGridHighlight,
      @NonNull ImageView imageStandardGridHighlight, @NonNull TextView filterLabel,
      @NonNull TextView sortByLabel) {
    this.rootView = rootView;
    this.btnSingleGrid = btnSingleGrid;
    this.btnStandardGrid = btnStandardGrid;
    this.containerGridSelector = containerGridSelector;
    this.filterAndSort = filterAndSort;
    this.container = container;
    this.imageSingleGridHighlight = imageSingleGridHighlight;
    this.imageStandardGridHighlight = imageStandardGridHighlight;
    this.filterLabel = filterLabel;
    this.sortByLabel = sortByLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpFilterDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpFilterDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_cdp_filter_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpFilterDarkBinding bind(@NonNull View rootView) {
    // The grid buttons are found anywhere below the root, not only inside containerGridSelector,
    // because findChildViewById searches the whole subtree except the root itself.
    ImageButton btnSingleGrid = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_single_grid);
    if (btnSingleGrid == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_single_grid)));
    }

    ImageButton btnStandardGrid = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_standard_grid);
    if (btnStandardGrid == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.btn_standard_grid)));
    }

    // containerGridSelector is checked only for presence and type; bind does not confirm that the
    // grid buttons and highlights sit inside it.
    ConstraintLayout containerGridSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_grid_selector);
    if (containerGridSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container_grid_selector)));
    }

    // The cast requires the layout to declare MaterialButton or a subclass for this id; a plain
    // Button here throws ClassCastException.
    MaterialButton filterAndSort = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.filter_and_sort);
    if (filterAndSort == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.filter_and_sort)));
    }

    // Unlike the other fields, container is not looked up by id but is the root cast directly. It
    // runs after four lookups, so a wrong root type surfaces only once those children exist.
    ConstraintLayout container = (ConstraintLayout) rootView;

    ImageView imageSingleGridHighlight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_single_grid_highlight);
    if (imageSingleGridHighlight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.image_single_grid_highlight)));
    }

    // Both highlight images are required, so a layout that drops either one fails here even if its
    // grid button is present.
    ImageView imageStandardGridHighlight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_standard_grid_highlight);
    if (imageStandardGridHighlight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.image_standard_grid_highlight)));
    }

    // These label ids are also read by the other filter bindings; the lookups stay separate
    // because each search is scoped to this rootView.
    TextView filterLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_filter_label);
    if (filterLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_filter_label)));
    }

    TextView sortByLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_sort_by_label);
    if (sortByLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_sort_by_label)));
    }

    // container fills both the root and the container positions, so rootView needs no second cast.
    return new ViewCdpFilterDarkBinding(container, btnSingleGrid, btnStandardGrid,
        containerGridSelector, filterAndSort, container, imageSingleGridHighlight,
        imageStandardGridHighlight, filterLabel, sortByLabel);
  }
}
