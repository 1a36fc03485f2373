/*
 * Binds the featured bottom sheet row layout, holding its root, one text view and one separator
 * view. inflate builds R.layout.item_bottomsheet_featured, and bind looks up the two children,
 * returning the binding only when both exist.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomsheetFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featuredMenuItemText;

  /**
   * Typed as plain View, so any View subclass found under R.id.separator is accepted.
   */
  @NonNull
  public final View separator;

  private ItemBottomsheetFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featuredMenuItemText, @NonNull View separator) {
    this.rootView = rootView;
    this.featuredMenuItemText = featuredMenuItemText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomsheetFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottomsheet_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomsheetFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // The separator is looked up before the text, even though the constructor takes the text
    // first. The lookup order only decides which id is reported when both are missing.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_featured_menu_item;
      TextView featuredMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (featuredMenuItemText == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor: text first, separator second.
      return new ItemBottomsheetFeaturedBinding((ConstraintLayout) rootView, featuredMenuItemText,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
