/*
 * Binds the payment detail subtitle layout, which is just one text view with no children. The
 * inflate methods inflate the layout, optionally add it to a parent, and call bind. bind checks
 * that the root is not null, casts it, and stores the one view in both the root and the text
 * field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyOrdersVisualSubtitlePaymentDetailBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same view as rootView, so it and getRoot always refer to one object.
   */
  @NonNull
  public final AppCompatTextView text;

  private ItemMyOrdersVisualSubtitlePaymentDetailBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersVisualSubtitlePaymentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with true, a null parent fails at addView.
   */
  @NonNull
  public static ItemMyOrdersVisualSubtitlePaymentDetailBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_orders_visual_subtitle_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualSubtitlePaymentDetailBinding bind(@NonNull View rootView) {
    // Explicit null check, because a cast of null passes silently and would leave the binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemMyOrdersVisualSubtitlePaymentDetailBinding((AppCompatTextView) rootView, text);
  }

  @NonNull
  public static ItemMyOrdersVisualSubtitlePaymentDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
