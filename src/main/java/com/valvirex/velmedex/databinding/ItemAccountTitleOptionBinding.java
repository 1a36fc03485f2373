/*
 * Wraps the item_account_title_option layout, whose root view is itself a TextView. bind therefore
 * does no id lookups and only casts the given view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountTitleOptionBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Refers to the same TextView object as root, because bind passes one view for both.
   */
  @NonNull
  public final TextView titleText;

  private ItemAccountTitleOptionBinding(@NonNull TextView root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountTitleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTitleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_title_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTitleOptionBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. A null view throws a
    // NullPointerException with the message rootView, and a view that is not a TextView throws a
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemAccountTitleOptionBinding((TextView) rootView, textView);
  }
}
