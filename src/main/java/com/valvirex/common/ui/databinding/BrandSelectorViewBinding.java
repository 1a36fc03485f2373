/*
 * Binds the brand selector layout, whose four labels are included sub-layouts, each wrapped in a
 * BrandSelectorSingleBrandLabelBinding. bind finds each label root by id, in order first to
 * fourth, and binds that label's inner views before moving to the next label. The result exposes
 * nested bindings rather than raw views, so callers reach a label's text as firstLabel.labelText.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutRes;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandSelectorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandSelectorSingleBrandLabelBinding firstLabel;

  @NonNull
  public final BrandSelectorSingleBrandLabelBinding secondLabel;

  @NonNull
  public final BrandSelectorSingleBrandLabelBinding thirdLabel;

  @NonNull
  public final BrandSelectorSingleBrandLabelBinding fourthLabel;

  private BrandSelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandSelectorSingleBrandLabelBinding firstLabel,
      @NonNull BrandSelectorSingleBrandLabelBinding secondLabel,
      @NonNull BrandSelectorSingleBrandLabelBinding thirdLabel,
      @NonNull BrandSelectorSingleBrandLabelBinding fourthLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.brand_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSelectorViewBinding bind(@NonNull View rootView) {
    // A break leaves id set to the id of the missing view.
    int id;
    missingId: {
      id = ViewId.firstLabel;
      // Each label root is found as a plain View, because the nested bind does its own cast to
      // ConstraintLayout.
      View firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. A label whose inner text or divider is
      // missing therefore throws from this call with the inner id in the message, and later labels
      // are never checked.
      BrandSelectorSingleBrandLabelBinding binding_firstLabel = BrandSelectorSingleBrandLabelBinding.bind(firstLabel);

      id = ViewId.secondLabel;
      View secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      BrandSelectorSingleBrandLabelBinding binding_secondLabel = BrandSelectorSingleBrandLabelBinding.bind(secondLabel);

      id = ViewId.thirdLabel;
      View thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }
      BrandSelectorSingleBrandLabelBinding binding_thirdLabel = BrandSelectorSingleBrandLabelBinding.bind(thirdLabel);

      id = ViewId.fourthLabel;
      View fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }
      // Example: if all four label roots exist but the fourth lacks its divider, the first three
      // nested binds succeed and the exception names ViewId.labelDivider rather than
      // ViewId.fourthLabel.
      BrandSelectorSingleBrandLabelBinding binding_fourthLabel = BrandSelectorSingleBrandLabelBinding.bind(fourthLabel);

      return new BrandSelectorViewBinding((ConstraintLayout) rootView, binding_firstLabel,
          binding_secondLabel, binding_thirdLabel, binding_fourthLabel);
    }
    // Only a missing label root reaches here, and id then names the first absent one among
    // firstLabel through fourthLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
