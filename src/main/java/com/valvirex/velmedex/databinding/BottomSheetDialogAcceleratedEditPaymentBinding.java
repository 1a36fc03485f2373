/*
 * Holds typed references to the views of the bottom_sheet_dialog_accelerated_edit_payment layout
 * under a FrameLayout root. These are a header with title, close image and divider, and a
 * scrollable area with card-info and billing-address titles. There are also two fragment
 * containers for the credit-card and billing-address forms, a use-shipping-address checkbox,
 * cancel and save buttons, a drop-down message view and an included loader. Both inflate overloads
 * end in bind, which resolves twenty views under the root and stops at the first one that is
 * absent. The loader is found as a plain view and then wrapped in its own LoaderBinding, so
 * callers reach its children through loaderLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogAcceleratedEditPaymentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the root to FrameLayout, so any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that other views are positioned against. It draws
   * nothing itself but must still be present, or bind throws.
   */
  @NonNull
  public final Barrier barrierNewBillingAddress;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references. This gives callers one switch for the billing-address views.
   */
  @NonNull
  public final Group billingAddressGroup;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CheckBox checkboxUseShippingAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutScrollableContent;

  @NonNull
  public final ConstraintLayout containerCheckboxUseShippingAddress;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * This field and formCreditCard hold the container views, not the fragments inside them. The
   * fragments are reached through a FragmentManager using these containers' ids.
   */
  @NonNull
  public final FragmentContainerView formBillingAddress;

  @NonNull
  public final FragmentContainerView formCreditCard;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageClose;

  /**
   * Unlike the other fields this is a nested binding, not a View. The included loader's root is
   * available through loaderLayout.getRoot().
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * This is the androidx.legacy Space, so the view in the layout must be of that class for the
   * typed field to hold it.
   */
  @NonNull
  public final Space spaceDefaultShippingAddress;

  @NonNull
  public final ConstraintLayout titleHeaderSheet;

  @NonNull
  public final MaterialTextView tvBillingAddressTitle;

  @NonNull
  public final MaterialTextView tvCardInfoTitle;

  @NonNull
  public final MaterialTextView tvDefaultShippingAddress;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Parameters follow the same order as the lookups in bind. Every argument is expected non-null,
   * because bind only reaches this constructor after every lookup succeeded.
   */
  private BottomSheetDialogAcceleratedEditPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierNewBillingAddress, @NonNull Group billingAddressGroup,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull CheckBox checkboxUseShippingAddress,
      @NonNull ConstraintLayout constraintLayoutScrollableContent,
      @NonNull ConstraintLayout containerCheckboxUseShippingAddress,
      @NonNull DropDownMessageView dropdownMessage, @NonNull FragmentContainerView formBillingAddress,
      @NonNull FragmentContainerView formCreditCard, @NonNull TextView headerTitle,
      @NonNull ImageView imageClose, @NonNull LoaderBinding loaderLayout,
      @NonNull NestedScrollView scrollViewContent, @NonNull Space spaceDefaultShippingAddress,
      @NonNull ConstraintLayout titleHeaderSheet, @NonNull MaterialTextView tvBillingAddressTitle,
      @NonNull MaterialTextView tvCardInfoTitle, @NonNull MaterialTextView tvDefaultShippingAddress,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.barrierNewBillingAddress = barrierNewBillingAddress;
    this.billingAddressGroup = billingAddressGroup;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.checkboxUseShippingAddress = checkboxUseShippingAddress;
    this.constraintLayoutScrollableContent = constraintLayoutScrollableContent;
    this.containerCheckboxUseShippingAddress = containerCheckboxUseShippingAddress;
    this.dropdownMessage = dropdownMessage;
    this.formBillingAddress = formBillingAddress;
    this.formCreditCard = formCreditCard;
    this.headerTitle = headerTitle;
    this.imageClose = imageClose;
    this.loaderLayout = loaderLayout;
    this.scrollViewContent = scrollViewContent;
    this.spaceDefaultShippingAddress = spaceDefaultShippingAddress;
    this.titleHeaderSheet = titleHeaderSheet;
    this.tvBillingAddressTitle = tvBillingAddressTitle;
    this.tvCardInfoTitle = tvCardInfoTitle;
    this.tvDefaultShippingAddress = tvDefaultShippingAddress;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAcceleratedEditPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAcceleratedEditPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The inflater never attaches here, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_accelerated_edit_payment, parent, false);
    // With attachToParent set, the root is added through parent.addView, so a parent must be
    // supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAcceleratedEditPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the end of this block without returning is the only path to the throw below. If
    // both button_cancel and button_save are missing, id still holds button_cancel when the block
    // is left, and that id is reported.
    missingId: {
      id = R.id.barrier_new_billing_address;
      Barrier barrierNewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierNewBillingAddress == null) {
        break missingId;
      }

      id = R.id.billing_address_group;
      Group billingAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressGroup == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkbox_use_shipping_address;
      CheckBox checkboxUseShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseShippingAddress == null) {
        break missingId;
      }

      id = R.id.constraint_layout_scrollable_content;
      ConstraintLayout constraintLayoutScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScrollableContent == null) {
        break missingId;
      }

      id = R.id.container_checkbox_use_shipping_address;
      ConstraintLayout containerCheckboxUseShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckboxUseShippingAddress == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.form_billing_address;
      FragmentContainerView formBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (formBillingAddress == null) {
        break missingId;
      }

      id = R.id.form_credit_card;
      FragmentContainerView formCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (formCreditCard == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Looked up as a plain View because the included layout is bound separately on the next
      // step.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included loader's own views are resolved by LoaderBinding.bind, so a failure there is
      // reported by that binding, not by this block.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.space_default_shipping_address;
      Space spaceDefaultShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (spaceDefaultShippingAddress == null) {
        break missingId;
      }

      id = R.id.title_header_sheet;
      ConstraintLayout titleHeaderSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderSheet == null) {
        break missingId;
      }

      id = R.id.tv_billing_address_title;
      MaterialTextView tvBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_info_title;
      MaterialTextView tvCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_default_shipping_address;
      MaterialTextView tvDefaultShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultShippingAddress == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a missing view is always reported
      // before a wrong root type.
      return new BottomSheetDialogAcceleratedEditPaymentBinding((FrameLayout) rootView,
          barrierNewBillingAddress, billingAddressGroup, buttonCancel, buttonSave,
          checkboxUseShippingAddress, constraintLayoutScrollableContent,
          containerCheckboxUseShippingAddress, dropdownMessage, formBillingAddress, formCreditCard,
          headerTitle, imageClose, binding_loaderLayout, scrollViewContent,
          spaceDefaultShippingAddress, titleHeaderSheet, tvBillingAddressTitle, tvCardInfoTitle,
          tvDefaultShippingAddress, viewToolbarDivider);
    }
    // Converts the last attempted id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
