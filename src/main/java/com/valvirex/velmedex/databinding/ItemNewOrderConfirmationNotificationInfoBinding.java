/*
 * Binds the order-confirmation notification info layout, whose only required child is one
 * MaterialTextView. inflate creates the tree from
 * R.layout.item_new_order_confirmation_notification_info and delegates to bind. bind finds the
 * text view under the root and stores it with the ConstraintLayout root through the private
 * constructor. If the view is absent, a NullPointerException names its ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewOrderConfirmationNotificationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textNotificationInfo;

  private ItemNewOrderConfirmationNotificationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textNotificationInfo) {
    this.rootView = rootView;
    this.textNotificationInfo = textNotificationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderConfirmationNotificationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderConfirmationNotificationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. addView runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_order_confirmation_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderConfirmationNotificationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure message can only name text_notification_info.
      id = R.id.text_notification_info;
      MaterialTextView textNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationInfo == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root class throws ClassCastException.
      return new ItemNewOrderConfirmationNotificationInfoBinding((ConstraintLayout) rootView,
          textNotificationInfo);
    }
    // Converts the failing id into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
