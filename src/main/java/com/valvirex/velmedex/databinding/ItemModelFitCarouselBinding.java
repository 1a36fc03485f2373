/*
 * Gives typed access to the single ImageView in the item_model_fit_carousel layout, whose root is
 * a LinearLayout. The inflate overloads inflate the layout and delegate to bind. bind finds the
 * image by ID and throws, naming the ID, if it is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemModelFitCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageModelFit;

  private ItemModelFitCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageModelFit) {
    this.rootView = rootView;
    this.imageModelFit = imageModelFit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelFitCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelFitCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_model_fit_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelFitCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The labeled block gives a single exit for a failed lookup, and id then names the view that
    // was not found. Here there is one lookup, so any failure reports image_model_fit.
    missingId: {
      id = R.id.image_model_fit;
      ImageView imageModelFit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageModelFit == null) {
        break missingId;
      }

      // This runs only after the image was found. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemModelFitCarouselBinding((LinearLayout) rootView, imageModelFit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of the missing ID, not its raw integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
