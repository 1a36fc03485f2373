/*
 * Binds a row made of a text view and an image inside a LinearLayout root. bind checks for
 * button_ups_access first and image_ups second. LayoutShipToUpsSectionBinding also calls this bind
 * on its ups_access_button view and keeps the resulting holder as a nested field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutShipToUpsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonUpsAccess;

  /**
   * container is not a separate child: bind fills it with the root view itself, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageUps;

  private LayoutShipToUpsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonUpsAccess, @NonNull LinearLayout container,
      @NonNull ImageView imageUps) {
    this.rootView = rootView;
    this.buttonUpsAccess = buttonUpsAccess;
    this.container = container;
    this.imageUps = imageUps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipToUpsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipToUpsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ship_to_ups_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShipToUpsButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_ups_access;
      TextView buttonUpsAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpsAccess == null) {
        break missingId;
      }

      // This cast runs after the first lookup. With a non-LinearLayout root, a missing
      // button_ups_access is reported as a NullPointerException; if that button is present, the
      // cast throws a ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.image_ups;
      ImageView imageUps = ViewBindings.findChildViewById(rootView, id);
      if (imageUps == null) {
        break missingId;
      }

      return new LayoutShipToUpsButtonBinding((LinearLayout) rootView, buttonUpsAccess, container,
          imageUps);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
