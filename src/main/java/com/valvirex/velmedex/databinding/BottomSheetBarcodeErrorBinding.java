/*
 * Holds typed references to the views of the bottom_sheet_barcode_error layout under a FrameLayout
 * root: a close button, a title and a message text, and the view_handler view. Both inflate
 * overloads end in bind, and bind can also be called on a view tree the caller already has. bind
 * looks up each required id in turn. It either builds the holder or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class BottomSheetBarcodeErrorBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to FrameLayout, so a root of another type fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton bottomSheetCloseButton;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final View viewHandler;

  private BottomSheetBarcodeErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton bottomSheetCloseButton, @NonNull TextView bottomSheetMessage,
      @NonNull TextView bottomSheetTitle, @NonNull View viewHandler) {
    this.rootView = rootView;
    this.bottomSheetCloseButton = bottomSheetCloseButton;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetTitle = bottomSheetTitle;
    this.viewHandler = viewHandler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBarcodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBarcodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_barcode_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBarcodeErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order. If both the close button and the title are absent, id still holds
    // bottom_sheet_close_button when the block is left, so that is the name reported.
    missingId: {
      id = R.id.bottom_sheet_close_button;
      ImageButton bottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_message;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.view_handler;
      View viewHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewHandler == null) {
        break missingId;
      }

      return new BottomSheetBarcodeErrorBinding((FrameLayout) rootView, bottomSheetCloseButton,
          bottomSheetMessage, bottomSheetTitle, viewHandler);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
