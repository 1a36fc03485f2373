/*
 * Holds typed references to the views of the resiliency-state layout: a button, an error image, a
 * title, a subtitle and two guidelines. Callers reach these views through fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind resolves every child id in a fixed
 * order and either returns a fully populated instance or throws, so a returned binding never has a
 * null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means instances come only from bind, and every field is final and set
 * once.
 */
public final class ViewCustomResiliencyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView errorSubtitle;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final Guideline guidelineVerticalTop;

  private ViewCustomResiliencyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView errorImage,
      @NonNull AppCompatTextView errorSubtitle, @NonNull AppCompatTextView errorTitle,
      @NonNull Guideline guidelineVerticalBottom, @NonNull Guideline guidelineVerticalTop) {
    this.rootView = rootView;
    this.button = button;
    this.errorImage = errorImage;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.guidelineVerticalTop = guidelineVerticalTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomResiliencyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomResiliencyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which is
    // what bind expects; when attaching, it would return the parent instead. The parent is still
    // passed so that the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.view_custom_resiliency_state, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomResiliencyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_resiliency;
      // The ids are checked in this order, so when several views are missing only the first one
      // here is reported.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_subtitle;
      AppCompatTextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_bottom;
      Guideline guidelineVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalBottom == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_top;
      Guideline guidelineVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalTop == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewCustomResiliencyStateBinding((ConstraintLayout) rootView, button, errorImage,
          errorSubtitle, errorTitle, guidelineVerticalBottom, guidelineVerticalTop);
    }
    // id still holds the last id assigned before the break. For example, if only the error image
    // is absent, the message carries the full resource name of R.id.error_image rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
