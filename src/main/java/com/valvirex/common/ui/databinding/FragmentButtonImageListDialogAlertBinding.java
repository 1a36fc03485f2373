/*
 * Gives typed, non-null access to the children of the fragment_button_image_list_dialog_alert
 * layout: a RecyclerView, two AppCompatTextView labels and a separator under a ConstraintLayout
 * root. Both inflate overloads go through inflateAndAttach, which inflates the layout and then
 * passes its root to bind. bind can also be called directly on a view tree inflated elsewhere. An
 * instance exists only once bind has found every child, so callers never need null checks on the
 * public fields.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutId;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentButtonImageListDialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final View separator;

  private FragmentButtonImageListDialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull View separator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonImageListDialogAlertBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params during inflation; the root returned is
    // the inflated layout itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(LayoutId.fragment_button_image_list_dialog_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonImageListDialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the child that was not found.
    missingId: {
      id = ViewId.imageRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewId.imageListPrimaryText;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewId.imageListSecondaryText;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewId.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentButtonImageListDialogAlertBinding((ConstraintLayout) rootView, recyclerView,
          primaryText, secondaryText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentButtonImageListDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the layout's top element produce no layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonImageListDialogAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
