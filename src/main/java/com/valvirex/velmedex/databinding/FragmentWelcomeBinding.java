/*
 * Gives typed access to the eleven views of the fragment_welcome layout. inflate and
 * inflateAndAttach create the view tree and pass its root to bind. bind checks ten children by id
 * in a fixed order and stops at the first one absent, and only then does the private constructor
 * store them with the root. The layout field is not looked up but is the root itself.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final Button buttonStartShopping;

  /**
   * Same object as the private root, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorLeft;

  @NonNull
  public final View separatorRight;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Only bind calls this, after each view argument has passed its null check.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegister, @NonNull Button buttonSignIn,
      @NonNull Button buttonStartShopping, @NonNull ConstraintLayout layout,
      @NonNull ImageView imageBackground, @NonNull View separatorBottom,
      @NonNull View separatorLeft, @NonNull View separatorRight, @NonNull TextView textDesc,
      @NonNull TextView tvRegister, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSignIn = buttonSignIn;
    this.buttonStartShopping = buttonStartShopping;
    this.layout = layout;
    this.imageBackground = imageBackground;
    this.separatorBottom = separatorBottom;
    this.separatorLeft = separatorLeft;
    this.separatorRight = separatorRight;
    this.textDesc = textDesc;
    this.tvRegister = tvRegister;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachParent) {
    // Inflating without attaching makes inflate return the new root rather than the parent, so
    // bind always gets the layout's own root. When attachParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachParent) {
      parent.addView(root);
    };
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order and the first null wins. If both button_sign_in and
    // tv_sign_in are missing, the exception names button_sign_in and tv_sign_in is never searched.
    missingId: {
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_start_shopping;
      Button buttonStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartShopping == null) {
        break missingId;
      }

      // This step sits between lookups but cannot break out. A root that is not a ConstraintLayout
      // throws ClassCastException here, before image_background is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // The three separators are typed as plain View, so a view of any class carrying these ids
      // passes.
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_left;
      View separatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeft == null) {
        break missingId;
      }

      id = R.id.separator_right;
      View separatorRight = ViewBindings.findChildViewById(rootView, id);
      if (separatorRight == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, buttonRegister, buttonSignIn,
          buttonStartShopping, layout, imageBackground, separatorBottom, separatorLeft,
          separatorRight, textDesc, tvRegister, tvSignIn);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable name, such as one ending in id/tv_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAndAttach with a null parent and false, which gives a detached root with no
    // parent-built layout params.
    return inflateAndAttach(inflater,null,false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
