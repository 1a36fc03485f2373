/*
 * Wraps a department filter tag: a LinearLayout root that doubles as the container field, plus a
 * required label. Either inflate overload passes the new view to bind. bind takes the container
 * straight from the root, looks up the label, and builds the binding or throws naming
 * text_filter_department.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemDepartmentFilterTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than finding it by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textFilterDepartment;

  private ItemDepartmentFilterTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView textFilterDepartment) {
    this.rootView = rootView;
    this.container = container;
    this.textFilterDepartment = textFilterDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the tag's own LinearLayout as the returned view.
    View root = inflater.inflate(R.layout.item_department_filter_tag, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFilterTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // instead of the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_filter_department;
      TextView textFilterDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textFilterDepartment == null) {
        break missingId;
      }

      return new ItemDepartmentFilterTagBinding((LinearLayout) rootView, container,
          textFilterDepartment);
    }
    // Reached only when the label lookup fails; id then holds text_filter_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
