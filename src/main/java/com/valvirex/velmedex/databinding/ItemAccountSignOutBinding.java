/*
 * Holds typed references to the views of the item_account_sign_out layout: a FrameLayout root and
 * one TextView. The inflate methods build the view tree and hand it to bind, which looks up the
 * child by id and either returns a binding or throws an error naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountSignOutBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given root to FrameLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView textSimpleOption;

  private ItemAccountSignOutBinding(@NonNull FrameLayout root, @NonNull TextView textSimpleOption) {
    this.root = root;
    this.textSimpleOption = textSimpleOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so parent only supplies layout
    // params. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_account_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSignOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text_simple_option;
      TextView textSimpleOption = ViewBindings.findChildViewById(rootView, id);
      if (textSimpleOption == null) {
        break missingId;
      }

      return new ItemAccountSignOutBinding((FrameLayout) rootView, textSimpleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
