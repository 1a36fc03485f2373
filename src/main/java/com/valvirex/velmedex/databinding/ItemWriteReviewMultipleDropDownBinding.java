/*
 * Binds a layout whose ConstraintLayout root holds two CustomMaterialDropDown views and a
 * Guideline. The inflate overloads funnel into inflateAndAttach, which inflates without attaching,
 * adds the root to the parent when asked, and then calls bind. bind looks up the three children in
 * a fixed order and stops at the first missing one. It returns an immutable binding only when all
 * three are present.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.common.ui.view.CustomMaterialDropDown;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewMultipleDropDownBinding implements ViewBinding {
  @NonNull
  public final CustomMaterialDropDown heightDropDown;

  @NonNull
  public final CustomMaterialDropDown weightDropDown;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views, yet bind requires it like
   * any other child, so removing half_guide from the layout makes bind throw.
   */
  @NonNull
  public final Guideline halfGuide;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemWriteReviewMultipleDropDownBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomMaterialDropDown heightDropDown,
      @NonNull CustomMaterialDropDown weightDropDown, @NonNull Guideline halfGuide) {
    this.rootLayout = rootLayout;
    this.heightDropDown = heightDropDown;
    this.weightDropDown = weightDropDown;
    this.halfGuide = halfGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWriteReviewMultipleDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewMultipleDropDownBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // Inflating against the parent without attaching gives the root the parent's layout params; a
    // true attachToRoot with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_write_review_multiple_drop_down, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewMultipleDropDownBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error message names whichever of the three IDs was
    // missing first.
    int id;
    missingId: {
      // Order matters only for the message: if both drop-downs are missing, the error reports
      // custom_dropdown_height, because the weight lookup never runs.
      id = R.id.custom_dropdown_height;
      CustomMaterialDropDown heightDropDown = ViewBindings.findChildViewById(rootView, id);
      if (heightDropDown == null) {
        break missingId;
      }

      id = R.id.custom_dropdown_weight;
      CustomMaterialDropDown weightDropDown = ViewBindings.findChildViewById(rootView, id);
      if (weightDropDown == null) {
        break missingId;
      }

      id = R.id.half_guide;
      Guideline halfGuide = ViewBindings.findChildViewById(rootView, id);
      if (halfGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown after all three lookups have passed.
      return new ItemWriteReviewMultipleDropDownBinding((ConstraintLayout) rootView, heightDropDown,
          weightDropDown, halfGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWriteReviewMultipleDropDownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
