/*
 * Binds the size filter layout. bind uses the root itself as the container field, then looks up
 * four children, wrapping the toggle view in a nested LayoutButtonViewBinding. It throws a
 * NullPointerException naming the first id whose view is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomFilterSizeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as the container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerFilterSize;

  @NonNull
  public final View separator;

  /**
   * Built from the view with id size_filter_button_toggle_view; the field name leaves off the
   * _view part.
   */
  @NonNull
  public final LayoutButtonViewBinding sizeFilterButtonToggle;

  @NonNull
  public final TabLayout sizeFilterTabs;

  @NonNull
  public final TextView textSelection;

  private FragmentBottomFilterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerFilterSize,
      @NonNull View separator, @NonNull LayoutButtonViewBinding sizeFilterButtonToggle,
      @NonNull TabLayout sizeFilterTabs, @NonNull TextView textSelection) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerFilterSize = recyclerFilterSize;
    this.separator = separator;
    this.sizeFilterButtonToggle = sizeFilterButtonToggle;
    this.sizeFilterTabs = sizeFilterTabs;
    this.textSelection = textSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root, not the parent, goes to bind; a non-null
    // parent still gives it layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_filter_size, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomFilterSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Needs no lookup or null check because it is the root itself, but the cast throws a
      // ClassCastException before any id is checked if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_filter_size;
      RecyclerView recyclerFilterSize = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterSize == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.size_filter_button_toggle_view;
      View sizeFilterButtonToggleView = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterButtonToggleView == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toggle view is found, before the tabs and text
      // lookups.
      LayoutButtonViewBinding binding_sizeFilterButtonToggle = LayoutButtonViewBinding.bind(sizeFilterButtonToggleView);

      id = R.id.size_filter_tabs;
      TabLayout sizeFilterTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterTabs == null) {
        break missingId;
      }

      id = R.id.text_selection;
      TextView textSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelection == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cast and container refer to one object.
      return new FragmentBottomFilterSizeBinding((ConstraintLayout) rootView, container,
          recyclerFilterSize, separator, binding_sizeFilterButtonToggle, sizeFilterTabs,
          textSelection);
    }
    // Reached only by a break, so id holds the first id in the order above whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
