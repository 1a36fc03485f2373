/*
 * Binds R.layout.layout_map_only, whose root FrameLayout is itself the only exposed view,
 * storeMapContainer. bind checks the root for null and casts it twice, once as the container and
 * once as the root, so both fields refer to the same FrameLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvirex.velmedex.R;

public final class LayoutMapOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout storeMapContainer;

  private LayoutMapOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout storeMapContainer) {
    this.rootView = rootView;
    this.storeMapContainer = storeMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens on the next lines, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_map_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapOnlyBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; otherwise the cast of null would succeed
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, because the container is the root; a layout whose root is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout storeMapContainer = (FrameLayout) rootView;

    return new LayoutMapOnlyBinding((FrameLayout) rootView, storeMapContainer);
  }
}
