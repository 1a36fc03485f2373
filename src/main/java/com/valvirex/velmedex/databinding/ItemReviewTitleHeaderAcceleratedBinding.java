/*
 * Binds a layout whose entire tree is one AppCompatTextView, exposing that same view both as root
 * and as titleText.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemReviewTitleHeaderAcceleratedBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  /**
   * Refers to the same object as root, so a change made through either field affects the one view.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private ItemReviewTitleHeaderAcceleratedBinding(@NonNull AppCompatTextView root,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewTitleHeaderAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTitleHeaderAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_title_header_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewTitleHeaderAcceleratedBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. Without this check, the casts would
    // accept null and build a binding with both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made, because the root itself is the title view. A root of any other type
    // throws ClassCastException.
    AppCompatTextView titleText = (AppCompatTextView) rootView;

    return new ItemReviewTitleHeaderAcceleratedBinding((AppCompatTextView) rootView, titleText);
  }
}
