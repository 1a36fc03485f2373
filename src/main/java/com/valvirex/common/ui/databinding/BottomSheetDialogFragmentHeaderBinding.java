/*
 * Wraps the bottom sheet header layout, a ConstraintLayout holding an image, two guidelines, a
 * title and a divider, so callers reach each view through a final field instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * required child in a fixed order and constructs the instance only when all five are found. The
 * fields never change after construction, so one instance stays tied to the tree it was bound to.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import res.LayoutRes;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDialogFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Holds the view whose id is ViewId.bottomSheetTitle, so the field name and the id differ, and a
   * missing title is reported under the id's name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private BottomSheetDialogFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is deferred. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(LayoutRes.bottom_sheet_dialog_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentHeaderBinding bind(@NonNull View rootView) {
    // A break leaves id set to the id of the missing view.
    int id;
    missingId: {
      id = ViewId.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewId.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewId.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewId.bottomSheetTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewId.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new BottomSheetDialogFragmentHeaderBinding((ConstraintLayout) rootView, imageView,
          startGuideline, endGuideline, titleText, divider);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, a tree
    // with the image and both guidelines but no title ends with id equal to
    // ViewId.bottomSheetTitle, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
