/*
 * Wraps the item_rewards_track_points_empty_section layout so callers get its ConstraintLayout
 * root and its three children, one image view and two text views, as typed fields instead of
 * repeated lookups. Both inflate overloads parse the layout and hand the root to bind. bind
 * resolves each child by ID in a fixed order and builds the instance only when all three are
 * found. Every field is final and set once in the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRewardsTrackPointsEmptySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIconStar;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textNoPointsTitle;

  private ItemRewardsTrackPointsEmptySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIconStar, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textNoPointsTitle) {
    this.rootView = rootView;
    this.imageIconStar = imageIconStar;
    this.textDescription = textDescription;
    this.textNoPointsTitle = textNoPointsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsTrackPointsEmptySectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsTrackPointsEmptySectionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rewards_track_points_empty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsTrackPointsEmptySectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.image_icon_star;
      AppCompatImageView imageIconStar = ViewBindings.findChildViewById(rootView, id);
      if (imageIconStar == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_no_points_title;
      AppCompatTextView textNoPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoPointsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ItemRewardsTrackPointsEmptySectionBinding((ConstraintLayout) rootView,
          imageIconStar, textDescription, textNoPointsTitle);
    }
    // This is reached only after a break. The numeric ID is turned back into its resource name so
    // the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
