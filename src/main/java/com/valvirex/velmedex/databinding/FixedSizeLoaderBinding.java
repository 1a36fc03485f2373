/*
 * Gives typed access to the fixed_size_loader layout, which has a FrameLayout root holding a
 * single LottieAnimationView. inflate builds the tree and passes it to bind. bind checks for the
 * animation view and throws with its resource name if the view is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FixedSizeLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * The constructor is private, so only bind creates instances, and only after the loader view has
   * been found.
   */
  private FixedSizeLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loader, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.loader = loader;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedSizeLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedSizeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params without attaching it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fixed_size_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedSizeLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named loader but the id is velmedex_loader. Renaming either side must keep this
      // pairing.
      id = R.id.velmedex_loader;
      LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast comes after the loader lookup, so a root of the wrong type fails with
      // ClassCastException only once the child has been found.
      FrameLayout layout = (FrameLayout) rootView;

      return new FixedSizeLoaderBinding((FrameLayout) rootView, loader, layout);
    }
    // This line is reached only when the single lookup fails, so the message always names
    // velmedex_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
