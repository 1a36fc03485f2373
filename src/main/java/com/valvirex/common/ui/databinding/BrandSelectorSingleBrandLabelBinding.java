/*
 * Binds the single brand label layout, a ConstraintLayout with a label text and a divider, to
 * final fields. bind checks the text first, then the divider, and throws a NullPointerException
 * carrying the resource name of whichever is missing first. The brand selector binding calls this
 * bind once for each of its four labels, so a missing view here also aborts that outer bind.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutRes;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandSelectorSingleBrandLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View labelDivider;

  private BrandSelectorSingleBrandLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull View labelDivider) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.labelDivider = labelDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSelectorSingleBrandLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSelectorSingleBrandLabelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.brand_selector_single_brand_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSelectorSingleBrandLabelBinding bind(@NonNull View rootView) {
    // A break leaves id set to the id of the missing view.
    int id;
    // If both views are absent, only labelText's id is reported, since the block exits at the
    // first failed lookup.
    missingId: {
      id = ViewId.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewId.labelDivider;
      View labelDivider = ViewBindings.findChildViewById(rootView, id);
      if (labelDivider == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, so a label root of another type fails this
      // cast.
      return new BrandSelectorSingleBrandLabelBinding((ConstraintLayout) rootView, labelText,
          labelDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
