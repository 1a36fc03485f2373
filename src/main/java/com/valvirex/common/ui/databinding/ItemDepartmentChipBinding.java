/*
 * Wraps the item_department_chip layout, whose root is itself a Chip and which has no child views
 * to look up, so bind only checks the root for null and casts it.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import resources.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class ItemDepartmentChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemDepartmentChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentChipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_department_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentChipBinding bind(@NonNull View rootView) {
    // Casting null to Chip would succeed silently, so this check is what stops a binding with a
    // null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemDepartmentChipBinding((Chip) rootView);
  }
}
