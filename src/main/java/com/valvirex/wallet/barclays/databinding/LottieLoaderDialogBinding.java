/*
 * Wraps the loader dialog layout, whose root is itself the Lottie animation view, so no child
 * lookup is needed. inflate builds the view against an optional parent and passes it to bind. bind
 * casts the root and stores the same object as both the root and animationView.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class LottieLoaderDialogBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieLoaderDialogBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutLottieLoaderDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLoaderDialogBinding bind(@NonNull View rootView) {
    // An explicit null check stands where the other bindings do an id lookup, so a null root fails
    // with the message rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView;

    return new LottieLoaderDialogBinding((LottieAnimationView) rootView, lottieAnimationView);
  }
}
