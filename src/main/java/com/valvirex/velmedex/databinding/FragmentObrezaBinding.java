/*
 * Inflates or wraps the fragment_obreza layout and exposes its root and two child views as typed
 * fields. Both inflate overloads end in bind. bind looks up each required id in turn, then either
 * builds the binding or throws an exception naming the first missing id. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding for fragment_obreza. It holds a ComposeView host and a LinearLayout carousel container,
 * and both must be present for bind to return.
 */
public final class FragmentObrezaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final LinearLayout obrezaCarouselContainer;

  private FragmentObrezaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull LinearLayout obrezaCarouselContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.obrezaCarouselContainer = obrezaCarouselContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObrezaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObrezaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // attaching. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_obreza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObrezaBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block falls through to the throw, and id still holds the id just
    // looked up. For example, if compose_container is found but obreza_carousel_container is not,
    // id ends as R.id.obreza_carousel_container and its name goes into the message.
    missingId: {
      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.obreza_carousel_container;
      LinearLayout obrezaCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (obrezaCarouselContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentObrezaBinding((ConstraintLayout) rootView, composeContainer,
          obrezaCarouselContainer);
    }
    // getResourceName turns the int id into readable text of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
