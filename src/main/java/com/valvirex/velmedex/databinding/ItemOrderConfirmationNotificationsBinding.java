/*
 * Binds a one-view layout: a ConstraintLayout root wrapping a single AppCompatTextView. Inflating
 * from R.layout.item_order_confirmation_notifications hands the new view to bind. bind also
 * accepts an existing view and throws if the text view is not among its children.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationNotificationsBinding implements ViewBinding {
  /**
   * The view getRoot returns; callers insert this, not the text view, into their hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNotificationsDummyText;

  private ItemOrderConfirmationNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNotificationsDummyText) {
    this.rootView = rootView;
    this.tvNotificationsDummyText = tvNotificationsDummyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater hands back the new root instead of
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_confirmation_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.tv_notifications_dummy_text;
      // The result is cast to AppCompatTextView when assigned, so a matching id on a view of
      // another class throws ClassCastException before the null check.
      AppCompatTextView tvNotificationsDummyText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsDummyText == null) {
        break missingId;
      }

      // Only reached with the text view found; the root cast still throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ItemOrderConfirmationNotificationsBinding((ConstraintLayout) rootView,
          tvNotificationsDummyText);
    }
    // The only path here is the failed lookup above; getResourceName gives the readable id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
