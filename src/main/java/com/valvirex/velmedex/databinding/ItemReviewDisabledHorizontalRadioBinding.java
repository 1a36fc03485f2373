/*
 * Binds a review layout holding one CustomHorizontalRadioSlider inside a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which requires the slider's id among the root's
 * descendants and otherwise throws with its resource name.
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

public final class ItemReviewDisabledHorizontalRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind throws before construction if the slider is absent, so this field is never null.
   */
  @NonNull
  public final CustomHorizontalRadioSlider customRadio;

  private ItemReviewDisabledHorizontalRadioBinding(@NonNull ConstraintLayout root,
      @NonNull CustomHorizontalRadioSlider customRadio) {
    this.root = root;
    this.customRadio = customRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewDisabledHorizontalRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewDisabledHorizontalRadioBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so adding to parent happens only in the next step and
    // only when requested. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_review_disabled_horizontal_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDisabledHorizontalRadioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.custom_radio;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // error.
      CustomHorizontalRadioSlider customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      return new ItemReviewDisabledHorizontalRadioBinding((ConstraintLayout) rootView, customRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
