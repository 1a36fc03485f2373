/*
 * Binds the session layout, a ConstraintLayout holding a dropdown message view, an error fragment
 * container and a toolbar. The inflate overloads inflate the layout and pass the result to bind.
 * bind looks each child up by id in order and returns a complete binding, or throws at the first
 * id not found.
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

public final class ActivitySessionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the fields below are all descendants found by id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final FragmentContainerView errorContainer;

  @NonNull
  public final GapToolbar toolbar;

  private ActivitySessionBinding(@NonNull ConstraintLayout root,
      @NonNull DropDownMessageView dropdownMessage,
      @NonNull FragmentContainerView errorContainer, @NonNull GapToolbar toolbar) {
    this.root = root;
    this.dropdownMessage = dropdownMessage;
    this.errorContainer = errorContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // This id is read from a different R class than the other lookups, so both the search and
      // any exception message use that class's id value.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySessionBinding((ConstraintLayout) rootView, dropdownMessage, errorContainer,
          toolbar);
    }
    // id still holds the last id assigned before the break. If error_container is missing, the
    // message names it and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
