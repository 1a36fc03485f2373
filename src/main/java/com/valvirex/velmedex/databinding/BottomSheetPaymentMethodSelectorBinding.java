/*
 * Holds typed references to the views of the bottom_sheet_payment_method_selector layout under a
 * ConstraintLayout root. These are a drop-down message view, an included loader, a RecyclerView, a
 * BottomSheetDialogFragmentHeader and a toolbar divider. Both inflate overloads end in bind, which
 * finds each view in turn and throws naming the first id it cannot find. paymentMethodBottomSheet
 * is not looked up at all: it is the root itself, so it and getRoot() return the same view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.DropDownMessageView;

public final class BottomSheetPaymentMethodSelectorBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to ConstraintLayout, so a different root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * The same object as rootView. The layout's root carries this id, so bind takes the root
   * directly instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout paymentMethodBottomSheet;

  /**
   * The list view only. Its adapter and layout manager are set by callers, not here.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  @NonNull
  public final View viewToolbarDivider;

  private BottomSheetPaymentMethodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownMessageView dropdownMessage, @NonNull LoaderBinding loaderLayout,
      @NonNull ConstraintLayout paymentMethodBottomSheet, @NonNull RecyclerView recycler,
      @NonNull BottomSheetDialogFragmentHeader viewHeader, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.dropdownMessage = dropdownMessage;
    this.loaderLayout = loaderLayout;
    this.paymentMethodBottomSheet = paymentMethodBottomSheet;
    this.recycler = recycler;
    this.viewHeader = viewHeader;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by hand so bind gets
    // the layout's root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method_selector, parent, false);
    // Attaching calls parent.addView, so a parent must be supplied whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run dropdown_message, loader_layout, recycler, view_header, view_toolbar_divider.
    // With recycler and view_header both absent, recycler is the id named in the exception.
    missingId: {
      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Found as a plain View, then bound as its own layout on the next step.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The field keeps this nested binding. The loader view itself is its getRoot().
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      // There is no lookup and no null check here. The root is used as this view, so it can never
      // be the reported missing id.
      ConstraintLayout paymentMethodBottomSheet = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      return new BottomSheetPaymentMethodSelectorBinding((ConstraintLayout) rootView,
          dropdownMessage, binding_loaderLayout, paymentMethodBottomSheet, recycler, viewHeader,
          viewToolbarDivider);
    }
    // Turns the last attempted id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
