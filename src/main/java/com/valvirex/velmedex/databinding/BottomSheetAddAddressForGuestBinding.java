/*
 * Binds the views of the bottom_sheet_add_address_for_guest layout: an embedded address form
 * container, cancel and save controls, a use-info checkbox, a header, a scroll view and a divider.
 * Two included layouts are wrapped as nested bindings, LayoutShipToUpsSectionBinding and
 * LoaderBinding. Both inflate overloads inflate the layout and hand its root to bind. bind casts
 * the root, resolves each required child in a fixed order, and either builds the binding or throws
 * naming the first missing id. The layout field is that same root object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetAddAddressForGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView addressForm;

  /**
   * Typed as TextView rather than Button, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final Button buttonSaveAddress;

  @NonNull
  public final CheckBox checkboxUseInfo;

  /**
   * The root itself: bind passes its cast argument as both rootView and layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View giftMessageTitleDivider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  /**
   * Nested binding for the included content_ups_access layout. Its own children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final LayoutShipToUpsSectionBinding contentUpsAccess;

  /**
   * Nested binding for the included loader layout rather than a View.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  private BottomSheetAddAddressForGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView addressForm, @NonNull TextView buttonCancel,
      @NonNull Button buttonSaveAddress, @NonNull CheckBox checkboxUseInfo,
      @NonNull ConstraintLayout layout, @NonNull View giftMessageTitleDivider,
      @NonNull NestedScrollView scrollView, @NonNull BottomSheetDialogFragmentHeader viewHeader,
      @NonNull LayoutShipToUpsSectionBinding contentUpsAccess, @NonNull LoaderBinding loaderLayout) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.buttonCancel = buttonCancel;
    this.buttonSaveAddress = buttonSaveAddress;
    this.checkboxUseInfo = checkboxUseInfo;
    this.layout = layout;
    this.giftMessageTitleDivider = giftMessageTitleDivider;
    this.scrollView = scrollView;
    this.viewHeader = viewHeader;
    this.contentUpsAccess = contentUpsAccess;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object held in layout, so either reference reaches the top of the tree.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddAddressForGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddAddressForGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed with attach false, so it only influences layout params. Attaching
    // is done by addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_add_address_for_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddAddressForGuestBinding bind(@NonNull View rootView) {
    // Cast ahead of all lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and end at the first null. If checkbox_use_info and scroll_view
    // are both missing, only checkbox_use_info is reported.
    missingId: {
      id = R.id.address_form;
      FragmentContainerView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save_address;
      Button buttonSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAddress == null) {
        break missingId;
      }

      id = R.id.checkbox_use_info;
      CheckBox checkboxUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseInfo == null) {
        break missingId;
      }

      id = R.id.content_ups_access;
      View contentUpsAccess = ViewBindings.findChildViewById(rootView, id);
      if (contentUpsAccess == null) {
        break missingId;
      }
      // This included layout is bound before the later ids are checked. A failure inside
      // LayoutShipToUpsSectionBinding.bind therefore comes ahead of the divider, loader, scroll
      // view and header lookups.
      LayoutShipToUpsSectionBinding binding_contentUpsAccess = LayoutShipToUpsSectionBinding.bind(contentUpsAccess);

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
      // Bound before scroll_view and view_header are looked up, so a failure here precedes any
      // report about those two.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The two nested bindings go last in the argument list, even though they are resolved in the
      // middle of the lookup sequence.
      return new BottomSheetAddAddressForGuestBinding((ConstraintLayout) rootView, addressForm,
          buttonCancel, buttonSaveAddress, checkboxUseInfo, layout, giftMessageTitleDivider,
          scrollView, viewHeader, binding_contentUpsAccess, binding_loaderLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName yields its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
