/*
 * Wraps an elevated facet item: a FrameLayout root reused as the container field, holding a
 * required MaterialButton found by the id button. Both inflate overloads feed bind. bind finds the
 * button, then casts the root, and either returns the binding or throws naming the button's id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemElevatedPlpFacetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's children; a view with this id that is not a MaterialButton throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * The root itself, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  private ItemElevatedPlpFacetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElevatedPlpFacetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatedPlpFacetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_elevated_plp_facet, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatedPlpFacetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Runs only after the button was found, so a wrong root type is reported only when the
      // button exists.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemElevatedPlpFacetBinding((FrameLayout) rootView, button, container);
    }
    // Only the button lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
