/*
 * Holds typed references to the image and seven text views of the item_wallet_quarterly layout
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind, which can also be called directly on an already inflated root. bind performs eight ID
 * lookups in a fixed order; the holder is created only when all succeed, and otherwise the first
 * missing ID is turned into an exception. Every field is final and set once, so the holder never
 * points at views from another tree.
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

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletQuarterlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView enthusiastMemberPoints;

  @NonNull
  public final AppCompatTextView iconMemberPointsText;

  /**
   * The only image among the bound children; the rest are text views.
   */
  @NonNull
  public final AppCompatImageView imageRewardStar;

  @NonNull
  public final AppCompatTextView quarterDurationTitle;

  @NonNull
  public final AppCompatTextView textQuarterlyDescription;

  @NonNull
  public final AppCompatTextView textRewardTitle;

  @NonNull
  public final AppCompatTextView textSectionTitle;

  @NonNull
  public final AppCompatTextView viewPointsTrackerTitle;

  /**
   * Parameter order matches the lookup order in bind and the field order.
   */
  private ItemWalletQuarterlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView enthusiastMemberPoints,
      @NonNull AppCompatTextView iconMemberPointsText, @NonNull AppCompatImageView imageRewardStar,
      @NonNull AppCompatTextView quarterDurationTitle,
      @NonNull AppCompatTextView textQuarterlyDescription,
      @NonNull AppCompatTextView textRewardTitle, @NonNull AppCompatTextView textSectionTitle,
      @NonNull AppCompatTextView viewPointsTrackerTitle) {
    this.rootView = rootView;
    this.enthusiastMemberPoints = enthusiastMemberPoints;
    this.iconMemberPointsText = iconMemberPointsText;
    this.imageRewardStar = imageRewardStar;
    this.quarterDurationTitle = quarterDurationTitle;
    this.textQuarterlyDescription = textQuarterlyDescription;
    this.textRewardTitle = textRewardTitle;
    this.textSectionTitle = textSectionTitle;
    this.viewPointsTrackerTitle = viewPointsTrackerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletQuarterlyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletQuarterlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root; with true the inflater would
    // return parent and bind would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.item_wallet_quarterly, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletQuarterlyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // A child found under this ID but of another class fails here with ClassCastException, since
      // the generic return of findChildViewById is cast at this assignment.
      AppCompatTextView enthusiastMemberPoints = ViewBindings.findChildViewById(rootView, R.id.enthusiast_member_points);
      if (enthusiastMemberPoints == null) {
        id = R.id.enthusiast_member_points;
        break missingId;
      }

      AppCompatTextView iconMemberPointsText = ViewBindings.findChildViewById(rootView, R.id.icon_member_points_text);
      if (iconMemberPointsText == null) {
        id = R.id.icon_member_points_text;
        break missingId;
      }

      AppCompatImageView imageRewardStar = ViewBindings.findChildViewById(rootView, R.id.image_reward_star);
      if (imageRewardStar == null) {
        id = R.id.image_reward_star;
        break missingId;
      }

      AppCompatTextView quarterDurationTitle = ViewBindings.findChildViewById(rootView, R.id.quarter_duration_title);
      if (quarterDurationTitle == null) {
        id = R.id.quarter_duration_title;
        break missingId;
      }

      AppCompatTextView textQuarterlyDescription = ViewBindings.findChildViewById(rootView, R.id.text_quarterly_description);
      if (textQuarterlyDescription == null) {
        id = R.id.text_quarterly_description;
        break missingId;
      }

      AppCompatTextView textRewardTitle = ViewBindings.findChildViewById(rootView, R.id.text_reward_title);
      if (textRewardTitle == null) {
        id = R.id.text_reward_title;
        break missingId;
      }

      AppCompatTextView textSectionTitle = ViewBindings.findChildViewById(rootView, R.id.text_section_title);
      if (textSectionTitle == null) {
        id = R.id.text_section_title;
        break missingId;
      }

      // Last of the eight checks; reaching the constructor below means none returned null.
      AppCompatTextView viewPointsTrackerTitle = ViewBindings.findChildViewById(rootView, R.id.view_points_tracker_title);
      if (viewPointsTrackerTitle == null) {
        id = R.id.view_points_tracker_title;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWalletQuarterlyBinding((ConstraintLayout) rootView, enthusiastMemberPoints,
          iconMemberPointsText, imageRewardStar, quarterDurationTitle, textQuarterlyDescription,
          textRewardTitle, textSectionTitle, viewPointsTrackerTitle);
    }
    // Example: with quarter_duration_title absent, the first three lookups succeed, id holds that
    // ID, and the message becomes Missing required view with ID: followed by its
    // package:id/quarter_duration_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
