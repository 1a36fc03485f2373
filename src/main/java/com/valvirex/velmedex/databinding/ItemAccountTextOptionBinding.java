/*
 * Gives typed access to the item_account_text_option layout: a ConstraintLayout root and two
 * TextViews found by the ids text_option and text_simple_option. inflate builds the tree and
 * delegates to bind, which fails fast with the name of whichever id is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountTextOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textOption;

  @NonNull
  public final TextView textSimpleOption;

  /**
   * Private. bind is the only path that creates an instance, and it passes the root already cast
   * to ConstraintLayout.
   */
  private ItemAccountTextOptionBinding(@NonNull ConstraintLayout root,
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
  public static ItemAccountTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned view is the inflated
    // item itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_account_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTextOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, for example
      // when bind is given the root of another layout.
      return new ItemAccountTextOptionBinding((ConstraintLayout) rootView, textOption,
          textSimpleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
