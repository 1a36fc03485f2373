/*
 * Binds a layout with no child views bound by id, exposing just its root View. inflate builds it,
 * and bind wraps whatever root it is given, failing only on null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountSeparatorBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Only the root is stored; there is no second field pointing at the same view.
   */
  private ItemAccountSeparatorBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_account_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this test makes a null argument fail here with the
    // parameter name as its message, rather than later when the root is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAccountSeparatorBinding(rootView);
  }
}
