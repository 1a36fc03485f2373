/*
 * Binds a layout whose root view is itself a TextView, so there is no lookup by ID. The inflate
 * overloads go through inflateAndAttach, which inflates without attaching, adds the root to the
 * parent when requested, and calls bind. bind casts the root and stores it in both the private
 * root field and the public name field, so the two fields alias one view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWriteReviewSuccessNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private ItemWriteReviewSuccessNameBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteReviewSuccessNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewSuccessNameBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent provides layout params only; attaching happens below and needs a non-null parent
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_write_review_success_name, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewSuccessNameBinding bind(@NonNull View rootView) {
    // The explicit check gives the NullPointerException the message "rootView" instead of failing
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than TextView throws a ClassCastException here.
    TextView name = (TextView) rootView;

    return new ItemWriteReviewSuccessNameBinding((TextView) rootView, name);
  }

  @NonNull
  public static ItemWriteReviewSuccessNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
