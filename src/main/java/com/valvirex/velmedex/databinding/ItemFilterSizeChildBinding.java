/*
 * Binds the item_filter_size_child layout, whose ConstraintLayout root holds a check image, a size
 * label and a separator, to one object with typed, final fields. Both inflate overloads end in
 * bind, which looks up each child by id. It then either builds the binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterSizeChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; being private, the root is reachable only through that method, while the
   * children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView txtFilterSize;

  @NonNull
  public final View viewSeparator;

  private ItemFilterSizeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView txtFilterSize,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.txtFilterSize = txtFilterSize;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, yet parent still supplies the
    // layout params. Attaching happens on the next step instead, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_size_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_check;
      // If a view with this id exists but is not an AppCompatImageView, the cast throws a
      // ClassCastException rather than the missing-view exception below.
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.txt_filter_size;
      TextView txtFilterSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSize == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemFilterSizeChildBinding((ConstraintLayout) rootView, ivCheck, txtFilterSize,
          viewSeparator);
    }
    // Only reached after a break, so id holds the failing lookup. If iv_check is found but
    // txt_filter_size is not, getResourceName returns a name of the form
    // package:id/txt_filter_size, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
