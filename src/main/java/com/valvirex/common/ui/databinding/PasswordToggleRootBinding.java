/*
 * Binds a layout with a FrameLayout root and a MaterialButton toggle as its only required child.
 * Callers either inflate it, which creates the tree and optionally adds it to a parent, or pass an
 * existing root to bind. Both paths return the same final references. A missing button makes bind
 * throw a NullPointerException naming the absent ID.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import resources.LayoutRes;
import resources.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordToggleRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton toggleButton;

  private PasswordToggleRootBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton toggleButton) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordToggleRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordToggleRootBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.password_toggle_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordToggleRootBinding bind(@NonNull View rootView) {
    // The ID is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewId.password_toggle;
      MaterialButton toggleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      return new PasswordToggleRootBinding((FrameLayout) rootView, toggleButton);
    }
    // Reached only through the break, when id holds password_toggle. getResourceName turns it into
    // the full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
