/*
 * Wraps one inflated color swatch row and exposes its three required child views as fields, so
 * callers reach them without repeated id lookups. Either inflate overload loads the layout and
 * hands the new view to bind. bind checks each child in turn and either builds the binding or
 * throws, naming the first id it could not find. A binding only holds references fixed at
 * construction; it never reads the view tree again, so views replaced later are not reflected.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemColorSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelection;

  @NonNull
  public final CardView cardColor;

  @NonNull
  public final AppCompatImageView viewColor;

  private ItemColorSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSelection, @NonNull CardView cardColor,
      @NonNull AppCompatImageView viewColor) {
    this.rootView = rootView;
    this.constraintLayoutSelection = constraintLayoutSelection;
    this.cardColor = cardColor;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // but return the layout's own top view rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_color_swatch, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSwatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.constraintLayoutSelection;
      ConstraintLayout constraintLayoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelection == null) {
        break missingId;
      }

      // The field is named cardColor but its id is cvColor, so a missing card is reported as
      // cvColor.
      id = R.id.cvColor;
      CardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.viewColor;
      AppCompatImageView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemColorSwatchBinding((ConstraintLayout) rootView, constraintLayoutSelection,
          cardColor, viewColor);
    }
    // getResourceName gives the full package:type/entry form, so a missing card yields a message
    // ending in id/cvColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
