/*
 * Wraps the item_menu_text_action layout, whose root is a MaterialButton, so rootView and
 * actionButton refer to the same object. The inflate overloads build that button and pass it to
 * bind, which only checks for null and casts.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuTextActionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton actionButton;

  private ItemMenuTextActionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTextActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_menu_text_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTextActionBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this explicit check is the one thing that stops a null
    // root from yielding a binding of null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton actionButton = (MaterialButton) rootView;

    // Both constructor arguments are the same instance, because the layout holds no views other
    // than its root.
    return new ItemMenuTextActionBinding((MaterialButton) rootView, actionButton);
  }
}
