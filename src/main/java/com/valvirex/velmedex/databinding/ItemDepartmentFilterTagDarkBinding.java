/*
 * Binds the dark filter tag layout, which has the same shape as the light one: a LinearLayout root
 * reused as the container field and a required label found by text_filter_department. Inflation
 * always ends in bind, which returns the binding or throws a NullPointerException naming the
 * label's id.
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

public final class ItemDepartmentFilterTagDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Shares its id with the light tag's label, so code can fill either variant the same way.
   */
  @NonNull
  public final TextView textFilterDepartment;

  private ItemDepartmentFilterTagDarkBinding(@NonNull LinearLayout rootView,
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
  public static ItemDepartmentFilterTagDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFilterTagDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This loads the dark layout; attach false returns its root rather than parent.
    View root = inflater.inflate(R.layout.item_department_filter_tag_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFilterTagDarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast first: a non-LinearLayout root fails with ClassCastException before the label is
      // searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_filter_department;
      TextView textFilterDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textFilterDepartment == null) {
        break missingId;
      }

      return new ItemDepartmentFilterTagDarkBinding((LinearLayout) rootView, container,
          textFilterDepartment);
    }
    // Only the label lookup can lead here, so the message always names text_filter_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
