/*
 * Binds a layout whose ConstraintLayout root holds two TextViews, one found under text_label and
 * one under text_value. The inflate overloads go through inflateAndAttach, which inflates without
 * attaching, adds the root to the parent when asked, and then calls bind. bind finds the label
 * first and the value second, and stops at the first one that is missing. It returns an immutable
 * binding only when both are present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewSuccessTextWithLabelBinding implements ViewBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemWriteReviewSuccessTextWithLabelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView label, @NonNull TextView value) {
    this.rootLayout = rootLayout;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWriteReviewSuccessTextWithLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewSuccessTextWithLabelBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // if attachToRoot is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_write_review_success_text_with_label, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewSuccessTextWithLabelBinding bind(@NonNull View rootView) {
    // id holds whichever ID is being searched, so after a break the message names that view.
    int id;
    missingId: {
      // If both text views are missing, only text_label is reported, because the break happens
      // before text_value is looked up.
      id = R.id.text_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException
      // after both lookups have succeeded.
      return new ItemWriteReviewSuccessTextWithLabelBinding((ConstraintLayout) rootView, label,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWriteReviewSuccessTextWithLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
