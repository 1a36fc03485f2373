/*
 * Inflates or wraps the bottom_sheet_savings layout, with a ConstraintLayout root, and exposes its
 * header, a divider, a RecyclerView, an inner ConstraintLayout and two TextViews for the
 * total-savings label and amount. inflate delegates to bind. bind casts the root, looks up six
 * children in order and either calls the private constructor or throws a NullPointerException
 * naming the first id it cannot find. rootContainer and rootView hold the same object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetSavingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by cl_savings_bottom_sheet, separate from the root.
   */
  @NonNull
  public final ConstraintLayout clSavingsBottomSheet;

  /**
   * Bound from the id rv_savings.
   */
  @NonNull
  public final RecyclerView savingsRecyclerView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View titleDivider;

  /**
   * Bound from tv_total_savings_amount.
   */
  @NonNull
  public final TextView totalSavingsAmount;

  /**
   * Bound from tv_total_savings.
   */
  @NonNull
  public final TextView totalSavingsLabel;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  /**
   * The amount parameter comes before the label here, while bind finds the label first. Both are
   * TextViews, so the call in bind must pass them by name in this order, or the two fields are
   * swapped without any error.
   */
  private BottomSheetSavingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSavingsBottomSheet, @NonNull RecyclerView savingsRecyclerView,
      @NonNull View titleDivider, @NonNull TextView totalSavingsAmount,
      @NonNull TextView totalSavingsLabel, @NonNull BottomSheetDialogFragmentHeader viewHeader,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.clSavingsBottomSheet = clSavingsBottomSheet;
    this.savingsRecyclerView = savingsRecyclerView;
    this.titleDivider = titleDivider;
    this.totalSavingsAmount = totalSavingsAmount;
    this.totalSavingsLabel = totalSavingsLabel;
    this.viewHeader = viewHeader;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that bind receives the layout root. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSavingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing one. For
    // example, if only view_header is missing, the first five lookups pass and the message names
    // view_header.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_savings_bottom_sheet;
      ConstraintLayout clSavingsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clSavingsBottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_savings;
      RecyclerView savingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_total_savings;
      // The label is looked up before the amount; this order decides which id is reported when
      // both are missing.
      TextView totalSavingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSavingsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_savings_amount;
      TextView totalSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalSavingsAmount == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with totalSavingsAmount before
      // totalSavingsLabel, not the order of the lookups above.
      return new BottomSheetSavingsBinding((ConstraintLayout) rootView, clSavingsBottomSheet,
          savingsRecyclerView, titleDivider, totalSavingsAmount, totalSavingsLabel, viewHeader,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
