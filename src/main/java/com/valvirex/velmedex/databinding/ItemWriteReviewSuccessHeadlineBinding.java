/*
 * Binds a layout whose root view is itself a TextView, so no ID lookup is needed. The inflate
 * overloads go through inflateAndAttach, which inflates without attaching, adds the root to the
 * parent when asked, and calls bind. bind casts the root and stores it in both the private root
 * field and the public headline field, so both refer to one and the same view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWriteReviewSuccessHeadlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headline;

  private ItemWriteReviewSuccessHeadlineBinding(@NonNull TextView rootView,
      @NonNull TextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteReviewSuccessHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewSuccessHeadlineBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // Passing the parent lets it provide layout params without attaching; the addView below throws
    // if attachToRoot is true and parent is null.
    View root = inflater.inflate(R.layout.item_write_review_success_headline, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewSuccessHeadlineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws a ClassCastException.
    TextView headline = (TextView) rootView;

    return new ItemWriteReviewSuccessHeadlineBinding((TextView) rootView, headline);
  }

  @NonNull
  public static ItemWriteReviewSuccessHeadlineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
