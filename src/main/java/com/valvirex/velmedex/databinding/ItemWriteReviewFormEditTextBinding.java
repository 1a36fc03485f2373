/*
 * Binds a layout whose ConstraintLayout root holds one CustomSimpleFormView, found under
 * custom_simple_form. The inflate overloads delegate to inflateAndAttach, which inflates without
 * attaching, then adds the root to the parent only if asked, then calls bind. bind returns the
 * binding, or throws a NullPointerException naming the missing ID when that child is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.CustomSimpleFormView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewFormEditTextBinding implements ViewBinding {
  @NonNull
  public final CustomSimpleFormView formView;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemWriteReviewFormEditTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomSimpleFormView formView) {
    this.rootLayout = rootLayout;
    this.formView = formView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWriteReviewFormEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewFormEditTextBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // Passing the parent while attachToRoot is false lets it provide layout params without adding
    // the view; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_write_review_form_edit_text, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewFormEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so a break always reports custom_simple_form.
    missingId: {
      id = R.id.custom_simple_form;
      CustomSimpleFormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // the child was found.
      return new ItemWriteReviewFormEditTextBinding((ConstraintLayout) rootView, formView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWriteReviewFormEditTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
