/*
 * Holds two TextViews of a text option row, reached by id under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind assigns each id before looking it up, so the error message
 * names the first view not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountRedesignTextOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textOption;

  /**
   * Uses the same text_simple_option id name as the switch option layout, but each binding
   * searches only below the root it is given.
   */
  @NonNull
  public final TextView textSimpleOption;

  private ItemAccountRedesignTextOptionBinding(@NonNull ConstraintLayout root,
      @NonNull TextView textOption, @NonNull TextView textSimpleOption) {
    this.root = root;
    this.textOption = textOption;
    this.textSimpleOption = textSimpleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountRedesignTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent. Attaching is left to the explicit addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_redesign_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignTextOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.text_option;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      id = R.id.text_simple_option;
      TextView textSimpleOption = ViewBindings.findChildViewById(rootView, id);
      if (textSimpleOption == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must also be a ConstraintLayout or
      // the cast throws.
      return new ItemAccountRedesignTextOptionBinding((ConstraintLayout) rootView, textOption,
          textSimpleOption);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
