/*
 * Binds a layout whose ConstraintLayout root holds one CustomMaterialDropDown, found under
 * dropdown_write_review. The inflate overloads go through inflateAndAttach, which inflates without
 * attaching, adds the root to the parent only when asked, and then calls bind. bind either returns
 * a binding holding both the root and the drop-down, or throws a NullPointerException naming the
 * missing ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.CustomMaterialDropDown;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewFormDropDownBinding implements ViewBinding {
  @NonNull
  public final CustomMaterialDropDown dropDown;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemWriteReviewFormDropDownBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomMaterialDropDown dropDown) {
    this.rootLayout = rootLayout;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWriteReviewFormDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewFormDropDownBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is false here so the parent only supplies layout params; a true flag with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_write_review_form_drop_down, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewFormDropDownBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.dropdown_write_review when the break is taken.
    missingId: {
      id = R.id.dropdown_write_review;
      CustomMaterialDropDown dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemWriteReviewFormDropDownBinding((ConstraintLayout) rootView, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWriteReviewFormDropDownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
