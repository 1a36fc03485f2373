/*
 * Binds the fragment_price layout and exposes a MaterialButton, a RangeSlider, two
 * MaterialTextViews and the root ConstraintLayout. contentLayout is the same object as the root.
 * bind takes it by casting the root rather than by an id lookup, so it can never be reported
 * missing. Both inflate overloads end in bind, which throws for the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFilterApplyPrices;

  /**
   * Refers to the same view as rootView, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RangeSlider rsbPrice;

  @NonNull
  public final MaterialTextView textviewCurrentMax;

  @NonNull
  public final MaterialTextView textviewCurrentMin;

  private FragmentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFilterApplyPrices, @NonNull ConstraintLayout contentLayout,
      @NonNull RangeSlider rsbPrice, @NonNull MaterialTextView textviewCurrentMax,
      @NonNull MaterialTextView textviewCurrentMin) {
    this.rootView = rootView;
    this.buttonFilterApplyPrices = buttonFilterApplyPrices;
    this.contentLayout = contentLayout;
    this.rsbPrice = rsbPrice;
    this.textviewCurrentMax = textviewCurrentMax;
    this.textviewCurrentMin = textviewCurrentMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the throw after the block reports the lookup that failed.
    int id;
    missingId: {
      id = R.id.button_filter_apply_prices;
      MaterialButton buttonFilterApplyPrices = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterApplyPrices == null) {
        break missingId;
      }

      // No lookup is needed because contentLayout is the root itself. The cast runs only after the
      // button is found, so a missing button is reported before a wrong root type would raise
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run button, slider, max text, min text. If both the slider and the min text are
      // absent, the message names rsb_price.
      id = R.id.rsb_price;
      RangeSlider rsbPrice = ViewBindings.findChildViewById(rootView, id);
      if (rsbPrice == null) {
        break missingId;
      }

      id = R.id.textview_current_max;
      MaterialTextView textviewCurrentMax = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentMax == null) {
        break missingId;
      }

      id = R.id.textview_current_min;
      MaterialTextView textviewCurrentMin = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentMin == null) {
        break missingId;
      }

      // The second argument is the button, and contentLayout is passed separately even though it
      // equals the cast root.
      return new FragmentPriceBinding((ConstraintLayout) rootView, buttonFilterApplyPrices,
          contentLayout, rsbPrice, textviewCurrentMax, textviewCurrentMin);
    }
    // getResourceName yields the package:id/entry form, for example ending in
    // id/textview_current_min when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
