/*
 * Binds a ConstraintLayout-rooted layout that holds an image, an overlay view and a text view,
 * exposing each as a final field. The inflate overloads inflate the layout and delegate to bind.
 * bind finds the three children under the root and only then builds the instance, so an instance
 * never holds a null child.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class PlaceHolderProductDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final View overlaySoldOut;

  @NonNull
  public final TextView txtSoldOut;

  private PlaceHolderProductDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBrand, @NonNull View overlaySoldOut, @NonNull TextView txtSoldOut) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.overlaySoldOut = overlaySoldOut;
    this.txtSoldOut = txtSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderProductDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderProductDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, addView below attaches the root, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.place_holder_product_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderProductDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any of the three lookups breaks out with id set to that view. If img_brand is
    // found but overlay_sold_out is not, txt_sold_out is never searched and overlay_sold_out is
    // reported.
    missingId: {
      id = R.id.img_brand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.overlay_sold_out;
      View overlaySoldOut = ViewBindings.findChildViewById(rootView, id);
      if (overlaySoldOut == null) {
        break missingId;
      }

      id = R.id.txt_sold_out;
      TextView txtSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new PlaceHolderProductDetailImageBinding((ConstraintLayout) rootView, imgBrand,
          overlaySoldOut, txtSoldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
