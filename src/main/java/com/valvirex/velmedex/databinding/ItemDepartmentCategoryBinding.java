/*
 * Wraps a department category row: a ConstraintLayout root with an arrow image, a category label
 * and two separator views, all required. bind checks them in a fixed order: arrow, label, first
 * separator, second separator. It returns a binding only after all four are found; otherwise the
 * error names the first one that is absent. The object keeps these references and nothing else.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemDepartmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final TextView textDepartmentCategory;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Also a plain View, looked up last, so it is reported only when the other three were all found.
   */
  @NonNull
  public final View viewSeparator2;

  private ItemDepartmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageArrow, @NonNull TextView textDepartmentCategory,
      @NonNull View viewSeparator, @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textDepartmentCategory = textDepartmentCategory;
    this.viewSeparator = viewSeparator;
    this.viewSeparator2 = viewSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the category row rather than parent, which keeps the cast in bind
    // valid.
    View root = inflater.inflate(R.layout.item_department_category, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if view_separator and view_separator2 are both absent, id is view_separator at the
    // break, so the message names only that one.
    missingId: {
      id = R.id.image_arrow;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another class throws ClassCastException here.
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_department_category;
      TextView textDepartmentCategory = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentCategory == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      // All four children have been found by this point; only the ConstraintLayout cast can still
      // fail.
      return new ItemDepartmentCategoryBinding((ConstraintLayout) rootView, imageArrow,
          textDepartmentCategory, viewSeparator, viewSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
