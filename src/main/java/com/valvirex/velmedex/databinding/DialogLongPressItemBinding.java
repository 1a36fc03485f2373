/*
 * Holds typed references to the text view and icon of the dialog_long_press_item layout, so
 * callers need not look them up again. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a view inflated elsewhere,
 * such as one row included inside a larger layout. bind checks that both children exist and throws
 * an exception naming the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogLongPressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dialogItemTextView;

  @NonNull
  public final ImageView imgIcon;

  private DialogLongPressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dialogItemTextView, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.dialogItemTextView = dialogItemTextView;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongPressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongPressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed at false gives the root layout params from the
    // parent without attaching it; attaching, when asked, is done separately by addView below.
    View root = inflater.inflate(R.layout.dialog_long_press_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongPressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was being sought.
    missingId: {
      id = R.id.dialog_item_text_view;
      MaterialTextView dialogItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemTextView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new DialogLongPressItemBinding((ConstraintLayout) rootView, dialogItemTextView,
          imgIcon);
    }
    // For example, if img_icon is absent, id equals R.id.img_icon at this point, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
