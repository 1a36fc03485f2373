/*
 * Binds an onboarding step layout that is inflated into, and attached to, a caller-supplied
 * parent, which then serves as the binding's root. inflate therefore always requires a parent. It
 * inflates into it and calls bind on that same parent, and bind then finds the nine required
 * children beneath it. Lookups stop at the first absent child with a NullPointerException naming
 * its id. Because the root is the caller's own container, getRoot returns a view the caller
 * already holds.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class MergeOnboardingGenericStepBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view is passed to bind; no cast is made, so
   * any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ComposeView stepTitleContainer;

  @NonNull
  public final Group notificationViewsGroup;

  @NonNull
  public final TextView firstSubtitleText;

  @NonNull
  public final TextView secondSubtitleText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView thirdSubtitleText;

  @NonNull
  public final View separatorLineView;

  @NonNull
  public final View skipView;

  /**
   * Private; bind calls it only after all nine children are found, so none of the fields can be
   * null.
   */
  private MergeOnboardingGenericStepBinding(@NonNull View rootView,
      @NonNull MaterialButton nextButton, @NonNull ComposeView stepTitleContainer,
      @NonNull Group notificationViewsGroup, @NonNull TextView firstSubtitleText,
      @NonNull TextView secondSubtitleText, @NonNull TextView skipText,
      @NonNull TextView thirdSubtitleText, @NonNull View separatorLineView, @NonNull View skipView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.stepTitleContainer = stepTitleContainer;
    this.notificationViewsGroup = notificationViewsGroup;
    this.firstSubtitleText = firstSubtitleText;
    this.secondSubtitleText = secondSubtitleText;
    this.skipText = skipText;
    this.thirdSubtitleText = thirdSubtitleText;
    this.separatorLineView = separatorLineView;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form is offered, because the layout is always inflated into an existing
   * parent.
   */
  @NonNull
  public static MergeOnboardingGenericStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before the inflater
    // is reached, with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent. The
    // returned view is ignored because bind works from parent.
    inflater.inflate(R.layout.merge_onboarding_generic_step, parent);
    // bind receives the parent itself, so the same container becomes the binding's root and the
    // base of every child lookup.
    return bind(parent);
  }

  @NonNull
  public static MergeOnboardingGenericStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run from button_next to view_skip in this order, and id is set before each one. For
    // example, if text_skip and view_skip are both absent, the break at text_skip leaves id naming
    // text_skip.
    missingId: {
      id = R.id.button_next;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.compose_step_title_container;
      ComposeView stepTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleContainer == null) {
        break missingId;
      }

      id = R.id.group_notification_views;
      Group notificationViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewsGroup == null) {
        break missingId;
      }

      id = R.id.text_first_subtitle;
      TextView firstSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleText == null) {
        break missingId;
      }

      id = R.id.text_second_subtitle;
      TextView secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleText == null) {
        break missingId;
      }

      id = R.id.text_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.text_third_subtitle;
      TextView thirdSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSubtitleText == null) {
        break missingId;
      }

      id = R.id.view_separator_line;
      View separatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineView == null) {
        break missingId;
      }

      id = R.id.view_skip;
      View skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike bindings with a fixed root type this cannot throw
      // ClassCastException.
      return new MergeOnboardingGenericStepBinding(rootView, nextButton, stepTitleContainer,
          notificationViewsGroup, firstSubtitleText, secondSubtitleText, skipText,
          thirdSubtitleText, separatorLineView, skipView);
    }
    // Turns the numeric id into its package:type/entry name for the message; this needs rootView's
    // Resources, so the id must exist in them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
