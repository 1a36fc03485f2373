/*
 * Binds the fragment_onboarding layout, which holds two images, a ComposeView and an inner
 * ConstraintLayout under a ConstraintLayout root. The inflate overloads create the root,
 * optionally add it to a parent, and hand it to bind. bind resolves the four children in order and
 * throws with the resource name of the first one that is missing. Otherwise it returns an
 * immutable binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandOnBoardingBackground;

  /**
   * A ComposeView is an ordinary View that hosts Compose content. Finding it here does not give it
   * content; it shows nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView brandOnBoardingLogoComposeContainer;

  @NonNull
  public final ImageView imageOverlay;

  /**
   * The onboarding steps inflate their merge layouts into this container.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandOnBoardingBackground,
      @NonNull ComposeView brandOnBoardingLogoComposeContainer, @NonNull ImageView imageOverlay,
      @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.brandOnBoardingBackground = brandOnBoardingBackground;
    this.brandOnBoardingLogoComposeContainer = brandOnBoardingLogoComposeContainer;
    this.imageOverlay = imageOverlay;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens in the addView below.
    // That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // The ID is assigned before each search, so a break leaves id at the missing view. The lookup
    // order sets which ID is reported when more than one view is absent.
    missingId: {
      id = R.id.brand_on_boarding_background;
      ImageView brandOnBoardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (brandOnBoardingBackground == null) {
        break missingId;
      }

      id = R.id.brand_on_boarding_logo_compose_container;
      ComposeView brandOnBoardingLogoComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandOnBoardingLogoComposeContainer == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      // The inner container is found by ID like the other children and must exist, or bind throws
      // before the binding is built.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout, separately from the inner contentContainer; a
      // root of any other type throws ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, brandOnBoardingBackground,
          brandOnBoardingLogoComposeContainer, imageOverlay, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
