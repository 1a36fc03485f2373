/*
 * Wraps the promo code separator layout, whose root ConstraintLayout is the only view exposed, so
 * there are no child ids to look up.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPromoCodeSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemPromoCodeSeparatorBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoCodeSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodeSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_code_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodeSeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and casting null succeeds in Java. Without this check,
    // bind would build a binding whose root is null instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemPromoCodeSeparatorBinding((ConstraintLayout) rootView);
  }
}
