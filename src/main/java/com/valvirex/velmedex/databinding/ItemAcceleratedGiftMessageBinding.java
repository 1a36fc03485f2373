/*
 * Gives typed access to the item_accelerated_gift_message layout: three TextViews and a Material
 * Components MaterialCardView under a ConstraintLayout root. Factories inflate the layout
 * detached, optionally add it to a parent, and call bind. bind looks up the four children in a
 * fixed order and, only if all are present, builds the binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAcceleratedGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView. In bind, the view found under button_edit must be a TextView or subclass,
   * or its assignment throws ClassCastException.
   */
  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final TextView tvGiftMessage;

  @NonNull
  public final TextView tvTitleGiftMessage;

  private ItemAcceleratedGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEdit, @NonNull MaterialCardView mcvEdit,
      @NonNull TextView tvGiftMessage, @NonNull TextView tvTitleGiftMessage) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.mcvEdit = mcvEdit;
    this.tvGiftMessage = tvGiftMessage;
    this.tvTitleGiftMessage = tvTitleGiftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceleratedGiftMessageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // Inflating with false returns the inflated root, which bind expects. Attaching afterwards
    // calls addView on parent, so parent must be non-null when attachParent is true.
    View root = inflater.inflate(R.layout.item_accelerated_gift_message, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static ItemAcceleratedGiftMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order is button_edit, mcv_edit, tv_gift_message, then tv_title_gift_message. For example, if
    // the card and the title are both absent, mcv_edit is reported.
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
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

      // Reached only when all four lookups returned non-null. The root cast here throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemAcceleratedGiftMessageBinding((ConstraintLayout) rootView, buttonEdit, mcvEdit,
          tvGiftMessage, tvTitleGiftMessage);
    }
    // The message carries the resource name of the one id that failed, such as one ending in
    // id/mcv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAcceleratedGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no parent-built layout params.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static ItemAcceleratedGiftMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
