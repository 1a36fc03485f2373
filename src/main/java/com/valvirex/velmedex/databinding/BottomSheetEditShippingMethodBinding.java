/*
 * Holds typed references to the views of the bottom_sheet_edit_shipping_method layout under a
 * ConstraintLayout root. These are a divider, an included loader, a fragment container for the
 * shipping-method list, and a BottomSheetDialogFragmentHeader. Both inflate overloads end in bind,
 * which finds the four views in order and throws naming the first one absent. The loader is
 * wrapped in its own LoaderBinding, so its children are reached through loaderLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;

public final class BottomSheetEditShippingMethodBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * Holds the container view only. The list fragment inside it is reached through a
   * FragmentManager using this container's id.
   */
  @NonNull
  public final FragmentContainerView shippingMethodList;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  private BottomSheetEditShippingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LoaderBinding loaderLayout,
      @NonNull FragmentContainerView shippingMethodList,
      @NonNull BottomSheetDialogFragmentHeader viewHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.loaderLayout = loaderLayout;
    this.shippingMethodList = shippingMethodList;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so bind always sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditShippingMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run divider, loader, list, header. If the divider and the header are both missing,
    // the divider's id is the one reported, because the first break ends the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Fetched as a plain View because the included layout is then bound by LoaderBinding.bind.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The field stores this nested binding rather than the loader view. The loader view is its
      // getRoot().
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.shipping_method_list;
      FragmentContainerView shippingMethodList = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodList == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new BottomSheetEditShippingMethodBinding((ConstraintLayout) rootView, divider,
          binding_loaderLayout, shippingMethodList, viewHeader);
    }
    // The id left over from the failed lookup becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
