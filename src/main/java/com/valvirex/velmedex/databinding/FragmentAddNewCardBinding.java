/*
 * Binds the add-new-card screen's layout to typed view references. Both inflate methods build the
 * tree from fragment_add_new_card and pass it to bind. bind looks up nine required children by id
 * and casts each to its class. The loader include gets its own binding. If a lookup finds nothing,
 * bind stops and throws a NullPointerException naming that id, so a returned instance has every
 * field set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.ItemGeneralListHeader;
import com.valvirex.common.ui.view.ItemGeneralListSeparator;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind, because the constructor is private.
 */
public final class FragmentAddNewCardBinding implements ViewBinding {
  /**
   * A fragment container: this binding holds the container view only, not any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView addressForm;

  @NonNull
  public final ItemGeneralListHeader billingAddressHeader;

  @NonNull
  public final FragmentContainerView creditCardForm;

  @NonNull
  public final ItemGeneralListSeparator formsSeparator;

  /**
   * Binding of the included loader layout, filled by LoaderBinding.bind on the found view.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final ItemGeneralListHeader paymentMethodHeader;

  @NonNull
  public final NestedScrollView scrollviewAddNewCard;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Layout root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Assigns the pre-checked references and does nothing else.
   */
  private FragmentAddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView addressForm,
      @NonNull ItemGeneralListHeader billingAddressHeader,
      @NonNull FragmentContainerView creditCardForm,
      @NonNull ItemGeneralListSeparator formsSeparator, @NonNull LoaderBinding loaderLayout,
      @NonNull ItemGeneralListHeader paymentMethodHeader,
      @NonNull NestedScrollView scrollviewAddNewCard, @NonNull View separatorTop,
      @NonNull GapToolbar toolbar) {
    this.root = rootView;
    this.addressForm = addressForm;
    this.billingAddressHeader = billingAddressHeader;
    this.creditCardForm = creditCardForm;
    this.formsSeparator = formsSeparator;
    this.loaderLayout = loaderLayout;
    this.paymentMethodHeader = paymentMethodHeader;
    this.scrollviewAddNewCard = scrollviewAddNewCard;
    this.separatorTop = separatorTop;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentAddNewCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and parent only affects its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    // Attaches after inflation. A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentAddNewCardBinding.bind(root);
  }

  /**
   * The first null lookup leads to NullPointerException. A view of the wrong class, or a root that
   * is not a ConstraintLayout, leads to ClassCastException instead.
   */
  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, which the error path reads after a break.
    int id;
    // A break jumps to the code after this block. Success returns from inside the block and never
    // reaches it.
    missingId: {
      id = R.id.address_form;
      FragmentContainerView addressForm = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.billing_address_header;
      ItemGeneralListHeader billingAddressHeader = (ItemGeneralListHeader) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressHeader == null) {
        break missingId;
      }

      id = R.id.credit_card_form;
      FragmentContainerView creditCardForm = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.forms_separator;
      ItemGeneralListSeparator formsSeparator = (ItemGeneralListSeparator) ViewBindings.findChildViewById(rootView, id);
      if (formsSeparator == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.payment_method_header;
      ItemGeneralListHeader paymentMethodHeader = (ItemGeneralListHeader) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.scrollview_add_new_card;
      NestedScrollView scrollviewAddNewCard = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAddNewCard == null) {
        break missingId;
      }

      id = R.id.separator_top;
      // Kept as a plain View, so only a missing view can fail here.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all nine lookups found their views.
      return new FragmentAddNewCardBinding((ConstraintLayout) rootView, addressForm,
          billingAddressHeader, creditCardForm, formsSeparator, binding_loaderLayout,
          paymentMethodHeader, scrollviewAddNewCard, separatorTop, toolbar);
    }
    // Yields a package:type/entry name, such as <package>:id/credit_card_form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
