/*
 * Binds the recycler_horizontal_video layout, whose FrameLayout root holds a VideoPlayerView and a
 * ProgressBar. inflate hands the inflated root to bind, which requires both children and then
 * constructs the binding. Unlike the carousel bindings, the root type is FrameLayout, so getRoot
 * and the cast in bind use that class.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;
import com.valvirex.mobile.bananarepublic.R;

public final class RecyclerHorizontalVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView vidPlayer;

  @NonNull
  public final ProgressBar videoProgress;

  private RecyclerHorizontalVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayerView vidPlayer, @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.vidPlayer = vidPlayer;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root; with attachToParent true, the
    // root is added manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_horizontal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHorizontalVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // vid_player must resolve to a VideoPlayerView; a different view class under this id throws
      // ClassCastException at the assignment.
      id = R.id.vid_player;
      VideoPlayerView vidPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vidPlayer == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout, for example a ConstraintLayout, fails this cast after
      // both children are found.
      return new RecyclerHorizontalVideoBinding((FrameLayout) rootView, vidPlayer, videoProgress);
    }
    // If vid_player is missing, the block breaks at the first check, and the message names
    // vid_player even when video_progress is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
