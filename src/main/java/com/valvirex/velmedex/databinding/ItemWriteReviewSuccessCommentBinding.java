/*
 * Binds a layout whose root view is itself a TextView, so no child lookup by ID is done. The
 * inflate overloads go through inflateAndAttach, which inflates without attaching, adds the root
 * to the parent if asked, and passes it to bind. bind casts the root and stores that same object
 * in both the private root field and the public comment field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWriteReviewSuccessCommentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView comment;

  private ItemWriteReviewSuccessCommentBinding(@NonNull TextView rootView,
      @NonNull TextView comment) {
    this.rootView = rootView;
    this.comment = comment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteReviewSuccessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewSuccessCommentBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params while attaching waits for the addView below, which needs a
    // non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_write_review_success_comment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewSuccessCommentBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message "rootView" instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView comment = (TextView) rootView;

    return new ItemWriteReviewSuccessCommentBinding((TextView) rootView, comment);
  }

  @NonNull
  public static ItemWriteReviewSuccessCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
