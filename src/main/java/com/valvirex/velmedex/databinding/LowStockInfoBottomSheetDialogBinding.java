/*
 * Binds the low-stock info bottom sheet dialog layout to final typed fields. Its ConstraintLayout
 * root holds two guidelines, a close image, title and subtitle texts, and three plain Views.
 * inflate builds the tree and passes its root to bind, which checks all eight required children by
 * id before casting the root. Any absent child stops binding with a NullPointerException that
 * names its resource. The dialog code then works only through these fields and getRoot.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LowStockInfoBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGutterGuide;

  @NonNull
  public final ImageView closeDialogImage;

  @NonNull
  public final View hatBottomView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleDividerView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final Guideline startGutterGuide;

  /**
   * Only bind calls this, after confirming that all eight views exist, so every field is non-null
   * from construction on.
   */
  private LowStockInfoBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGutterGuide, @NonNull ImageView closeDialogImage,
      @NonNull View hatBottomView, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View titleDividerView, @NonNull View topLineView,
      @NonNull Guideline startGutterGuide) {
    this.rootView = rootView;
    this.endGutterGuide = endGutterGuide;
    this.closeDialogImage = closeDialogImage;
    this.hatBottomView = hatBottomView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleDividerView = titleDividerView;
    this.topLineView = topLineView;
    this.startGutterGuide = startGutterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowStockInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes get no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowStockInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; the view is
    // attached separately below, never by the inflater.
    View root = inflater.inflate(R.layout.low_stock_info_bottom_sheet_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowStockInfoBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run from end_gutter_guide to start_gutter_guide in this order, and id is set before
    // each lookup. For example, if both guidelines are missing, the message names
    // end_gutter_guide, because the first break skips the remaining checks.
    missingId: {
      id = R.id.end_gutter_guide;
      Guideline endGutterGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGutterGuide == null) {
        break missingId;
      }

      id = R.id.low_stock_close_dialog;
      ImageView closeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogImage == null) {
        break missingId;
      }

      id = R.id.low_stock_hat_bottom;
      View hatBottomView = ViewBindings.findChildViewById(rootView, id);
      if (hatBottomView == null) {
        break missingId;
      }

      id = R.id.low_stock_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.low_stock_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.low_stock_title_divider;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.low_stock_top_line;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.start_gutter_guide;
      Guideline startGutterGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGutterGuide == null) {
        break missingId;
      }

      // Cast only after every child is found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LowStockInfoBottomSheetDialogBinding((ConstraintLayout) rootView, endGutterGuide,
          closeDialogImage, hatBottomView, subtitleText, titleText, titleDividerView, topLineView,
          startGutterGuide);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the exception
    // text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
