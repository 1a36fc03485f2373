/*
 * Gives typed access to the bottomsheet_featured layout: a ConstraintLayout root holding a
 * BottomSheetDialogFragmentHeader, a divider view and the RecyclerView of options. Callers either
 * inflate the layout through one of the inflate methods, which end in bind, or call bind on a view
 * they already have. bind looks up the three children in a fixed order and builds the binding only
 * when all are found; otherwise it throws on the first missing one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomsheetFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDialogFragmentHeader bottomSheetHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerOptions;

  private BottomsheetFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDialogFragmentHeader bottomSheetHeader, @NonNull View divider,
      @NonNull RecyclerView recyclerOptions) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.divider = divider;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it, so the
    // root's layout_ attributes apply even when attachToParent is false.
    View root = inflater.inflate(R.layout.bottomsheet_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFeaturedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSheetDialogFragmentHeaderHPRemote;
      BottomSheetDialogFragmentHeader bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.dividerHPRemote;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // and it runs only after all three children were found.
      return new BottomsheetFeaturedBinding((ConstraintLayout) rootView, bottomSheetHeader, divider,
          recyclerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
