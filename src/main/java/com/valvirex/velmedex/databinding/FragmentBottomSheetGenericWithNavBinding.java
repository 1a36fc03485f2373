/*
 * Binds a bottom sheet layout made of a fragment container view and a handle view. bind checks the
 * nav host first, then the handle, and throws a NullPointerException naming the first id that is
 * missing. Only after both are found does the private constructor store them.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomSheetGenericWithNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetNavHost;

  /**
   * Declared as a plain View, so bind casts nothing for this id.
   */
  @NonNull
  public final View viewHandler;

  private FragmentBottomSheetGenericWithNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomSheetNavHost, @NonNull View viewHandler) {
    this.rootView = rootView;
    this.bottomSheetNavHost = bottomSheetNavHost;
    this.viewHandler = viewHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGenericWithNavBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGenericWithNavBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind gets the layout root; a supplied parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_generic_with_nav, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGenericWithNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_nav_host;
      FragmentContainerView bottomSheetNavHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavHost == null) {
        break missingId;
      }

      id = R.id.view_handler;
      View viewHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewHandler == null) {
        break missingId;
      }

      // Casts the root unchecked; a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new FragmentBottomSheetGenericWithNavBinding((ConstraintLayout) rootView,
          bottomSheetNavHost, viewHandler);
    }
    // id still holds whichever of the two ids broke out of the block, turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
