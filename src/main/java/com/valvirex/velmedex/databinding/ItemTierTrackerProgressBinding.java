/*
 * Gives typed access to the child views of the item_tier_tracker_progress layout: four images, two
 * linear progress indicators and five text views. inflate creates the views from the layout and
 * passes the root to bind. bind resolves every child by id in a fixed order and builds the
 * instance only when all of them exist. Otherwise it throws an exception naming the first id it
 * could not find. After construction nothing changes, since every reference is final and all
 * eleven public fields are non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemTierTrackerProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCelebrate;

  @NonNull
  public final AppCompatImageView imageTierCore;

  @NonNull
  public final AppCompatImageView imageTierEnthusiast;

  @NonNull
  public final AppCompatImageView imageTierIcon;

  @NonNull
  public final LinearProgressIndicator progressBarToEnthusiast;

  @NonNull
  public final LinearProgressIndicator progressBarToIcon;

  @NonNull
  public final AppCompatTextView textCore;

  @NonNull
  public final AppCompatTextView textEnthusiast;

  @NonNull
  public final AppCompatTextView textIcon;

  @NonNull
  public final AppCompatTextView textTierTrackerMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only bind calls this, passing views it has already checked for null. The arguments are matched
   * by position. Several of them are AppCompatTextView or AppCompatImageView, so swapping two of
   * the same type would still compile but wire the wrong views.
   */
  private ItemTierTrackerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCelebrate, @NonNull AppCompatImageView imageTierCore,
      @NonNull AppCompatImageView imageTierEnthusiast, @NonNull AppCompatImageView imageTierIcon,
      @NonNull LinearProgressIndicator progressBarToEnthusiast,
      @NonNull LinearProgressIndicator progressBarToIcon, @NonNull AppCompatTextView textCore,
      @NonNull AppCompatTextView textEnthusiast, @NonNull AppCompatTextView textIcon,
      @NonNull AppCompatTextView textTierTrackerMessage, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageCelebrate = imageCelebrate;
    this.imageTierCore = imageTierCore;
    this.imageTierEnthusiast = imageTierEnthusiast;
    this.imageTierIcon = imageTierIcon;
    this.progressBarToEnthusiast = progressBarToEnthusiast;
    this.progressBarToIcon = progressBarToIcon;
    this.textCore = textCore;
    this.textEnthusiast = textEnthusiast;
    this.textIcon = textIcon;
    this.textTierTrackerMessage = textTierTrackerMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierTrackerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root's layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierTrackerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_tier_tracker_progress, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierTrackerProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies the view that was just searched for
    // and found missing.
    int id;
    // The labeled block lets each null check jump straight to the error path below without nested
    // ifs.
    missingId: {
      id = R.id.image_celebrate;
      // A child with this id but another class raises ClassCastException from the cast, not the
      // missing-view exception.
      AppCompatImageView imageCelebrate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCelebrate == null) {
        break missingId;
      }

      id = R.id.image_tier_core;
      AppCompatImageView imageTierCore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTierCore == null) {
        break missingId;
      }

      id = R.id.image_tier_enthusiast;
      AppCompatImageView imageTierEnthusiast = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTierEnthusiast == null) {
        break missingId;
      }

      id = R.id.image_tier_icon;
      AppCompatImageView imageTierIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTierIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_to_enthusiast;
      LinearProgressIndicator progressBarToEnthusiast = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBarToEnthusiast == null) {
        break missingId;
      }

      id = R.id.progress_bar_to_icon;
      LinearProgressIndicator progressBarToIcon = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBarToIcon == null) {
        break missingId;
      }

      id = R.id.text_core;
      AppCompatTextView textCore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCore == null) {
        break missingId;
      }

      id = R.id.text_enthusiast;
      AppCompatTextView textEnthusiast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEnthusiast == null) {
        break missingId;
      }

      id = R.id.text_icon;
      AppCompatTextView textIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.text_tier_tracker_message;
      AppCompatTextView textTierTrackerMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTierTrackerMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed. A different root class fails
      // here after every child lookup has passed.
      return new ItemTierTrackerProgressBinding((ConstraintLayout) rootView, imageCelebrate,
          imageTierCore, imageTierEnthusiast, imageTierIcon, progressBarToEnthusiast,
          progressBarToIcon, textCore, textEnthusiast, textIcon, textTierTrackerMessage, textTitle);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the layout id, for example id/image_celebrate. The exception is a NullPointerException
    // carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
