/*
 * Binds the loader button layout, a ConstraintLayout holding a Material button and two Lottie
 * animation views, one named for progress and one for a spinner. The inflate overloads create the
 * tree and pass it to bind. bind looks up the button, then the progress animation, then the
 * spinner, and stops at the first one that is missing. Callers receive all three as final fields
 * tied to one inflated tree.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import res.LayoutRes;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LottieAnimationView spinnerAnimation;

  private ComponentButtonLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull LottieAnimationView progressAnimation,
      @NonNull LottieAnimationView spinnerAnimation) {
    this.rootView = rootView;
    this.button = button;
    this.progressAnimation = progressAnimation;
    this.spinnerAnimation = spinnerAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null, as addView is then called on it.
    View root = inflater.inflate(LayoutRes.component_button_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonLoaderBinding bind(@NonNull View rootView) {
    // A break leaves id set to the id of the missing view.
    int id;
    missingId: {
      // The field is named button but its id is ViewId.loaderButton, so a missing button is
      // reported under that resource name.
      id = ViewId.loaderButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewId.progressAnimation;
      LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = ViewId.spinnerAnimation;
      LottieAnimationView spinnerAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimation == null) {
        break missingId;
      }

      return new ComponentButtonLoaderBinding((ConstraintLayout) rootView, button,
          progressAnimation, spinnerAnimation);
    }
    // Example: a tree with the button and the spinner but no progress animation exits at the
    // second lookup. The message names ViewId.progressAnimation, and the spinner is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
