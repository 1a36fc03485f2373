/*
 * Holds the dark loader layout, a FrameLayout containing one Lottie animation view, and exposes
 * that view as a final field. The inflate overloads produce the tree and pass it to bind. bind
 * throws a NullPointerException naming the id when the animation view is absent.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutRes;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrLoaderDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  private BrLoaderDarkBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loaderAnimation) {
    this.rootView = rootView;
    this.loaderAnimation = loaderAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrLoaderDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrLoaderDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.br_loader_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrLoaderDarkBinding bind(@NonNull View rootView) {
    // A break leaves id set to the id of the missing view.
    int id;
    missingId: {
      id = ViewId.loaderAnimation;
      LottieAnimationView loaderAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimation == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // animation view was found.
      return new BrLoaderDarkBinding((FrameLayout) rootView, loaderAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
