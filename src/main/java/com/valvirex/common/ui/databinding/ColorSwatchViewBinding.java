/*
 * Binds the color swatch layout, whose root LinearLayout is also its only exposed view. bind does
 * no child lookups: it casts the root and stores it in both rootView and swatchLayout, so
 * getRoot() and swatchLayout return the same object.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import res.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class ColorSwatchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout swatchLayout;

  private ColorSwatchViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swatchLayout) {
    this.rootView = rootView;
    this.swatchLayout = swatchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSwatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSwatchViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.color_swatch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSwatchViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout swatchLayout = (LinearLayout) rootView;

    return new ColorSwatchViewBinding((LinearLayout) rootView, swatchLayout);
  }
}
