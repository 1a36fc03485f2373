/*
 * Gives typed access to a switch and its title text in a ConstraintLayout-rooted layout. inflate
 * inflates the layout, adds it to a parent only if asked, and passes the root to bind. bind finds
 * both children and returns the instance, throwing at the first child it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ProductListSoldOutFilterBinding implements ViewBinding {
  @NonNull
  public final SwitchCompat filterSoldOutSwitch;

  @NonNull
  public final TextView filterSoldOutTitle;

  /**
   * Holds the same object that was passed to bind, after the cast to ConstraintLayout; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ProductListSoldOutFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat filterSoldOutSwitch, @NonNull TextView filterSoldOutTitle) {
    this.rootView = rootView;
    this.filterSoldOutSwitch = filterSoldOutSwitch;
    this.filterSoldOutTitle = filterSoldOutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSoldOutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSoldOutFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the layout root, not the parent, reaches bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_sold_out_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListSoldOutFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If filter_sold_out_switch is missing, the title lookup never runs and the message reports
    // the switch's id.
    missingId: {
      id = R.id.filter_sold_out_switch;
      SwitchCompat filterSoldOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSoldOutSwitch == null) {
        break missingId;
      }

      id = R.id.filter_sold_out_title;
      TextView filterSoldOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSoldOutTitle == null) {
        break missingId;
      }

      return new ProductListSoldOutFilterBinding((ConstraintLayout) rootView, filterSoldOutSwitch,
          filterSoldOutTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
