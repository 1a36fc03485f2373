/*
 * Gives typed access to the item_general_list_separator layout: a ConstraintLayout root with two
 * divider views. The inflate overloads build the tree and pass it to bind, which finds the top
 * divider, then the bottom one, and builds the binding only if both exist.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutRes;
import resources.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGeneralListSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View bottomDividerView;

  private ItemGeneralListSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDividerView, @NonNull View bottomDividerView) {
    this.rootView = rootView;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_general_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralListSeparatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The top divider is looked up under the plain divider_view id, the same id the header
      // bindings here use, while the bottom one has its own bottom_divider_view id.
      id = ViewId.divider_view;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      id = ViewId.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      return new ItemGeneralListSeparatorBinding((ConstraintLayout) rootView, topDividerView,
          bottomDividerView);
    }
    // If divider_view is found but bottom_divider_view is not, id still holds bottom_divider_view
    // here, so the message names the bottom divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
