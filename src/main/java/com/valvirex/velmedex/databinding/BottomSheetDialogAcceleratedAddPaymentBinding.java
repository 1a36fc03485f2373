/*
 * Binds the views of the add-payment bottom sheet layout to typed final fields, so callers reach
 * each view without repeated lookups. An instance comes either from inflate, which builds the view
 * tree and passes it to bind, or from bind called directly on a tree inflated elsewhere. bind
 * resolves the required views by ID in a fixed order. It either returns a fully populated binding
 * or throws, naming the first ID it could not find, so a returned instance never holds a null
 * view. The included loader layout is exposed as its own nested LoaderBinding rather than as a raw
 * view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDialogAcceleratedAddPaymentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to FrameLayout, so the layout's top-level
   * element must be a FrameLayout or bind fails with a ClassCastException after every lookup has
   * already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierNewBillingAddress;

  @NonNull
  public final Group billingAddressGroup;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCheckBox checkboxUseShippingAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutScrollableContent;

  @NonNull
  public final FrameLayout containerCheckboxUseShippingAddress;

  @NonNull
  public final FragmentContainerView formCreditCard;

  @NonNull
  public final FragmentContainerView formNewBillingAddress;

  @NonNull
  public final Group groupNewBillingAddress;

  /**
   * Its ID is taken from a different package's R class than the other views, so the layout must
   * use that shared ID for this view to be found.
   */
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageClose;

  /**
   * Nested binding for the included loader layout; bind finds the include's root view by ID and
   * wraps it with LoaderBinding.bind, so the loader's own children are reached through this field.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedScrollView scrollViewContent;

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
  public final MaterialTextView tvNewBillingAddressTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Private, so instances come only from bind after each argument has been checked against null;
   * the constructor just stores the references.
   */
  private BottomSheetDialogAcceleratedAddPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierNewBillingAddress, @NonNull Group billingAddressGroup,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull MaterialCheckBox checkboxUseShippingAddress,
      @NonNull ConstraintLayout constraintLayoutScrollableContent,
      @NonNull FrameLayout containerCheckboxUseShippingAddress,
      @NonNull FragmentContainerView formCreditCard,
      @NonNull FragmentContainerView formNewBillingAddress, @NonNull Group groupNewBillingAddress,
      @NonNull TextView headerTitle, @NonNull ImageView imageClose,
      @NonNull LoaderBinding loaderLayout, @NonNull NestedScrollView scrollViewContent,
      @NonNull Space spaceDefaultShippingAddress, @NonNull ConstraintLayout titleHeaderSheet,
      @NonNull MaterialTextView tvBillingAddressTitle, @NonNull MaterialTextView tvCardInfoTitle,
      @NonNull MaterialTextView tvDefaultShippingAddress,
      @NonNull MaterialTextView tvNewBillingAddressTitle, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.barrierNewBillingAddress = barrierNewBillingAddress;
    this.billingAddressGroup = billingAddressGroup;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.checkboxUseShippingAddress = checkboxUseShippingAddress;
    this.constraintLayoutScrollableContent = constraintLayoutScrollableContent;
    this.containerCheckboxUseShippingAddress = containerCheckboxUseShippingAddress;
    this.formCreditCard = formCreditCard;
    this.formNewBillingAddress = formNewBillingAddress;
    this.groupNewBillingAddress = groupNewBillingAddress;
    this.headerTitle = headerTitle;
    this.imageClose = imageClose;
    this.loaderLayout = loaderLayout;
    this.scrollViewContent = scrollViewContent;
    this.spaceDefaultShippingAddress = spaceDefaultShippingAddress;
    this.titleHeaderSheet = titleHeaderSheet;
    this.tvBillingAddressTitle = tvBillingAddressTitle;
    this.tvCardInfoTitle = tvCardInfoTitle;
    this.tvDefaultShippingAddress = tvDefaultShippingAddress;
    this.tvNewBillingAddressTitle = tvNewBillingAddressTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Returns the same view that was passed to bind, which is the view to hand to a dialog or
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to generate layout params from, so layout_*
   * attributes on the layout's root element are not applied to the returned root.
   */
  @NonNull
  public static BottomSheetDialogAcceleratedAddPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root, and attachToParent decides whether
   * the root is also added to it.
   */
  @NonNull
  public static BottomSheetDialogAcceleratedAddPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; the explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_accelerated_add_payment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here; the root is added
    // before bind runs, so a missing view still throws after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from this layout and resolves each required child by ID, keeping
   * rootView itself as the root. A tree lacking button_save, for example, reports that ID and the
   * views after it are never looked up.
   */
  @NonNull
  public static BottomSheetDialogAcceleratedAddPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds that view's ID for the message below; assigning it after the lookup would name the
    // wrong view.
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
      MaterialCheckBox checkboxUseShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseShippingAddress == null) {
        break missingId;
      }

      id = R.id.constraint_layout_scrollable_content;
      ConstraintLayout constraintLayoutScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScrollableContent == null) {
        break missingId;
      }

      id = R.id.container_checkbox_use_shipping_address;
      FrameLayout containerCheckboxUseShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckboxUseShippingAddress == null) {
        break missingId;
      }

      id = R.id.form_credit_card;
      FragmentContainerView formCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (formCreditCard == null) {
        break missingId;
      }

      id = R.id.form_new_billing_address;
      FragmentContainerView formNewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (formNewBillingAddress == null) {
        break missingId;
      }

      id = R.id.group_new_billing_address;
      Group groupNewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupNewBillingAddress == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // Looked up as a plain View and then passed to LoaderBinding.bind; a null here breaks out
      // like any other required view, before LoaderBinding.bind is called.
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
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

      id = R.id.tv_new_billing_address_title;
      MaterialTextView tvNewBillingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBillingAddressTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to FrameLayout happens only
      // here, after the checks.
      return new BottomSheetDialogAcceleratedAddPaymentBinding((FrameLayout) rootView,
          barrierNewBillingAddress, billingAddressGroup, buttonCancel, buttonSave,
          checkboxUseShippingAddress, constraintLayoutScrollableContent,
          containerCheckboxUseShippingAddress, formCreditCard, formNewBillingAddress,
          groupNewBillingAddress, headerTitle, imageClose, binding_loaderLayout,
          scrollViewContent, spaceDefaultShippingAddress, titleHeaderSheet,
          tvBillingAddressTitle, tvCardInfoTitle, tvDefaultShippingAddress,
          tvNewBillingAddressTitle, viewToolbarDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate declare nothing, and a
    // layout without a required view fails at runtime on first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
