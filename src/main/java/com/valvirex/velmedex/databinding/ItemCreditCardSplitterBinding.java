/*
 * Binds a layout whose only view is a single CheckedTextView, so the binding just wraps that root
 * and does no child lookups. bind accepts any View but throws ClassCastException if it is not a
 * CheckedTextView.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemCreditCardSplitterBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemCreditCardSplitterBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardSplitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardSplitterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the CheckedTextView itself rather than the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_credit_card_splitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardSplitterBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time and names the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCreditCardSplitterBinding((CheckedTextView) rootView);
  }
}
