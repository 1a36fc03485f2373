/*
 * Binds R.layout.item_featured_video_player_view to typed view references. inflate builds the view
 * tree and hands its root to bind, and bind finds each required child by id in a fixed order. If
 * any child is absent, binding stops and throws with that view's resource name. On success, bind
 * returns an object that holds only references into that one tree. bind can also be called alone
 * on a tree inflated elsewhere, but that tree's root must be a FrameLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemFeaturedVideoPlayerViewBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind also stores this same object in frameLayout, because it casts
   * the root once for that field and once for the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioView;

  @NonNull
  public final LinearLayout customControlsContainer;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final LinearLayout detailsLabelContainer;

  @NonNull
  public final TextView exclusionsLabel;

  /**
   * Not found through a child lookup: this is always the same object as rootView and getRoot(), so
   * it can never be the missing view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final ConstraintLayout legalContainer;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView svgOverlay;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ProgressBar videoLoader;

  private ItemFeaturedVideoPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioView, @NonNull LinearLayout customControlsContainer,
      @NonNull TextView detailsLabel, @NonNull LinearLayout detailsLabelContainer,
      @NonNull TextView exclusionsLabel, @NonNull FrameLayout frameLayout,
      @NonNull View gradientOverlay, @NonNull ConstraintLayout legalContainer,
      @NonNull ImageView playPauseButton, @NonNull PlayerView playerView,
      @NonNull ImageView svgOverlay, @NonNull ImageView thumbnailView,
      @NonNull ProgressBar videoLoader) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.customControlsContainer = customControlsContainer;
    this.detailsLabel = detailsLabel;
    this.detailsLabelContainer = detailsLabelContainer;
    this.exclusionsLabel = exclusionsLabel;
    this.frameLayout = frameLayout;
    this.gradientOverlay = gradientOverlay;
    this.legalContainer = legalContainer;
    this.playPauseButton = playPauseButton;
    this.playerView = playerView;
    this.svgOverlay = svgOverlay;
    this.thumbnailView = thumbnailView;
    this.videoLoader = videoLoader;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then returns the layout's
    // own root rather than parent, which is the view bind needs. A non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_featured_video_player_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child, and id always holds the last id tried. For example, if
   * audio_view and customControlsContainer are found but detailsLabel is not, the break leaves id
   * at R.id.detailsLabel and the exception names that resource.
   */
  @NonNull
  public static ItemFeaturedVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.audio_view;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The typed local casts whatever it finds, so a view of another class under this id throws
      // ClassCastException instead.
      ImageView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.customControlsContainer;
      LinearLayout customControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customControlsContainer == null) {
        break missingId;
      }

      id = R.id.detailsLabel;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.detailsLabelContainer;
      LinearLayout detailsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelContainer == null) {
        break missingId;
      }

      id = R.id.exclusionsLabel;
      TextView exclusionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (exclusionsLabel == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up by id, so it leaves id unchanged. A root
      // that is not a FrameLayout throws ClassCastException here before the remaining lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.legalContainer;
      ConstraintLayout legalContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalContainer == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.svg_overlay;
      ImageView svgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (svgOverlay == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      ProgressBar videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The second cast of rootView yields the same
      // object already held in frameLayout.
      return new ItemFeaturedVideoPlayerViewBinding((FrameLayout) rootView, audioView,
          customControlsContainer, detailsLabel, detailsLabelContainer, exclusionsLabel,
          frameLayout, gradientOverlay, legalContainer, playPauseButton, playerView, svgOverlay,
          thumbnailView, videoLoader);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
