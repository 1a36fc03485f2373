/*
 * Wraps the item_featured_braze_header layout, a ConstraintLayout root holding one ImageView; bind
 * finds that image by ID and returns the binding, or throws naming the ID if it is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemFeaturedBrazeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  private ItemFeaturedBrazeHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedBrazeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToParent is false here; a true flag
    // adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_featured_braze_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBrazeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image ID comes from another package's R class, not this app's R, so the search uses
      // that constant's value.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemFeaturedBrazeHeaderBinding((ConstraintLayout) rootView, image);
    }
    // With a single lookup, any exception here names that image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedBrazeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
