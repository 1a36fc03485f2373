/*
 * Gives typed access to a grid-selector header: two image buttons for single and standard grid, a
 * marker view under each, an item-count text and the selector container. Inflation always ends in
 * bind, which checks six ids in order and fails with the first missing one. The marker views are
 * held as plain View, so only their visibility or styling is available without a cast. Only bind
 * calls the private constructor, so each instance's fields are all non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerProductListItemsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSingleGrid;

  @NonNull
  public final ImageButton btnStandardGrid;

  /**
   * This container is a separate ConstraintLayout found among the root's descendants, not the root
   * itself, since ViewBindings.findChildViewById skips the view it is given.
   */
  @NonNull
  public final ConstraintLayout containerGridSelector;

  @NonNull
  public final TextView txtItemCount;

  /**
   * Both selection markers are kept as plain View, so their lookups need no cast.
   */
  @NonNull
  public final View viewSingleGridSelected;

  @NonNull
  public final View viewStandardGridSelected;

  private ContainerProductListItemsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSingleGrid, @NonNull ImageButton btnStandardGrid,
      @NonNull ConstraintLayout containerGridSelector, @NonNull TextView txtItemCount,
      @NonNull View viewSingleGridSelected, @NonNull View viewStandardGridSelected) {
    this.rootView = rootView;
    this.btnSingleGrid = btnSingleGrid;
    this.btnStandardGrid = btnStandardGrid;
    this.containerGridSelector = containerGridSelector;
    this.txtItemCount = txtItemCount;
    this.viewSingleGridSelected = viewSingleGridSelected;
    this.viewStandardGridSelected = viewStandardGridSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductListItemsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductListItemsGridBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, then attaches it with
    // addView if asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.container_product_list_items_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductListItemsGridBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // The lookups run in field order, so with several views absent the first one reported is the
    // earliest, for example btn_single_grid before txt_item_count.
    missingId: {
      id = R.id.btn_single_grid;
      ImageButton btnSingleGrid = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSingleGrid == null) {
        break missingId;
      }

      id = R.id.btn_standard_grid;
      ImageButton btnStandardGrid = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStandardGrid == null) {
        break missingId;
      }

      id = R.id.container_grid_selector;
      // A child of a different widget type under this id fails here with ClassCastException rather
      // than the missing-view error.
      ConstraintLayout containerGridSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerGridSelector == null) {
        break missingId;
      }

      id = R.id.txt_item_count;
      TextView txtItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.view_single_grid_selected;
      View viewSingleGridSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleGridSelected == null) {
        break missingId;
      }

      id = R.id.view_standard_grid_selected;
      View viewStandardGridSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewStandardGridSelected == null) {
        break missingId;
      }

      return new ContainerProductListItemsGridBinding((ConstraintLayout) rootView, btnSingleGrid,
          btnStandardGrid, containerGridSelector, txtItemCount, viewSingleGridSelected,
          viewStandardGridSelected);
    }
    // The message carries the full package:id/entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
