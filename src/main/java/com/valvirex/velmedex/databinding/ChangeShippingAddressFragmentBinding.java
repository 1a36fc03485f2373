/*
 * Gives typed access to the views of the change_shipping_address_fragment layout, so callers use
 * final fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up
 * every required child by id, casts it to its declared widget type and passes them all to the
 * private constructor, so an instance exists only once every view was found. The loader child is
 * wrapped in its own LoaderBinding rather than held as a raw view. All fields are final, so the
 * binding only holds references into the tree it was built from.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeShippingAddressFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressesRecycler;

  @NonNull
  public final Button btnUpdateShipping;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final DropDownMessageView dropdownMessageError;

  /**
   * Nested binding for the included loader layout, built by LoaderBinding.bind while this class
   * binds.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final GapToolbar toolbar;

  private ChangeShippingAddressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressesRecycler, @NonNull Button btnUpdateShipping,
      @NonNull DropDownMessageView dropdownMessage,
      @NonNull DropDownMessageView dropdownMessageError, @NonNull LoaderBinding loaderLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textNote,
      @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.addressesRecycler = addressesRecycler;
    this.btnUpdateShipping = btnUpdateShipping;
    this.dropdownMessage = dropdownMessage;
    this.dropdownMessageError = dropdownMessageError;
    this.loaderLayout = loaderLayout;
    this.nestedScrollView = nestedScrollView;
    this.textNote = textNote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not derived from
   * any container.
   */
  @NonNull
  public static ChangeShippingAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeShippingAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but nothing is
    // attached here. Attaching is done by addView below, so bind always gets the layout's own
    // root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.change_shipping_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeShippingAddressFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. The success path returns from inside the block, so reaching the
    // lines after it always means a lookup failed.
    missingId: {
      id = R.id.addresses_recycler;
      RecyclerView addressesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressesRecycler == null) {
        break missingId;
      }

      id = R.id.btn_update_shipping;
      Button btnUpdateShipping = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateShipping == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.dropdown_message_error;
      DropDownMessageView dropdownMessageError = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessageError == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // The included loader is first found as a plain View and then wrapped by LoaderBinding.bind.
      // That call can throw its own missing-view error before the ids after it here are checked.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // This id comes from the pyplcheckout library's R class, not the app's own R, so the toolbar
      // in the layout must carry that resource id.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child was found, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new ChangeShippingAddressFragmentBinding((ConstraintLayout) rootView, addressesRecycler,
          btnUpdateShipping, dropdownMessage, dropdownMessageError, binding_loaderLayout,
          nestedScrollView, textNote, toolbar);
    }
    // For example, if btn_update_shipping is absent, id still holds that id, and the message ends
    // with its full resource name in package:id/entry form. getResourceName throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
