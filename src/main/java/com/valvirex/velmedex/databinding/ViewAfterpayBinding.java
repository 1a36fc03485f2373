/*
 * Wraps the view_afterpay layout, whose root is itself a single AppCompatTextView, so the binding
 * holds one view under two names. Callers either inflate the layout through inflate, which then
 * binds it, or hand an inflated root straight to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewAfterpayBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView afterpayText;

  private ViewAfterpayBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView afterpayText) {
    this.rootView = rootView;
    this.afterpayText = afterpayText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAfterpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAfterpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters only; attaching is
    // done below, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_afterpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAfterpayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no children to look up, so afterpayText and rootView end up as the same object.
    AppCompatTextView afterpayText = (AppCompatTextView) rootView;

    return new ViewAfterpayBinding((AppCompatTextView) rootView, afterpayText);
  }
}
