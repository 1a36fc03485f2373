/*
 * Holds typed references to the bottom-sheet layout's fragment container and handle view. inflate
 * builds fragment_edit_address_bottom_sheet, adds it to the parent only on request, and passes the
 * root to bind. bind finds both children in order and throws a NullPointerException naming the
 * first one that is missing.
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

public final class FragmentEditAddressBottomSheetBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final FragmentContainerView fragmentContainer;

/**
 * Typed as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View viewHandler;

private FragmentEditAddressBottomSheetBinding(@NonNull ConstraintLayout rootView,
    @NonNull FragmentContainerView fragmentContainer, @NonNull View viewHandler) {
  this.rootView = rootView;
  this.fragmentContainer = fragmentContainer;
  this.viewHandler = viewHandler;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentEditAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentEditAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Always inflates detached; attaching is done by addView below, which needs a non-null parent
  // when attachToParent is true.
  View root = inflater.inflate(R.layout.fragment_edit_address_bottom_sheet, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentEditAddressBottomSheetBinding bind(@NonNull View rootView) {
  int id;
  // A failed lookup breaks out here, leaving id set to that view and skipping construction.
  missingId: {
    id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      break missingId;
    }

    id = R.id.view_handler;
    View viewHandler = ViewBindings.findChildViewById(rootView, id);
    if (viewHandler == null) {
      break missingId;
    }

    // Throws ClassCastException if the passed root is not a ConstraintLayout.
    return new FragmentEditAddressBottomSheetBinding((ConstraintLayout) rootView,
        fragmentContainer, viewHandler);
  }
  // Reached only after a break; the message carries the missing view's resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
