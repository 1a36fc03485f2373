/*
 * Binds a layout whose ConstraintLayout root holds a MaterialButton and two TextViews. The inflate
 * overloads go through inflateAndAttach, which inflates without attaching, adds the root to the
 * parent when asked, and calls bind. bind looks up the button, then the description, then the
 * title. It stops at the first missing view and throws a NullPointerException naming its ID. It
 * returns an immutable binding only when all three are present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBackdoorRecognizedPreferenceBinding implements ViewBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  private final ConstraintLayout rootLayout;

  private LayoutBackdoorRecognizedPreferenceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton applyButton, @NonNull TextView description, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.applyButton = applyButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutBackdoorRecognizedPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static LayoutBackdoorRecognizedPreferenceBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent provides layout params while attaching is left to the addView below, which needs
    // a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_backdoor_recognized_preference, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackdoorRecognizedPreferenceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error names the first of the three IDs that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This ID constant comes from the com.appsflyer.R class, not from the app's R class used for
      // the other two views. findChildViewById only compares integers, so the lookup succeeds only
      // if this value matches the ID the title view carries in the inflated layout.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all lookups have passed.
      return new LayoutBackdoorRecognizedPreferenceBinding((ConstraintLayout) rootView, applyButton,
          description, title);
    }
    // getResourceName resolves whichever R class the ID came from, so a missing title is reported
    // under the resource name that this integer maps to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBackdoorRecognizedPreferenceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
