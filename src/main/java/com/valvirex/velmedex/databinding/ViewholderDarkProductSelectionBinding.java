/*
 * Binds the dark product-selection view holder layout: a ConstraintLayout root with an option-name
 * label and an underline FrameLayout. Whether reached through inflate or bind, the two children
 * are found by id and either wrapped in the binding or reported by name in a NullPointerException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewholderDarkProductSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtOptionName;

  /**
   * Filled from the id underline_txt_product_fit, the same id name the product-fit layout uses for
   * its underline.
   */
  @NonNull
  public final FrameLayout underlineTxtProductFit;

  private ViewholderDarkProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtOptionName,
      @NonNull FrameLayout underlineTxtProductFit) {
    this.rootView = rootView;
    this.container = container;
    this.txtOptionName = txtOptionName;
    this.underlineTxtProductFit = underlineTxtProductFit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDarkProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDarkProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dark_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDarkProductSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container. The cast runs before the lookups, so a wrong root type
      // fails before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txt_option_name;
      TextView txtOptionName = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionName == null) {
        break missingId;
      }

      id = R.id.underline_txt_product_fit;
      FrameLayout underlineTxtProductFit = ViewBindings.findChildViewById(rootView, id);
      if (underlineTxtProductFit == null) {
        break missingId;
      }

      return new ViewholderDarkProductSelectionBinding((ConstraintLayout) rootView, container,
          txtOptionName, underlineTxtProductFit);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
