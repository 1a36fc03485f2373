/*
 * Binds the item_filter_size_parent layout to typed fields: an arrow image, a RecyclerView for the
 * size entries, a label and a separator under a ConstraintLayout root. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then hand it to bind.
 * Bind looks the four children up in a fixed order and returns a binding only when all are
 * present. Otherwise it throws an exception that names the first id it failed to find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterSizeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerFilterSize;

  @NonNull
  public final TextView txtFilterSize;

  @NonNull
  public final View viewSeparator;

  private ItemFilterSizeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView recyclerFilterSize,
      @NonNull TextView txtFilterSize, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerFilterSize = recyclerFilterSize;
    this.txtFilterSize = txtFilterSize;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; a caller
    // placing it in a list or parent later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_size_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeParentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several children are absent: the arrow is
      // checked first, then the list, the label and the separator.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_filter_size;
      // A view with this id that is not a RecyclerView makes the cast throw a ClassCastException
      // instead of the missing-view exception.
      RecyclerView recyclerFilterSize = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterSize == null) {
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

      return new ItemFilterSizeParentBinding((ConstraintLayout) rootView, ivArrow,
          recyclerFilterSize, txtFilterSize, viewSeparator);
    }
    // id still holds the last value assigned before the break. For example, if only view_separator
    // is missing, the message ends in the resource name of view_separator, of the form
    // package:id/view_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
