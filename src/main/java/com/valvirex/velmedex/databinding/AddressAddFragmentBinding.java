/*
 * Binds the address-add screen: a ConstraintLayout holding a form fragment container, a scroll
 * view, a toolbar and an included loader. The inflate overloads create the view tree and pass it
 * to bind. bind resolves each child by id in a fixed order, wraps the loader include in its own
 * LoaderBinding, and either returns the full binding or throws at the first id missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressAddFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView form;

  /**
   * A nested binding around the included loader's root view, so callers reach the loader's
   * children through it.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GapToolbar toolbar;

  private AddressAddFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView form, @NonNull LoaderBinding loaderLayout,
      @NonNull ScrollView scrollView, @NonNull GapToolbar toolbar) {
    this.root = root;
    this.form = form;
    this.loaderLayout = loaderLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root without container layout params; the caller must add it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since inflate would otherwise return the parent,
    // not this layout's root.
    View root = inflater.inflate(R.layout.address_add_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressAddFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.form;
      FragmentContainerView form = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Any exception thrown by LoaderBinding.bind leaves this method here, before scroll_view and
      // the toolbar are checked.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from another R class, unlike the rest; the lookup is still confined to
      // rootView's descendants.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AddressAddFragmentBinding((ConstraintLayout) rootView, form, binding_loaderLayout,
          scrollView, toolbar);
    }
    // id holds the lookup that failed. If form is missing, for example, the message names form and
    // no other id is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
