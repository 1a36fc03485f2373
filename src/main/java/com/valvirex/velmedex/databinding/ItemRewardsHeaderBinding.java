/*
 * Inflates item_rewards_header, or binds a view that already holds it, and keeps only the
 * ConstraintLayout root; getRoot hands back that same view each time.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of the item_rewards_header rewards row; its callers use only the root.
 */
public final class ItemRewardsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRewardsHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root's layout_ attributes are dropped and the row is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewards_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null view up front. A non-null view of another class fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRewardsHeaderBinding((ConstraintLayout) rootView);
  }
}
