/*
 * Turns the item_accelerated_show_or_hide_all layout into a holder with typed references to its
 * root, icon and text views. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and builds the holder only when every lookup succeeds, so
 * inflating fresh and binding an existing root fail the same way.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAcceleratedShowOrHideAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivShowOrHideIcon;

  @NonNull
  public final TextView tvShowOrHideText;

  private ItemAcceleratedShowOrHideAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivShowOrHideIcon, @NonNull TextView tvShowOrHideText) {
    this.rootView = rootView;
    this.ivShowOrHideIcon = ivShowOrHideIcon;
    this.tvShowOrHideText = tvShowOrHideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceleratedShowOrHideAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceleratedShowOrHideAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater build layout params from a non-null parent, and
    // the separate addView below decides attachment; a true flag with a null parent reaches
    // addView, so callers who ask to attach must supply a parent.
    View root = inflater.inflate(R.layout.item_accelerated_show_or_hide_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceleratedShowOrHideAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A null lookup leaves id on the view that failed, and the break skips to the throw, so only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_show_or_hide_icon;
      AppCompatImageView ivShowOrHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHideIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_or_hide_text;
      TextView tvShowOrHideText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrHideText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemAcceleratedShowOrHideAllBinding((ConstraintLayout) rootView, ivShowOrHideIcon,
          tvShowOrHideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
