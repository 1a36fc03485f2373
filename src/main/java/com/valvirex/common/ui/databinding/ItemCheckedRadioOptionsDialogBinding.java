/*
 * Gives typed access to the item_checked_radio_options_dialog layout, whose FrameLayout root holds
 * a single CheckedTextView. Both inflate overloads end in bind, which resolves that one child by
 * id and throws when it is absent.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import resources.LayoutRes;
import resources.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckedRadioOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  private ItemCheckedRadioOptionsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedRadioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedRadioOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, since attachToRoot is false; the explicit addView
    // attaches the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_checked_radio_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedRadioOptionsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewId.checked_text_view;
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a FrameLayout or a ClassCastException
      // follows.
      return new ItemCheckedRadioOptionsDialogBinding((FrameLayout) rootView, checkedTextView);
    }
    // With only one lookup, the name reported here is always that of checked_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
