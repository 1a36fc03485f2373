/*
 * Binds the header item layout to its two text views. inflate builds
 * R.layout.item_north_star_header and passes the root to bind. bind looks up textHeader and then
 * textItemNumber, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNorthStarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textItemNumber;

  /**
   * Called only by bind with both text views already confirmed non-null.
   */
  private ItemNorthStarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textHeader, @NonNull TextView textItemNumber) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.textItemNumber = textItemNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_north_star_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorthStarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If text_item_number is absent, id has already moved from text_header to text_item_number
    // before the lookup, so the message names text_item_number.
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_item_number;
      TextView textItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (textItemNumber == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemNorthStarHeaderBinding((ConstraintLayout) rootView, textHeader, textItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
