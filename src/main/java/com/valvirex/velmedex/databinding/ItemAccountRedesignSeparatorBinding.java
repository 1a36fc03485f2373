/*
 * Wraps a layout whose root view is itself the separator, so bind needs no child lookups and
 * cannot fail on a missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountRedesignSeparatorBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Refers to the same object as root, because bind assigns rootView to both fields.
   */
  @NonNull
  public final View separator;

  private ItemAccountRedesignSeparatorBinding(@NonNull View root, @NonNull View separator) {
    this.root = root;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountRedesignSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through the addView below when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_redesign_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignSeparatorBinding bind(@NonNull View rootView) {
    // The explicit test makes a null argument fail at once with the parameter name as its message,
    // since @NonNull alone is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View separator = rootView;

    return new ItemAccountRedesignSeparatorBinding(rootView, separator);
  }
}
