/*
 * Binds a drop-down action message layout: a ConstraintLayout root containing a Guideline, an
 * icon, a title and a message text. inflate creates the tree and calls bind, which resolves the
 * four children by ID in a fixed order: guideline, icon, title, message. Resolved views and the
 * root are kept in final fields. The first missing child aborts binding with a
 * NullPointerException naming its ID.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import resources.LayoutRes;
import resources.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDropDownActionMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is bound like the visible children, so a layout without it cannot be bound at
   * all.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * container and rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  private ViewDropDownActionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.container = container;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownActionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.view_drop_down_action_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownActionMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewId.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This cast runs only after the guideline is found, so a missing guideline is reported even
      // when the root has the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewId.action_message_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewId.action_message_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Example: if the icon and title exist but action_message_text does not, id holds that ID
      // when the block breaks, and the exception message names it.
      id = ViewId.action_message_text;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ViewDropDownActionMessageBinding((ConstraintLayout) rootView, guideline, container,
          iconView, titleView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
