/*
 * Holds typed references to the arrow image and text view of a small ConstraintLayout-rooted
 * layout. Either inflate overload ends in bind, which finds both children under the root and
 * builds the instance. bind can also be called on its own to wrap a root inflated elsewhere.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ProductCarouselViewAllBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewArrow;

  @NonNull
  public final TextView textViewViewAll;

  @NonNull
  private final ConstraintLayout root;

  private ProductCarouselViewAllBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView appCompatImageViewArrow, @NonNull TextView textViewViewAll) {
    this.root = root;
    this.appCompatImageViewArrow = appCompatImageViewArrow;
    this.textViewViewAll = textViewViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCarouselViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCarouselViewAllBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false; attaching, when requested, is done by addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.product_carousel_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCarouselViewAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // These resource ids use camelCase names. If appCompatImageViewArrow is found but
    // textViewViewAll is not, id holds R.id.textViewViewAll and the exception names it.
    missingId: {
      id = R.id.appCompatImageViewArrow;
      AppCompatImageView appCompatImageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewViewAll;
      TextView textViewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewAll == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ProductCarouselViewAllBinding((ConstraintLayout) rootView, appCompatImageViewArrow,
          textViewViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
