/*
 * Binds a one-view layout: a ConstraintLayout root wrapping a single MaterialTextView. Inflating
 * from R.layout.item_order_confirmation_notification_info passes the new view to bind. bind can
 * also be called on an existing view, and it throws if the text view cannot be found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemOrderConfirmationNotificationInfoBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so it is the view to add to a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textNotificationInfo;

  private ItemOrderConfirmationNotificationInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOrderConfirmationNotificationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationNotificationInfoBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_confirmation_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationNotificationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.text_notification_info;
      // The found view is cast to MaterialTextView on assignment. If the id names a view of
      // another class, this throws ClassCastException rather than the missing-view error.
      MaterialTextView textNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemOrderConfirmationNotificationInfoBinding((ConstraintLayout) rootView,
          textNotificationInfo);
    }
    // id can only be R.id.text_notification_info here; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
