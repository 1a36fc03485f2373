/*
 * Binds the dark product-fit view holder layout: a ConstraintLayout root with a fit label and an
 * underline FrameLayout. inflate inflates the layout and hands its root to bind. bind checks the
 * two children by id and either builds the binding or throws, naming the missing id.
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

public final class ViewholderDarkProductFitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, exposed under its own name rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtProductFit;

  @NonNull
  public final FrameLayout underlineTxtProductFit;

  private ViewholderDarkProductFitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtProductFit,
      @NonNull FrameLayout underlineTxtProductFit) {
    this.rootView = rootView;
    this.container = container;
    this.txtProductFit = txtProductFit;
    this.underlineTxtProductFit = underlineTxtProductFit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDarkProductFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDarkProductFitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; it is added below only if requested, and parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.viewholder_dark_product_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDarkProductFitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txt_product_fit;
      TextView txtProductFit = ViewBindings.findChildViewById(rootView, id);
      if (txtProductFit == null) {
        break missingId;
      }

      // If the label is found but this underline is missing, id still holds
      // underline_txt_product_fit and the message names it.
      id = R.id.underline_txt_product_fit;
      FrameLayout underlineTxtProductFit = ViewBindings.findChildViewById(rootView, id);
      if (underlineTxtProductFit == null) {
        break missingId;
      }

      return new ViewholderDarkProductFitBinding((ConstraintLayout) rootView, container,
          txtProductFit, underlineTxtProductFit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
