/*
 * Binds a layout whose ConstraintLayout root holds one CustomHorizontalRadioSlider, found under
 * custom_radio. The inflate overloads go through inflateAndAttach, which inflates without
 * attaching, adds the root to the parent only on request, and hands it to bind. bind returns an
 * immutable binding, or throws a NullPointerException naming the ID when the slider is not found
 * under the root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.CustomHorizontalRadioSlider;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewFormHorizontalRadioBinding implements ViewBinding {
  @NonNull
  public final CustomHorizontalRadioSlider slider;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ItemWriteReviewFormHorizontalRadioBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomHorizontalRadioSlider slider) {
    this.rootLayout = rootLayout;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWriteReviewFormHorizontalRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemWriteReviewFormHorizontalRadioBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params at this step; attaching happens in the addView below,
    // which throws if attachToRoot is true and parent is null.
    View root = inflater.inflate(R.layout.item_write_review_form_horizontal_radio, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteReviewFormHorizontalRadioBinding bind(@NonNull View rootView) {
    int id;
    // A miss can only come from custom_radio, since it is the only lookup in this block.
    missingId: {
      id = R.id.custom_radio;
      CustomHorizontalRadioSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException.
      return new ItemWriteReviewFormHorizontalRadioBinding((ConstraintLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWriteReviewFormHorizontalRadioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
