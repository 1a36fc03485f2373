/*
 * Binds a ConstraintLayout screen holding two dropdown message views, an error fragment container,
 * an included loader and a toolbar. It is built from the activity_checkout_promise layout. The
 * inflate overloads create the tree and pass it to bind. bind resolves each child by id in a fixed
 * order, wraps the included loader in its own LoaderBinding, and returns the populated instance,
 * or throws at the first id it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTallaVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same view type as dropdownMessage but a separate view with its own id; both are required.
   */
  @NonNull
  public final DropDownMessageView bottomBannerWithAction;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final FragmentContainerView errorContainer;

  /**
   * Holds a LoaderBinding built from the included loader's root, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final GapToolbar toolbar;

  private ActivityTallaVanBinding(@NonNull ConstraintLayout root,
      @NonNull DropDownMessageView bottomBannerWithAction,
      @NonNull DropDownMessageView dropdownMessage,
      @NonNull FragmentContainerView errorContainer, @NonNull LoaderBinding loaderLayout,
      @NonNull GapToolbar toolbar) {
    this.root = root;
    this.bottomBannerWithAction = bottomBannerWithAction;
    this.dropdownMessage = dropdownMessage;
    this.errorContainer = errorContainer;
    this.loaderLayout = loaderLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTallaVanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTallaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent,
    // which bind below requires.
    View root = inflater.inflate(R.layout.activity_checkout_promise, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTallaVanBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if this banner is missing the message names it and nothing else is
      // searched.
      id = R.id.bottom_banner_with_action;
      DropDownMessageView bottomBannerWithAction = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerWithAction == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.error_container;
      FragmentContainerView errorContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Called before the toolbar is looked up, so any exception from LoaderBinding.bind escapes
      // here first and bypasses the missingId message.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      // The toolbar id comes from a different R class than the other ids in this method.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTallaVanBinding((ConstraintLayout) rootView, bottomBannerWithAction,
          dropdownMessage, errorContainer, binding_loaderLayout, toolbar);
    }
    // id is the one whose lookup broke out of the block, e.g. loader_layout when the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
