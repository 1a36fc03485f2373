/*
 * Binds an onboarding login step layout that is inflated into a caller-supplied parent. That
 * parent becomes the binding's root. inflate requires the parent, inflates into it, and then runs
 * bind on the same parent. bind finds thirteen required children beneath it: a Group, two
 * MaterialButtons, a ComposeView, seven TextViews and two plain Views. The first child absent ends
 * binding with a NullPointerException that names its id. No root cast is made, so the root type is
 * whatever the caller passed.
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

public final class MergeOnboardingLoginStepLayoutBinding implements ViewBinding {
  /**
   * A plain View because the root is the caller's container; getRoot returns that container
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group allViewsGroup;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView description1Text;

  @NonNull
  public final TextView description2Text;

  @NonNull
  public final TextView description3Text;

  @NonNull
  public final TextView subtitle1Text;

  @NonNull
  public final TextView subtitle2Text;

  @NonNull
  public final TextView subtitle3Text;

  @NonNull
  public final View continueView;

  @NonNull
  public final View separatorView;

  /**
   * Reached only from bind, after all thirteen lookups succeed, so every field is guaranteed
   * non-null.
   */
  private MergeOnboardingLoginStepLayoutBinding(@NonNull View rootView,
      @NonNull Group allViewsGroup, @NonNull MaterialButton joinButton,
      @NonNull MaterialButton signInButton, @NonNull ComposeView composeContainer,
      @NonNull TextView continueText, @NonNull TextView description1Text,
      @NonNull TextView description2Text, @NonNull TextView description3Text,
      @NonNull TextView subtitle1Text, @NonNull TextView subtitle2Text,
      @NonNull TextView subtitle3Text, @NonNull View continueView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.allViewsGroup = allViewsGroup;
    this.joinButton = joinButton;
    this.signInButton = signInButton;
    this.composeContainer = composeContainer;
    this.continueText = continueText;
    this.description1Text = description1Text;
    this.description2Text = description2Text;
    this.description3Text = description3Text;
    this.subtitle1Text = subtitle1Text;
    this.subtitle2Text = subtitle2Text;
    this.subtitle3Text = subtitle3Text;
    this.continueView = continueView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload exists: this layout is only ever inflated into a container that then
   * acts as its root.
   */
  @NonNull
  public static MergeOnboardingLoginStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop null at run time; this check fails early with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the inflated content to parent
    // immediately. The return value is unused because binding starts from parent.
    inflater.inflate(R.layout.merge_onboarding_login_step_layout, parent);
    // Binding from parent rather than from the inflated view makes the caller's container the root
    // and the base of every lookup below.
    return bind(parent);
  }

  @NonNull
  public static MergeOnboardingLoginStepLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so after a break id names the failing view. The order
    // is fixed from all_views to view_separator. For example, if text_description_2 and
    // text_subtitle_1 are both absent, the error names text_description_2, since it is checked
    // first.
    missingId: {
      id = R.id.all_views;
      Group allViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (allViewsGroup == null) {
        break missingId;
      }

      id = R.id.button_join;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.text_continue;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.text_description_1;
      TextView description1Text = ViewBindings.findChildViewById(rootView, id);
      if (description1Text == null) {
        break missingId;
      }

      id = R.id.text_description_2;
      TextView description2Text = ViewBindings.findChildViewById(rootView, id);
      if (description2Text == null) {
        break missingId;
      }

      id = R.id.text_description_3;
      TextView description3Text = ViewBindings.findChildViewById(rootView, id);
      if (description3Text == null) {
        break missingId;
      }

      id = R.id.text_subtitle_1;
      TextView subtitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Text == null) {
        break missingId;
      }

      id = R.id.text_subtitle_2;
      TextView subtitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2Text == null) {
        break missingId;
      }

      id = R.id.text_subtitle_3;
      TextView subtitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3Text == null) {
        break missingId;
      }

      id = R.id.view_continue;
      View continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // rootView is handed over uncast, so any View type is accepted as the root and no
      // ClassCastException can arise here.
      return new MergeOnboardingLoginStepLayoutBinding(rootView, allViewsGroup, joinButton,
          signInButton, composeContainer, continueText, description1Text, description2Text,
          description3Text, subtitle1Text, subtitle2Text, subtitle3Text, continueView, separatorView);
    }
    // Resolves the failing numeric id to its package:type/entry name through rootView's Resources
    // so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
