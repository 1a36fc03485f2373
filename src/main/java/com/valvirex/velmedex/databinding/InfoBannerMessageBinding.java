/*
 * Gives typed access to the info_banner_message layout, which is a close image and a message text
 * under a ConstraintLayout root. Factories inflate, optionally attach, and then call bind. bind
 * fails with a named exception on the first absent child and otherwise builds the binding, with
 * the root doubling as the container.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoBannerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the root itself, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  private InfoBannerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout container,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBannerMessageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // Passing false makes inflate return the new root rather than the parent. addView then needs
    // parent to be non-null whenever attachParent is true.
    View root = inflater.inflate(R.layout.info_banner_message, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static InfoBannerMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Two real lookups, close_image then message_text. If both are absent, only close_image is
    // named.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The container is taken from the root by cast, so this step cannot break out. It throws
      // ClassCastException if the root is another class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new InfoBannerMessageBinding((ConstraintLayout) rootView, closeImage, container,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoBannerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent-built layout params.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static InfoBannerMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
