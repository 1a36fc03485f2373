/*
 * Binds the fragment_edit_card screen layout: a toolbar, a nested scroll view, two
 * FragmentContainerView slots for the card and address forms, their headers and separators, a
 * spacer view, and an included loader layout. The loader is wrapped in its own LoaderBinding.
 * inflate creates the tree and passes its root to bind. bind resolves the ten children one by one
 * in the order written. It stops at the first child it cannot find, and the error names that
 * child's ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.ItemGeneralListHeader;
import com.valvirex.common.ui.view.ItemGeneralListSeparator;

public final class FragmentEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView addressForm;

  @NonNull
  public final ItemGeneralListHeader billingAddressHeader;

  @NonNull
  public final FragmentContainerView creditCardForm;

  @NonNull
  public final ItemGeneralListSeparator formsSeparator;

  @NonNull
  public final View keyboardSpacer;

  /**
   * This field holds a nested binding rather than a raw view: bind wraps the included loader root
   * with LoaderBinding.bind, so the loader's own children are reached through this object.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedScrollView nestedScrollViewAddNewCard;

  @NonNull
  public final ItemGeneralListHeader paymentMethodHeader;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final GapToolbar toolbarNewCard;

  private FragmentEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView addressForm,
      @NonNull ItemGeneralListHeader billingAddressHeader,
      @NonNull FragmentContainerView creditCardForm,
      @NonNull ItemGeneralListSeparator formsSeparator, @NonNull View keyboardSpacer,
      @NonNull LoaderBinding loaderLayout, @NonNull NestedScrollView nestedScrollViewAddNewCard,
      @NonNull ItemGeneralListHeader paymentMethodHeader, @NonNull View separatorTop,
      @NonNull GapToolbar toolbarNewCard) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.billingAddressHeader = billingAddressHeader;
    this.creditCardForm = creditCardForm;
    this.formsSeparator = formsSeparator;
    this.keyboardSpacer = keyboardSpacer;
    this.loaderLayout = loaderLayout;
    this.nestedScrollViewAddNewCard = nestedScrollViewAddNewCard;
    this.paymentMethodHeader = paymentMethodHeader;
    this.separatorTop = separatorTop;
    this.toolbarNewCard = toolbarNewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment always false at inflation, the parent affects only the root's layout params;
    // the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out here with id still naming the child that was missing, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.address_form;
      FragmentContainerView addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.billing_address_header;
      ItemGeneralListHeader billingAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressHeader == null) {
        break missingId;
      }

      id = R.id.credit_card_form;
      FragmentContainerView creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.forms_separator;
      ItemGeneralListSeparator formsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (formsSeparator == null) {
        break missingId;
      }

      id = R.id.keyboardSpacer;
      View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpacer == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Only the root of the included loader is found at this level; its inner views are checked
      // by the next call.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // LoaderBinding.bind runs as soon as the loader root is found. If the included layout lacks
      // one of its own children, that call's exception, naming the inner ID, escapes before
      // nested_scroll_view_add_new_card or any later child is looked up.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nested_scroll_view_add_new_card;
      NestedScrollView nestedScrollViewAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewAddNewCard == null) {
        break missingId;
      }

      id = R.id.payment_method_header;
      ItemGeneralListHeader paymentMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.toolbar_new_card;
      GapToolbar toolbarNewCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewCard == null) {
        break missingId;
      }

      // The stored field is binding_loaderLayout, not the raw loader view. The cast requires the
      // layout root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentEditCardBinding((ConstraintLayout) rootView, addressForm,
          billingAddressHeader, creditCardForm, formsSeparator, keyboardSpacer,
          binding_loaderLayout, nestedScrollViewAddNewCard, paymentMethodHeader, separatorTop,
          toolbarNewCard);
    }
    // Lookups run in the order written, so if both loader_layout and toolbar_new_card are absent,
    // id still holds R.id.loader_layout here, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
