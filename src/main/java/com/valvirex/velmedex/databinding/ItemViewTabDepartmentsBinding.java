/*
 * Wraps an inflated item_view_tab_departments layout, rooted in a ConstraintLayout, and exposes
 * its department name label and a plain View with id view_selected. Inflation always ends in bind,
 * which resolves both children in a fixed order and throws when either is absent. As a result,
 * every constructed binding has non-null fields.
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

public final class ItemViewTabDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final View viewSelected;

  private ItemViewTabDepartmentsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView textDepartmentName, @NonNull View viewSelected) {
    this.root = root;
    this.textDepartmentName = textDepartmentName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewTabDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTabDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; inflating with
    // attach true would return parent instead.
    View root = inflater.inflate(R.layout.item_view_tab_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTabDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If both views are missing, the message names only
    // text_department_name, since id is never advanced to view_selected.
    missingId: {
      id = R.id.text_department_name;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemViewTabDepartmentsBinding((ConstraintLayout) rootView, textDepartmentName,
          viewSelected);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
