/*
 * Binds the account security screen's layout to typed view references. Both inflate methods build
 * the tree from fragment_account_security and pass it to bind. bind looks up twelve required
 * children by id in a fixed order, casting each to its widget class. The loader include is wrapped
 * in its own binding. The first missing view breaks out of a labeled block, and bind then throws a
 * NullPointerException naming that id, so a returned instance never holds a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.button.ButtonStrokeComponent;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, and all
 * but the root are public.
 */
public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final ButtonStrokeComponent buttonAccountSecurity;

  @NonNull
  public final ButtonStrokeComponent buttonRemoveDevices;

  @NonNull
  public final ConstraintLayout containerMain;

  /**
   * Plain View: bind applies no cast to the view with id container_remove_action.
   */
  @NonNull
  public final View containerRemoveAction;

  /**
   * Filled from the view with id coordinator_snackbar_anchor.
   */
  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  /**
   * Wraps the included loader layout. LoaderBinding.bind runs its own checks on that subtree.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedScrollView nestedContainer;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final TextView textManageDevices;

  @NonNull
  public final TextView textManageDevicesDescription;

  @NonNull
  public final TextView textRemoveDevicesDescription;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Root of the inflated tree, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Stores the checked references without further validation. bind is its only caller.
   */
  private FragmentAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonStrokeComponent buttonAccountSecurity,
      @NonNull ButtonStrokeComponent buttonRemoveDevices,
      @NonNull ConstraintLayout containerMain, @NonNull View containerRemoveAction,
      @NonNull CoordinatorLayout snackbarAnchor, @NonNull LoaderBinding loaderLayout,
      @NonNull NestedScrollView nestedContainer, @NonNull RecyclerView recyclerDevices,
      @NonNull TextView textManageDevices, @NonNull TextView textManageDevicesDescription,
      @NonNull TextView textRemoveDevicesDescription, @NonNull GapToolbar toolbar) {
    this.root = rootView;
    this.buttonAccountSecurity = buttonAccountSecurity;
    this.buttonRemoveDevices = buttonRemoveDevices;
    this.containerMain = containerMain;
    this.containerRemoveAction = containerRemoveAction;
    this.snackbarAnchor = snackbarAnchor;
    this.loaderLayout = loaderLayout;
    this.nestedContainer = nestedContainer;
    this.recyclerDevices = recyclerDevices;
    this.textManageDevices = textManageDevices;
    this.textManageDevicesDescription = textManageDevicesDescription;
    this.textRemoveDevicesDescription = textRemoveDevicesDescription;
    this.toolbar = toolbar;
  }

  /**
   * Returns ConstraintLayout rather than View, which narrows the return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentAccountSecurityBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, whichever
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    // Manual attach: a null parent with attachToParent set to true fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentAccountSecurityBinding.bind(root);
  }

  /**
   * Throws NullPointerException for the first id not found, and ClassCastException for a view of
   * an unexpected class or a root that is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path reports exactly the view that failed.
    int id;
    // Any break leaves this block early and skips the constructor call. The only other exit is the
    // return at its end.
    missingId: {
      id = R.id.button_account_security;
      // Searches below the root, not the root itself. The cast succeeds on null and fails only for
      // a found view of another class.
      ButtonStrokeComponent buttonAccountSecurity = (ButtonStrokeComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountSecurity == null) {
        break missingId;
      }

      id = R.id.button_remove_devices;
      ButtonStrokeComponent buttonRemoveDevices = (ButtonStrokeComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveDevices == null) {
        break missingId;
      }

      id = R.id.container_main;
      ConstraintLayout containerMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.container_remove_action;
      View containerRemoveAction = ViewBindings.findChildViewById(rootView, id);
      if (containerRemoveAction == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar_anchor;
      CoordinatorLayout coordinatorSnackbarAnchor = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Checked after container_remove_action and before nested_container. A missing child inside
      // the loader throws from the nested bind.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nested_container;
      NestedScrollView nestedContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.text_manage_devices;
      TextView textManageDevices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textManageDevices == null) {
        break missingId;
      }

      id = R.id.text_manage_devices_description;
      TextView textManageDevicesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textManageDevicesDescription == null) {
        break missingId;
      }

      id = R.id.text_remove_devices_description;
      TextView textRemoveDevicesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemoveDevicesDescription == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every one of the twelve lookups above returned a view.
      return new FragmentAccountSecurityBinding((ConstraintLayout) rootView,
          buttonAccountSecurity, buttonRemoveDevices, containerMain, containerRemoveAction,
          coordinatorSnackbarAnchor, binding_loaderLayout, nestedContainer, recyclerDevices,
          textManageDevices, textManageDevicesDescription, textRemoveDevicesDescription, toolbar);
    }
    // Converts the int id to a package:type/entry resource name for the message, for example
    // <package>:id/recycler_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
