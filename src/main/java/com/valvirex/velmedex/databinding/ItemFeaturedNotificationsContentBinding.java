/*
 * Gives typed access to the notifications-content item layout: a ConstraintLayout root reused as
 * container, plus one RecyclerView found by id. Both inflate overloads end in bind. bind either
 * returns a full holder or throws NullPointerException naming the missing id. The holder keeps
 * only final references into the view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedNotificationsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvFeaturedNotifications;

  private ItemFeaturedNotificationsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull RecyclerView rvFeaturedNotifications) {
    this.rootView = rootView;
    this.container = container;
    this.rvFeaturedNotifications = rvFeaturedNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedNotificationsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedNotificationsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_notifications_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedNotificationsContentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // container is the root itself, so it is the same object getRoot() returns. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field is named rvFeaturedNotifications, but the layout id is
      // rv_featured_notifications, and the error message names that id.
      id = R.id.rv_featured_notifications;
      // The cast throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView rvFeaturedNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedNotifications == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored in container.
      return new ItemFeaturedNotificationsContentBinding((ConstraintLayout) rootView, container,
          rvFeaturedNotifications);
    }
    // With a single lookup, the message can only ever name rv_featured_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
