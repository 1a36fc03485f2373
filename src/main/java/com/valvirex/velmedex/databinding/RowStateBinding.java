/*
 * Binds the row_state layout, whose root is itself a MaterialRadioButton, so rootView and
 * radioButton name the same object and bind performs no child lookup.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RowStateBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  private RowStateBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is honoured by the addView call below, which throws a NullPointerException when
    // root is null.
    View view = inflater.inflate(R.layout.row_state, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RowStateBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException naming rootView instead of a failure later
    // on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    MaterialRadioButton radioButton = (MaterialRadioButton) rootView;

    return new RowStateBinding((MaterialRadioButton) rootView, radioButton);
  }
}
