/*
 * Wraps the item_general_list_alert_banner layout, whose root is a DropDownActionMessageView with
 * no children to look up. bind checks the root for null and exposes it twice, as the root and as
 * messageView, so both refer to the same object.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valvirex.common.ui.view.DropDownActionMessageView;

import resources.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class ItemGeneralListAlertBannerBinding implements ViewBinding {
  @NonNull
  private final DropDownActionMessageView rootView;

  @NonNull
  public final DropDownActionMessageView messageView;

  private ItemGeneralListAlertBannerBinding(@NonNull DropDownActionMessageView rootView,
      @NonNull DropDownActionMessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public DropDownActionMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralListAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralListAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView attaches the root when asked and then
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_general_list_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralListAlertBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // messageView is the root itself, not a child found by id, so changes through either reference
    // affect the same view.
    DropDownActionMessageView messageView = (DropDownActionMessageView) rootView;

    return new ItemGeneralListAlertBannerBinding((DropDownActionMessageView) rootView, messageView);
  }
}
