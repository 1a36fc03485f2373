/*
 * Wraps the item_rewards_track_points_error_state layout, whose root is itself a single
 * AppCompatTextView, so getRoot is the only access point. inflate parses the layout, attaches it
 * on request and passes it to bind, which does no child lookup.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRewardsTrackPointsErrorStateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemRewardsTrackPointsErrorStateBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsTrackPointsErrorStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsTrackPointsErrorStateBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewards_track_points_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsTrackPointsErrorStateBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject null: a cast of null succeeds and would
    // yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView makes this cast throw ClassCastException.
    return new ItemRewardsTrackPointsErrorStateBinding((AppCompatTextView) rootView);
  }
}
