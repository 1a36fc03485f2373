/*
 * Wraps the item_department_chip_round layout, whose root is a Chip with no child views to look
 * up; inflate creates the view, and bind only checks it for null and casts it.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import resources.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class ItemDepartmentChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemDepartmentChipRoundBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_department_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentChipRoundBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the Chip cast and end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a Chip.
    return new ItemDepartmentChipRoundBinding((Chip) rootView);
  }
}
