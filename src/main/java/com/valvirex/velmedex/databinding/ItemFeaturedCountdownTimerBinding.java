/*
 * Gives typed access to the countdown-timer item layout: a FrameLayout root that also serves as
 * container, plus one ComposeView child found by id. Both inflate overloads end in bind. bind
 * either builds the holder or throws an exception naming the missing id. The class holds nothing
 * beyond references into the view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView countdownTimerView;

  private ItemFeaturedCountdownTimerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ComposeView countdownTimerView) {
    this.rootView = rootView;
    this.container = container;
    this.countdownTimerView = countdownTimerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back with no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCountdownTimerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // container is the root itself. If the root is not a FrameLayout, the cast throws
      // ClassCastException here, before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.countdown_timer_view;
      // The cast throws ClassCastException if the view with this id is not a ComposeView.
      ComposeView countdownTimerView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      return new ItemFeaturedCountdownTimerBinding((FrameLayout) rootView, container, countdownTimerView);
    }
    // Only one lookup sets id, so this message can only name countdown_timer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
