/*
 * Binds the views of the bottom_sheet_add_address_accelerated layout: an embedded address form
 * container, cancel and save buttons, a header, a scroll view and a divider. The included loader
 * layout is bound as a nested LoaderBinding. The inflate overloads inflate the layout and pass its
 * root to bind. bind casts the root first, then resolves each required child in order and throws
 * with the first missing id's name. The layout field and getRoot both refer to that same root
 * object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetAddAddressAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView addressForm;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSaveAddress;

  /**
   * Holds the root view itself, since bind casts its argument and passes it as both rootView and
   * layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View giftMessageTitleDivider;

  @NonNull
  public final NestedScrollView scrollAddress;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  /**
   * A nested binding for the included loader layout rather than a View; the loader's children are
   * reached through it.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  private BottomSheetAddAddressAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView addressForm, @NonNull Button buttonCancel,
      @NonNull Button buttonSaveAddress, @NonNull ConstraintLayout layout,
      @NonNull View giftMessageTitleDivider, @NonNull NestedScrollView scrollAddress,
      @NonNull BottomSheetDialogFragmentHeader viewHeader, @NonNull LoaderBinding loaderLayout) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.buttonCancel = buttonCancel;
    this.buttonSaveAddress = buttonSaveAddress;
    this.layout = layout;
    this.giftMessageTitleDivider = giftMessageTitleDivider;
    this.scrollAddress = scrollAddress;
    this.viewHeader = viewHeader;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored in layout, so the two can be used interchangeably.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddAddressAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddAddressAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed with attach false only so the inflater can build fitting layout params.
    // The addView below attaches when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_add_address_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddAddressAcceleratedBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before any id is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ids are checked in this order and the first null stops the search. If button_cancel and
    // view_header are both missing, only button_cancel is named.
    missingId: {
      id = R.id.address_form;
      FragmentContainerView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save_address;
      Button buttonSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAddress == null) {
        break missingId;
      }

      id = R.id.gift_message_title_divider;
      View giftMessageTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageTitleDivider == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included layout is bound before the later lookups run, so a failure inside
      // LoaderBinding.bind comes ahead of any later missing id.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.scroll_address;
      NestedScrollView scrollAddress = ViewBindings.findChildViewById(rootView, id);
      if (scrollAddress == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // rootView and layout are passed as the same object; the second cast cannot fail once the
      // earlier one has passed.
      return new BottomSheetAddAddressAcceleratedBinding((ConstraintLayout) rootView, addressForm,
          buttonCancel, buttonSaveAddress, layout, giftMessageTitleDivider, scrollAddress,
          viewHeader, binding_loaderLayout);
    }
    // Only reached by a break, with id still holding the failed lookup. Its package:type/entry
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
