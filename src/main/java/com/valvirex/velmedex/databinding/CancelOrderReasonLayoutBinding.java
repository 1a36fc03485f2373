/*
 * Binds cancel_order_reason_layout: a ConstraintLayout root with four separator views and the
 * tvReasonTitle, tvReason and tvEditReason TextViews. inflate builds the tree and defers to bind,
 * which finds all seven children in a set order and either returns a complete binding or throws
 * for the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelOrderReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The separator fields run first, fourth, second, third, which is alphabetical order; the
   * constructor and bind keep that same order.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View fourthSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View thirdSeparator;

  @NonNull
  public final TextView tvEditReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Four parameters share the View type and three share TextView, so a swapped argument still
   * compiles; bind must pass them in this declared order.
   */
  private CancelOrderReasonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstSeparator, @NonNull View fourthSeparator, @NonNull View secondSeparator,
      @NonNull View thirdSeparator, @NonNull TextView tvEditReason, @NonNull TextView tvReason,
      @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.fourthSeparator = fourthSeparator;
    this.secondSeparator = secondSeparator;
    this.thirdSeparator = thirdSeparator;
    this.tvEditReason = tvEditReason;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view is added only once, by
    // addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cancel_order_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderReasonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fourth_separator;
      View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeparator == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.third_separator;
      View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      // Example: with third_separator absent, the three earlier lookups succeed, id is set to
      // R.id.third_separator, and the break skips tv_edit_reason and the rest, so only
      // third_separator is reported.
      if (thirdSeparator == null) {
        break missingId;
      }

      id = R.id.tv_edit_reason;
      TextView tvEditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // Because of this cast, bind accepts any View but still needs a ConstraintLayout root; any
      // other type ends in ClassCastException even when every child exists.
      return new CancelOrderReasonLayoutBinding((ConstraintLayout) rootView, firstSeparator,
          fourthSeparator, secondSeparator, thirdSeparator, tvEditReason, tvReason, tvReasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
