/*
 * Binds the sign-out item layout, whose ConstraintLayout root holds a single MaterialButton
 * reached through signOutButton. inflate builds the tree from the layout and defers to bind. bind
 * either returns a fully bound instance or throws an exception naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemAccountRedesignSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton signOutButton;

  private ItemAccountRedesignSignOutBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton signOutButton) {
    this.root = root;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountRedesignSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignSignOutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the view is added at most once, by the addView here.
    // A true attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.item_account_redesign_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignSignOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The button is found under the card_button id, which does not match the field name, so the
      // layout must keep that id for binding to succeed.
      id = R.id.card_button;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be that class.
      return new ItemAccountRedesignSignOutBinding((ConstraintLayout) rootView, signOutButton);
    }
    // The name is built only after the break, from the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
