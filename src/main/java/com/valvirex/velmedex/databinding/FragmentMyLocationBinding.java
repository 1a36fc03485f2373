/*
 * Wraps the my-location row layout: an arrow image, a value text, a label text and a separator
 * view under a ConstraintLayout root. Callers either use one of the inflate methods, which
 * delegate to bind, or bind a root that already exists. bind resolves the four ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMyLocationArrow;

  @NonNull
  public final TextView textMyLocation;

  @NonNull
  public final TextView textMyLocationLabel;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private FragmentMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMyLocationArrow, @NonNull TextView textMyLocation,
      @NonNull TextView textMyLocationLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageMyLocationArrow = imageMyLocationArrow;
    this.textMyLocation = textMyLocation;
    this.textMyLocationLabel = textMyLocationLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back and can be bound. With attachToParent
    // true, the parent must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first miss. If text_my_location and view_separator were both absent,
    // only text_my_location would be named, and view_separator would never be searched.
    missingId: {
      id = R.id.image_my_location_arrow;
      ImageView imageMyLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageMyLocationArrow == null) {
        break missingId;
      }

      id = R.id.text_my_location;
      TextView textMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (textMyLocation == null) {
        break missingId;
      }

      id = R.id.text_my_location_label;
      TextView textMyLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textMyLocationLabel == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new FragmentMyLocationBinding((ConstraintLayout) rootView, imageMyLocationArrow,
          textMyLocation, textMyLocationLabel, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
