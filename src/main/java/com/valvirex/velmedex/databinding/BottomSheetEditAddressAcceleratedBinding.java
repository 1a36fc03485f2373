/*
 * Holds typed references to the views of an edit-address bottom sheet layout, including two nested
 * binding objects built from child views. inflate builds the tree and passes its root to bind,
 * which resolves each child by ID and wraps the two nested roots in their own binding classes.
 * bind then either returns a complete instance or throws, naming the first missing ID. The root
 * view is stored twice, as the private root and as the public container field.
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

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetEditAddressAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the one getRoot returns; bind sets it by casting rootView, with no lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView addressForm;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final Button buttonSaveAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutScrollableContent;

  /**
   * A binding object, not a view. It wraps the child found under the content_ups_access ID, so the
   * field name does not match the layout ID.
   */
  @NonNull
  public final LayoutShipToUpsSectionBinding shipToUpsSection;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final View editAddressTitleDivider;

  /**
   * Also a nested binding, built from the child with the loader_layout ID.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final NestedScrollView scrollAddress;

  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  private BottomSheetEditAddressAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView addressForm,
      @NonNull Button buttonRemove, @NonNull Button buttonSaveAddress,
      @NonNull ConstraintLayout constraintLayoutScrollableContent,
      @NonNull LayoutShipToUpsSectionBinding shipToUpsSection,
      @NonNull DropDownMessageView dropdownMessage, @NonNull View editAddressTitleDivider,
      @NonNull LoaderBinding loader, @NonNull NestedScrollView scrollAddress,
      @NonNull BottomSheetDialogFragmentHeader viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.addressForm = addressForm;
    this.buttonRemove = buttonRemove;
    this.buttonSaveAddress = buttonSaveAddress;
    this.constraintLayoutScrollableContent = constraintLayoutScrollableContent;
    this.shipToUpsSection = shipToUpsSection;
    this.dropdownMessage = dropdownMessage;
    this.editAddressTitleDivider = editAddressTitleDivider;
    this.loader = loader;
    this.scrollAddress = scrollAddress;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditAddressAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditAddressAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edit_address_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditAddressAcceleratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so this cast runs first; a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.address_form;
      FragmentContainerView addressForm = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.button_remove;
      Button buttonRemove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.button_save_address;
      Button buttonSaveAddress = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAddress == null) {
        break missingId;
      }

      id = R.id.constraint_layout_scrollable_content;
      ConstraintLayout constraintLayoutScrollableContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScrollableContent == null) {
        break missingId;
      }

      id = R.id.content_ups_access;
      View shipToUpsSection = ViewBindings.findChildViewById(rootView, id);
      if (shipToUpsSection == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a non-null view, and
      // a missing section is reported under content_ups_access.
      LayoutShipToUpsSectionBinding binding_shipToUpsSection = LayoutShipToUpsSectionBinding.bind(shipToUpsSection);

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.edit_address_title_divider;
      View editAddressTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTitleDivider == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Same pattern for the loader: the nested binding is created from the found child, and the
      // raw view is not kept.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.scroll_address;
      NestedScrollView scrollAddress = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollAddress == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // rootView ends up in two fields, directly as the root and, through the earlier cast, as
      // container.
      return new BottomSheetEditAddressAcceleratedBinding((ConstraintLayout) rootView, container,
          addressForm, buttonRemove, buttonSaveAddress, constraintLayoutScrollableContent,
          binding_shipToUpsSection, dropdownMessage, editAddressTitleDivider, binding_loader,
          scrollAddress, viewHeader);
    }
    // Example: if button_save_address is missing while address_form and button_remove exist, the
    // block exits with id set to R.id.button_save_address, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
