/*
 * Binds R.layout.item_gift_message: inflate builds the view tree and passes its root to bind. bind
 * finds the three required children by id and returns them as final fields next to the root. The
 * root must be a ConstraintLayout, and any absent child stops binding with a NullPointerException
 * that names it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEdit;

  @NonNull
  public final TextView tvGiftMessage;

  @NonNull
  public final TextView tvTitleGiftMessage;

  /**
   * Private, so bind is the only caller, and bind passes only views it has checked for null.
   */
  private ItemGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonEdit, @NonNull TextView tvGiftMessage,
      @NonNull TextView tvTitleGiftMessage) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.tvGiftMessage = tvGiftMessage;
    this.tvTitleGiftMessage = tvTitleGiftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root; parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_gift_message, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Lookups run in the order below. If button_edit and tv_gift_message exist but
    // tv_title_gift_message does not, id still holds R.id.tv_title_gift_message when the break
    // reaches the throw.
    missingId: {
      id = R.id.button_edit;
      AppCompatTextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.tv_gift_message;
      TextView tvGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_gift_message;
      TextView tvTitleGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGiftMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after all three children were found.
      return new ItemGiftMessageBinding((ConstraintLayout) rootView, buttonEdit, tvGiftMessage,
          tvTitleGiftMessage);
    }
    // Reached only after a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
