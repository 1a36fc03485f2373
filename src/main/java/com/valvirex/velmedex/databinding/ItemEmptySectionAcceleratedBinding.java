/*
 * Binds the item_empty_section_accelerated layout, giving typed access to its add button and title
 * text views. It fails at once, naming the missing ID, if either view is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemEmptySectionAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an AppCompatTextView, so the view with ID button_add must be one; otherwise bind's
   * typed lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEmptySectionAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySectionAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySectionAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching is done by the explicit addView, so
    // the returned view stays the ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_empty_section_accelerated, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySectionAcceleratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_add is checked before tv_title, so if both are missing the error names button_add.
      id = R.id.button_add;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEmptySectionAcceleratedBinding((ConstraintLayout) rootView, buttonAdd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
