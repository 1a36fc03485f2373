/*
 * Wraps the item_membership_tier_tracker layout, whose root is itself a RecyclerView, so the
 * binding holds that single view twice: as the root and as trackerList. The inflate overloads
 * create the view and hand it to bind, which does no child lookups.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMembershipTierTrackerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView trackerList;

  private ItemMembershipTierTrackerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView trackerList) {
    this.rootView = rootView;
    this.trackerList = trackerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipTierTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipTierTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_membership_tier_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipTierTrackerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null never fails, and
    // the result would be a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to RecyclerView, so this throws ClassCastException if the layout's
    // root is any other type.
    RecyclerView trackerList = (RecyclerView) rootView;

    return new ItemMembershipTierTrackerBinding((RecyclerView) rootView, trackerList);
  }
}
