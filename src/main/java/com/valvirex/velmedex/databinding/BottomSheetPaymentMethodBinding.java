/*
 * Gives typed access to the views of the payment method bottom sheet: a fragment container for the
 * card chooser list, a drop-down message, a header, a toolbar divider and a loader reached through
 * its own LoaderBinding. bind looks up these children under the root, casts each to its type and
 * builds the binding, throwing a NullPointerException with the resource name of the first missing
 * view. The root is exposed both by getRoot and by the layout field, and the two hold the same
 * object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the layout's element with this id must be that class for
   * the cast in bind to pass.
   */
  @NonNull
  public final FragmentContainerView chooserCardList;

  @NonNull
  public final DropDownMessageView dropDownMessage;

  @NonNull
  public final LoaderBinding loaderBinding;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  @NonNull
  public final View toolbarDivider;

  private BottomSheetPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chooserCardList, @NonNull DropDownMessageView dropDownMessage,
      @NonNull LoaderBinding loaderBinding, @NonNull ConstraintLayout layout,
      @NonNull BottomSheetDialogFragmentHeader header, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.chooserCardList = chooserCardList;
    this.dropDownMessage = dropDownMessage;
    this.loaderBinding = loaderBinding;
    this.layout = layout;
    this.header = header;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the sheet root rather than parent. Attaching is done below by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chooser_card_list;
      FragmentContainerView chooserCardList = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (chooserCardList == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropDownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownMessage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding loaderBinding = LoaderBinding.bind(loaderLayout);

      // This root cast sits between the lookups. A root that is not a ConstraintLayout passes the
      // first three checks and then fails here with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader header = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new BottomSheetPaymentMethodBinding((ConstraintLayout) rootView, chooserCardList,
          dropDownMessage, loaderBinding, layout, header, toolbarDivider);
    }
    // Reached only through a break, with id holding the first missing view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
