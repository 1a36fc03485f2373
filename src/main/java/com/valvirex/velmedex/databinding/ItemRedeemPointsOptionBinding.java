/*
 * Binds the redeem points option layout, whose whole tree is a single CheckedTextView exposed as
 * the root. No child lookups take place, so bind only checks for null and casts.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRedeemPointsOptionBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView root;

  private ItemRedeemPointsOptionBinding(@NonNull CheckedTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRedeemPointsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemPointsOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redeem_points_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemPointsOptionBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, and casting null would succeed silently. This
    // check turns a null argument into an immediate NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRedeemPointsOptionBinding((CheckedTextView) rootView);
  }
}
