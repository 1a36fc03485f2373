/*
 * Binds the item_search_autosuggest_departments layout: a ConstraintLayout root with a ChipGroup
 * and a text view. inflate creates the tree and delegates to bind. bind resolves the ChipGroup
 * first and then the text view, and constructs the binding only if both are present; otherwise it
 * throws, naming the missing ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchAutosuggestDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ChipGroup, so the layout element with this ID must be a ChipGroup.
   */
  @NonNull
  public final ChipGroup containerSearchDepartments;

  @NonNull
  public final TextView textSearchFor;

  private ItemSearchAutosuggestDepartmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup containerSearchDepartments, @NonNull TextView textSearchFor) {
    this.rootView = rootView;
    this.containerSearchDepartments = containerSearchDepartments;
    this.textSearchFor = textSearchFor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAutosuggestDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAutosuggestDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout root; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_autosuggest_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAutosuggestDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if container_search_departments is missing, the block breaks at once with id
      // equal to that ID, and text_search_for is never looked up.
      id = R.id.container_search_departments;
      // The assignment casts to ChipGroup, so a view of another type with this ID throws
      // ClassCastException instead of reaching the error path.
      ChipGroup containerSearchDepartments = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchDepartments == null) {
        break missingId;
      }

      id = R.id.text_search_for;
      TextView textSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (textSearchFor == null) {
        break missingId;
      }

      // The root is cast only after both children are found and must be a ConstraintLayout.
      return new ItemSearchAutosuggestDepartmentsBinding((ConstraintLayout) rootView,
          containerSearchDepartments, textSearchFor);
    }
    // The message carries the resource name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
